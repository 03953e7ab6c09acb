/*
 * Handles the share and delete buttons of a download's popup menu. The private constructor fixes
 * the action, and the two public constructors select it only by parameter order: (popupWindow,
 * download) gives delete and (download, popupWindow) gives share. Share sends the file through a
 * FileProvider URI, and delete opens a confirmation dialog set up by CaseLambda. The popup is
 * dismissed in every case.
 */
package app.status

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.FileProvider
import app.db.DownloadItem
import app.dispatch.CaseLambda
import app.ui.WindowStyler
import com.melvevel.R
import java.io.File

class PopupActionListener private constructor(
    private val fragment: DownloadsFragment,
    private val download: DownloadItem,
    private val popupWindow: PopupWindow,
    private val actionId: Int
) : View.OnClickListener {

    constructor(fragment: DownloadsFragment, popupWindow: PopupWindow, download: DownloadItem) :
            this(fragment, download, popupWindow, 1)

    constructor(fragment: DownloadsFragment, download: DownloadItem, popupWindow: PopupWindow) :
            this(fragment, download, popupWindow, 0)

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                fragment.analytics?.logEvent("Popup - Download File Share")
                val file = File(download.path)
                if (file.exists()) {
                    // The authority is the package name plus ".provider", and it must match a
                    // FileProvider declared in the manifest, or getUriForFile throws
                    // IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        fragment.requireActivity().packageName + ".provider",
                        file
                    )
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "*/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // This flag lets the receiving app read the content URI without holding
                        // storage permission itself.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share file via"))
                } else {
                    Toast.makeText(fragment.requireContext(), "File not exist", Toast.LENGTH_SHORT).show()
                }
                popupWindow.dismiss()
            }
            else -> {
                fragment.analytics?.logEvent("Popup - Download File Delete")
                val activity = fragment.requireActivity()
                // CaseLambda receives the item and the fragment. It is applied to the dialog once
                // the layout is set and before the dialog is shown.
                val dialogBuilder = CaseLambda(14, download, fragment)
                val dialog = Dialog(activity).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setCancelable(false)
                    setContentView(R.layout.dialog_delete)
                    window?.let { WindowStyler.setBackgroundColor(0, it) }
                    // The width is 85% of the screen width in pixels, so a 1080-pixel-wide screen
                    // gives 918 pixels. The height wraps the content.
                    window?.setLayout((Resources.getSystem().displayMetrics.widthPixels * 0.85f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                }
                dialogBuilder.invoke(dialog)
                dialog.dismiss()
                if (!dialog.isShowing) dialog.show()
                popupWindow.dismiss()
            }
        }
    }
}
