/*
 * AndroidViewModel through which the UI writes and reads download rows. Each write builds a
 * TransactionCallable from the DAO, the item and a kind number and passes it to Room's
 * CoroutinesRoom.execute inside viewModelScope, so the method returns at once and pending work is
 * cancelled when the ViewModel is cleared.
 */
package app.db

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom as DatabaseCalls
import kotlinx.coroutines.launch

class DownloadViewModel(
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Set once in init; every method reaches the DAO through it.
     */
    val repository: DownloadRepository

    init {
        ArrayList<Any>()
        repository =
            DownloadRepository(
                application,
            )
    }

    fun updateDownload(download: DownloadItem) {
        // The false argument tells CoroutinesRoom.execute not to wrap the callable in a
        // transaction.
        viewModelScope.launch {
            val downloadRepository = repository
            // Kind 1 selects the update, 2 the delete (deleteDownload) and 0 the insert.
            DatabaseCalls.execute(downloadRepository.dao.database, false, TransactionCallable(downloadRepository.dao, download, 1))
        }
    }

    fun deleteDownload(download: DownloadItem) {
        viewModelScope.launch {
            val downloadRepository = repository
            DatabaseCalls.execute(downloadRepository.dao.database, false, TransactionCallable(downloadRepository.dao, download, 2))
        }
    }

    /** Stores a finished download (kind 0: insert). */
    fun insert(download: DownloadItem) {
        viewModelScope.launch {
            DatabaseCalls.execute(repository.dao.database, false, TransactionCallable(repository.dao, download, 0))
        }
    }

    /** The finished downloads, newest first. */
    val downLoadCompletedTasks: LiveData<List<DownloadItem>> by lazy { repository.dao.getAllDownloads() }
}
