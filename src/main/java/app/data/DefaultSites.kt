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
)
