package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null count from the repository is reported as 0, never as null.
 */
internal suspend fun BrowserViewModel.loadBlockCountLambda(domain: String?, onResult: (Long) -> Unit) {
    val count = repository.getBlockCount(domain) ?: 0L
    // onResult always runs on Dispatchers.Main, after the count has been read.
    withContext(Dispatchers.Main) { onResult(count) }
}
