/*
 * Holds one game entry, its name, link URL and icon, as parsed by Gson.
 */
package com.melvevel.model

import com.google.gson.annotations.SerializedName

data class GamesData(
    @SerializedName("name") var name: String,
    @SerializedName("url") var url: String,
    @SerializedName("icon") var icon: String
)
