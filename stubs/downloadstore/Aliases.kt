// Stand-in name for the ixuea android-downloader's DownloadDBController (not served), as the download menu imports it.
package downloadstore

typealias DownloadRecordStore = com.ixuea.android.downloader.db.DownloadDBController
