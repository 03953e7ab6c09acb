/*
 * Groups wallpapers under a named category with an image and colors string. It is also the Room
 * entity for table wallpaper_category, ordered by orderId.
 */
package com.melvevel.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "wallpaper_category")
data class WallpaperCategory(
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("colors") val colors: String,
    @SerializedName("categoryData") val categoryData: List<Wallpaper>,
    val orderId: Long
)
