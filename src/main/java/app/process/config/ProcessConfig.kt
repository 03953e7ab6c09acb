package app.process.config

/** One running process as Crashlytics reports it: name, pid, importance and whether it is the app's default process. */
data class ProcessConfig(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
