/*
 * Routes taps on the browser settings screen by action: 0 closes the activity, 1 shows the default
 * browser dialog, 2 and 3 open the startup dialog with true or false, and any other value opens
 * the language screen.
 */
package app.settings

import android.content.Intent
import android.view.View
import app.menu.DefaultBrowserDialog
import app.ui.helper.ChoiceCallback
import com.melvevel.R
import com.melvevel.ui.settings.activity.BrowserSettingActivity
import com.melvevel.ui.settings.activity.LanguageActivity

internal class BrowserSettingClickListener (
    val activity: BrowserSettingActivity,
    val action: Int
        ) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (action){
            0 -> { val n = BrowserSettingActivity.REQUEST_CODE; activity.finish() }
            1 -> { val n = BrowserSettingActivity.REQUEST_CODE;
                // The dialog goes through the activity's fragment manager, tagged with the
                // default_browser string. Its callback gets the activity and 13.
                val dialog = DefaultBrowserDialog(ChoiceCallback(activity, 13))
                dialog.show(activity.supportFragmentManager,
                    activity.getString(R.string.default_browser)) }
            2 -> { val n = BrowserSettingActivity.REQUEST_CODE; activity.showStartupDialog(true) }
            3 -> { val n = BrowserSettingActivity.REQUEST_CODE; activity.showStartupDialog(false) }
            else -> { val n = BrowserSettingActivity.REQUEST_CODE;
                // CLEAR_TOP brings an existing LanguageActivity in the task forward and closes the
                // activities above it, instead of stacking another copy.
                activity.startActivity(Intent(
                    activity, LanguageActivity::class.java
                ).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )) }
        }
    }
}
