// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as the code calls it (execSql with arguments, configure).
package sqlite;

public interface SqliteDatabase {
    void execSql(String sql);

    void execSql(String sql, Object[] bindArgs);

    void configure(Object configuration);
}
