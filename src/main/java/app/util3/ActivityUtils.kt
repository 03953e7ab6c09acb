package app.util3

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import listeners.BooleanListener

/** Activity helpers: keyboard visibility listeners and the back-press handler. */
object ActivityUtils {
    /**
     * Tells the listener each time the soft keyboard of the activity's window shows (true) or
     * hides (false); the first call reports the current state.
     */
    @JvmStatic
    fun registerListener(activity: Activity, listener: BooleanListener) {
        val root = activity.window.decorView.rootView
        var shown: Boolean? = null
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            if (visible != shown) {
                shown = visible
                listener.onCursorVisibilityChanged(visible)
            }
        })
    }

    /** The same as [registerListener]: the activity's keyboard visibility goes to the listener. */
    @JvmStatic
    fun getActivity(activity: Activity, listener: BooleanListener) = registerListener(activity, listener)

    /** Runs [onBack] instead of the default back handling while the activity is alive. */
    @JvmStatic
    fun handleBackPress(activity: ComponentActivity, onBack: () -> Unit) {
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
    }
}
