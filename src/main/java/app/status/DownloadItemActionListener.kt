/*
 * Handles the two buttons of a download item's popup menu, with the constructor used setting the
 * mode. The (info, fragment, popup) order gives mode 0, sharing, and the (fragment, info, popup)
 * order gives mode 1, removal. Sharing wraps the downloaded file in a content URI from the app's
 * provider and sends it through a chooser. Removal strips the item from the fragment's download
 * manager, deletes its file and refreshes the permission view. Both paths dismiss the popup that
 * created the listener.
 */
package app.status

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.FileProvider
import downloadinfo.DownloadInfo
import downloadstore.DownloadRecordStore
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * popup menu event handler
 */

class DownloadItemActionListener : View.OnClickListener{

    var fragment: DownloadsFragment
    private lateinit var info: DownloadInfo
    private lateinit var popupWindow: PopupWindow
    /**
     * Set only by the constructors: 0 selects share and any other value selects delete.
     */
    private var mode: Int = 0

    constructor(info: DownloadInfo, fragment: DownloadsFragment, popupWindow: PopupWindow){
        this.info = info
        this.fragment = fragment
        this.popupWindow = popupWindow
        this.mode = 0
    }

    /**
     * Takes the same arguments as the share constructor in swapped order, and only that order
     * picks delete mode, so swapping arguments at a call site changes the action.
     */
    constructor(fragment: DownloadsFragment, info: DownloadInfo, popupWindow: PopupWindow) {
        this.fragment = fragment
        this.info = info
        this.popupWindow = popupWindow
        this.mode = 1
    }

    override fun onClick(v: View) {

        if(mode == 0){
            val file = File(info.filePath)
            if (file.exists()) {
                // The authority is the package name plus ".provider", so it must match the app's
                // declared provider; getUriForFile throws if the file lies outside that provider's
                // configured paths.
                val uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.requireActivity().packageName + ".provider", file
                )


                val intent = Intent(Intent.ACTION_SEND)
                // The wildcard type lets any app that accepts a stream appear in the chooser.
                intent.setType("*/*")
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Without this grant the receiving app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.startActivity(Intent.createChooser(intent, "Share file via"))

            } else {
                Toast.makeText(fragment.requireContext(), "File not exist", Toast.LENGTH_SHORT)
                    .show()
            }

            // Runs whether or not the file existed, so the menu also closes after the toast.
            this.popupWindow.dismiss()
        } else {
            val downloadManager = fragment.downloadManager
            // Mark the download as removed and drop it from every place the manager tracks it
            info.status = 7
            // The casts are unchecked because of erased generics; the task map is keyed by the
            // item's id, while the list and store take the object itself.
            @Suppress("UNCHECKED_CAST")
            (downloadManager.taskMap as ConcurrentHashMap<Any?, Any?>).remove(info.id)
            @Suppress("UNCHECKED_CAST")
            (downloadManager.downloads as MutableList<DownloadInfo>).remove(info)
            (downloadManager.recordStore as DownloadRecordStore).delete(info)
            // The listener is told only after the item has left the manager's collections and
            // store.
            info.downloadListener?.onRemoved()

            // A missing file is skipped, so removal still completes for items whose file is
            // already gone.
            if(File(info.filePath).exists()){
                File(info.filePath).delete()
            }

            this.popupWindow.dismiss()
            // Re-evaluates the permission panel and list visibility once the item is gone.
            fragment.updatePermissionView()

        }


    }


}
