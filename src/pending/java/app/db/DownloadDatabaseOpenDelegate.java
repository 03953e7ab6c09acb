package app.db;

import androidx.room.RoomDatabase;
import androidx.room.i0_2;
import androidx.room.j0_2;

import com.melvevel.ui.download.db.DownloadDatabase_Impl;
import com.google.android.gms.internal.ads.vf1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.consent.AppUtils;
import roomutil.ColumnSchema;
import roomutil.TableSchema;
import sqliteframework.SqliteDatabaseWrapper;

/**
 * Creates, drops, opens and validates the downloads database, whose only table is
 * downloads_complete_table.
 */
public final class DownloadDatabaseOpenDelegate extends i0_2 {

    public final DownloadDatabase_Impl database;

    public DownloadDatabaseOpenDelegate(DownloadDatabase_Impl downloadDatabase_Impl) {
        super(2, 0);
        this.database = downloadDatabase_Impl;
    }

    @Override
    public final void a(SqliteDatabaseWrapper db) {
        // IF NOT EXISTS makes creation a no-op when the table is already there.
        db.execSql("CREATE TABLE IF NOT EXISTS `downloads_complete_table` (`download_id` INTEGER PRIMARY KEY AUTOINCREMENT, `file_name` TEXT NOT NULL, `path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `size` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at id 42, so creating again overwrites the stored hash
        // rather than failing on the key.
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87b8953b5aa93e66f2d464850b2c2b17')");
    }

    @Override
    public final void b(SqliteDatabaseWrapper db) {
        db.execSql("DROP TABLE IF EXISTS `downloads_complete_table`");
        List list = DownloadDatabase_Impl.getCallbacks(this.database);
        // A null list means no callbacks are registered; the drop alone is done.
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
        }
    }

    @Override
    public final void c(SqliteDatabaseWrapper db) {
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
    public final void d(SqliteDatabaseWrapper db) {
        DownloadDatabase_Impl downloadDatabase_Impl = this.database;
        // setDatabase runs before invalidation tracking and the onOpen callbacks, so both see the
        // opened database.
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
    public final void f(SqliteDatabaseWrapper db) {
        AppUtils.removeTriggers(db);
    }

    @Override
    public final j0_2 g(SqliteDatabaseWrapper db) {
        // Must match the CREATE statement in a column for column: the last flag is NOT NULL, false
        // only for download_id.
        HashMap columns = new HashMap(5);
        columns.put("download_id", new ColumnSchema(1, 1, "download_id", "INTEGER", null, false));
        columns.put("file_name", new ColumnSchema(0, 1, "file_name", "TEXT", null, true));
        columns.put("path", new ColumnSchema(0, 1, "path", "TEXT", null, true));
        columns.put("created_at", new ColumnSchema(0, 1, "created_at", "INTEGER", null, true));
        HashSet foreignKeys = vf1.r(columns, "size", new ColumnSchema(0, 1, "size", "INTEGER", null, true), 0);
        HashSet indices = new HashSet(0);
        TableSchema expected = new TableSchema("downloads_complete_table", columns, foreignKeys, indices);
        TableSchema found = TableSchema.read(db, "downloads_complete_table");
        // A mismatch is reported with both schemas in the message rather than thrown here.
        if (!expected.equals(found)) {
            return new j0_2(vf1.m("downloads_complete_table(com.melvevel.ui.download.db.Download).\n Expected:\n", expected, "\n Found:\n", found), false);
        }
        return new j0_2(null, true);
    }

    @Override
    public final void e() {
    }
}
