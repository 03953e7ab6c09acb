/*
 * Builds ProcessConfig records for processes and sends log messages under one tag after a level
 * check. buildProcessInfo and getSameUidProcesses both fill a ProcessInfoBuilder and call build.
 * getSameUidProcesses reads the running process list from ActivityManager and keeps only entries
 * that share the app's uid. Each log method asks isLoggable first.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import app.process.config.ProcessConfig
import app.review.api.ProcessInfoBuilder

object ProcessHelper {
    private const val TAG = "FirebaseCrashlytics"

    @JvmStatic
    fun buildProcessInfo(name: String, pid: Int = 0, importance: Int = 0): ProcessConfig {
        return ProcessInfoBuilder(8).apply {
            processName = name
            this.pid = pid
            this.importance = importance
            useDefault = false
        }.build()
    }

    @JvmStatic
    fun getSameUidProcesses(context: Context): List<ProcessConfig> {
        val uid = context.applicationInfo.uid
        val myPkg = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
        // A missing ActivityManager or a null process list gives an empty result instead of an
        // error.
        val runningProcs = am?.runningAppProcesses ?: emptyList()
        return runningProcs
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                ProcessInfoBuilder(8).apply {
                    // A matching entry with no process name aborts the whole call with
                    // NullPointerException instead of being skipped.
                    processName = it.processName ?: throw NullPointerException("Null processName")
                    pid = it.pid
                    importance = it.importance
                    // useDefault is true only for the entry whose name equals the app's own
                    // process name from applicationInfo.
                    useDefault = it.processName == myPkg
                }.build()
            }
    }

    fun logDebug(message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message, null)
        }
    }

    fun logVerbose(message: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, message, null)
        }
    }

    fun logWarning(message: String, throwable: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message, throwable)
        }
    }

    fun isLoggable(level: Int): Boolean {
        // INFO and higher always pass, while lower levels depend on the tag's setting. Example:
        // Log.WARN passes at once, but Log.DEBUG passes only when the tag is enabled for DEBUG.
        return level >= Log.INFO || Log.isLoggable(TAG, level)
    }
}
