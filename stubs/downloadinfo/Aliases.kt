// Stand-in name for the ixuea android-downloader's DownloadInfo (not served), as the download menu imports it.
package downloadinfo

typealias DownloadInfo = com.ixuea.android.downloader.domain.DownloadInfo
