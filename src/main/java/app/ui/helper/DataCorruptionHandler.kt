package app.ui.helper

import helper.CorruptionException

/** Handles a corrupted data file: returns the replacement value or throws. */
interface DataCorruptionHandler {
    fun handleCorruption(exception: CorruptionException): Any
}
