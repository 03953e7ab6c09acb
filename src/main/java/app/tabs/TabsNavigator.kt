package app.tabs

import android.app.Activity
import android.content.Intent
import com.melvevel.ui.activity.TabsActivity

/** Opens the tab switcher; home tells it whether it was opened from the home page. */
object TabsNavigator {
    @JvmStatic
    fun openTabs(activity: Activity, home: Boolean, isPrivate: Boolean) {
        activity.startActivity(
            Intent(activity, TabsActivity::class.java)
                .putExtra("home", home)
                .putExtra("private", isPrivate)
        )
    }
}
