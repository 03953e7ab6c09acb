/*
 * Wraps several unrelated actions as a single Runnable, so each can be posted to an executor or
 * handler. The kind value picks the action, and the four captured objects are cast to the types
 * that action expects. Kind 0 releases a closing camera session. Kinds 1 to 3 forward camera2
 * capture callbacks, and kinds 4 and 5 handle surface processing and TextureView surface release.
 * Kind 6 shows a permission dialog, and every other kind schedules a transport event onto a
 * registered backend.
 */
package app.common

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface

import com.melvevel.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.ArrayList
import java.util.Arrays


import camera.PreviewSurfaceRequest
import camera.ProcessorInput
import camera2.CaptureCallbackAdapter
import cct.CctBackend
import concurrent.FutureResult
import futures.Completer
import futureutils.FutureList
import futureutils.FutureUtil
import logging.CameraLog
import permission.GrantCancelListener
import permission.GrantClickListener
import browser.webview.WebPageChromeClient
import persistence.EventStore
import preview.TextureViewSurface
import processing.DeferredAction
import processing.OutputSpec
import processing.SurfaceProcessorWrapper
import scheduler.EventScheduler
import threading.ExecutorUtil
import transport.LogEvent
import transport.TransportTarget
import transportapi.ScheduleCallback

class RunnableDispatcher(
    val kind: Int,
    val primary: Any,
    val secondary: Any,
    val tertiary: Any,
    val quaternary: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val camera = primary as CameraImpl
                val session = secondary as CaptureSession
                val deferrableSurface = tertiary as androidx.camera.core.impl.i0_2
                val onReleased = quaternary as Runnable
                // The session is removed from closingSessions before its release starts.
                camera.closingSessions.remove(session)
                val releaseFuture = camera.releaseSession(session)
                deferrableSurface.a()
                // The listener waits for both the session release and the surface's future. The
                // surface future is wrapped so that cancelling the combined future does not cancel
                // it.
                val futures: List<FutureResult> = Arrays.asList(
                    releaseFuture,
                    FutureUtil.nonCancellationPropagating(deferrableSurface.e)
                )
                // onReleased runs on a direct executor, on whichever thread completes the last of
                // the two futures.
                FutureList(ArrayList(futures), false, ExecutorUtil.directExecutor())
                    .addListener(onReleased, ExecutorUtil.directExecutor())
            }

            1 -> {
                val adapter = primary as CaptureCallbackAdapter
                val session = secondary as CameraCaptureSession
                val request = tertiary as CaptureRequest
                val result = quaternary as CaptureResult
                // Kinds 1 to 3 call the adapter's wrapped callback with exactly the arguments that
                // were captured.
                adapter.callback.onCaptureProgressed(session, request, result)
            }

            2 -> {
                val adapter = primary as CaptureCallbackAdapter
                val session = secondary as CameraCaptureSession
                val request = tertiary as CaptureRequest
                val result = quaternary as TotalCaptureResult
                adapter.callback.onCaptureCompleted(session, request, result)
            }

            3 -> {
                val adapter = primary as CaptureCallbackAdapter
                val session = secondary as CameraCaptureSession
                val request = tertiary as CaptureRequest
                val failure = quaternary as CaptureFailure
                adapter.callback.onCaptureFailed(session, request, failure)
            }

            4 -> {
                val wrapper = primary as SurfaceProcessorWrapper
                val input = secondary as ProcessorInput
                val outputSpec = tertiary as OutputSpec
                val completer = quaternary as Completer
                try {
                    // A normal return resolves the completer with null. A RuntimeException is
                    // passed to the completer rather than thrown on the executor thread; other
                    // Throwables are not caught.
                    wrapper.processor.process(input, outputSpec)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            5 -> {
                val textureView = primary as TextureViewSurface
                val surface = secondary as Surface
                val releaseFuture = tertiary as FutureResult
                val surfaceRequest = quaternary as PreviewSurfaceRequest
                CameraLog.debug("TextureViewImpl", "Safe to release surface.")
                val pendingRelease = textureView.pendingRelease
                // Any deferred release action runs only once, because the field is cleared right
                // after it runs.
                if (pendingRelease != null) {
                    pendingRelease.perform()
                    textureView.pendingRelease = null
                }
                surface.release()
                // These identity checks clear the fields only if they still hold the future and
                // request captured here. A newer request installed in the meantime is left in
                // place.
                if (textureView.releaseFuture === releaseFuture) {
                    textureView.releaseFuture = null
                }
                if (textureView.surfaceRequest === surfaceRequest) {
                    textureView.surfaceRequest = null
                }
            }

            // Asks the user whether the requested resources may be used
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val resources = primary as Array<String>
                val source = secondary as String
                val prompter = tertiary as WebPageChromeClient
                @Suppress("UNCHECKED_CAST")
                val onGrant = quaternary as Function1<Boolean, Unit>
                val message = prompter.activity.getString(
                    R.string.message_permission_request,
                    source,
                    resources.joinToString("\n")
                )

                MaterialAlertDialogBuilder(prompter.activity)
                    .setTitle(R.string.title_permission_request)
                    .setMessage(message)
                    .setOnCancelListener(GrantCancelListener(onGrant, 0))
                    .setPositiveButton(R.string.action_allow, GrantClickListener(onGrant, 0))
                    .setNegativeButton(R.string.action_dont_allow, GrantClickListener(onGrant, 1))
                    .show()
            }

            else -> {
                val scheduler = primary as EventScheduler
                val target = secondary as TransportTarget
                val callback = tertiary as ScheduleCallback
                val event = quaternary as LogEvent
                val logger = EventScheduler.LOGGER
                try {
                    // Backends are looked up by name. An unknown name is reported to the callback
                    // as an IllegalArgumentException instead of being thrown.
                    val backend = scheduler.backendRegistry.get(target.backendName)
                    if (backend == null) {
                        val message = String.format(
                            "Transport backend '%s' is not registered",
                            target.backendName
                        )
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The decorated event, not the original, is persisted. Persistence runs
                        // inside the store's critical section, and the callback gets null only
                        // after that section returns.
                        val decoratedEvent = (backend as CctBackend).decorate(event)
                        val guard = scheduler.guard
                        val persistAction = DeferredAction(scheduler, target, 6, decoratedEvent)
                        (guard as EventStore).runCriticalSection(persistAction)
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
        }
    }
}
