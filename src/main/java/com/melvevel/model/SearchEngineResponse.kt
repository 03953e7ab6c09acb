/*
 * Wraps a Gson-parsed reply: a message string plus the search engine entries.
 */
package com.melvevel.model

import com.google.gson.annotations.SerializedName

data class SearchEngineResponse(
    @SerializedName("message") var message: String,
    @SerializedName("data") var data: List<SearchEngine>
)
