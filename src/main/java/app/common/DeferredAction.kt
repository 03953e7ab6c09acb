/*
 * Implements three unrelated callbacks, and each one casts the four constructor arguments to the
 * types that callback needs. An instance therefore works only through the interface that matches
 * how it was built; any other entry point fails with ClassCastException. The completer path
 * releases and then re-takes session surfaces under the session lock. The database path reads
 * dropped-event rows through a dispatch function. The cancel path stops a view animation and logs.
 */
package app.common

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.core.os.CancellationSignal
import androidx.core.util.Preconditions
import builder.MetricsBuilder
import cameradevice.CameraDeviceHandle
import com.google.android.gms.internal.measurement.d5_2
import concurrent.Completer
import concurrent.FutureResolver
import eventstore.Function4
import eventstore.SqlEventStore
import metrics.DroppedEventsReport
import processing.DispatchFunction
import sessionconfig.SessionSetup

/***
 * Serves 3 purposes depending on the arguments it was built with:
 * (a) opening a capture session once its completer is attached
 * (b) reading dropped-event counts from a database
 * (c) cancelling a fragment animation
 */
class DeferredAction(val here: Any?, val two: Any?, val three: Any?, val four: Any?) :
    FutureResolver, CancellationSignal.OnCancelListener, Function4 {

    /**
     * Holds session.lock for the whole call. It first runs releaseHeldSurfaces, then calls d() on
     * each new surface in list order and stores the list as heldSurfaces. Only after that does it
     * record the completer. A second call on a session that already has a sessionCompleter makes
     * checkState throw IllegalStateException, but only after the surface steps above have already
     * run.
     */
    override fun attachCompleter(completer: Completer): Any {
        val session = this.here as DialogButtonListener
        val surfaces = this.two as List<*>
        val device = this.three as CameraDeviceHandle
        val config = this.four as SessionSetup
        val lock: Any = session.lock
        synchronized(lock) {
            synchronized(session.lock) {
                session.releaseHeldSurfaces()
                // The guard is needed because the do-while runs its body before testing, so an
                // empty list would otherwise index element 0.
                if (!surfaces.isEmpty()) {
                    var index = 0
                    try {
                        do {
                            (surfaces[index] as androidx.camera.core.impl.i0_2).d()
                            ++index
                        } while (index < surfaces.size)
                    } catch (exception: androidx.camera.core.impl.h0_2) {
                        // undo the surfaces that were already taken
                        --index
                        // With three surfaces and d() throwing on index 2, index drops to 1 and
                        // b() runs on entries 1 and then 0. The exception is then rethrown, so
                        // heldSurfaces and the completer are never set.
                        while (index >= 0) {
                            (surfaces[index] as androidx.camera.core.impl.i0_2).b()
                            --index
                        }
                        throw exception
                    }

                }
                session.heldSurfaces = surfaces
            }
            var canSet = false
            if (session.sessionCompleter == null) {
                canSet = true
            }

            Preconditions.checkState(canSet, "The openCaptureSessionCompleter can only set once!")
            session.sessionCompleter = completer
            (device.impl as d5_2).f(config)
            return "openCaptureSession[session=" + session + "]"
        }
    }

    /**
     * The database comes from the argument, while the SQL, the counts map and the builder come
     * from the constructor. Rows go through a DispatchFunction built with 10. This is the same
     * pipeline as MultiActionHandler.execute kind 26, but it opens no transaction of its own.
     */
    override fun apply(databs: Any?): Any {
        val store = this.here as SqlEventStore
        val sql = this.two as String
        val counts = this.three as Map<Any?, Any?>
        val builder = this.four as MetricsBuilder
        val database = databs as SQLiteDatabase
        return SqlEventStore.useCursor(database.rawQuery(sql, arrayOf<String>()), DispatchFunction(store, counts, 10, builder)) as DroppedEventsReport
    }

    /* [view, container, listener, operation] */

    override fun onCancel() {
        val view = this.here as View
        val container = this.two as androidx.fragment.app.l_2
        val animationInfo = this.three as androidx.fragment.app.g_2
        val operation = this.four as androidx.fragment.app.f2_2
        view.clearAnimation()
        container.a.endViewTransition(view) //mark the anim as ended.
        animationInfo.a()
        // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is enabled for
        // the FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.")
        }
    }


}
