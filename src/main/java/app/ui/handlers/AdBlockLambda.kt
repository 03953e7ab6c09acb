/*
 * A no-argument callback for AdBlockActivity chosen by kind. Kind 0 reads the intent's boolean
 * "flag" extra, with false when it is absent. Any other kind flips the stored ad_block_enable
 * value, so false or missing becomes true, asks for a review, and finishes the activity.
 */
package app.ui.handlers

import app.util3.CommonUtils
import com.melvevel.ui.activity.AdBlockActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.common.reflect.i_2

class AdBlockLambda(
    private val activity: AdBlockActivity,
    private val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      0 -> return activity.intent.getBooleanExtra("flag", false)
      else -> {
        // Toggle ad blocking, then ask for an in-app review
        CommonUtils.putPreferenceValue(
          i_2.n(),
          "ad_block_enable",
          !i_2.n().getBoolean("ad_block_enable", false),
        )
        // The activity closes only once the review request fails or the launched flow completes.
        val manager = ReviewManagerFactory.create(activity.context)
        manager.requestReviewFlow()
          .addOnCompleteListener { task ->
            if (task.isSuccessful) {
              val flow = manager.launchReviewFlow(activity, task.result)
              flow.addOnCompleteListener { _ ->
                activity.finish()
              }
            } else {
              activity.finish()
            }
          }
      }
    }
    // Non-zero kinds return Unit; only kind 0 yields a Boolean.
    return Unit
  }
}
