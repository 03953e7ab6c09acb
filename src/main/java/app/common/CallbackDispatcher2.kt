/*
 * Adapts many callback interfaces onto one class: the kind value picks a branch, and the two
 * captured objects, primary and secondary, are cast to whatever that branch needs. Only
 * attachCompleter, execute and onComplete switch on kind. The other overrides ignore it and always
 * cast primary and secondary to one fixed pair of types. So an instance works only through the
 * interface its kind and captured objects were built for; calling any other override fails with a
 * ClassCastException. No state is shared between instances; each one just holds its three
 * constructor values.
 */
package app.common

import app.binding.ActivityEditBookmarkBinding
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.Surface

import androidx.camera.core.impl.b0_2
import androidx.core.os.CancellationSignal
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.melvevel.ui.activity.AdBlockActivity
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.OldMainActivity
import com.melvevel.ui.bookmarks.activity.EditBookmarkActivity
import com.google.android.gms.internal.ads.np0
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.EnhancedIntentService

import io.github.g00fy2.quickie.QRCodeAnalyzer

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Deferred

import app.binding.EditBookmarkBinding
import callbacks.BindingCallback
import camera.CameraRuntime
import camera.FrameImage
import camera.PreviewSurfaceRequest
import camera2.InitRunnable
import cameraprovider.CameraProvider
import completion.FutureCompletion
import core.InternalImageProcessor
import app.review.api.ReviewManager
import executor.DirectExecutor
import futures.Completer
import futures.FutureResolver
import futureutils.FutureChain
import futureutils.FutureUtil
import app.home.HomeFragment
import logging.CameraLog
import messaging.TokenRequestDeduplicator
import metrics.DropReason
import persistence.EventStore
import playreview.ReviewException
import playreview.ReviewInfo
import preview.CompleterCallback
import preview.TextureViewSurface
import reactive.Observer
import reactive.Source
import result.ActivityResult
import result.ResultCallback
import scheduling.DroppedEventRecord
import scheduling.Uploader
import sync.Disposable
import tasks.Task
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import threading.ExecutorUtil
import app.viewmodel.BookmarkViewModel

class CallbackDispatcher2(
    val kind: Int,
    val primary: Any,
    val secondary: Any
) : FutureResolver, CancellationSignal.OnCancelListener, NavigationView.OnNavigationItemSelectedListener,
    ResultCallback, Disposable, Source, TaskCompleteListener, TaskContinuation {

    /**
     * Swaps the arguments: the ReviewManager ends up in primary and the other object in secondary,
     * which is the order onComplete kinds 0 to 3 read them in.
     */
    constructor(primary: Any, secondary: ReviewManager, kind: Int) : this(
        kind = kind,
        primary = secondary,
        secondary = primary
    )

    /**
     * Starts the work for the given kind, passing in the completer that resolves the future, and
     * returns a label string describing it. Kind 1 and any kind not listed fall through to the
     * Deferred branch.
     */
    override fun attachCompleter(completer: Completer): Any? {
        return when (kind) {
            0 -> {
                val handler = primary as StillCaptureHandler
                val captureExecutor = secondary as b0_2
                // The completer is handed to StillCaptureTask, so the still capture result
                // resolves the future from inside that task.
                captureExecutor.b(StillCaptureTask(handler, completer))
                "submitStillCapture"
            }

            2 -> {
                val cameraRuntime = primary as CameraRuntime
                val context = secondary as Context
                val executor = cameraRuntime.cameraExecutor
                // The timestamp is taken before the runnable is queued, so the time InitRunnable
                // receives includes any wait on the camera executor.
                val initStartTime = SystemClock.elapsedRealtime()
                executor.execute(InitRunnable(cameraRuntime, context, executor, completer, initStartTime, 1))
                "CameraX initInternal"
            }

            3 -> {
                val surfaceRequest = primary as PreviewSurfaceRequest
                @Suppress("UNCHECKED_CAST")
                val surfaceRef = secondary as AtomicReference<Completer>
                // Nothing is started here: the completer is only stored in the shared reference,
                // and whichever code holds that reference must complete it later.
                surfaceRef.set(completer)
                "SurfaceRequest-surface-recreation(${surfaceRequest.hashCode()})"
            }

            4 -> {
                val processor = primary as InternalImageProcessor
                val request = secondary as np0
                (processor.executor as Executor).execute(ProcessRunnable(processor, request, 5, completer))
                "InternalImageProcessor#process ${request.hashCode()}"
            }

            5 -> {
                val provider = primary as CameraProvider
                val cameraRuntime = secondary as CameraRuntime
                // The lock covers reading initFuture and attaching the chain, so the chain is
                // built on one consistent initFuture. Because both steps use direct executors,
                // InitFunction and the callback run on whichever thread completes the previous
                // future.
                synchronized(provider.lock) {
                    val chain = FutureChain.from(provider.initFuture)
                    val initFunction = InitFunction(cameraRuntime, 2)
                    val directExecutor: DirectExecutor = ExecutorUtil.directExecutor()
                    FutureUtil.addCallback(
                        FutureUtil.transformAsync(chain, initFunction, directExecutor),
                        com.google.common.reflect.u_2(provider, completer, 4, cameraRuntime),
                        ExecutorUtil.directExecutor()
                    )
                    "ProcessCameraProvider-initializeCameraX"
                }
            }

            6 -> {
                val textureView = primary as TextureViewSurface
                val surface = secondary as Surface
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
                // CompleterCallback resolves the completer once the surface request reports back,
                // which happens on a direct executor.
                textureView.surfaceRequest.provideSurface(
                    surface,
                    ExecutorUtil.directExecutor(),
                    CompleterCallback(completer, 1)
                )
                "provideSurface[request=${textureView.surfaceRequest} surface=$surface]"
            }

            else -> {
                val deferred = primary as Deferred<*>
                // The completer is resolved when the coroutine finishes. The label returned is
                // secondary itself, whatever object was captured there.
                deferred.invokeOnCompletion(FutureCompletion(0, completer, deferred))
                secondary
            }
        }
    }

    /**
     * Ignores kind. When the result carries no data, nothing changes; when the "id" extra is
     * missing, the bookmark id becomes 0 and the lookup still runs with it.
     */
    override fun onActivityResult(result: Any?) {
        val activity = primary as EditBookmarkActivity
        val binding = secondary as ActivityEditBookmarkBinding
        val data = (result as ActivityResult).data
        if (data != null) {
            activity.bookmarkId = data.getIntExtra("id", 0)
            val viewModel = activity.viewModel
            viewModel.getSiteNameByFolderId(activity.bookmarkId, BindingCallback(binding, 1))
        }
    }

    /**
     * The same observer is subscribed to both sources, first before second, so it receives events
     * from both.
     */
    override fun subscribe(observer: Observer) {
        val first = primary as Source
        val second = secondary as Source
        first.subscribe(observer)
        second.subscribe(observer)
    }

    override fun execute(): Any? {
        return when (kind) {
            11 -> {
                val uploader = primary as Uploader
                val ids = secondary as Iterable<*>
                val store = uploader.eventStore as EventStore
                // If there are no ids to delete, no statement is built or executed.
                if (ids.iterator().hasNext()) {
                    // The id list is joined into the SQL text itself rather than bound as
                    // parameters, so it relies on EventStore.toIdList for its format.
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    store.getDatabase().compileStatement(sql).execute()
                }
                null
            }

            else -> {
                val uploader = primary as Uploader
                val counts = secondary as Map<*, *>
                // Records one dropped-event entry per log source, for example a source mapped to 3
                // becomes a record with count 3L. Every entry gets the same drop reason. An empty
                // map records nothing, and a value that is not an Int throws.
                for (entry in counts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val logSource = entry.key as String
                    val metricsStore = uploader.metricsStore as EventStore
                    metricsStore.recordDropped(DroppedEventRecord(count, logSource, reason))
                }
                null
            }
        }
    }

    override fun onCancel() {
        val animator = primary as Animator
        val operation = secondary as androidx.fragment.app.f2_2
        // end() moves the animator to its final values instead of leaving it part-way, so the view
        // is not left mid-animation.
        animator.end()
        // Level 2 is Log.VERBOSE, so this message is built only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }

    /**
     * Kinds 0 to 3 start the in-app review flow from the ReviewInfo that the task produced. They
     * differ only in which host is used and which ReviewFlowListener kind is attached.
     */
    override fun onComplete(task: Task) {
        when (kind) {
            0 -> {
                val reviewManager = primary as ReviewManager
                val activity = secondary as AdBlockActivity
                if (task.isSuccessful()) {
                    val flow = reviewManager.launchReviewFlow(activity, task.getResult() as ReviewInfo)
                    flow.addOnCompleteListener(ReviewFlowListener(0))
                } else {
                    val reviewErrorCode = (task.getException() as ReviewException).status.statusCode
                }
            }

            1 -> {
                val activity = secondary as MainActivity
                val reviewManager = primary as ReviewManager
                if (task.isSuccessful()) {
                    // The flow is launched only while the activity is at least RESUMED, so a
                    // result that arrives after the activity has paused or finished is dropped.
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        val flow = reviewManager.launchReviewFlow(activity, task.getResult() as ReviewInfo)
                        flow.addOnCompleteListener(ReviewFlowListener(3))
                    }
                } else {
                    val reviewErrorCode = (task.getException() as ReviewException).status.statusCode
                }
            }

            2 -> {
                val reviewManager = primary as ReviewManager
                val activity = secondary as OldMainActivity
                if (task.isSuccessful()) {
                    val flow = reviewManager.launchReviewFlow(activity, task.getResult() as ReviewInfo)
                    flow.addOnCompleteListener(ReviewFlowListener(4))
                } else {
                    val reviewErrorCode = (task.getException() as ReviewException).status.statusCode
                }
            }

            3 -> {
                val fragment = secondary as HomeFragment
                val reviewManager = primary as ReviewManager
                if (task.isSuccessful()) {
                    val reviewInfo = task.getResult() as ReviewInfo
                    // The review flow needs a host activity, so nothing happens if the fragment
                    // has already been detached.
                    if (fragment.activity != null) {
                        val flow = reviewManager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
                        flow.addOnCompleteListener(ReviewFlowListener(5))
                    }
                } else {
                    val reviewErrorCode = (task.getException() as ReviewException).status.statusCode
                }
            }

            4 -> {
                val intentService = primary as EnhancedIntentService
                val intent = secondary as Intent
                intentService.handleIntent(intent)
            }

            else -> {
                QRCodeAnalyzer.b(primary as QRCodeAnalyzer, secondary as FrameImage, task)
            }
        }
    }

    /**
     * Removes the pending entry for the key under the deduplicator's own monitor and returns the
     * task unchanged. The continuation therefore passes on the original result, and any later
     * request for the same key starts fresh.
     */
    override fun then(task: Task): Any? {
        val deduplicator = primary as TokenRequestDeduplicator
        val key = secondary as String
        synchronized(deduplicator) {
            deduplicator.pendingRequests.remove(key)
            return task
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returns true only when NavigationUI could navigate to the destination bound to the menu
        // item.
        return NavigationUI.onNavDestinationSelected(item, primary as NavController)
    }
}
