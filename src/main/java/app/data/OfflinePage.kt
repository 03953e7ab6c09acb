/*
 * Room table row for a saved page file that can also pass between Android components as a
 * Parcelable, written field by field here and read back by OfflinePageCreator.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_pages")
data class OfflinePage(
        @PrimaryKey
        val id: Long,
        val title: String,
        val url: String,
        val filePath: String,
        val timeStamp: Long
) : Parcelable {

    /** The form the page menu uses: id 0 lets the table assign the key. */
    constructor(title: String, date: Long, url: String, location: String) : this(0, title, url, location, date)

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * OfflinePageCreator reads in this exact order, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeLong(id)
            it.writeString(title)
            it.writeString(url)
            it.writeString(filePath)
            it.writeLong(timeStamp)
        }
    }

    companion object {
        @JvmField
        val CREATOR = OfflinePageCreator()
    }
}
