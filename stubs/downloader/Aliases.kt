// Stand-in name for the ixuea android-downloader's DownloadInfo (not served), as the download list's dispatcher imports it.
package downloader

typealias DownloadInfo = com.ixuea.android.downloader.domain.DownloadInfo
