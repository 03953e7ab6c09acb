/*
 * Lists status media files in a RecyclerView and manages the storage permissions needed to read
 * them. setup fills the permission list for the API level and creates the adapter. onViewReady
 * themes the buttons, attaches the adapter and wires the allow and save buttons to
 * StatusClickListener. On resume, API 30 and above with a stored "status_uri" list a document
 * tree. Otherwise checkPermissions either loads from a fixed file path or shows the permission
 * panel and requests access. Both paths keep only .jpg, .jpeg, .png, .gif and .mp4 names and
 * toggle the empty view by the result.
 */
package app.status

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import app.common.MultiActionHandler
import app.download.ui.MediaSelectAdapter
import app.home.BaseBindingFragment
import app.ui.helper.UiCallback
import app.util.AppUtils
import app.util3.ThemeColorApplier
import app.binding.CardListBinding
import theme.ThemeUpdateRequest
import java.io.File

class StatusFragment : BaseBindingFragment<CardListBinding>(StatusBindingInflater) {

    /**
     * checkPermissions treats an empty list as not granted, so calling it before setup always
     * leads to a request.
     */
    private val permissions = mutableListOf<String>()

    /**
     * Any access before setup, including from StatusClickListener, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statusAdapter: MediaSelectAdapter

    companion object {
        const val defaultIndex = 0
    }

    override fun setup() {
        // Initialize permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            // On API 34 and above the partial-access permission is added too, so all three must be
            // granted for checkPermissions to pass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            }
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Initialize adapter
        statusAdapter = MediaSelectAdapter(true, UiCallback(this, 15), UriFileConsumer.FILE_CONSUMER)
    }

    override fun handleEvent(event: ThemeUpdateRequest) {
        // Only the exact "theme_update" value reapplies colors; other values are ignored.
        if (event.updateTheme == "theme_update") applyTheme()
    }

    override fun onViewReady() {
        applyTheme()

        // The literals match StatusClickListener.ALLOW_PERMISSION (0) here and SAVE_STATUS (1)
        // below.
        binding.btnAllow.setOnClickListener(
            StatusClickListener(this, 0)
        )
        binding.rvStatus.adapter = statusAdapter
        binding.btnSave.setOnClickListener(
            StatusClickListener(this, 1)
        )
    }

    fun loadStatuses() {
        val statusDir = File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
        val statusFiles = mutableListOf<Uri>()

        // A missing folder leaves the adapter and empty view untouched, so any earlier list stays
        // on screen.
        if (statusDir.exists()) {
            // listFiles returns null when the directory cannot be read; orEmpty turns that into
            // zero items.
            val filesToShow = statusDir.listFiles().orEmpty()

            filesToShow.forEach {
                AppUtils.reportTabValue("StatusFragment","name: ${it.name}")
                val filename = it.name
                // The suffix match is case-sensitive, so a name like "a.JPG" is skipped.
                if (!it.isDirectory &&
                    (filename.endsWith(".jpg") ||
                    filename.endsWith(".jpeg") ||
                    filename.endsWith(".png") ||
                    filename.endsWith(".gif") ||
                    filename.endsWith(".mp4"))
                ) {

                    statusFiles.add(Uri.fromFile(it))
                }
            }

            if (statusFiles.size > 0)
                // INVISIBLE rather than GONE keeps the empty view's space in the layout.
                binding.viewEmpty.visibility = View.INVISIBLE
            else
                binding.viewEmpty.visibility = View.VISIBLE

            statusAdapter.items = statusFiles
            statusAdapter.notifyDataSetChanged()
            statusFiles.isEmpty()
        }
    }

    // ----- Permission Management -----

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            RequestMultiplePermissions(),
                MultiActionHandler(this, 20)
        )

    fun checkPermissions() {
        // For example, on API 33 both media permissions must be granted; one denial makes granted
        // false and triggers a new request.
        val granted = permissions.isNotEmpty() && permissions.all { permission ->
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        }

        if (granted) {
            Log.d("--permission--", ": permission already approved")
            binding.viewPermission.visibility = View.GONE
            loadStatuses()
        } else {
            Log.d("--permission--", ": permission request")
            binding.viewPermission.visibility = View.VISIBLE
            // requestPermissions builds its array from the API level directly rather than from the
            // permissions list, though for each level the sets are the same.
            requestPermissions()
        }
    }

    fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    // ----- Theme -----
    fun applyTheme() {
        ThemeColorApplier.applyCardPrimaryBackground(binding.btnSave)
        ThemeColorApplier.applyCardPrimaryBackground(binding.btnAllow)
        ThemeColorApplier.applyTextContrastColor(binding.txtAllow)
    }

    // ----- Lifecycle -----
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Runs only on API 30 and above. An absent key yields the "" default, which falls
            // through to the permission panel and checkPermissions.
            val storedUri = com.google.common.reflect.i_2.n().getString("status_uri", "").toString()

            if (storedUri.isNotEmpty()) {
                storedUri.toUri()
                // Listing uses this fixed tree URI; the stored value only decides whether this
                // branch runs.
                val treeUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses".toUri()

                // If this returns null, filesToShow is null, nothing is added and the empty view
                // is shown.
                val statusDir = DocumentFile.fromTreeUri(requireContext(), treeUri)
                val statusFiles = mutableListOf<Uri>()

                val filesToShow = statusDir?.listFiles()

                filesToShow?.forEach {
                    // Each document is resolved to a File only to read its name and directory
                    // flag; the adapter receives the document's own URI.
                    val file = UriFileResolver.getFile(requireContext(), it.uri)!!
                    val filename = file.name

                    if (!file.isDirectory &&
                        (filename.endsWith(".jpg") ||
                        filename.endsWith(".jpeg") ||
                        filename.endsWith(".png") ||
                        filename.endsWith(".gif") ||
                        filename.endsWith(".mp4"))
                    ) {
                        statusFiles.add(it.uri)
                    }
                }

                if (statusFiles.size > 0)
                    binding.viewEmpty.visibility = View.INVISIBLE
                else
                    binding.viewEmpty.visibility = View.VISIBLE

                statusAdapter.items = statusFiles
                statusAdapter.notifyDataSetChanged()
                statusFiles.isEmpty()

                // Hides the permission panel and returns early, so checkPermissions is not reached
                // on this path.
                binding.viewPermission.visibility = View.GONE
                return
            } else {
                // Handle case where status_uri is empty
                binding.viewPermission.visibility = View.VISIBLE
            }
        }
        // Runs on resume at any API level unless folder access was granted through the storage
        // access framework.
        checkPermissions()
    }

}
