package ads2

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import com.melvevel.AppLifeCycle

/**
 * Keeps the "loading ad" dialog up for a moment, then closes it and shows the held Google
 * interstitial (its dismiss handler is already attached by the manager).
 */
class AppSession(
    private val dialog: Dialog,
    private val manager: InterstitialAdManager,
    private val activity: Activity
) : CountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (dialog.isShowing) dialog.dismiss()
        AppLifeCycle.adShowing = true
        manager.googleInterstitial?.show(activity)
    }
}
