package app.review.api

import app.process.config.ProcessConfig

/** Builder of a ProcessConfig; flags records which fields were set. */
class ProcessInfoBuilder(var flags: Int) {
    var processName: String? = null
    var pid: Int = 0
    var importance: Int = 0
    var useDefault: Boolean = false

    fun build(): ProcessConfig =
        ProcessConfig(processName ?: throw IllegalStateException("Missing required properties: processName"), pid, importance, useDefault)
}
