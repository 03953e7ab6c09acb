package app.ui.handlers

import android.app.Dialog
import android.os.CountDownTimer

/**
 * Waits 2000 ms, with ticks every 1000 ms ignored, and then dismisses the dialog, which runs its
 * dismiss listener.
 */
class DialogDismissTimer(private val dialog: Dialog) : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        dialog.dismiss()
    }
}
