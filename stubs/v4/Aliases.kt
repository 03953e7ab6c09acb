// Stand-in for Play services ads' obfuscated v4 names: e_2 = request builder, f_2 = request, LoadError/l_2 = load error.
package v4

typealias e_2 = AdRequestBuilder
typealias f_2 = AdRequest
typealias LoadError = AdError
typealias l_2 = AdError
