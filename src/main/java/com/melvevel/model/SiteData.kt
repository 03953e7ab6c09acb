/*
 * Holds one site's id, name, icon, URL, description and optional colors, parsed by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes the id and then eight strings,
 * and the Parcel constructor reads them back in that same order, so any added field must go into
 * both methods at the same position. SiteCategory writes lists of these through writeTypedList and
 * reads them back with this CREATOR.
 */
package com.melvevel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model.SiteDataCreator

data class SiteData(
    @SerializedName("id") val id: Long,
    @SerializedName("site_name") val siteName: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("url") val url: String,
    @SerializedName("description") val description: String?,
    @SerializedName("title_color") val titleColor: String?,
    @SerializedName("desc_color") val descColor: String?,
    @SerializedName("field_color") val fieldColor: String?,
    @SerializedName("icon_color") val iconColor: String?
) : Parcelable{

    /**
     * Each null string read back becomes "", so the five nullable fields are never null after
     * unparcelling: a null titleColor is restored as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:""
    ) {
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun toString(): String {
        return "SiteData(id=$id, siteName='$siteName', icon='$icon', url='$url', description='$description', titleColor='$titleColor', descColor='$descColor', fieldColor='$fieldColor', iconColor='$iconColor')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(siteName)
        parcel.writeString(icon)
        parcel.writeString(url)
        parcel.writeString(description)
        parcel.writeString(titleColor)
        parcel.writeString(descColor)
        parcel.writeString(fieldColor)
        parcel.writeString(iconColor)
    }

    companion object{
        /**
         * Android looks up this static CREATOR when it rebuilds a SiteData, including list items
         * inside a SiteCategory.
         */
        @JvmField val CREATOR = SiteDataCreator()
    }
}
