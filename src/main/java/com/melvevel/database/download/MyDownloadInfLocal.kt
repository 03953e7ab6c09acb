package com.melvevel.database.download

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * A download kept in download_data.db's second table: id is the download's key (its url), path the
 * file it is written to. Defaults on every field give ORMLite its no-argument constructor.
 */
@DatabaseTable(tableName = "MyDownloadInfLocal")
data class MyDownloadInfLocal(
    @DatabaseField(id = true) var id: String? = null,
    @DatabaseField var url: String? = null,
    @DatabaseField var path: String? = null,
)
