package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the key; icon is optional and defaults empty.
 */
@Entity(tableName = "defaultSites")
data class DefaultSites(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val url: String,
    val name: String,
    val icon: String = ""
) {
    /** The forms the site adapters use: a title (the site's name), its url and an optional icon address. */
    constructor(title: String, url: String, iconURL: String = "", iconUrl: String = iconURL) : this(0, url, title, iconUrl)
}
