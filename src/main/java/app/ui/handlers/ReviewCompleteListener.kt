/*
 * Completion listener for a Play review-info request made from the appearance screen. On success
 * it launches the in-app review flow with the returned ReviewInfo and attaches a completion
 * listener. On failure it reads the error code from the ReviewException. The two action branches
 * differ only in the number given to CallbackDispatcher: 1 for action 0 and 2 for any other value.
 */
package app.ui.handlers

import app.common.CallbackDispatcher
import com.melvevel.ui.activity.AppearanceActivity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewCompleteListener(
    val manager: ReviewManager,
    val activity: AppearanceActivity,
    val action: Int,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        when (action) {
            0 -> {
                AppearanceActivity.DEFAULT_INT
                // When the task succeeded, its result is cast to ReviewInfo. Any other result type
                // fails the cast.
                if (task.isSuccessful) {
                    val reviewInfo = task.result as ReviewInfo
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener { CallbackDispatcher(1) }
                } else {
                    // A failed task whose exception is not a ReviewException, or is null, throws
                    // on this cast.
                    val reviewErrorCode = (task.exception as ReviewException).errorCode
                }
            }

            else -> {
                AppearanceActivity.DEFAULT_INT
                if (task.isSuccessful) {
                    val reviewInfo = task.result as ReviewInfo
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener { CallbackDispatcher(2) }
                } else {
                    val reviewErrorCode = (task.exception as ReviewException).errorCode
                }
            }
        }
    }
}
