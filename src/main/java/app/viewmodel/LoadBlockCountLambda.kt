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

/** The form the toolbar starts: reads the block count of domain and hands it to onResult on Main. */
class LoadBlockCountLambda(
    private val viewModel: BrowserViewModel,
    private val domain: String?,
    private val onResult: (Any?) -> Any?,
) {
    suspend fun run() = viewModel.loadBlockCountLambda(domain) { onResult(it) }
}
