/*
 * Handles clicks in a dialog shown by the old main activity, and picks the action by the kind
 * number. Kind 0 dismisses the dialog and reloads initial data. Kind 1 needs a network connection
 * before it starts app setup. Every other kind starts setup at once.
 */
package app.ui.handlers

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.melvevel.ui.activity.BaseActivity
import com.melvevel.ui.activity.OldMainActivity
import com.google.common.reflect.PreferenceHelper

class DialogClickListener2(
    private val activity: OldMainActivity,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Kind 0 is the default, so this form builds a listener that dismisses the dialog and reloads
     * initial data.
     */
    constructor(dialog: Dialog, activity: OldMainActivity) : this(activity, dialog, 0)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                activity.loadInitialData()
            }

            1 -> {
                if (BaseActivity.isNetworkConnected(activity)) {
                    // An unset intro_screen flag counts as true, so the task is posted.
                    if (PreferenceHelper.getPreferences().getBoolean("intro_screen", true)) {
                        // Posting to the main looper defers the task until this click handler
                        // returns, so it runs after startAppSetup and dismiss below.
                        Handler(Looper.getMainLooper()).post(OldMainActivityTask(activity, 2))
                    }

                    activity.startAppSetup()
                    dialog.dismiss()
                } else {
                    // Without a network the dialog stays open and only a toast is shown.
                    Toast.makeText(activity, "No internet connection!", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                activity.startAppSetup()
                dialog.dismiss()
            }
        }
    }
}
