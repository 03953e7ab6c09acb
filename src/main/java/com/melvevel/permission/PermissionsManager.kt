/*
 * Checks runtime permissions and answers a PermissionsResultAction once the user has decided. A
 * request first drops the permissions already held. On a ComponentActivity, a one-shot launcher's
 * callback answers the action. On any other activity, the action waits in a queue until
 * notifyPermissionsChange gets the results. One shared instance holds that queue, so the request
 * and its results must reach the same instance.
 */
package com.melvevel.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Checks runtime permissions and asks for the missing ones, answering each request's action.
 */
class PermissionsManager private constructor() {

    /**
     * Requests waiting for notifyPermissionsChange: the missing permissions actually asked, with
     * their action, guarded by locking on the list itself.
     */
    private val pending = mutableListOf<Pair<Array<String>, PermissionsResultAction>>()
    /**
     * Makes each registry key unique (permissions-1, permissions-2), so overlapping requests never
     * share a launcher.
     */
    private val requestKeys = AtomicInteger()

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { hasPermission(context, it) }

    /**
     * Answers at once when everything is held. Otherwise asks the user; on an AndroidX activity
     * the answer comes back through its result registry, on any other activity it has to be
     * forwarded with [notifyPermissionsChange] from onRequestPermissionsResult.
     */
    fun requestPermissionsIfNecessaryForResult(
        activity: Activity,
        permissions: Array<String>,
        action: PermissionsResultAction?
    ) {
        val missing = permissions.filterNot { hasPermission(activity, it) }.toTypedArray()
        if (missing.isEmpty()) {
            action?.onGranted()
            return
        }
        if (activity is ComponentActivity) {
            var launcher: ActivityResultLauncher<Array<String>>? = null
            // This register overload takes no lifecycle owner, so the callback unregisters the
            // launcher itself after its single answer.
            launcher = activity.activityResultRegistry.register(
                "permissions-" + requestKeys.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher?.unregister()
                // A permission absent from the results, as when the dialog is dismissed, counts as
                // denied.
                val denied = missing.firstOrNull { results[it] != true }
                if (denied == null) action?.onGranted() else action?.onDenied(denied)
            }
            launcher.launch(missing)
        } else {
            if (action != null) {
                // A null action is not queued, but the dialog is still shown.
                synchronized(pending) { pending.add(missing to action) }
            }
            ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE)
        }
    }

    /** Hands an activity's permission results to the actions waiting for them. */
    fun notifyPermissionsChange(permissions: Array<String>, results: IntArray) {
        val granted = permissions.indices
            .filter { results.getOrNull(it) == PackageManager.PERMISSION_GRANTED }
            .map { permissions[it] }
            .toSet()
        val answered = synchronized(pending) {
            // An entry is answered only when every permission it asked appears here; a queued
            // [CAMERA] matches results for [CAMERA, MICROPHONE].
            val done = pending.filter { (asked, _) -> asked.all { it in permissions } }
            pending.removeAll(done)
            done
        }
        for ((asked, action) in answered) {
            val denied = asked.firstOrNull { it !in granted }
            if (denied == null) action.onGranted() else action.onDenied(denied)
        }
    }

    companion object {
        private const val REQUEST_CODE = 1

        private val sharedInstance by lazy { PermissionsManager() }

        @JvmStatic
        fun getInstance(): PermissionsManager = sharedInstance
    }
}
