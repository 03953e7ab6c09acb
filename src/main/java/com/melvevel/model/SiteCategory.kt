/*
 * Carries one category of sites, with its display fields and its list of SiteData, both as a Gson
 * model and as a Room entity for site_category. It implements Parcelable by hand, so writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, with id first, then
 * five strings, the list, and orderId last.
 */
package com.melvevel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import app.model.SiteCategoryCreator

@Entity(tableName = "site_category")
data class SiteCategory(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("bg_image") val bgImage: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("categoryData") val categoryData: List<SiteData>,
    val orderId: Long
) : Parcelable{
    /**
     * Reads the fields back in write order. A null string from the parcel becomes "", so a null
     * bgColor, bgImage or description comes back as an empty string, and a missing list comes back
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(SiteData.CREATOR) ?: emptyList<SiteData>(),
        parcel.readLong()
    ) {
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun toString(): String {
        // The id is left out of this text, so two categories that differ only in id print the
        // same.
        return "SiteCategory(name='$name', icon='$icon', bgColor='$bgColor', bgImage='$bgImage', description='$description', categoryData=$categoryData, orderId=$orderId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(bgColor)
        parcel.writeString(bgImage)
        parcel.writeString(description)
        // Pairs with createTypedArrayList(SiteData.CREATOR) in the Parcel constructor, and each
        // item is written through SiteData.writeToParcel.
        parcel.writeTypedList(categoryData)
        parcel.writeLong(orderId)
    }

    companion object{
        @JvmField val CREATOR = SiteCategoryCreator()
    }
}
