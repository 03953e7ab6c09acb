// Stand-in names for the ixuea android-downloader's DownloadInfo and DownloadManager (not served), as the download list imports them.
package downloads

typealias DownloadInfo = com.ixuea.android.downloader.domain.DownloadInfo
typealias DownloadManager = com.ixuea.android.downloader.callback.DownloadManager
