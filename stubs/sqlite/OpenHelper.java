// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper under the name the code uses.
package sqlite;

public interface OpenHelper extends androidx.sqlite.db.SupportSQLiteOpenHelper {
}
