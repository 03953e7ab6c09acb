// Stand-in for androidx.sqlite's framework database wrapper under the name the code uses: it holds the wrapped database.
package framework

import android.database.sqlite.SQLiteDatabase

class SqliteDatabaseWrapper(val database: SQLiteDatabase)
