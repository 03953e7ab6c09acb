package ads2

import android.app.Dialog
import android.os.CountDownTimer

/**
 * Keeps the "loading ad" dialog up for a moment, then closes it and shows the held Facebook
 * interstitial; its listener reports the dismissal to the manager.
 */
class PauseTimeoutTask(
    private val dialog: Dialog,
    private val manager: InterstitialAdManager
) : CountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (dialog.isShowing) dialog.dismiss()
        manager.facebookInterstitial?.show()
    }
}
