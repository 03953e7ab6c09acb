/*
 * Wraps a Gson-parsed reply: a message string plus the trending search terms.
 */
package com.melvevel.model

import com.google.gson.annotations.SerializedName

data class TrendingSearchResponse(
    @SerializedName("message") var message: String,
    @SerializedName("data") var data: List<TrendingSearch>
)
