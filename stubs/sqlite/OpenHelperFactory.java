// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory under the name the code uses.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(HelperConfiguration configuration);
}
