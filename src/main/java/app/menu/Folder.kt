package app.menu

/** A bookmark folder as FolderEditDialog renames it: its id and its new name. */
data class Folder(val id: Int, val name: String)
