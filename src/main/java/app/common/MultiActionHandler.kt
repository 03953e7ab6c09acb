/*
 * Implements many callback interfaces on a single object that pairs a target with an integer kind.
 * Methods that branch on kind cast the target to the type of the chosen branch; the remaining
 * methods ignore kind and always cast the target to the same type. A target that does not fit the
 * branch fails with ClassCastException. The branches cover several areas: completer hand-off for
 * futures, permission-result handling in three fragments, a gzip JSON POST that turns HTTP
 * outcomes into SendResponse values, cursor and inset UI updates, and event-store maintenance run
 * inside database transactions.
 */
package app.common

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.core.app.ActivityCompat
import androidx.core.os.CancellationSignal
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activityresult.ResultCallback
import app.ads.ContextInitializer
import app.binding.CardListBinding
import app.binding.EditTextBaseBinding
import app.binding.ListCardBinding2
import app.binding.ScrollPanelBinding
import app.binding.WebBrowserBaseBinding
import app.consent.logDebug
import app.consent.logError
import app.status.DownloadClickListener
import app.status.DownloadsFragment
import app.status.PermissionClickListener
import app.status.StatusClickListener
import app.status.SavedStatusFragment
import app.status.StatusFragment
import app.util.AppUtils
import app.util3.PendingTask
import builder.MetricsBuilder
import camerax.CameraRuntime
import capture.RepeatingRequestWaiter
import com.melvevel.ui.activity.BaseActivity
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.settings.activity.SettingsActivity
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import concurrent.Completer
import concurrent.FutureResolver
import encoders.EncoderException
import eventstore.SqlEventStore
import eventstore.StoreTask
import executor.ParcelWriter
import function.Consumer2
import future.PendingFuture
import futures.FutureUtils
import insets.InsetsInfo
import insets.InsetsListener
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import listeners.BooleanListener
import metrics.DroppedEventsReport
import ops.IndexedOperation
import processing.DispatchFunction
import processing.SettableSurface
import processing.SurfaceOutputHandle
import provider.CameraProviderHolder
import sync.Disposable
import time.TimeSource
import transport.SendRequest
import transport.SendResponse
import transport.TransportBackend
import transportcontext.SendTarget
import transportmodel.UploadResponse
import uploader.ContextRescheduler
import uploader.EventUploader
import uploader.WorkScheduler

/**
 * The same instance can be registered with several listeners, but the meaning of each call depends
 * on the kind value passed here.
 */
public class MultiActionHandler(val target: Any?, val kind:Int) : 
    FutureResolver, Consumer2, Interpolator, InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener, NavigationBarView.OnItemSelectedListener, BooleanListener,
    SwipeRefreshLayout.OnRefreshListener, ResultCallback, InsetsListener, Disposable {

    /**
     * Stores or completes the completer, depending on kind, and returns a label string naming the
     * operation. Any kind not listed falls through to the else branch, which stores a close
     * completer on a SurfaceOutputHandle.
     */
    override fun attachCompleter(completer: Completer) : Any? {
        when (this.kind) {
            0 -> {
                val listener = this.target as ReviewFlowListener
                val executor: Executor = listener.executor
                // The completer is set with null from the listener's executor rather than from the
                // calling thread, so anything waiting on the completion runs after that executor
                // picks up the task.
                val runnable: Runnable = Runnable { completer.set(null) }
                executor.execute(runnable)
                return "updateSessionConfigAsync"
            }
            1 -> {
                this.target as PendingTask
                throw NullPointerException()
            }
            2 -> {
                (this.target as DataStoreState).completer = completer
                return "waitFor3AResult"
            }
            5 -> {
                val waiter = this.target as RepeatingRequestWaiter
                waiter.startCompleter = completer
                return "WaitForRepeatingRequestStart[" + waiter + "]"
            }
            7 -> {
                val future = this.target as PendingFuture
                // Links the pending future to the completer, passing false and a direct executor,
                // so propagation runs on whichever thread completes the future.
                FutureUtils.propagate(false, future, completer, ParcelWriter.directExecutor())
                return "nonCancellationPropagating[" + future + "]"
            }
            8 -> {
                val surface = this.target as SettableSurface
                surface.completer = completer
                return "SettableFuture hashCode: " + surface.hashCode()
            }
            3 -> {
                this.target as CaptureWaiter
                throw NullPointerException()
            }
            else -> {
                (this.target as SurfaceOutputHandle).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
        }


    }

    /**
     * The result is read as a map from permission name to a Boolean grant flag. Kinds 18 and 19
     * choose the downloads or saved-status fragment, and every other kind uses StatusFragment.
     */
    override fun onResult(result: Any?) {
        when (this.kind) {
            18 -> {
                val fragment = this.target as DownloadsFragment
                val results = result as Map<*, *>
                // Runs before the map is examined, so the permission view refreshes whether or not
                // the request succeeded.
                fragment.updatePermissionView()
                val denied = ArrayList<Any?>()
                // Collects every permission whose flag is false. For example, {A: true, B: false}
                // gives denied = [B].
                for (entry in results.entries) {
                    if (!(entry.value as Boolean)) {
                        denied.add(entry.key)
                    }
                }

                // An empty denied list means every requested permission was granted, which
                // includes the case of an empty result map.
                if (denied.isEmpty()) {
                    fragment.permissionGranted = true
                    Log.d("--permission--", ": permission success")
                    fragment.loadCompletedDownloads()
                } else {
                    fragment.permissionGranted = false
                    Log.d("--permission--", ": permission declined")
                    for (permission in denied as ArrayList<String>) {
                        // Each denied permission gets its own snackbar. When a rationale should be
                        // shown, the action is "Grant"; otherwise it is "Settings". Duration -2 is
                        // Snackbar.LENGTH_INDEFINITE, so the bar stays until the user dismisses it
                        // or takes the action.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.requireActivity(), permission
                            )
                        ) {
                            Snackbar.make(
                                (fragment.binding as ScrollPanelBinding).rootView,
                                "Please allow the permission to use this app",
                                -2
                            )
                                .setAction("Grant", DownloadClickListener(fragment, 1)).show()
                        } else {
                            Snackbar.make(
                                (fragment.binding as ScrollPanelBinding).rootView,
                                "Please allow the permission to use this app",
                                -2
                            )
                                .setAction("Settings", DownloadClickListener(fragment, 2)).show()
                        }
                    }
                }
            }
            19 -> {
                val fragment = this.target as SavedStatusFragment
                val results = result as Map<*, *>
                val denied = ArrayList<Any?>()
                for (entry in results.entries) {
                    if (!(entry.value as Boolean)) {
                        denied.add(entry.key)
                    }
                }
                // Same flow as kind 18, except that it sets mediaLoaded and does not refresh a
                // permission view first.
                if (denied.isEmpty()) {
                    fragment.mediaLoaded = true
                    Log.d("--permission--", ": permission success")
                    fragment.loadStatuses()
                } else {
                    fragment.mediaLoaded = false
                    Log.d("--permission--", ": permission declined")
                    for (permission in denied as ArrayList<String>) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.requireActivity(), permission
                            )
                        ) {
                            Snackbar.make(
                                (fragment.binding as ListCardBinding2).root,
                                "Please allow the permission to use this app",
                                -2
                            )
                                .setAction("Grant", PermissionClickListener(fragment, 1)).show()
                        } else {
                            Snackbar.make(
                                (fragment.binding as ListCardBinding2).root,
                                "Please allow the permission to use this app",
                                -2
                            )
                                .setAction("Settings", PermissionClickListener(fragment, 2))
                                .show()
                        }
                    }
                }

            }
            else -> {
                val fragment = this.target as StatusFragment
                val results = result as Map<*, *>
                val denied = ArrayList<Any?>()
                for (entry in results.entries) {
                    if (!(entry.value as Boolean)) {
                        denied.add(entry.key)
                    }
                }
                // Unlike the other two kinds, this one sets no flag. On success it hides
                // viewPermission, and its snackbar actions pass 2 and 3 to StatusClickListener.
                if (denied.isEmpty()) {
                    Log.d("--permission--", ": permission success")
                    (fragment.binding as CardListBinding).viewPermission.visibility = View.GONE
                    fragment.loadStatuses()
                } else {
                    Log.d("--permission--", ": permission declined")
                    for (permission in denied as ArrayList<String>) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.requireActivity(), permission
                            )
                        ) {
                            Snackbar.make(
                                (fragment.binding as CardListBinding).root,
                                "Please allow the permission to use this app",
                                -2
                            )
                                .setAction("Grant", StatusClickListener(fragment, 2)).show()
                        } else {
                            Snackbar.make(
                                (fragment.binding as CardListBinding).root,
                                "Please allow the permission to use this app",
                                -2
                            )
                                .setAction("Settings", StatusClickListener(fragment, 3)).show()
                        }
                    }
                }

            }
        }
    }
    /**
     * Kind 11 installs a camera runtime; every other kind sends a transport request and maps the
     * outcome to a SendResponse.
     */
    override fun apply(input: Any?): Any? {
        when (this.kind) {
            11 -> {
                val context = this.target as Context
                val runtime = input as CameraRuntime
                // The holder is a shared instance, so each call overwrites its runtime before the
                // context is initialised and the same holder is returned.
                val holder = CameraProviderHolder.instance
                holder.runtime = runtime
                ContextInitializer.init(context)
                return holder
            }
            else -> {
                val backend = this.target as TransportBackend
                val request = input as SendRequest
                val url = request.url
                val tag = "TRuntime.".plus("CctTransportBackend")
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }

                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed automatically, so 301, 302 and 307 reach the explicit
                // Location branch further down.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                val userAgent = String.format("datatransport/%s android/", "3.1.9")
                connection.setRequestProperty("User-Agent", userAgent)
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                // The nested use blocks close the gzip stream before the connection's output
                // stream. Closing the gzip stream writes its trailer, so the body is complete
                // before responseCode sends the request.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.encoder.encode(BufferedWriter(OutputStreamWriter(stream)), request.payload)
                        }
                    }
                } catch (exception: ConnectException) {
                    logError("CctTransportBackend", "Couldn't open connection, returning with 500", exception)
                    return SendResponse(500, null as URL?, 0L)
                } catch (exception: UnknownHostException) {
                    logError("CctTransportBackend", "Couldn't open connection, returning with 500", exception)
                    return SendResponse(500, null as URL?, 0L)
                } catch (exception: EncoderException) {
                    logError("CctTransportBackend", "Couldn't encode request, returning with 400", exception)
                    return SendResponse(400, null as URL?, 0L)
                } catch (exception: IOException) {
                    logError("CctTransportBackend", "Couldn't encode request, returning with 400", exception)
                    return SendResponse(400, null as URL?, 0L)
                }

                // This read sits outside the try, so an IOException raised while fetching the
                // status or the body propagates to the caller instead of becoming a SendResponse.
                val responseCode = connection.responseCode
                val statusTag = "TRuntime.".plus("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }

                logDebug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
                logDebug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
                // For example, 307 returns the Location URL with 0 delay, 404 returns
                // SendResponse(404, null, 0), and 200 parses nextRequestMillis from the JSON body.
                return if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        SendResponse(responseCode, null as URL?, 0L)
                    } else {
                        connection.inputStream.use { inputStream ->
                            val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                                GZIPInputStream(inputStream)
                            } else {
                                inputStream
                            }
                            stream.use { body ->
                                val nextRequestMillis = UploadResponse.parse(BufferedReader(InputStreamReader(body))).nextRequestMillis
                                SendResponse(responseCode, null as URL?, nextRequestMillis)
                            }
                        }
                    }
                } else {
                    val location = connection.getHeaderField("Location")
                    SendResponse(responseCode, URL(location), 0L)
                }
            }
        }
    }

    /**
     * Kind 16 drives the browser address bar, and every other kind only toggles the cursor of the
     * settings input field.
     */
    override fun onCursorVisibilityChanged(visible: Boolean) {
        when (this.kind) {
            16 -> {
                val activity: BaseActivity<*> = this.target as BrowseActivity
                val binding = activity.binding as WebBrowserBaseBinding
                binding.addressBar.isCursorVisible = visible
                val addressBar = binding.addressBar
                // When the cursor hides, focus is dropped and the selection moves to the start of
                // the text. The navBar's fourth item is also cast to EditText and loses focus.
                // When the cursor shows, the whole address is selected so that typing replaces it.
                if (!visible) {
                    addressBar.clearFocus()
                    addressBar.setSelection(0)
                    (binding.navBar.fourth as EditText).clearFocus()
                } else {
                    addressBar.selectAll()
                }
            }
            else -> {
                val activity: BaseActivity<*> = this.target as SettingsActivity
                val inputField = (activity.binding as EditTextBaseBinding).inputField
                inputField.isCursorVisible = visible
            }

        }
    }
    /**
     * Both the status bar and the navigation bar take their light or dark appearance from the same
     * colour. A null inset info leaves the appearance unchanged.
     */
    override fun onInsetsChanged(
        point: InsetsInfo?
        ) {
        val controller = this.target as WindowInsetsControllerCompat
        if (point != null) {
            val color = point.color()
            controller.setAppearanceLightStatusBars(AppUtils.isLightColor(color))
            controller.setAppearanceLightNavigationBars(AppUtils.isLightColor(color))
        }
    }

    /**
     * Runs an event-store task chosen by kind. Kinds 24 and 26 return a result, while 25 and the
     * else branch return null.
     */
    override fun execute(): Any? {
        when (this.kind) {
            24 -> {
                val store = this.target as SqlEventStore
                // Events older than this cutoff are the target. For example, with now = 10,000 ms
                // and maxEventAgeMillis = 3,000, the cutoff is 7,000. The transaction result is
                // cast to Int.
                val cutoff = (store.clock as TimeSource).now() - store.config.maxEventAgeMillis
                return store.inTransaction(AllowClickListener(store, cutoff, 1)) as Int
            }
            25 -> {
                val store = (this.target as EventUploader).store as SqlEventStore
                store.inTransaction(StoreTask(store, 0))
                return null
            }
            26 -> {
                val store = this.target as SqlEventStore
                val builder = MetricsBuilder(4)
                val counts = HashMap<Any?, Any?>()
                val database = store.database
                // Kind 26 manages the transaction by hand instead of using inTransaction.
                // setTransactionSuccessful is reached only if useCursor returns, and the finally
                // block always ends the transaction, so a throw rolls it back.
                database.beginTransaction()
                try {
                    val cursor = database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    )
                    val report = SqlEventStore.useCursor(cursor, DispatchFunction(store, counts, 10, builder)) as DroppedEventsReport
                    database.setTransactionSuccessful()
                    return report
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                val rescheduler = this.target as ContextRescheduler
                val store = rescheduler.eventStore as SqlEventStore
                // The transaction returns send targets, and each one is scheduled with attempt
                // value 1 and false, one after another on the calling thread.
                for (sendTarget in store.inTransaction(IndexedOperation(4)) as Iterable<*>) {
                    (rescheduler.scheduler as WorkScheduler).schedule(sendTarget as SendTarget, 1, false)
                }
                return null
            }
        }
    }

    /**
     * The easing curve is rebuilt from the target string on every call, which maps x in [0, 1]
     * through that curve.
     */
    override fun getInterpolation(x: Float): Float {
        return Easing.getInterpolator(this.target as String).get(x.toDouble()).toFloat()
    }

    override fun onCancel() {
        val operation = this.target as androidx.fragment.app.f2_2

        operation.a()
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        // Read access to the content URI is requested only when the grant flag is set. If the
        // request throws, nothing is delivered and false is returned.
        if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (exception: Exception) {
                Log.w("MultiActionHandler", "Can't insert content from IME; requestPermission() failed", exception)
                return false
            }
        }
        val clip = android.content.ClipData(inputContentInfo.description, android.content.ClipData.Item(inputContentInfo.contentUri))
        val payload = androidx.core.view.ContentInfoCompat.Builder(clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD).setExtras(opts).build()
        // performReceiveContent returns whatever content the view did not consume. Returning the
        // identical payload means nothing was taken, so the result is false; a null or reduced
        // remainder gives true.
        return androidx.core.view.ViewCompat.performReceiveContent(this.target as View, payload) !== payload
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // NavigationUI navigates to the destination whose id matches the menu item and returns
        // whether that navigation happened.
        return NavigationUI.onNavDestinationSelected(item, this.target as NavController)
    }

    override fun onRefresh() {
        val binding = this.target as WebBrowserBaseBinding
        val webView = binding.webView
        // A refresh reloads the page currently shown, using its URL string.
        webView.loadWithTranslation(webView.url.toString())
    }
}
