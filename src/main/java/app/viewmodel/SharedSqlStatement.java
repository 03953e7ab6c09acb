/*
 * Supplies the SQL text for a family of reusable update and delete statements over the app's
 * tables, chosen by an integer fixed at construction. Room's SharedSQLiteStatement calls
 * createQuery when it compiles the statement and then reuses the compiled statement, so one
 * instance always runs the same SQL. Callers must bind every ? placeholder, in order, before
 * executing.
 */
package app.viewmodel;

import androidx.room.SharedSQLiteStatement;

import com.melvevel.database.AppDatabase;

/** One shared statement class; the index picks which SQL it runs. */
public final class SharedSqlStatement extends SharedSQLiteStatement {
    /**
     * Indices 0 to 28 each select their own statement; every other value, negatives included,
     * selects the favorite_wallpaper delete.
     */
    public final int queryIndex;

    public SharedSqlStatement(AppDatabase database, int id) {
        super(database);
        this.queryIndex = id;
    }

    @Override
    public final String createQuery() {
        switch (this.queryIndex) {
            case 0:
                return "UPDATE bookmark_site SET name = ? WHERE id = ?";
            case 1:
                // Four placeholders are bound in order: name at 1, url at 2, parentId at 3 and the
                // id at 4.
                return "UPDATE bookmark_site SET name = ?, url = ?, parentId = ? WHERE id = ?";
            case 2:
                return "DELETE FROM bookmark_site WHERE id = ?";
            case 3:
                return "DELETE FROM bookmark_site WHERE parentId = ?";
            case 4:
                // Increments the count in place; if no row has the domain, nothing changes and no
                // row is inserted.
                return "UPDATE block_ads SET blockCount = blockCount + 1 WHERE siteDomain = ?";
            case 5:
                return "DELETE FROM offline_page WHERE url = ?";
            case 6:
                return "DELETE FROM offline_page";
            case 7:
                return "UPDATE offline_page SET title = ? WHERE url = ?";
            case 8:
                return "UPDATE default_sites SET name = ?, url = ? WHERE id = ?";
            case 9:
                return "DELETE FROM default_sites WHERE url = ?";
            case 10:
                return "UPDATE most_visited SET count = count + 1 WHERE domain = ?";
            case 11:
                return "DELETE FROM most_visited";
            case 12:
                // isPrivate is stored as an integer, so 1 and 0 separate private tabs from
                // non-private ones.
                return "DELETE FROM browse_tabs WHERE isPrivate = 1";
            case 13:
                return "DELETE FROM browse_tabs WHERE isPrivate = 0";
            case 14:
                return "DELETE FROM browse_tabs";
            case 15:
                return "DELETE FROM browse_tabs WHERE id = ?";
            case 16:
                return "UPDATE browse_tabs SET isRecent = 0";
            case 17:
                // Ends with the same table state as index 16, but it rewrites only the rows whose
                // flag is currently 1.
                return "UPDATE browse_tabs SET isRecent = 0 WHERE isRecent = 1";
            case 18:
                return "UPDATE browse_tabs SET isRecent = 1 WHERE id = ?";
            case 19:
                return "UPDATE browse_tabs SET title = ?, url = ?, tabThumb = ?, uniqueSet = ? WHERE id = ?";
            case 20:
                return "UPDATE browse_tabs SET isDesktopMode = ? WHERE id = ?";
            case 21:
                return "UPDATE browse_tabs SET tabThumb = ? WHERE id = ?";
            case 22:
                return "UPDATE browse_tabs SET title = ?, url = ? WHERE id = ?";
            case 23:
                return "UPDATE browse_history SET timeStamp = ? WHERE url = ?";
            case 24:
                return "DELETE FROM browse_history";
            case 25:
                return "DELETE FROM browse_history WHERE url = ?";
            case 26:
                // Removes entries at or after the bound timestamp; binding 0 removes every row
                // whose timeStamp is not negative.
                return "DELETE FROM browse_history WHERE timeStamp >= ?";
            case 27:
                return "UPDATE recent_searched SET timeStamp = ? WHERE name = ?";
            case 28:
                return "DELETE FROM recent_searched";
            default:
                return "DELETE FROM favorite_wallpaper WHERE image = ?";
        }
    }
}
