/*
 * Runs one MainActivity start-up or dialog step, chosen by the kind it was built with. The steps
 * are a no-connection dialog with retry and offline buttons, the intro fragment or a theme refresh
 * after the splash, a bare intro fragment swap, a jump to the device home screen, background ad
 * setup, and an update prompt. Dialog buttons are handed to DialogClickListener3 and
 * MainClickListener with the same activity, so those classes decide what retry, offline, skip and
 * update do. Every kind except 3, 4 and 5 reads activity.binding or the fragment manager.
 */
package app.ui.handlers

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import app.binding.InternetDialogBinding
import app.binding.ItemBinding
import app.juky.squircleview.views.SquircleConstraintLayout
import app.util3.ThemeColorApplier
import app.window.WindowUtils
import com.melvevel.ui.activity.MainActivity
import com.google.common.reflect.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind picks which start-up or dialog step runs. Kinds 0, 1 and the default build
 * activity.binding (initBinding) before they use it; kind 2 needs it built already.
 */
class MainActivityTask(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.initBinding()
                // The main layout is shown and the fragment container hidden, so the dialog sits
                // over constraintMain rather than a fragment.
                activity.binding.fragmentContainer.visibility = View.GONE
                activity.binding.constraintMain.visibility = View.VISIBLE
                val dialog = Dialog(activity)
                // Not cancelable: back press and outside touches cannot dismiss it, so the user
                // has to pick retry or offline.
                dialog.setCancelable(false)
                val window = dialog.getWindow()
                if (window != null) {
                    // getWindow may return null, so the style is applied only when a window
                    // exists.
                    WindowUtils.applyStyle(0, window)
                }
                val db = InternetDialogBinding.inflateInternetDialog(activity.layoutInflater)
                dialog.setContentView(db.getRoot())
                val btnRetry = db.btnRetry
                ThemeColorApplier.applySquircleStrokeColor(btnRetry as SquircleConstraintLayout)
                val txtRetry = db.txtRetry
                ThemeColorApplier.applyTextContrastColor(txtRetry)
                // Retry and offline share DialogClickListener3, told apart by 0 and 1, and both
                // receive the dialog itself.
                btnRetry.setOnClickListener(DialogClickListener3(activity, dialog, 0))
                val btnOffline = db.btnOffline
                ThemeColorApplier.applySquircleFillColor(btnOffline as SquircleConstraintLayout)
                val txtOffline = db.txtOffline
                ThemeColorApplier.applyTextPrimaryColor(txtOffline)
                btnOffline.setOnClickListener(DialogClickListener3(activity, dialog, 1))
                val window2 = dialog.getWindow()
                if (window2 != null) {
                    // The full-screen size is set after the content view is in place and before
                    // show.
                    window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                dialog.show()
            }
            1 -> {
                // The splash goes as the intro or home comes (after an ad too).
                activity.networkState.postValue(false)
                // intro_screen defaults to true, so with no stored value the intro fragment is
                // shown.
                if (PreferenceHelper.getPreferences().getBoolean("intro_screen", true)) {
                    activity.initBinding()
                    activity.binding.fragmentContainer.visibility = View.VISIBLE
                    activity.binding.constraintMain.visibility = View.GONE
                    val fm = activity.supportFragmentManager
                    // Committing on a destroyed FragmentManager throws, so the swap is skipped
                    // then.
                    if (!fm.isDestroyed) {
                        val container = activity.binding.fragmentContainer.id
                        val fs = PreferenceHelper.createIntroFragment()
                        val tx = fm.beginTransaction()
                        tx.replace(container, fs, null)
                        tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        // commitAllowingStateLoss lets the commit go through even after the state
                        // is saved, at the cost that the change may be lost if the activity is
                        // restored.
                        tx.commitAllowingStateLoss()
                    }
                } else {
                    activity.onThemeChanged()
                }
            }
            // Same swap as kind 1 but without initBinding or the preference check; the visibility
            // changes only happen when the manager is not destroyed.
            2 -> {
                val fm = activity.supportFragmentManager
                if (!fm.isDestroyed) {
                    val containerId = activity.binding.fragmentContainer.id
                    val fs = PreferenceHelper.createIntroFragment()
                    val fragmentTransaction = fm.beginTransaction()
                    fragmentTransaction.replace(containerId, fs, null)
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    fragmentTransaction.commitAllowingStateLoss()
                    activity.binding.fragmentContainer.visibility = View.VISIBLE
                    activity.binding.constraintMain.visibility = View.GONE
                }
            }
            // Kinds 3 and 4 do the same thing: they open the launcher home screen as a new task,
            // which puts the app in the background without finishing it.
            3 -> {
                val intent = android.content.Intent("android.intent.action.MAIN")
                intent.addCategory("android.intent.category.HOME")
                intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
            4 -> {
                val intent = android.content.Intent("android.intent.action.MAIN")
                intent.addCategory("android.intent.category.HOME")
                intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
            5 -> {
                // The launch returns at once; initAds runs on an IO thread, and its Job is not
                // kept.
                CoroutineScope(Dispatchers.IO).launch {
                    activity.initAds()
                }
            }
            else -> {
                // Any kind other than 0 to 5 shows the update prompt.
                activity.initBinding()
                activity.binding.fragmentContainer.visibility = View.GONE
                activity.binding.constraintMain.visibility = View.VISIBLE
                val dialog = Dialog(activity)
                dialog.setCancelable(false)
                dialog.getWindow()?.let { win ->
                    WindowUtils.applyStyle(0, win)
                }
                val itemBinding = ItemBinding.inflateRedirectDialog(activity.layoutInflater)
                dialog.setContentView(itemBinding.asConstraintLayout())
                (itemBinding.fourth as TextView).text = "New version available"
                (itemBinding.second as TextView).text = "Update Now"
                (itemBinding.third as TextView).text = "Looks like you have an older version of the app. Please update to get latest features and best experience."
                val skipBtn = itemBinding.fifth as TextView
                // The skip button shows only while app_updateAppDialogStatus is false or unset;
                // once it is true, the update cannot be skipped.
                skipBtn.setVisibility(if (!PreferenceHelper.getPreferences().getBoolean("app_updateAppDialogStatus", false)) View.VISIBLE else View.GONE)
                // Skip goes to DialogClickListener3 with the dialog; update goes to
                // MainClickListener with action 0.
                skipBtn.setOnClickListener(DialogClickListener3(dialog, activity))
                val updateBtn = itemBinding.first as SquircleConstraintLayout
                updateBtn.setOnClickListener(MainClickListener(activity, 0))
                dialog.getWindow()?.let { win -> win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
                dialog.show()
            }
        }
    }
}
