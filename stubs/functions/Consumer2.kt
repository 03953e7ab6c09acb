// Stand-in for a library function interface (apply one input, return a value).
package functions

typealias Consumer2 = function.Consumer2
