/*
 * Describes one search engine by name, icon and URL, and is also the Room entity for table
 * search_engine.
 */
package com.melvevel.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "search_engine")
data class SearchEngine(
    @SerializedName("name") var name: String,
    @SerializedName("icon") var icon: String,
    @SerializedName("url") var url: String,
    val orderId: Long = 0
)
