// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as the code calls it (query and execSql).
package sqlite;

import android.database.Cursor;

public interface SqliteDatabaseWrapper {
    Cursor query(String sql);

    void execSql(String sql);
}
