package app.download

/** The app's name for the downloader's request builder. */
typealias DownloadRequestBuilder = com.ixuea.android.downloader.domain.DownloadInfo.Builder
