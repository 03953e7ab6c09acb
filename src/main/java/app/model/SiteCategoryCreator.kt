/*
 * Parcelable creator that rebuilds SiteCategory through its Parcel constructor and returns
 * null-filled arrays of the requested size.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

import com.melvevel.model.SiteCategory

class SiteCategoryCreator : Parcelable.Creator<SiteCategory> {

    override fun createFromParcel(parcel: Parcel): SiteCategory = SiteCategory(parcel)

    override fun newArray(size: Int): Array<SiteCategory?> = arrayOfNulls(size)
}
