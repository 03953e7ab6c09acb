/*
 * Room table row for a site's url, domain and name, compared by reference.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Top_Sites")
class TopSite(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val timeStamp: Long,
    val url: String,
    val domain: String,
    val name: String
)
