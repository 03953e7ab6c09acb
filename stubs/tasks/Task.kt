// The Play services Task of an in-app review request under the name the code uses.
package tasks

typealias Task = com.google.android.gms.tasks.Task<com.google.android.play.core.review.ReviewInfo>
typealias TaskCompleteListener = com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo>
