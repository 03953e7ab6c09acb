package theme

/**
 * Holds the values of a theme update; [primary] is always empty.
 * */
class ThemeUpdateRequest(
    updateTheme: String? = "",
    updateWallpaper: String? = "",
    updateTabs: String? = "",
    updateData: String? = "",
    updatePrivateModel: String? = "",
    updateDownloadData: String? = "",
    // Names some callers give the value under; it lands in the field whose readers look for it.
    action: String? = null,
    themePath: String? = null,
    event: String? = null,
    primary: String? = null,
    wallpaperUpdate: String? = null,
) {
    // The form with the defaults mask at the end: the mask is not needed here.
    constructor(
        updateTheme: String?, updateWallpaper: String?, updateTabs: String?, updateData: String?,
        updatePrivateModel: String?, updateDownloadData: String?, defaultsMask: Int,
    ) : this(updateTheme, updateWallpaper, updateTabs, updateData, updatePrivateModel, updateDownloadData)

    // Callers put some values under another field or name than the one their readers check, so
    // each known value lands in the field that is read for it; other values stay where given.
    private val given = listOf(updateTheme, updateWallpaper, updateTabs, updateData, updatePrivateModel,
        updateDownloadData, action, themePath, event, primary, wallpaperUpdate)

    private fun routed(own: String?, vararg values: String): String =
        given.firstOrNull { it != null && it in values } ?: own?.takeIf { it !in KNOWN } ?: ""

    /**
     * Every omitted argument defaults to an empty string.
     */
    val updateTheme: String = routed(updateTheme, "theme_update")

    /**
     * Not taken from the constructor, so it stays empty whatever the caller passes.
     */
    val primary: String = ""

    val updateWallpaper: String = routed(updateWallpaper, "wallpaper_update")

    val updateTabs: String = routed(updateTabs, "go_home", "add_normal_tab", "add_private_tab")

    val updateData: String = routed(updateData, "data_loaded")

    val updatePrivateModel: String = routed(updatePrivateModel, "private_mode")

    val updateDownloadData: String = routed(updateDownloadData, "event_download")

    /** [updateTheme] under the names some screens read it by. */
    val message: String get() = updateTheme
    val name: String get() = updateTheme

    private companion object {
        val KNOWN = setOf("theme_update", "wallpaper_update", "go_home", "add_normal_tab", "add_private_tab",
            "data_loaded", "private_mode", "event_download")
    }
}
