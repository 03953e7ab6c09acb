/*
 * Holds one trending search term and its id, and is also the Room entity for table
 * trending_search.
 */
package com.melvevel.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "trending_search")
data class TrendingSearch(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    val orderId: Long = 0
)
