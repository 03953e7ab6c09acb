package app.status

/**
 * Handles both result types this fragment registers. Mode 0 treats the result as an ActivityResult
 * from the folder picker, and any other mode treats it as a permission-to-granted map.
 */
class ActivityResultHandler<T>(
    private val fragment: app.status.VideoDownloaderFragment,
    private val mode: Int // 0 = folder picker, 1 = permission handler
) : androidx.activity.result.ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (mode) {
            0 -> {
                val activityResult = result as androidx.activity.result.ActivityResult

                if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
                    // When the picker returns no Uri, nothing is written and the stored path keeps
                    // its previous value.
                    activityResult.data?.data?.let { uri ->
                        var str: String? = null
                        // On API 34 and above, the path is rebuilt from the last Uri segment. A
                        // decoded id such as "primary:Movies/Clips" keeps only the text after the
                        // last colon, giving "<external storage>/Movies/Clips".
                        if (android.os.Build.VERSION.SDK_INT >= 34) {
                            val uriString = uri.toString()
                            val afterSlash = uriString.substringAfterLast("/")
                            val decodedString = java.net.URLDecoder.decode(afterSlash, "UTF-8")
                            val pathAfterColon = decodedString.substringAfterLast(":")
                            str = android.os.Environment.getExternalStorageDirectory().absolutePath + "/" + pathAfterColon
                        } else {
                            // Below API 34, the text searched is the string form of the result
                            // object rather than the Uri. When it lacks "primary", the stored path
                            // is written back unchanged.
                            val uriStringFull = activityResult.toString()
                            if (uriStringFull.contains("primary")) {
                                // The limit of 2 splits only at the first "primary:", so split[1]
                                // is everything after it.
                                val split = activityResult.toString().split("primary:".toRegex(), 2).toTypedArray()
                                val str2 = split[1]
                                val contentResolver = fragment.requireContext().contentResolver
                                val documentUri = android.provider.DocumentsContract.buildDocumentUriUsingTree(
                                    uri,
                                    android.provider.DocumentsContract.getTreeDocumentId(uri)
                                )
                                val cursor = contentResolver.query(
                                    documentUri,
                                    arrayOf("_display_name"),
                                    null,
                                    null,
                                    null
                                )

                                // use closes the cursor. A null cursor or an empty row set gives a
                                // null name, which falls back to the stored path.
                                val displayName = cursor?.use { c ->
                                    if (c.moveToFirst()) {
                                        "/" + c.getString(0)
                                    } else {
                                        null
                                    }
                                }

                                if (displayName != null) {
                                    // Cuts at the first match of the folder name and re-appends
                                    // it, dropping the tail. For example, "Movies/Clips/x" with
                                    // "/Clips" becomes "Movies/Clips".
                                    val pathParts = str2.split(displayName, limit = 2).toTypedArray()
                                    val trimmedPath = "${pathParts[0]}$displayName"

                                    // When the trimmed path contains "flg", only the display name
                                    // is kept under the storage root.
                                    if (trimmedPath.contains("flg")) {
                                        str = android.os.Environment.getExternalStorageDirectory().absolutePath + displayName
                                    } else {
                                        val temp = "${android.os.Environment.getExternalStorageDirectory().absolutePath}/$trimmedPath"
                                        str = temp
                                    }
                                } else {
                                    val instance = com.melvevel.AppLifeCycle.instance
                                    val sharedPref = com.google.common.reflect.i_2.n()
                                    // Uses the saved path, or the public Downloads folder when
                                    // none is saved.
                                    str = sharedPref.getString(
                                        "root_download_path",
                                        android.os.Environment.getExternalStoragePublicDirectory(
                                            android.os.Environment.DIRECTORY_DOWNLOADS
                                        ).absolutePath
                                    ).toString()
                                }
                            } else {
                                val instance = com.melvevel.AppLifeCycle.instance
                                val sharedPref = com.google.common.reflect.i_2.n()
                                str = sharedPref.getString(
                                    "root_download_path",
                                    android.os.Environment.getExternalStoragePublicDirectory(
                                        android.os.Environment.DIRECTORY_DOWNLOADS
                                    ).absolutePath
                                ).toString()
                            }
                        }
                        val instance = com.melvevel.AppLifeCycle.instance
                        val sharedPref = com.google.common.reflect.i_2.n()
                        // Every branch above assigns str, so a successful pick always rewrites the
                        // preference. apply() persists asynchronously.
                        sharedPref.edit().putString("root_download_path", str).apply()
                    }
                }
                return
            }
        }

        // Mode 1: Permission handler
        val permissionsMap = result as Map<*, Boolean>
        val deniedPermissions = mutableListOf<String>()

        for ((key, value) in permissionsMap) {
            if (!value) {
                deniedPermissions.add(key as String)
            }
        }

        // The fragment is marked granted and refreshed only when no permission came back denied.
        if (deniedPermissions.isEmpty()) {
            fragment.permissionsGranted = true
            android.util.Log.d("--permission--", ": permission success")
            fragment.updateVisibility()
            return
        }

        fragment.permissionsGranted = false
        android.util.Log.d("--permission--", ": permission declined")

        // Shows one indefinite snackbar per denied permission. If a rationale should be shown, the
        // action is Grant (listener mode 1); otherwise it is Settings (mode 2).
        for (permission in deniedPermissions) {
            val shouldShow = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                fragment.requireActivity(),
                permission
            )

            if (shouldShow) {
                val snackbar = com.google.android.material.snackbar.Snackbar.make(
                    fragment.binding.root,
                    "Please allow the permission to use this app",
                    com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction(
                    "Grant",
                    PermissionClickListener2(fragment, 1)
                )
                snackbar.show()
            } else {
                val snackbar2 = com.google.android.material.snackbar.Snackbar.make(
                    fragment.binding.root,
                    "Please allow the permission to use this app",
                    com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
                )
                snackbar2.setAction(
                    "Settings",
                    PermissionClickListener2(fragment, 2)
                )
                snackbar2.show()
            }
        }
    }
}
