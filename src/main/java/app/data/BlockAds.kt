/*
 * Room table row counting blocks for one site domain, starting at one.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "blockads")
data class BlockAds(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val siteDomain: String,
    val blockCount: Long = 1
)
