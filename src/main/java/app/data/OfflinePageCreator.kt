/*
 * Rebuilds an OfflinePage from a parcel, reading fields in the order writeToParcel wrote them.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable

class OfflinePageCreator : Parcelable.Creator<OfflinePage> {
    override fun createFromParcel(parcel: Parcel): OfflinePage {
        val id = parcel.readLong()
        // A null string becomes empty because the entity's fields are non-null.
        val title = parcel.readString() ?: ""
        val url = parcel.readString() ?: ""
        val path = parcel.readString() ?: ""
        val timestamp = parcel.readLong()
        return OfflinePage(id, title, url, path, timestamp)
    }

    override fun newArray(size: Int): Array<OfflinePage?> {
        return arrayOfNulls(size)
    }
}
