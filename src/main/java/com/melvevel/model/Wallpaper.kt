/*
 * Describes one wallpaper image and its colors string. colors defaults to "#FFFFFF" and fromFile
 * defaults to true.
 */
package com.melvevel.model

import com.google.gson.annotations.SerializedName

data class Wallpaper(
    @SerializedName(value = "category_id") private val categoryId: Long = 0,
    @SerializedName("image") val image: String,
    @SerializedName("colors") val colors: String = "#FFFFFF",
    val fromFile: Boolean = true
)
