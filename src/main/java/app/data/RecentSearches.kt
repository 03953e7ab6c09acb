/*
 * Room table row for one search text, stamped with its creation time by default.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recentSearches")
data class RecentSearches(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val timeStamp: Long = System.currentTimeMillis()
)
