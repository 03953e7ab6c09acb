package com.melvevel.database.download

import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.exception.DownloadException
import java.lang.ref.SoftReference

/**
 * Download listener that funnels every status change of one download into [onRefresh]. The
 * soft reference (usually the row's view holder) tells the subclass whether its row still exists.
 */
abstract class MyDownloadListener(var userTag: SoftReference<*>?) : DownloadListener {

    abstract fun onRefresh()

    override fun onStart() = onRefresh()

    override fun onWaited() = onRefresh()

    override fun onPaused() = onRefresh()

    override fun onDownloading(progress: Long, size: Long) = onRefresh()

    override fun onRemoved() = onRefresh()

    override fun onDownloadSuccess() = onRefresh()

    override fun onDownloadFailed(e: DownloadException) = onRefresh()
}
