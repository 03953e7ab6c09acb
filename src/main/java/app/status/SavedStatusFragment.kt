/*
 * Shows the media files saved under Download/<app name>/StatusDownload on shared storage through a
 * MediaSelectAdapter, behind a permission panel. setup fills the permission list by API level and
 * creates the adapter. onViewReady attaches the adapter, loads once, and shows the panel when any
 * permission is missing; the Allow button gets a PermissionClickListener. A full grant through the
 * launcher, or a resume that finds every permission granted, hides the panel and reloads.
 * mediaLoaded keeps later resumes from loading again.
 */
package app.status

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.FragmentSavedStatusBinding
import app.download.ui.MediaSelectAdapter
import app.event.AppEvent
import app.home.BaseBindingFragment
import app.ui.helper.UiCallback
import app.util3.applyCardPrimaryBackground
import app.util3.applyTextContrastColor
import com.melvevel.R
import java.io.File

class SavedStatusFragment : BaseBindingFragment<FragmentSavedStatusBinding>(SavedBindingInflater) {
    /**
     * Only ever set to true, after permissions were found granted and a load ran; onResume checks
     * it so that returning to the screen does not load again.
     */
    var mediaLoaded = false
    /**
     * Filled by setup and read by hasPermissions, so setup must run before any check, or every
     * check returns false.
     */
    val permissions = mutableListOf<String>()
    lateinit var statusAdapter: MediaSelectAdapter
    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires. Only a result in which every permission was granted hides the panel and
     * reloads; a partial grant changes nothing.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) {
            binding.viewPermission.isVisible = false
            mediaLoaded = true
            loadStatuses()
        }
    }

    override fun setup() {
        // Branches are tested from the newest API level down, so a device on API 34 takes only the
        // first branch and never the TIRAMISU one.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) // Android 14+
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            }

            else -> {
                // Below API 33 the legacy read and write storage pair is asked for instead of the
                // media permissions.
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        statusAdapter = MediaSelectAdapter(
            false, { it }, {

            }
        )
    }

    /**
     * On a theme_update event, the Allow button and its label are recoloured the same way
     * onViewReady first colours them.
     */
    override fun onAppEvent(event: AppEvent) {
        if (event.name == "theme_update") {
            binding.btnAllow.applyCardPrimaryBackground()
            binding.txtAllow.applyTextContrastColor()
        }
    }

    fun hasPermissions(): Boolean {
        // An empty permission list counts as not granted
        if (permissions.isEmpty()) return false
        // all needs every permission for this API level; one that is not granted keeps the panel
        // shown.
        return permissions.all {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestPermissions() {
        // This builds its own array, by the same API levels as setup, instead of reading the
        // permissions field.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        permissionLauncher.launch(permissions)
    }

    override fun onViewReady() {
        binding.btnAllow.applyCardPrimaryBackground()
        binding.txtAllow.applyTextContrastColor()
        // The adapter made in setup must be attached before loadStatuses hands it items.
        binding.rvStatus.adapter = statusAdapter
        // This runs before the panel's visibility is set below, so loadStatuses' empty-view check
        // sees the panel as the layout leaves it.
        loadStatuses()

        binding.viewPermission.isVisible = !hasPermissions()
        binding.btnAllow.setOnClickListener(PermissionClickListener(this, 0))
    }


    /**
     * Reads only the top level of the folder, with no subfolders, and keeps files by name suffix.
     * The match is case-sensitive, so photo.JPG is skipped. A missing or unreadable folder makes
     * listFiles return null, which leaves the list empty.
     */
    fun loadStatuses() {
        // Base directory of internal storage
        val internalStorage = Environment.getExternalStorageDirectory().absolutePath
        // Full path to the downloaded files directory
        val downloadedFilesPath = "$internalStorage/Download/${getString(R.string.app_name)}/StatusDownload"
        // Create a File object to work with the directory
        val downloadDirectory = File(downloadedFilesPath)
        val mediaFiles = arrayListOf<Uri>()

        downloadDirectory.listFiles()?.let { files ->
            for (file in files) {
                Log.i("TAG", "handleDirectory: ===========2====" + file.isDirectory + "===" + file.absolutePath)

                val fileName = file.name

                if (
                    fileName.endsWith(".jpg") ||
                    fileName.endsWith(".jpeg") ||
                    fileName.endsWith(".png") ||
                    fileName.endsWith(".gif") ||
                    fileName.endsWith(".mp4")
                ) {
                    mediaFiles.add(Uri.fromFile(file))
                }
            }
        }

        // The empty view shows only when the permission panel is hidden and no media was found;
        // INVISIBLE keeps its space in the layout.
        binding.viewEmpty.visibility =
            if (binding.viewPermission.visibility == View.VISIBLE || mediaFiles.isNotEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

        // The whole list is replaced on each call, so notifyDataSetChanged redraws every row.
        statusAdapter.items = mediaFiles
        statusAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Catches a grant made outside the app, for example in system settings, while mediaLoaded
        // stops a second load on later resumes.
        if (hasPermissions() && !mediaLoaded) {
            binding.viewPermission.isVisible = false
            mediaLoaded = true
            loadStatuses()
        }
    }

}
