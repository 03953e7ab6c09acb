/*
 * Runs one of several privacy-screen actions when a view is clicked, chosen by the integer code
 * fixed at construction, so one class serves every button.
 */
package app.settings

import android.content.Intent
import android.view.View
import com.melvevel.ui.activity.AdBlockActivity
import com.melvevel.ui.settings.activity.PrivacyActivity
import com.google.common.reflect.i_2

class PrivacyClickListener(val activity: PrivacyActivity, private val action:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Codes 1 and 2 read a stored string by key, empty if absent, and pass it with the
                // activity to i_2.i.
                i_2.i(activity, i_2.n().getString("Term_Condition", "").toString())
            }
            2 -> {
                i_2.i(activity, i_2.n().getString("Privacy_Policy", "").toString())
            }
            3 -> {
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing AdBlockActivity
                // instead of stacking another one. Only the flag extra differs from the fallback
                // branch.
                activity.startActivity(Intent(activity, AdBlockActivity::class.java)
                    .putExtra("flag",false)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            else -> {
                // Any code other than 0 to 3 lands here and opens the same screen with flag true.
                activity.startActivity(Intent(activity, AdBlockActivity::class.java)
                    .putExtra("flag",true)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }
    }
}
