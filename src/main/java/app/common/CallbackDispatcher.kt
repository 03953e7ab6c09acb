/*
 * Implements a dozen callback and factory interfaces in one class, with every override switching
 * on the kind fixed at construction to decide what it does. The same kind means different things
 * in different methods: kind 2 yields a new scheduled executor from accept but a boolean list
 * check from apply. accept builds executors or a user-agent publisher backed by a lazily created
 * shared VersionRegistry. The remaining methods map animation fractions to easing curves, pad
 * views from window insets, log ad and network errors, and fade out the splash screen.
 */
package app.common

import app.ads.callback.AdEventCallback
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import android.view.View
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.y_2
import capture.CameraHandle
import capture.CaptureDefaults
import com.melvevel.ui.activity.AppearanceActivity
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.OldMainActivity
import com.google.android.gms.internal.ads.gx
import components.InstanceFactory
import components.QualifiedKey
import detection.DetectionRecordBuilder
import executors.MainThreadExecutor
import functions.Consumer2
import listeners.ResultListener
import lists.ItemStore
import pipeline.CameraState
import platform.UserAgentPublisher
import platform.VersionInfo
import platform.VersionRegistry
import tasks.CompletionListener
import tasks.PendingTask
import widgets.ItemList
import java.util.concurrent.ScheduledExecutorService

/**
 * An instance is only meaningful for the interface its kind was chosen for; a kind with no
 * matching branch falls to that method's else case.
 */
class CallbackDispatcher(@JvmField val kind: Int) : Consumer2, FileDataStore, Interpolator, y_2,
    OnApplyWindowInsetsListener, AdEventCallback, ResultListener, SplashScreen.OnExitAnimationListener, InstanceFactory,
    CompletionListener, com.android.volley.Response.ErrorListener {

    /**
     * Kinds 0 to 2 each create a new single-thread executor on every call, so two calls never
     * share a thread, while kind 3 returns the one shared main-thread executor.
     */
    override fun accept(builder: DetectionRecordBuilder?): Any? {
        return when (kind) {
            0 -> java.util.concurrent.Executors.newSingleThreadScheduledExecutor() as ScheduledExecutorService
            1 -> java.util.concurrent.Executors.newSingleThreadScheduledExecutor() as ScheduledExecutorService
            2 -> java.util.concurrent.Executors.newSingleThreadScheduledExecutor() as ScheduledExecutorService
            3 -> {
                MainThreadExecutor.INSTANCE
            }
            // Kinds 4 to 6 and 8 and above are Firebase component factories that the app never
            // registers.
            4, 5, 6 -> throw UnsupportedOperationException("component factory $kind")
            7 -> {
                // Kind 7 needs a non-null builder; the !! throws NullPointerException otherwise.
                val versions = builder!!.getAll(QualifiedKey.of(VersionInfo::class.java))
                // Shared registry, created once under the class lock
                var registry = VersionRegistry.instance
                // The unlocked read skips the lock once the registry exists; the read inside the
                // lock makes a thread that waited use the instance another thread just stored
                // rather than replace it.
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                UserAgentPublisher(versions, registry)
            }
            else -> throw UnsupportedOperationException("component factory $kind")
        }
    }

    /**
     * Kinds not listed here go to the list branch at the end.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            0 -> {
                input as Void?
                true
            }
            // True only if some element equals Boolean true: [false, true] gives true, an empty
            // list gives false, and non-list input throws ClassCastException.
            2 -> (input as List<*>).contains(true)
            4 -> {
                input as TotalCaptureResult
                CaptureControl.mode
                false
            }
            6 -> {
                input as List<*>
                CaptureDefaults.DEFAULT
                null
            }
            // Kind 10 wraps the camera handle in a new CameraState on each call.
            10 -> CameraState(input as CameraHandle)
            else -> {
                // A null input returns null, and an empty list returns an empty ArrayList.
                val items = input as List<*>?
                ItemList.count
                var list: ArrayList<Any?>? = null
                if (items != null) {
                    list = ArrayList(items.size)
                    val iterator = items.iterator()
                    // Any element fails the conversion here
                    if (iterator.hasNext()) {
                        androidx.activity.h_2.v(iterator.next())
                        throw NullPointerException()
                    }
                }
                list
            }
        }
    }

    /**
     * The event is only logged as a warning under the tag "TAG"; nothing else reacts to it.
     */
    override fun onAdEvent(event: gx) {
        MainActivity.INITIAL_VALUE
        Log.w("TAG", "${event.c}: ${event.e}")
    }

    /**
     * Kind 26 is the error listener of the country lookup request: the error is only logged.
     */
    override fun onErrorResponse(error: com.android.volley.VolleyError) {
        MainActivity.INITIAL_VALUE
        // When the error carries no network response the safe call yields null, so the line begins
        // with "null:".
        Log.w("TAG", "${error.networkResponse?.statusCode}: ${error.message}")
    }

    /**
     * Kinds 11 to 16 pick a named curve and every other kind gets "standard"; the fraction is
     * evaluated as a double and narrowed back, so "linear" maps 0.25 to 0.25.
     */
    override fun getInterpolation(value: Float): Float {
        return when(kind) {
            11 -> Easing.getInterpolator("standard").get(value.toDouble()).toFloat()
            12 ->  Easing.getInterpolator("accelerate").get(value.toDouble()).toFloat()
            13 ->  Easing.getInterpolator("decelerate").get(value.toDouble()).toFloat()
            14 ->  Easing.getInterpolator("linear").get(value.toDouble()).toFloat()
            15 ->  Easing.getInterpolator("anticipate").get(value.toDouble()).toFloat()
            16 ->  Easing.getInterpolator("overshoot").get(value.toDouble()).toFloat()
            else -> Easing.getInterpolator("standard").get(value.toDouble()).toFloat()
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when(kind){
            24 -> {
                MainActivity.INITIAL_VALUE
                // Both branches pad the view with the left, right and bottom of the combined
                // system-bar and display-cutout insets and always set top padding to 0, whatever
                // the top inset is.
                val insets2 = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
                view.setPadding(
                    insets2.left,
                    0,
                    insets2.right,
                    insets2.bottom
                )
            }
            else -> {
                OldMainActivity.defaultMode
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
                view.setPadding(
                    insets.left,
                    0,
                    insets.right,
                    insets.bottom
                )
            }
        }
        // Returning CONSUMED stops these insets from being passed on to the view's children.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onComplete(task: PendingTask) {
        when(kind){
            1 -> {
                AppearanceActivity.DEFAULT_INT
            }

            2 -> {
                AppearanceActivity.DEFAULT_INT
            }
            0 -> {

            }
            3 -> {

            }
            4 -> {

            }
            else -> {
                ItemStore.items
            }
        }
    }

    override fun onSplashScreenExit(splashScreenView: SplashScreenViewProvider) {
        OldMainActivity.defaultMode
        // The view fades to alpha 0 over 500 ms and is removed only in the end action, so it stays
        // attached until the fade has finished.
        splashScreenView.view.animate().alpha(0f).setDuration(500L).withEndAction { splashScreenView.remove() }.start()
    }

}
