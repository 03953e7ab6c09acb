/*
 * Room entity: one downloads_complete_table row per item, keyed by a nullable download_id, with
 * name, path, created_at and size columns; it is Serializable, and toString prints every field
 * under the label Download.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "downloads_complete_table")
data class DownloadItem(
    @PrimaryKey @ColumnInfo(name = "download_id") val id: Int?,
    @ColumnInfo(name = "file_name") val name: String,
    @ColumnInfo(name = "path") val path: String,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "size") val size: Long,
) : Serializable {
    override fun toString(): String {
        return "Download(id=$id, name=$name, path=$path, createdAt=$createdAt, size=$size)"
    }
}
