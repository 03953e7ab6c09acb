package app.status

/**
 * Downloads downloadUrl into the saved download folder, then records the entry in the local
 * database.
 */
class StartDownloadAction(
    private val binding: app.binding.FragmentVideoDownloaderBinding,
    private val fragment: app.status.VideoDownloaderFragment,
    private val downloadUrl: String
) : () -> Unit {

    override fun invoke() {
        // Clearing the field is safe here because downloadUrl was already captured when the action
        // was built.
        binding.inputLink.text.clear()

        val lastRem = android.os.Environment.getExternalStoragePublicDirectory(
            android.os.Environment.DIRECTORY_DOWNLOADS
        ).absolutePath

        val inputLink = binding.inputLink
        app.util.AppUtils.setKeyboardVisible(inputLink, true)

        val instance = com.melvevel.AppLifeCycle.instance
        val sharedPref = com.google.common.reflect.i_2.n()
        // Falls back to the public Downloads folder when no path has been saved.
        val rootPath = sharedPref.getString("root_download_path", lastRem).toString()

        val timestamp = System.currentTimeMillis()

        // Names vary only by millisecond, e.g. "VID_<millis>.mp4".
        val fileName = "VID_$timestamp.mp4"


        val file =
            java.io.File(rootPath, fileName)

        val downloadManager = com.ixuea.android.downloader.DownloadService.a(fragment.requireContext())

        // Create download request
        val builder = t6.r4_2()
        builder.d = downloadUrl
        builder.e = file.absolutePath

        val downloadInfo = builder.a()

        // Add to download list and start
        (downloadManager.w as MutableList<Any?>).add(downloadInfo)
        downloadManager.a(downloadInfo)

        // Store download info in local database
        val fileNameStr = file.name
        val localInfo = com.melvevel.database.download.MyBusinessInfLocal(
            downloadUrl,
            fileNameStr,
            "",
            downloadUrl
        )

        val context = fragment.requireContext()
        val dbController = com.melvevel.database.download.DBController.getInstance(context)

        // Only SQLException is caught. If the insert fails, the user is told that the download
        // could not be added to the list, but the download has already been started.
        try {
            android.util.Log.i("TAG", "onViewCreated: ===========path===$file")
            dbController.createOrUpdateMyDownloadInfo(localInfo)

            android.widget.Toast.makeText(
                fragment.requireContext(),
                "Download started",
                android.widget.Toast.LENGTH_SHORT
            ).show()

            org.greenrobot.eventbus.EventBus.getDefault().postSticky(
                theme.ThemeUpdateRequest(
                    updateDownloadData = "event_download"
                )
            )
        } catch (e: java.sql.SQLException) {
            e.printStackTrace()
            android.widget.Toast.makeText(
                fragment.requireContext(),
                "Download started, but it could not be added to the list",
                android.widget.Toast.LENGTH_SHORT
            ).show()
        }
    }
}
