/*
 * Handles clicks on the status screen, choosing its work from the action code given at
 * construction. One code re-checks permissions through the fragment and another requests them. The
 * save code copies the adapter's selected URIs into a folder under public Downloads on a
 * background thread, then returns to the UI thread to report the outcome, clear the selection and
 * hide the save button. Any other code opens this app's system settings page. Clicks read the
 * fragment's adapter, binding and analytics, so they must arrive after the fragment's setup has
 * created the adapter.
 */
package app.status

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.melvevel.R
import java.io.File

class StatusClickListener(
    val fragment: StatusFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The fragment passes plain 0 and 1 for the first two codes, so these values have to stay as
     * they are.
     */
    companion object {
        const val ALLOW_PERMISSION = 0
        const val SAVE_STATUS = 1
        const val REQUEST_PERMISSIONS = 2
    }

    override fun onClick(v: View?) {
        when (action) {
            ALLOW_PERMISSION -> {
                fragment.analytics?.track("Button - Allow Permissions")
                fragment.checkPermissions()
            }

            SAVE_STATUS -> {
                fragment.analytics?.track("Button - Save Status")

                val selectedItems = fragment.statusAdapter.selectedItems
                if (selectedItems.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "Please select item", Toast.LENGTH_SHORT).show()
                    return
                }

                val context = fragment.requireContext().applicationContext
                val appName = fragment.getString(R.string.app_name)
                // The selection is copied before the thread starts, so later UI-thread changes to
                // the adapter's selection do not change which items are saved.
                val items = selectedItems.toList()
                Thread {
                // A single failed item makes the whole batch report "Failed", even when other
                // items were written.
                var failed = false
                items.forEach { uri ->
                    val contentResolver = context.contentResolver

// Get the app's directory in the Downloads folder
                    val appDirectory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName)
                    // Both folders are re-checked for every item. The mkdirs results are ignored,
                    // so a folder that cannot be created shows up as a caught exception when the
                    // output stream is opened below.
                    if (!appDirectory.exists()) {
                        appDirectory.mkdirs()
                    }
                    val statusDirectory = File(appDirectory, "StatusDownload")
                    if (!statusDirectory.exists()) {
                        statusDirectory.mkdirs()
                    }
                    val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
                    val cursor = contentResolver.query(uri, projection, null, null, null)
                    // Falls back to the URI's last path segment (a file:// status has no cursor),
                    // and to "file" only when the URI has no path.
                    val fileName = cursor?.use {
                        if (it.moveToFirst()) {
                            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                            it.getString(columnIndex)
                        } else null
                    } ?: uri.lastPathSegment ?: "file"

                    // outputStream() truncates an existing file, so items with the same name
                    // overwrite each other.
                    val destinationFile = File(statusDirectory, fileName)


                    try {
                        // A null stream marks the item as failed. Data is copied with a
                        // 1024-byte buffer.
                        val copied = contentResolver.openInputStream(uri)?.use { inputStream ->
                            destinationFile.outputStream().use { outputStream ->
                                inputStream.copyTo(outputStream, 1024)
                            }
                        }
                        if (copied == null) failed = true
                    } catch (e: Exception) {
                        // A failed item is noted, and the loop goes on with the next item.
                        e.printStackTrace()
                        failed = true

                    }
                }

                // If the fragment is no longer attached, activity is null and neither the toast
                // nor the reset happens.
                fragment.activity?.runOnUiThread {
                Toast.makeText(context, if (failed) "Failed" else "Files saved successfully.", Toast.LENGTH_SHORT).show()
                // The toast uses the application context, so it still shows; this check keeps the
                // binding from being touched once the view is gone.
                if (fragment.view == null) return@runOnUiThread
                fragment.statusAdapter.selectedItems.clear()
                fragment.statusAdapter.notifyDataSetChanged()
                // The selection was cleared just above, so this hides the button.
                fragment.binding.btnSave.visibility =
                    if (fragment.statusAdapter.selectedItems.isNotEmpty()) View.VISIBLE else View.GONE
                }
                }.start()
            }

            REQUEST_PERMISSIONS -> {
                fragment.requestPermissions()
            }

            else -> {
                // For example, action 3 lands here; the package URI opens the settings screen on
                // this app's own entry.
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
