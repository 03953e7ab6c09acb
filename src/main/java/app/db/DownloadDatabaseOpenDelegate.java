/*
 * Room open-helper delegate for the download database, covering one table,
 * downloads_complete_table, plus Room's master table. Room calls createAllTables for a new file,
 * the pre- and post-migrate hooks around upgrades, onValidateSchema to compare the table on disk
 * with the expected columns, and onOpen once the connection is ready. The create, destructive-drop
 * and open hooks also pass the event to the RoomDatabase callbacks taken from the wrapped
 * DownloadDatabase_Impl, and skip them when that list is null.
 */
package app.db;

import com.google.android.gms.internal.ads.vf1;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melvevel.ui.download.db.DownloadDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class DownloadDatabaseOpenDelegate extends RoomOpenHelper.Delegate {

    public final DownloadDatabase_Impl database;

    public DownloadDatabaseOpenDelegate(DownloadDatabase_Impl downloadDatabase_Impl) {
        // Passes 2 to Room as the schema version this delegate describes.
        super(2);
        this.database = downloadDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloads_complete_table` (`download_id` INTEGER PRIMARY KEY AUTOINCREMENT, `file_name` TEXT NOT NULL, `path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `size` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // IF NOT EXISTS makes repeated table creation harmless, and INSERT OR REPLACE on the fixed
        // id 42 rewrites the same master row, which holds the schema identity hash, on every call.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87b8953b5aa93e66f2d464850b2c2b17')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `downloads_complete_table`");
        // Only the download table is dropped, and then each callback is told about the destructive
        // migration.
        List list = DownloadDatabase_Impl.getCallbacks(this.database);
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List list = DownloadDatabase_Impl.getCallbackList(this.database);
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((RoomDatabase.Callback) it.next()).onCreate(db);
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        DownloadDatabase_Impl downloadDatabase_Impl = this.database;
        // The database handle is stored and the invalidation tracker is set up before any
        // callback's onOpen runs.
        DownloadDatabase_Impl.setDatabase(downloadDatabase_Impl, db);
        downloadDatabase_Impl.internalInitInvalidationTracker(db);
        List list = DownloadDatabase_Impl.getCallbackItems(downloadDatabase_Impl);
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((RoomDatabase.Callback) it.next()).onOpen(db);
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap columns = new HashMap(5);
        // The arguments are name, type, not-null flag, primary-key position, default value and
        // creation source. download_id has no NOT NULL in the CREATE statement, so its flag is
        // false and its key position is 1, while the other columns are true with position 0.
        columns.put("download_id", new TableInfo.Column("download_id", "INTEGER", false, 1, null, 1));
        columns.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        columns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        columns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys = vf1.r(columns, "size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1), 0);
        HashSet indices = new HashSet(0);
        TableInfo expected = new TableInfo("downloads_complete_table", columns, foreignKeys, indices);
        TableInfo found = TableInfo.read(db, "downloads_complete_table");
        // TableInfo equality compares columns, foreign keys and indices, so any change in a
        // column's type, nullability or key position fails validation.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, vf1.m("downloads_complete_table(com.melvevel.ui.download.db.Download).\n Expected:\n", expected, "\n Found:\n", found));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

}
