package app.db

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import f6.DatabaseCalls
import kotlinx.coroutines.launch

class DownloadViewModel(
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Built once in init; both operations share its DAO.
     */
    val repository: DownloadRepository

    init {
        ArrayList<Any>()
        repository =
            DownloadRepository(
                application,
            )
    }

    /**
     * Returns at once; the write runs in a coroutine tied to viewModelScope.
     */
    fun updateDownload(download: DownloadItem) {
        viewModelScope.launch {
            val downloadRepository = repository
            // Kind 1 selects the update; deleteDownload passes 0.
            DatabaseCalls.execute(downloadRepository.dao.database, TransactionCallable(downloadRepository.dao, download, 1))
        }
    }

    fun deleteDownload(download: DownloadItem) {
        viewModelScope.launch {
            val downloadRepository = repository
            DatabaseCalls.execute(downloadRepository.dao.database, TransactionCallable(downloadRepository.dao, download, 0))
        }
    }
}
