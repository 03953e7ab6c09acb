/*
 * Handles taps on the about screen, with action picking the behavior: 0 closes the activity and
 * any other value opens this app's store listing.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.melvevel.ui.settings.activity.AboutActivity

internal class AboutClickListener (
    val activity: AboutActivity,
    val action: Int
        ) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0  -> { val n = AboutActivity.VERSION_CODE_UNUSED;activity.finish() }
            else -> {
                val n = AboutActivity.VERSION_CODE_UNUSED
                // The market scheme targets an installed store app. NO_HISTORY keeps it off the
                // back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task each
                // time.
                var intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="+activity.packageName))
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                // If no app handles the market scheme, the same listing is opened as a web URL
                // instead.
                try {
                    activity.startActivity(intent)
                } catch (ex: ActivityNotFoundException){
                    activity.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                +activity.packageName)))
                }
            }
        }
    }
}
