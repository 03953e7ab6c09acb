/*
 * Gson maps the reply's message and its list of wallpaper categories.
 */
package com.melvevel.model

import com.google.gson.annotations.SerializedName as JsonName

data class WallpaperResponse(
    @JsonName("message") val message: String,
    @JsonName("data") val data: List<WallpaperCategory>
)
