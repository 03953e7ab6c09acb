// The Play review classes under the package name the code uses.
package playreview

typealias ReviewInfo = com.google.android.play.core.review.ReviewInfo
typealias ReviewException = com.google.android.play.core.review.ReviewException
