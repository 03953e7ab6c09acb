/*
 * Room table row describing one browser tab, with private, desktop-mode and recent flags, a
 * thumbnail string and saved HTML.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.LinkedHashSet

@Entity(tableName = "browse_tabs")
data class BrowseTabs(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var title: String,
    var url: String,
    val htmlContent: String = "",
    val isPrivate: Boolean = false,
    var isDesktopMode: Boolean = false,
    val isRecent: Boolean = false,
    var tabThumb: String = "",
    val timeStamp: Long = System.currentTimeMillis(),
    var uniqueSet: LinkedHashSet<Any> = linkedSetOf<Any>()
)
