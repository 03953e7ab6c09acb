package app.downloader

/** The app's name for the downloader's DownloadInfo. */
typealias DownloadInfo = com.ixuea.android.downloader.domain.DownloadInfo
