/*
 * Wraps a Gson-parsed games reply: a message string plus the game entries.
 */
package com.melvevel.model

import com.google.gson.annotations.SerializedName

data class GamesResponse(
    @SerializedName("message") var message: String,
    @SerializedName("data") var data: List<GamesData>
)
