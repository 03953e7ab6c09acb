package app.home

import app.util.AppUtils

/**
 * Logs that data is being loaded.
 */
internal object LoadingLogLambda : () -> Unit {
    /**
     * Takes no input and always reports the same fixed message.
     */
    override fun invoke() {
        AppUtils.reportTabValue("MainActivity", "loading data...")
    }

}
