/*
 * Runs one OldMainActivity step, picked by action, and most branches switch the activity's two
 * areas, fragmentContainer and constraintMain, so that one is visible and the other gone. Actions
 * 0 and any unlisted value show full-screen, non-cancellable dialogs over the main layout:
 * no-internet for 0, new-version for the rest. Actions 1 and 2 put the home fragment from
 * PreferenceHelper into the container; action 1 first checks the intro_screen preference. Actions
 * 3 and 4 send the user to the launcher, and 5 starts the ads-init coroutine.
 */
package app.ui.handlers

import android.view.View
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.widget.TextView
import app.binding.InternetDialogBinding
import app.binding.ItemBinding
import app.juky.squircleview.views.SquircleConstraintLayout
import app.menu.WallpaperSelectDialog
import app.util.WindowUtils
import app.util3.ThemeColorApplier
import com.melvevel.R
import com.melvevel.ui.activity.OldMainActivity
import com.google.common.reflect.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several [OldMainActivity] actions, chosen by [action].
 */
class OldMainActivityTask(
    private val activity: OldMainActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            // Action 0: back presses and outside taps don't close this dialog; its Retry and
            // Offline buttons get DialogClickListener2 kinds 1 and 2.
            0 -> { val binding = activity.binding
        binding.fragmentContainer.visibility = View.GONE
        activity.binding.constraintMain.visibility = View.VISIBLE
        val dialog = Dialog(activity)
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            // Colour 0 is fully transparent in ARGB.
            WindowUtils.setWindowBackground(0, window)
        }
        val binding3 = InternetDialogBinding.inflateInternetDialog(activity.layoutInflater)
        dialog.setContentView(binding3.root)
        // The casts give the squircle layout and text view types the theme helpers take; Retry
        // gets a stroke colour while Offline gets a fill colour.
        val b = (binding3.btnRetry as SquircleConstraintLayout)
        ThemeColorApplier.applySquircleStrokeColor(b)
        val b1 = (binding3.txtRetry as TextView)
        ThemeColorApplier.applyTextContrastColor(b1)
        b.setOnClickListener(DialogClickListener2(activity, dialog, 1))
        val b2 = (binding3.btnOffline as SquircleConstraintLayout)
        ThemeColorApplier.applySquircleFillColor(b2)
        val b3 = (binding3.txtOffline as TextView)
        ThemeColorApplier.applyTextPrimaryColor(b3)
        b2.setOnClickListener(DialogClickListener2(activity, dialog, 2))
        val window2 = dialog.window
        if (window2 != null) {
            // -1 is MATCH_PARENT for width and height, so the dialog fills the screen; it is set
            // after setContentView and before show.
            window2.setLayout(-1, -1)
        }
        dialog.show()
         }
            // Action 1: intro_screen defaults to true, so with no stored value the home fragment
            // is added to the container and the main layout hides.
            1 -> { if (PreferenceHelper.preferences().getBoolean("intro_screen", true)) {
            val binding2 = activity.binding
            binding2.fragmentContainer.visibility = View.VISIBLE
            activity.binding.constraintMain.visibility = View.GONE
            val homeFragment = PreferenceHelper.homeFragment()
            val beginTransaction = activity.supportFragmentManager.beginTransaction()
            beginTransaction.add(activity.binding.fragmentContainer.id, homeFragment, null)
            beginTransaction.setTransition(4099)
            beginTransaction.commit()
        } else {
            Log.d("--theme--", "onThemeEvent: ")
            // Otherwise any fragment in the container is removed before the main layout shows
            // again and the wallpaper theme is applied.
            val findFragmentById = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
            if (findFragmentById != null) {
                val beginTransaction2 = activity.supportFragmentManager.beginTransaction()
                beginTransaction2.remove(findFragmentById)
                beginTransaction2.commit()
            }
            activity.binding.fragmentContainer.visibility = View.GONE
            activity.binding.constraintMain.visibility = View.VISIBLE
            activity.updateWallpaperTheme()
            // At most one follow-up runs: the wallpaper dialog while theme_dialog is true, which
            // is the default, or else the consent request, but only when AD_MOB_STATUS is true.
            if (PreferenceHelper.preferences().getBoolean("theme_dialog", true)) {
                WallpaperSelectDialog(OldMainActivityCallback(activity, 5)).show(activity.supportFragmentManager, "Wallpaper")
            } else if (PreferenceHelper.preferences().getBoolean("AD_MOB_STATUS", false)) {
                activity.requestConsent()
            }
            // The view model's callback is set on this path whichever follow-up ran.
            activity.mainViewModel.setCallback(OldMainActivityCallback(activity, 4))
        }
         }
            // Action 2 adds the home fragment without checking intro_screen; add does not remove a
            // fragment already in the container.
            2 -> { val homeFragment2 = PreferenceHelper.homeFragment()
        val beginTransaction3 = activity.supportFragmentManager.beginTransaction()
        beginTransaction3.add(activity.binding.fragmentContainer.id, homeFragment2, null)
        beginTransaction3.setTransition(4099)
        beginTransaction3.commit()
        activity.binding.fragmentContainer.visibility = View.VISIBLE
        activity.binding.constraintMain.visibility = View.GONE
         }
            // Actions 3 and 4 both start the launcher's home screen (MAIN with category HOME);
            // flags are assigned first and then OR-ed, so both CLEAR_TOP and NEW_TASK end up set.
            3 -> { val intent = Intent("android.intent.action.MAIN")
        intent.addCategory("android.intent.category.HOME")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
         }
            4 -> { val intent2 = Intent("android.intent.action.MAIN")
        intent2.addCategory("android.intent.category.HOME")
        intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent2.flags = intent2.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent2)
         }
            // Action 5 runs the ads-init coroutine on the IO dispatcher in a new scope, which the
            // activity's lifecycle does not cancel.
            5 -> { CoroutineScope(Dispatchers.IO).launch(block = OldMainAdsInitCoroutine(activity)) }
            else -> { activity.binding.fragmentContainer.visibility = View.GONE
        activity.binding.constraintMain.visibility = View.VISIBLE
        val dialog2 = Dialog(activity)
        dialog2.setCancelable(false)
        val window3 = dialog2.window
        if (window3 != null) {
            WindowUtils.setWindowBackground(0, window3)
        }
        val binding6 = ItemBinding.inflateRedirectDialog(activity.layoutInflater)
        dialog2.setContentView(binding6.asConstraintLayout())
        (binding6.fourth as TextView).text = "New version available"
        (binding6.second as TextView).text = "Update Now"
        (binding6.third as TextView).text = "Looks like you have an older version of the app. Please update to get latest features and best experience."
        val r3 = (binding6.fifth as TextView)
        // 8 is GONE and 0 is VISIBLE: the fifth text, with its own DialogClickListener2, is hidden
        // once app_updateAppDialogStatus is true, which defaults to false.
        r3.visibility = if (PreferenceHelper.preferences().getBoolean("app_updateAppDialogStatus", false)) 8 else 0
        r3.setOnClickListener(DialogClickListener2(dialog2, activity))
        (binding6.first as SquircleConstraintLayout).setOnClickListener(MenuButtonClickListener(activity, 0))
        val window4 = dialog2.window
        if (window4 != null) {
            window4.setLayout(-1, -1)
        }
        dialog2.show()
         }
        }
    }
}
