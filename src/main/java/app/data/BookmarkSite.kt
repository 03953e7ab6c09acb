/*
 * Room table row for a bookmark or folder, nested through parentId, which defaults to zero,
 * stamped with its creation time.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmark")
data class BookmarkSite(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var name: String,
    var parentId: Int = 0,
    var url: String = "",
    val isFolder: Boolean = false,
    val timeStamp: Long = System.currentTimeMillis()
)
