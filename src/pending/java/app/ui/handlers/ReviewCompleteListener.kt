package app.ui.handlers

import app.common.CallbackDispatcher
import com.melvevel.ui.activity.AppearanceActivity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import app.review.api.ReviewManager
import x6.d_2
import x6.i_2

/**
 * Both actions launch the review flow the same way. Action only picks the CallbackDispatcher code:
 * 1 for action 0, 2 otherwise.
 */
class ReviewCompleteListener(
    val manager: ReviewManager,
    val activity: AppearanceActivity,
    val action: Int,
) : d_2 {
    override fun onComplete(task: i_2) {
        when (action) {
            0 -> {
                AppearanceActivity.DEFAULT_INT
                // When task.i() is true, task.g() is cast to ReviewInfo. Any other result type
                // fails the cast.
                if (task.i()) {
                    val reviewInfo = task.g() as ReviewInfo
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.k(CallbackDispatcher(1))
                } else {
                    val reviewErrorCode = (task.f() as ReviewException).c.c
                }
            }

            else -> {
                AppearanceActivity.DEFAULT_INT
                if (task.i()) {
                    val reviewInfo = task.g() as ReviewInfo
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.k(CallbackDispatcher(2))
                } else {
                    val reviewErrorCode = (task.f() as ReviewException).c.c
                }
            }
        }
    }
}
