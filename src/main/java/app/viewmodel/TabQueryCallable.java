/*
 * Runs a query already bound by its creator against the TabDao's database and reads the first row
 * of the result. classId 0 or 1 leads to queryTab, which builds one BrowseTabs from that row, or
 * null when there is none. Any other classId reads the first column of that row as an Integer.
 * Every path closes the cursor and releases the query in a finally block, so the query is used up
 * by one call.
 */
package app.viewmodel;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import app.data.BrowseTabs;
import app.util2.RoomConverters;

import java.util.concurrent.Callable;

/**
 * Owns the bound query from construction until call releases it.
 */
public final class TabQueryCallable implements Callable {
    /**
     * Selects the result shape: 0 or 1 for a single tab, any other value for a single Integer.
     */
    public final int classId;
    public final TabDao dao;
    public final RoomSQLiteQuery query;

    public TabQueryCallable(TabDao dao, RoomSQLiteQuery query, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                return queryTab();
            case 1:
                return queryTab();
            default:
                RoomDatabase roomDatabase = this.dao.database;
                RoomSQLiteQuery query = this.query;
                // false tells Room not to copy the cursor into memory first, and null means there
                // is no cancellation signal.
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    Integer result = null;
                    // The result stays null when there are no rows or the first column is NULL, so
                    // a missing value is not reported as 0. A COUNT of 4 gives Integer 4.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = Integer.valueOf(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    // The cursor is closed and the query released even on error. After release the
                    // query goes back to Room's pool and must not be used again.
                    cursor.close();
                    query.release();
                }
        }
    }

    /**
     * Reads the first row into a BrowseTabs, or returns null when the query has no rows. Both
     * branches do the same work, so classId 1 reaches default and gets the same result as 0.
     */
    public final BrowseTabs queryTab() {
        int kind = this.classId;
        RoomSQLiteQuery query = this.query;
        TabDao dao = this.dao;
        switch (kind) {
            case 0: {
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    // Columns are looked up by name, so the SELECT may list them in any order.
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                    int urlIndex = CursorUtil.getColumnIndex(cursor, "url");
                    int htmlContentIndex = CursorUtil.getColumnIndex(cursor, "htmlContent");
                    int isPrivateIndex = CursorUtil.getColumnIndex(cursor, "isPrivate");
                    int isDesktopModeIndex = CursorUtil.getColumnIndex(cursor, "isDesktopMode");
                    int isRecentIndex = CursorUtil.getColumnIndex(cursor, "isRecent");
                    int tabThumbIndex = CursorUtil.getColumnIndex(cursor, "tabThumb");
                    int timeStampIndex = CursorUtil.getColumnIndex(cursor, "timeStamp");
                    int uniqueSetIndex = CursorUtil.getColumnIndex(cursor, "uniqueSet");
                    BrowseTabs browseTabs = null;
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String htmlContent = cursor.isNull(htmlContentIndex) ? null : cursor.getString(htmlContentIndex);
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        boolean isDesktopMode = cursor.getInt(isDesktopModeIndex) != 0;
                        boolean isRecent = cursor.getInt(isRecentIndex) != 0;
                        String tabThumb = cursor.isNull(tabThumbIndex) ? null : cursor.getString(tabThumbIndex);
                        long timeStamp = cursor.getLong(timeStampIndex);
                        String uniqueSet = cursor.isNull(uniqueSetIndex) ? null : cursor.getString(uniqueSetIndex);
                        // Only dereferences the helper; the set conversion on the next line is a
                        // static call.
                        dao.generalHelper.getClass();
                        // splitToSet converts the stored uniqueSet text, which TabDao.updateTab
                        // writes through joinSet, into the set the constructor takes.
                        browseTabs = new BrowseTabs(id, title, url, htmlContent, isPrivate, isDesktopMode, isRecent, tabThumb, timeStamp, RoomConverters.splitToSet(uniqueSet));
                    }
                    return browseTabs;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                    int urlIndex = CursorUtil.getColumnIndex(cursor, "url");
                    int htmlContentIndex = CursorUtil.getColumnIndex(cursor, "htmlContent");
                    int isPrivateIndex = CursorUtil.getColumnIndex(cursor, "isPrivate");
                    int isDesktopModeIndex = CursorUtil.getColumnIndex(cursor, "isDesktopMode");
                    int isRecentIndex = CursorUtil.getColumnIndex(cursor, "isRecent");
                    int tabThumbIndex = CursorUtil.getColumnIndex(cursor, "tabThumb");
                    int timeStampIndex = CursorUtil.getColumnIndex(cursor, "timeStamp");
                    int uniqueSetIndex = CursorUtil.getColumnIndex(cursor, "uniqueSet");
                    BrowseTabs browseTabs = null;
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String htmlContent = cursor.isNull(htmlContentIndex) ? null : cursor.getString(htmlContentIndex);
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        boolean isDesktopMode = cursor.getInt(isDesktopModeIndex) != 0;
                        boolean isRecent = cursor.getInt(isRecentIndex) != 0;
                        String tabThumb = cursor.isNull(tabThumbIndex) ? null : cursor.getString(tabThumbIndex);
                        long timeStamp = cursor.getLong(timeStampIndex);
                        String uniqueSet = cursor.isNull(uniqueSetIndex) ? null : cursor.getString(uniqueSetIndex);
                        dao.generalHelper.getClass();
                        browseTabs = new BrowseTabs(id, title, url, htmlContent, isPrivate, isDesktopMode, isRecent, tabThumb, timeStamp, RoomConverters.splitToSet(uniqueSet));
                    }
                    return browseTabs;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
