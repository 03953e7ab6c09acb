/*
 * Runs a prepared Room query on the DAO's database when called, shaping the result by queryKind:
 * kind 0 maps every row into a WallpaperCategory list, and any other kind returns one nullable
 * Integer. Both paths close the cursor and release the query in a finally block, so an instance
 * can be called only once.
 */
package app.home2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import com.melvevel.model.WallpaperCategory;
import app.util2.RoomConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WallpaperCategoryCallable implements Callable {
    /**
     * Selects the result shape: 0 maps category rows, and every other value reads a single
     * integer.
     */
    public final int queryKind;

    public final AppDao wallpaperDao;

    public final RoomSQLiteQuery query;

    /**
     * The query passes to this callable, and call() releases it once it has been run.
     */
    public WallpaperCategoryCallable(final AppDao wallpaperDao, final RoomSQLiteQuery query, final int queryKind) {
        this.queryKind = queryKind;
        this.wallpaperDao = wallpaperDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        int kind = this.queryKind;
        Integer integer = null;
        RoomSQLiteQuery query = this.query;
        AppDao wallpaperDao = this.wallpaperDao;
        switch (kind) {
            case 0:
                break;
            default: {
                // Single integer result from the first column of the first row, or null
                final Cursor query2 = DBUtil.query((RoomDatabase) wallpaperDao.database, query, false, null);
                try {
                    // An empty result or a NULL first column leaves integer null, while a first
                    // row holding 5 yields 5.
                    if (query2.moveToFirst() && !query2.isNull(0)) {
                        integer = query2.getInt(0);
                    }
                    return integer;

                } finally {
                    query2.close();
                    // Releasing after closing hands the query back to Room, so it must not be run
                    // again.
                    query.release();
                }

            }
        }
        final Cursor query3 = DBUtil.query((RoomDatabase) wallpaperDao.database, query, false, null);
        final ArrayList<WallpaperCategory> list;
        try {
            // Indices are looked up once by column name, so the SELECT's column order does not
            // matter.
            final int columnIndex = CursorUtil.getColumnIndex(query3, "name");
            final int columnIndex2 = CursorUtil.getColumnIndex(query3, "image");
            final int columnIndex3 = CursorUtil.getColumnIndex(query3, "colors");
            final int columnIndex4 = CursorUtil.getColumnIndex(query3, "categoryData");
            final int columnIndex5 = CursorUtil.getColumnIndex(query3, "orderId");
            // Sized from getCount so the list holds exactly one entry per row.
            list = new ArrayList<WallpaperCategory>(query3.getCount());
            while (query3.moveToNext()) {
                final String s = query3.isNull(columnIndex) ? null : query3.getString(columnIndex);
                final String s2 = query3.isNull(columnIndex2) ? null : query3.getString(columnIndex2);
                final String s3 = query3.isNull(columnIndex3) ? null : query3.getString(columnIndex3);
                final String s4 = query3.isNull(columnIndex4) ? null : query3.getString(columnIndex4);
                wallpaperDao.preferenceHelper.getClass();
                // categoryData is stored as text and parsed into a list here, and a NULL column
                // reaches the parser as null.
                final List list2 = RoomConverters.parseWallpapers(s4);
                final long long1 = query3.getLong(columnIndex5);
                list.add(new WallpaperCategory(s, s2, s3, list2, long1));
            }
        } finally {
            query3.close();
            query.release();
        }
        return list;
    }
}
