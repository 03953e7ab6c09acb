/*
 * Holds one row of the MyBusinessInfLocal table, which DBHelper creates; the row has a string id
 * key and three nullable columns.
 */
package com.melvevel.database.download

import com.j256.ormlite.field.DatabaseField as Column
import com.j256.ormlite.table.DatabaseTable as Table

@Table(tableName = "MyBusinessInfLocal")
data class MyBusinessInfLocal (
    @Column(id = true) var id: String?=null,
    @Column var name: String?=null,
    @Column var icon: String?=null,
    @Column var url: String?=null,
)
