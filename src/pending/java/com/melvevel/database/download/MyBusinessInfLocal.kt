package com.melvevel.database.download

import app.ormfield.Column
import app.ormtable.Table

/**
 * id is the key column. Defaults on every field give a no-argument constructor.
 */
@Table(tableName = "MyBusinessInfLocal")
data class MyBusinessInfLocal (
    @Column(id = true) var id: String?=null,
    @Column var name: String?=null,
    @Column var icon: String?=null,
    @Column var url: String?=null,
)
