// Stand-in name for the ixuea android-downloader's DownloadInfo.Builder (not served), as the browser download imports it.
package request

typealias DownloadRequestBuilder = com.ixuea.android.downloader.domain.DownloadInfo.Builder
