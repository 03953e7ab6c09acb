package app.util3

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import listeners.BooleanListener

/**
 * Activity helpers: keyboard visibility reporting and back-press handling.
 */
object ActivityUtils {

    /**
     * Reports to listener whether the soft keyboard is shown, each time that changes. The keyboard
     * counts as shown while the window's visible frame leaves more than 15% of the content view's
     * height uncovered at the bottom.
     */
    @JvmStatic
    fun registerListener(activity: Activity, listener: BooleanListener) {
        val content: View = activity.findViewById(android.R.id.content) ?: return
        var shown = false
        content.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            content.getWindowVisibleDisplayFrame(frame)
            val height = content.rootView.height
            val visible = height > 0 && height - frame.bottom > height * 0.15
            if (visible != shown) {
                shown = visible
                listener.onCursorVisibilityChanged(visible)
            }
        })
    }

    @JvmStatic
    fun getActivity(activity: Activity, listener: BooleanListener) {
        registerListener(activity, listener)
    }

    /**
     * Runs onBack instead of the default back handling while the activity is alive.
     */
    @JvmStatic
    fun handleBackPress(activity: ComponentActivity, onBack: () -> Unit) {
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
    }
}
