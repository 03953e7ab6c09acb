package app.download.model

/** The app's name for the downloader's DownloadInfo. */
typealias DownloadInfo = com.ixuea.android.downloader.domain.DownloadInfo
