package androidx.navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.ixuea.android.downloader.DownloadService
import downloads.DownloadInfo

/**
 * The app's click listener that chooses by [kind] what a click does with [target]:
 * - 2, 8, 12, 13, 14, 15: a screen's toolbar back button closes that screen;
 * - 9: a download's play/pause button pauses a running download (status 1 or 2) and resumes any
 *   other;
 * - 10: the video downloader's folder button opens the system folder picker.
 */
class b_2(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            9 -> {
                val info = target as DownloadInfo
                val manager = DownloadService.getDownloadManager(v.context)
                if (info.status == 1 || info.status == 2) manager.pause(info) else manager.resume(info)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ActivityResultLauncher<Intent>).launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
            }
            else -> (target as Activity).finish()
        }
    }
}
