package theme

/**
 * Holds the values of a theme update; [primary] is always empty.
 * */
class ThemeUpdateRequest(
    updateTheme: String = "",
    updateWallpaper: String = "",
    updateTabs: String = "",
    updateData: String = "",
    updatePrivateModel: String = "",
    updateDownloadData: String = "",
) {
    /**
     * Every omitted argument defaults to an empty string.
     */
    val updateTheme: String = updateTheme

    /**
     * Not taken from the constructor, so it stays empty whatever the caller passes.
     */
    val primary: String = ""

    val updateWallpaper: String = updateWallpaper

    val updateTabs: String = updateTabs

    val updateData: String = updateData

    val updatePrivateModel: String = updatePrivateModel

    val updateDownloadData: String = updateDownloadData
}
