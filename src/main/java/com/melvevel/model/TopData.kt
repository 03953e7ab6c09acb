/*
 * Describes one top site with id, icon, name, URL and a status flag, and is also the Room entity
 * for table top_site.
 */
package com.melvevel.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "top_site")
data class TopData(
    @SerializedName("id") var id: Long,
    @SerializedName("icon") var icon: String,
    @SerializedName("name") var name: String,
    @SerializedName("url") var url: String,
    @SerializedName("status") var status: Boolean,
    val orderId: Long = 0
)
