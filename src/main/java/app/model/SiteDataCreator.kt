/*
 * Parcelable creator that rebuilds SiteData through its Parcel constructor, with newArray
 * returning null-filled arrays of the given size.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

import com.melvevel.model.SiteData

class SiteDataCreator : Parcelable.Creator<SiteData> {
    override fun createFromParcel(parcel: Parcel): SiteData {
        return SiteData(parcel)
    }

    override fun newArray(size: Int): Array<SiteData?> {
        return arrayOfNulls(size)
    }
}
