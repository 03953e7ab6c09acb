/*
 * Wraps a Gson-parsed reply: a message string plus one Data object.
 */
package com.melvevel.model

import com.google.gson.annotations.SerializedName

data class SiteCategoryResponse(
    @SerializedName("message") var message: String,
    @SerializedName("data") var data: Data
)
