/*
 * Groups the site categories and top sites from one parsed reply.
 */
package com.melvevel.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("sitecategory") var sitecategory: List<SiteCategory>,
    @SerializedName("topdata") var topdata: List<TopData>
)
