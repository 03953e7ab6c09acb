/*
 * Shows running and completed downloads in two lists behind a media-permission panel. setup fills
 * the permission list for the SDK level and builds both adapters from the shared download manager.
 * onViewReady then applies theme colors, checks permissions and attaches the adapters. The
 * permissionGranted flag ties checkPermissionAndLoad to onResume, so a grant made outside the app
 * is picked up once on return. Completed items come from the view model's live data, which is
 * re-observed whenever permission is found or a download event arrives.
 */
package app.status

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.common.MultiActionHandler
import app.db.DownloadViewModel
import app.download.ui.DownloadAdapter
import app.download.ui.CompletedDownloadAdapter
import app.binding.FragmentDownloadBinding
import app.home.BaseBindingFragment
import app.util3.ThemeColorApplier
import com.melvevel.ui.download.activity.DownloadActivity
import com.ixuea.android.downloader.DownloadService
import downloads.DownloadManager
import theme.ThemeUpdateRequest
import java.io.File

class DownloadsFragment : BaseBindingFragment<FragmentDownloadBinding>(DownloadBindingInflater) {

    /**
     * Filled once in setup by SDK level; hasPermissions checks this list, not the array passed to
     * the launcher.
     */
    private val permissions = ArrayList<String>()
    lateinit var runningAdapter: DownloadAdapter
    lateinit var completedAdapter: CompletedDownloadAdapter

    /**
     * Created on first access through the application-scoped factory, so the host must be a
     * DownloadActivity by then or the cast throws.
     */
    val viewModel: DownloadViewModel by lazy {
        val app = (requireActivity() as DownloadActivity).application

        ViewModelProvider.AndroidViewModelFactory.getInstance(app)
            .create(DownloadViewModel::class.java)
    }

    lateinit var downloadManager: DownloadManager

    /**
     * Remembers the last known grant so onResume reloads only on a change from denied to granted.
     */
    var permissionGranted = false

    /**
     * Mode 0 makes the handler show the share/delete popup for running items.
     */
    private val menuHandler = DownloadItemMenuHandler(this, 0)

    companion object{

        // Opens a file via a content URI and ACTION_VIEW, with the MIME type guessed from the
        // extension. For example, "clip.mp4" maps to "video/mp4", while an unknown extension gives
        // a null type.
        fun openFile(fragment: DownloadsFragment, file: File) {
            if (file.exists()) {
                val uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.requireActivity().packageName + ".provider", file
                )


                val extension =
                    file.extension
                val mimetypeExtension =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)


                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, mimetypeExtension)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Checks for a handler first, since startActivity throws when nothing can view
                // this type.
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(intent)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "No app found to open this file.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    "File does not exist.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }



    override fun setup() {

        // ---------- Permission setup ----------
        if (Build.VERSION.SDK_INT >= 34) {
            // From API 34 all three media permissions, including user-selected visual media, must
            // be granted for hasPermissions to pass.
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            // Below API 33 the legacy storage read/write pair is checked instead.
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // ---------- Adapter setup ----------
        downloadManager = DownloadService.getDownloadManager(requireContext())
        runningAdapter = DownloadAdapter(
            requireActivity(),
            menuHandler,
            FileOpenAction(this, 0)
        )

        // Completed items use DownloadPopupShower rather than menuHandler for their menu.
        completedAdapter = CompletedDownloadAdapter(
            requireActivity(),
            DownloadPopupShower(this),
            FileOpenAction(this, 1)
        )

    }

    override fun onViewReady() {
        // Theme colors are applied before the permission check decides which panel is visible.
        updateTabStyles()
        // Initial permission check and action
        checkPermissionAndLoad()

        // ---------- RecyclerView setup ----------
        binding.rvDownloading.apply {
            adapter = runningAdapter
        }

        binding.rvDownloaded.apply {
            adapter = completedAdapter
        }

        binding.btnAllow.setOnClickListener(DownloadClickListener(this, 0))

    }

    /**
     * Check if all required permissions are granted
     */
    fun hasPermissions(): Boolean {
        // Starts false and breaks at the first denied permission, so the result is true only when
        // every listed permission is granted; an empty list yields false.
        var result = false
        val context = requireContext()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                result = true
            } else {
                result = false
                break
            }
        }
        return result
    }

    /**
     * Load completed downloads from database
     */
    fun loadCompletedDownloads() {
        val runningDownloads = downloadManager.downloads as List<*>

        // Runs again on each grant and download event, replacing the previous observer tied to
        // the activity's lifecycle.
        viewModel.downLoadCompletedTasks.removeObservers(requireActivity())
        viewModel.downLoadCompletedTasks.observe(requireActivity()) { completedItems ->
            completedAdapter.submitList(completedItems)
        }
    }

    /**
     * Check permission and perform UI/logic accordingly
     */
    fun checkPermissionAndLoad() {
        // The view is refreshed first, so the permission panel is already shown when a request
        // dialog appears.
        updatePermissionView()
        if (hasPermissions()) {
            permissionGranted = true
            Log.d("--permission--", ": permission already approved")
            loadCompletedDownloads()
        } else {
            permissionGranted = false
            Log.d("--permission--", ": permission request")
            requestPermissions()
        }
    }

    override fun onResume() {
        super.onResume()

        // ---------- Retry logic — check permission again after coming back ----------
        if (hasPermissions() && !permissionGranted) {
            // Runs only on the denied-to-granted transition, so resuming while already granted
            // does not re-observe the list.
            permissionGranted = true
            updatePermissionView()
            loadCompletedDownloads()
        }
    }

    /**
     * Result launcher to handle multiple permissions
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        MultiActionHandler(this, 18)
    )

    /**
     * Request all required permissions
     */

    fun requestPermissions() {
        // Keep these arrays in step with the list built in setup, since hasPermissions judges the
        // grant by that list.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 and above
            permissionLauncher.launch(
                arrayOf(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Android 13+
            permissionLauncher.launch(
                arrayOf(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            // Below Android 13
            permissionLauncher.launch(
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }


    fun updatePermissionView(){
        // Shadows the field: visibility follows the live grant state, not the remembered flag.
        val permissionGranted = hasPermissions()
        binding.viewPermission.visibility = if(permissionGranted) View.GONE else View.VISIBLE;
        binding.scroll.visibility = if(permissionGranted) View.VISIBLE else View.GONE;
    }

    /**
     * Handle event-based update
     */
    override fun handleEvent(event: ThemeUpdateRequest) {
        // The two checks are independent, so one event can both restyle the tabs and reload the
        // list.
        if (event.updateTheme == "theme_update") {
            updateTabStyles()
        }

        if(event.updateDownloadData == "event_download"){
            loadCompletedDownloads()
        }
    }

    private fun updateTabStyles() {

        ThemeColorApplier.applyTextPrimaryColor(binding.tabDownloading)
        ThemeColorApplier.applyTextPrimaryColor(binding.tagDownloaded)
        ThemeColorApplier.applyCardPrimaryBackground(binding.btnAllow)
        ThemeColorApplier.applyTextContrastColor(binding.txtAllow)
    }

}
