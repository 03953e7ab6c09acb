/*
 * Shows a bottom sheet of actions for a link or image address and can save a page as an .mht file.
 * setContent has to run before the dialog is first shown, because onCreate reads title, url,
 * imgUrl and mode to fill the texts, choose the link and set which buttons are visible. activity
 * and dbViewModel are lateinit and are set only there. Each button gets a
 * LinkContextMenuClickListener or a CopyTextClickListener that holds this dialog and a fixed
 * action number. downloadPage starts a download into the public Downloads folder and records it
 * through DBController.
 */
package app.menu

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvevel.R
import com.melvevel.database.download.DBController
import com.melvevel.database.download.MyBusinessInfLocal
import com.melvevel.ui.activity.BrowseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixuea.android.downloader.DownloadService
import app.download.DownloadRequestBuilder
import app.binding.DialogWebBinding
import app.viewmodel.BrowserViewModel
import app.util.AppUtils
import app.window.WindowUtils
import java.io.File
import java.sql.SQLException

/**
 * The suppression covers getExternalStoragePublicDirectory in downloadPage, which is deprecated on
 * newer Android versions.
 */
@Suppress("DEPRECATION")
class PageMenuDialog(context: Context) :
    BottomSheetDialog(context) {

    lateinit var binding: DialogWebBinding
    lateinit var activity: AppCompatActivity
    lateinit var dbViewModel: BrowserViewModel
    var mode = 0
    var title = ""
    var url = ""
    var imgUrl = ""
    public companion object {
        /**
         * Equals the default mode. With it, the save-image button is hidden and txtLink shows url.
         */
        const val NO_MODE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.also { window ->
            WindowUtils.configureWindow(0, window)
        }
        val dialogLayout =
            layoutInflater.inflate(R.layout.dialog_web, null, false)
        binding = DialogWebBinding.bind(dialogLayout)
        (if (title.contains("null")) {
            false
        } else {
            binding.txtTitle.text = title
            true
        }).run {
            binding.txtTitle.visibility = if (this) View.VISIBLE else View.GONE
        }
        // Mode 1 shows and acts on imgUrl; every other mode uses url. For example, in mode 1 with
        // a page url and a picture imgUrl, txtLink shows the picture address.
        val link = if (mode == 1) imgUrl else url
        binding.txtLink.text = link
        binding.btnSaveImage.visibility = if (mode != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnOpenNewTab.setOnClickListener(LinkContextMenuClickListener(this, link, 0))
        binding.btnOpenPrivateTab.setOnClickListener(LinkContextMenuClickListener(this, link, 1))
        // Save-image uses url only in mode 0, where the button is hidden. Whenever the button is
        // visible it therefore targets imgUrl, even in modes other than 1, where the other buttons
        // use url.
        binding.btnSaveImage.setOnClickListener(LinkContextMenuClickListener(this, if (mode == 0) url else imgUrl, 2))
        // Follows the same null-substring rule as the title, so copy-text and the title are shown
        // or hidden together.
        binding.btnCopyText.visibility = if (!title.contains("null")) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnCopyText.setOnClickListener(CopyTextClickListener(this, 7))
        binding.btnShare.setOnClickListener(LinkContextMenuClickListener(this, link, 3))
        binding.btnCopy.setOnClickListener(LinkContextMenuClickListener(this, link, 4))
        binding.btnDownloadLink.setOnClickListener(LinkContextMenuClickListener(this, link, 5))

        // After the negation on the next line, this comes to isWebUrl(url) || isWebUrl(imgUrl).
        // The four buttons below appear when either address is a web url, so a non-web url paired
        // with a web imgUrl still shows them.
        var canRenderAsWebpage = !AppUtils.isWebUrl(url) && !AppUtils.isWebUrl(imgUrl)
        canRenderAsWebpage = !canRenderAsWebpage
        binding.btnOpenNewTab.visibility = if (canRenderAsWebpage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnOpenPrivateTab.visibility = if (canRenderAsWebpage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnDownloadLink.visibility = if (canRenderAsWebpage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnCopy.visibility = if (canRenderAsWebpage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setContentView(binding.root)
    }

    /**
     * Saves into the public Downloads directory as an .mht file whose name comes from the title.
     */
    fun downloadPage(activity: Activity, url: String) {
        // The file name comes from this dialog's title, not from the url argument, and only '/' is
        // replaced. A title "a/b" gives a_b.mht, other characters are kept, and two pages with the
        // same title get the same path.
        val path = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath,
            title.replace('/', '_') + ".mht"
        )
        val downloadService = DownloadService.getDownloadManager(activity)
        val request = DownloadRequestBuilder().setUrl(url)
            .setPath(path.absolutePath)
            .build()
        // The request is added to the manager's downloads list before start is called with that
        // same request.
        downloadService.downloads.add(request)
        downloadService.start(request)

        // The url fills both the first and last fields of the record, and the bare file name fills
        // the second.
        val myDownloadInfo = MyBusinessInfLocal(url, path.name, "", url)
        val dbController = DBController.getInstance(activity)
        try {
            // The toast is shown before the database write, so it still appears when
            // createOrUpdateMyDownloadInfo throws SQLException. That exception is only printed,
            // and the download that has already started keeps running.
            Toast.makeText(activity, "Download started", Toast.LENGTH_SHORT).show()
            dbController.createOrUpdateMyDownloadInfo(myDownloadInfo)
        } catch (throwable: SQLException) {
            throwable.printStackTrace()
        }

    }

    /**
     * Stores the values that onCreate reads. A Dialog runs onCreate once, on first show, so
     * calling this after the dialog has been shown does not rebuild the views.
     */
    fun setContent(
        browseActivity: BrowseActivity,
        title: String,
        url: String,
        imgUrl: String,
        dbViewModel: BrowserViewModel,
        mode: Int
    ) {
        this.activity = browseActivity
        this.title = title
        this.url = url
        this.imgUrl = imgUrl
        this.dbViewModel = dbViewModel
        this.mode = mode
    }


}
