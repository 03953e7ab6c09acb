/*
 * Wraps one deferred action in a Runnable: up to three objects and a kind are stored at
 * construction, and run casts them by kind and acts on them. Actions include registering a capture
 * callback with its executor, swapping a LiveData observer, picking one of two runnables by camera
 * state, handing a frame request to a surface view, loading emoji font metadata and completing
 * tasks. Nothing is checked when the object is built; a value of the wrong type only fails with
 * ClassCastException when run is called, on whatever thread runs it.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import android.view.View
import androidx.lifecycle.MutableLiveData
import capture.FrameRequest
import com.google.android.gms.internal.measurement.d5_2
import com.google.firebase.messaging.EnhancedIntentService
import com.onesignal.core.activities.PermissionsActivity
import concurrency.ForwardingListener
import concurrency.TaskExecutors
import emoji.FontMetadataLoader
import emoji.LoadCallbackWrapper
import pipeline.CameraState
import pipeline.EntryContext
import pipeline.FrameListener
import preview.SurfaceViewPreview
import vision.ProviderAdapter
import session.SessionStateCallback
import session.StateCallbackCompat
import settings.EntryProcessor
import tasks.PendingTask
import tasks.TaskCompletion
import logging.CameraLog
import util.EmojiConfigFactory
import util.LoadCallback
import widgets.ItemHolder
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * The roles of target, first and second depend entirely on kind.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when(kind){
            0 -> {
                val controller = target as ReviewFlowListener
                val executor = first as Executor
                val callback = second as androidx.camera.core.impl.i_2
                // Kind 0 adds the callback to the set and maps it to its executor, keeping both
                // collections in step; adding the same callback again leaves the set unchanged and
                // replaces its executor.
                val captureCallbacks = controller.captureCallbacks
                (captureCallbacks.callbacks as MutableSet<Any?>).add(callback)
                (captureCallbacks.executors as MutableMap<Any?, Any?>).put(callback, executor)
            }
            1 -> {
                val stateCallback = target as SessionStateCallback
                val session = first as CameraCaptureSession
                val surface = second as Surface
                StateCallbackCompat.onSurfacePrepared(stateCallback.wrapped, session, surface)
            }

            3 -> {
                val holder = target as d5_2
                val previous = first as androidx.camera.core.impl.t0_2?
                val next = second as androidx.camera.core.impl.t0_2
                // Kind 3 drops the old observer before attaching the new one, so at most one of
                // the pair observes; previous is null on the first attach. observeForever is not
                // tied to a lifecycle, so each observer stays until removed.
                if (previous != null) {
                    (holder.c as MutableLiveData<*>).removeObserver(previous)
                }
                (holder.c as MutableLiveData<*>).observeForever(next)
            }

            4 -> {
                val state = target as CameraState
                val onActive = first as Runnable
                val onInactive = second as Runnable
                // Kind 4 checks active when run executes, not when the runnable was created, and
                // exactly one of the two runnables runs.
                if (state.active) {
                    onActive.run()
                } else {
                    onInactive.run()
                }
            }

            5 -> {
                androidx.activity.h_2.v((target as ItemHolder).item)
                throw NullPointerException()
            }

            6 -> (target as EntryProcessor)
                    .process((first as EntryContext), (second as Map.Entry<String, String>))

            7 -> {
                val preview = target as SurfaceViewPreview
                val request = first as FrameRequest
                val listener = second as FrameListener

                val callback = preview.surfaceCallback
                // Runs before either branch, so pending state is cleared whether the new request
                // is declined or accepted.
                callback.cancelPending()
                // The skip flag is one-shot: it is reset here, so only the next request is
                // declined, and its completer is set to null so whatever waits on it finishes.
                if (callback.skipNextRequest) {
                    callback.skipNextRequest = false
                    request.decline()
                    request.completer.set(null)
                } else {
                    callback.request = request
                    callback.frameListener = listener
                    val size2 = request.resolution

                    callback.targetSize = size2
                    callback.surfaceProvided = false
                    // If the request cannot be completed now, the holder is fixed to the requested
                    // resolution, for example a 1280x720 request sets a 1280x720 surface, and
                    // completion waits for a new surface.
                    if (!callback.tryToComplete()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        val surfaceView = callback.owner.surfaceView
                        surfaceView.getHolder().setFixedSize(size2.width, size2.height)
                    }
                }
            }

            8 -> {
                val adapter = target as ProviderAdapter
                val loadCallback = first as LoadCallback
                val executor = second as ThreadPoolExecutor
                try {
                    // Kind 8 builds the config from the adapter's delegate as a Context; a null
                    // config throws and is handled by the catch below.
                    val config = EmojiConfigFactory.create(adapter.delegate as Context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = config.loader as FontMetadataLoader
                    // The executor is stored under the loader's own lock.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    config.loader.load(LoadCallbackWrapper(loadCallback, executor))
                } catch (th: Throwable) {
                    loadCallback.onFailed(th)
                    executor.shutdown()
                }
            }
            9 -> {
                val awaitingContainerChanges = target as MutableList<Any?>
                val operation = first as androidx.fragment.app.f2_2
                val controller = second as androidx.fragment.app.l_2
                // Kind 9 acts only while the operation is still awaiting, and removes it first, so
                // a second run for the same operation does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    androidx.fragment.app.l_2.m(operation)
                }

            }
            10 -> {
                val impl = target as androidx.fragment.app.u1
                val view = first as View
                val lastInEpicenterRect = second as Rect
                androidx.fragment.app.u1.g(lastInEpicenterRect, view)
            }
            11 -> {
                val controller = target as androidx.fragment.app.l_2
                val view = first as View
                val animationInfo = second as androidx.fragment.app.g_2
                controller.a.endViewTransition(view)
                animationInfo.a()
            }
            13 -> {
                val callable = target as Callable<*>
                val executor = first as Executor
                val completion = second as TaskCompletion
                TaskExecutors.executor
                // Kind 13 calls the callable on this thread; the cast sits inside the try, so an
                // exception from call or a result that is not a PendingTask fails the completion
                // instead of leaving run.
                try {
                    (callable.call() as PendingTask).addCompleteListener(executor, ForwardingListener(1, completion))
                } catch (e: Exception) {
                    completion.fail(e)
                }
            }
            14 -> {
                val service = target as EnhancedIntentService
                val intent = first as Intent
                val completion = second as TaskCompletion
                // Kind 14 completes with null even if handleIntent throws, so waiters are
                // released, while the exception still propagates out of run.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.complete(null)
                }
            }
            // Kind 15 forwards the permissions and their results with request code 0.
            15 -> (target as PermissionsActivity).onRequestPermissionsResult(0, first as Array<String>, second as IntArray)

            else -> com.onesignal.core.internal.application.impl.n_2.b(
                target as com.onesignal.core.internal.application.impl.n_2,
                first as Runnable,
                second as com.onesignal.core.internal.application.impl.n_2
            )
        }
    }
}
