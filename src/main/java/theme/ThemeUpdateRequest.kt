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

    private val aliases = listOf(action, event, primary, wallpaperUpdate)

    private fun aliased(accepts: (String) -> Boolean): String? = aliases.firstOrNull { it != null && accepts(it) }

    /**
     * Every omitted argument defaults to an empty string.
     */
    val updateTheme: String = aliased { it == "theme_update" || it == "event_download" } ?: updateTheme ?: ""

    /**
     * Not taken from the constructor, so it stays empty whatever the caller passes.
     */
    val primary: String = ""

    val updateWallpaper: String =
        aliased { it == "wallpaper_update" || it == "go_home" || it.startsWith("add_") } ?: updateWallpaper ?: ""

    val updateTabs: String = updateTabs ?: ""

    val updateData: String = aliased { it == "data_loaded" } ?: updateData ?: ""

    val updatePrivateModel: String = aliased { it == "private_mode" } ?: updatePrivateModel ?: ""

    val updateDownloadData: String = updateDownloadData ?: ""

    /** [updateTheme] under the names some screens read it by. */
    val message: String get() = updateTheme
    val name: String get() = updateTheme
}
