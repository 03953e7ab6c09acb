/*
 * Dispatches taps on the help screen by action: 0 closes the activity, 1 and 2 open URLs read from
 * preferences, and any other value opens the app's store listing.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.melvevel.AppLifeCycle
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.settings.activity.HelpActivity
import com.google.common.reflect.PreferenceHelper

class HelpClickListener (
    val activity: HelpActivity,
    val action: Int
        ) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (action){
            0  -> { val n = HelpActivity.UNUSED_INT_ZERO;activity.finish() }
            1  -> { val n = HelpActivity.UNUSED_INT_ZERO;
                val browseActivity = BrowseActivity.instance
                val appLifeCycle = AppLifeCycle.instance
                // The address comes from the app_FAQs preference. When that key is absent, openUrl
                // receives the empty default as it is.
                PreferenceHelper.openUrl(activity,
                    PreferenceHelper.getPreferences().getString("app_FAQs", "").toString()) }
            2  -> { val n = HelpActivity.UNUSED_INT_ZERO;
                val browseActivity = BrowseActivity.instance
                val appLifeCycle = AppLifeCycle.instance
                // Follows the same path as the FAQ branch, but reads the app_REPORT preference.
                PreferenceHelper.openUrl(activity,
                    PreferenceHelper.getPreferences().getString("app_REPORT", "").toString()) }
            else -> { val n = HelpActivity.UNUSED_INT_ZERO;
                // The outer catch swallows any exception from building or launching either intent,
                // including the web fallback, so a failed launch leaves the tap without effect.
                try {
                    val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="+activity.packageName))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    // Falls back to the web listing when no app handles the market scheme.
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException){
                        activity.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    +activity.packageName)))
                    }
                } catch (ignored: Exception){
                }
            }
        }
    }
}
