/*
 * Handles a click on a view in a dialog shown by the main activity, with kind choosing the action:
 * 0 retries the online start-up, 1 runs the offline task, and any other kind dismisses the dialog
 * and loads ads.
 */
package app.ui.handlers

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.melvevel.ui.activity.MainActivity
import com.google.common.reflect.PreferenceHelper

class DialogClickListener3(val activity: MainActivity, val dialog: Dialog, val kind: Int) :
    View.OnClickListener {
    /**
     * The arguments come in swapped order, and kind is fixed at 2, so every click takes the else
     * branch.
     */
    constructor(dialog: Dialog,activity: MainActivity) : this(activity, dialog, 2)
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val context = activity
                if (MainActivity.isNetworkConnected(context)) {
                    // An unset intro_screen flag counts as true, so the task is posted unless the
                    // flag was stored as false.
                    if (PreferenceHelper.getPreferences().getBoolean("intro_screen", true)) {
                        Handler(Looper.getMainLooper()).post(
                            MainActivityTask(activity, 2),
                        )
                    }
                    activity.initSplash()
                    dialog.dismiss()
                } else {
                    // The dialog is left open here, so the user can press again once connected.
                    Toast.makeText(activity,"No internet connection!", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                // Offline: the user goes on to the intro or home without the config.
                MainActivityTask(activity, 1).run()
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
                activity.loadAds()
            }
        }
    }
}
