package app.menu

/** What EditSiteDialog edits: a new or an existing speed-dial tile, or an offline page's title. */
enum class DialogMode {
    ADD_SPEEDDIAL,
    EDIT_SPEEDDIAL,
    EDIT_OFFLINE_PAGE
}
