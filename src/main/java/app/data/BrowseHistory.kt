/*
 * Room table row for one history entry; isGroupLabel is its only mutable field.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class BrowseHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val title: String,
    val url: String,
    val timeStamp: Long,
    var isGroupLabel: Boolean
)
