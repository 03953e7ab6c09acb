/*
 * Runs one of many Room queries against the DAO's database and turns the result into plain values
 * or entity objects, with the integer queryType choosing the query's shape. call() is the entry
 * point: it sends each type to readInteger, readTab, readBoolean, readLong or readList, and reads
 * a single string itself for type 17. Every reader opens a cursor with DBUtil.query and closes it
 * in a finally block. The types differ in who releases the RoomSQLiteQuery: some readers release
 * it right after reading, while the others leave it bound so call() can run again, and finalize
 * releases it later.
 */
package app.viewmodel;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import app.data.BookmarkSite;
import app.data.BrowseHistory;
import app.data.BrowseTabs;
import app.data.DefaultSites;
import app.data.OfflinePage;
import app.data.RecentSearches;
import app.data.TopSite;
import app.model.FavWallpaper;
import app.util2.RoomConverters;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

/**
 * call() returns Object because the result type depends on queryType: Integer, BrowseTabs,
 * Boolean, String, Long or ArrayList. Every one of these except the lists may come back null.
 */
public final class DaoQueryCallable implements Callable {
    /**
     * Selects the reader in call(), the row mapping inside each reader, and whether the query is
     * released after a read or in finalize. Values are never checked, so an unlisted value falls
     * through to the default branches.
     */
    public final int queryType;
    /**
     * Supplies the RoomDatabase the queries run against, and the generalHelper whose presence is
     * checked before a uniqueSet string is split.
     */
    public final TabDao dao;
    /**
     * Holds the SQL and its bound arguments. Once released it goes back to Room's shared pool and
     * must not be read again, so calling call() a second time is valid only for the types that
     * leave the release to finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * Takes ownership of query: this object, not the caller, releases it, either at the end of a
     * read or in finalize depending on queryType.
     */
    public DaoQueryCallable(TabDao dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Maps at most one row to a BrowseTabs: the first row of the cursor, or null when the query
     * returns no rows. Type 4 and the default branch (type 5 or any other) use identical mapping
     * and differ only in release: type 4 keeps the query for later calls, and the default branch
     * releases it after reading.
     */
    public final BrowseTabs readTab() {
        int type = this.queryType;
        RoomSQLiteQuery query = this.query;
        TabDao dao = this.dao;
        switch (type) {
            case 4:
                {
                    // The false argument asks Room not to copy the result into a memory-backed
                    // cursor, and null means no cancellation signal is passed.
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    BrowseTabs tab;
                    try {
                        // Indices are looked up by name before moving to a row, so a missing
                        // column throws IllegalArgumentException even when the result is empty.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int htmlContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "htmlContent");
                        int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
                        int isDesktopModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDesktopMode");
                        int isRecentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecent");
                        int tabThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabThumb");
                        int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        int uniqueSetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueSet");
                        // Rows after the first are ignored, so a query that matches three tabs
                        // yields only the one the cursor lists first.
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                            String htmlContent = cursor.isNull(htmlContentIndex) ? null : cursor.getString(htmlContentIndex);
                            // SQLite keeps these flags as integers, so any nonzero value, such as
                            // 1 or 2, becomes true and 0 becomes false.
                            boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                            boolean isDesktopMode = cursor.getInt(isDesktopModeIndex) != 0;
                            boolean isRecent = cursor.getInt(isRecentIndex) != 0;
                            String tabThumb = cursor.isNull(tabThumbIndex) ? null : cursor.getString(tabThumbIndex);
                            long timeStamp = cursor.getLong(timeStampIndex);
                            String uniqueSet = cursor.isNull(uniqueSetIndex) ? null : cursor.getString(uniqueSetIndex);
                            // Null check on the set converter
                            dao.generalHelper.getClass();
                            // uniqueSet is stored as one string, and RoomConverters.splitToSet
                            // turns it back into an insertion-ordered LinkedHashSet. A NULL column
                            // reaches the converter as null.
                            LinkedHashSet set = RoomConverters.splitToSet(uniqueSet);
                            tab = new BrowseTabs(id, title, url, htmlContent, isPrivate, isDesktopMode, isRecent, tabThumb, timeStamp, set);
                        } else {
                            tab = null;
                        }
                    } finally {
                        // Only the cursor is closed here. The query stays bound so the same
                        // callable can run it again, and finalize releases it for type 4.
                        cursor.close();
                    }
                    return tab;
                }
            // Same mapping as type 4, but the query is released in the finally block, so this
            // object can serve only one read.
            default:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    BrowseTabs tab;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int htmlContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "htmlContent");
                        int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
                        int isDesktopModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDesktopMode");
                        int isRecentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecent");
                        int tabThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabThumb");
                        int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        int uniqueSetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueSet");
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
                            // Null check on the set converter
                            dao.generalHelper.getClass();
                            LinkedHashSet set = RoomConverters.splitToSet(uniqueSet);
                            tab = new BrowseTabs(id, title, url, htmlContent, isPrivate, isDesktopMode, isRecent, tabThumb, timeStamp, set);
                        } else {
                            tab = null;
                        }
                    } finally {
                        cursor.close();
                        // Releasing here hands the query back to Room's pool, which is why no
                        // further call() may follow on this object for these types.
                        query.release();
                    }
                    return tab;
                }
        }
    }

    /**
     * Reads the first column of the first row as a Boolean with three outcomes: null when there is
     * no row or the value is NULL, true for any nonzero integer, and false for 0. For example, a
     * count of 3 gives true and a count of 0 gives false. It releases the query whatever queryType
     * is.
     */
    public final Boolean readBoolean() {
        Boolean result = null;
        RoomSQLiteQuery query = this.query;
        TabDao dao = this.dao;
        // Every boolean query reads the first column the same way
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                Integer value;
                if (cursor.isNull(0)) {
                    value = null;
                } else {
                    value = cursor.getInt(0);
                }
                // The Integer step keeps a SQL NULL apart from 0, so NULL stays null instead of
                // becoming false.
                if (value != null) {
                    result = value.intValue() != 0;
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Reads the first column of the first row as an Integer, or null when there is no row or the
     * value is NULL. Types 0, 1 and 2 keep the query for further calls and leave its release to
     * finalize; every other type, such as 13 and 27 from call(), releases it after this one read.
     */
    public final Integer readInteger() {
        int type = this.queryType;
        Integer result = null;
        RoomSQLiteQuery query = this.query;
        TabDao dao = this.dao;
        switch (type) {
            case 0:
            case 1:
            case 2:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    try {
                        // result is still null at this point, so it only serves as the fallback
                        // for the empty or NULL case.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                    } finally {
                        cursor.close();
                    }
                }
            default:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
        }
    }

    /**
     * Types not listed in this switch, such as 3, 7, 21 or 29, all reach readList, which picks the
     * row mapping with its own switch.
     */
    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0:
            case 1:
            case 2:
            case 13:
            case 27:
                // Types 0, 1, 2, 13 and 27 return one Integer or null; readInteger decides whether
                // the query is released.
                return readInteger();
            case 4:
            case 5:
                return readTab();
            case 6:
            case 8:
            case 10:
            case 12:
            case 18:
            case 24:
            case 25:
            case 28:
                // Each of these eight types returns a nullable Boolean and releases its query
                // afterwards.
                return readBoolean();
            // Type 17 returns the first column of the first row as a String, or null when there is
            // no row or the value is NULL, and releases the query.
            case 17:
                {
                    RoomDatabase database = this.dao.database;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            case 19:
            case 20:
                return readLong();
            // Any queryType outside the cases above ends up in readList, and unless readList names
            // it, its rows are mapped as TopSite.
            default:
                return readList();
        }
    }

    /**
     * Works like readInteger but uses getLong, so a value above Integer.MAX_VALUE, such as
     * 3000000000, comes back intact. Type 19 releases the query after reading; type 20 and any
     * other type leave it bound, and finalize releases it for 20.
     */
    public final Long readLong() {
        int type = this.queryType;
        Long result = null;
        RoomSQLiteQuery query = this.query;
        TabDao dao = this.dao;
        switch (type) {
            case 19:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            default:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    /**
     * Maps every row of the result into a list, one entity per row, choosing the entity class and
     * columns by queryType. The list is never null, and an empty result gives an empty list. Only
     * types 3 and 21 release the query here; for the remaining named types and for 29, finalize
     * does it.
     */
    public final ArrayList readList() {
        int type = this.queryType;
        RoomSQLiteQuery query = this.query;
        TabDao dao = this.dao;
        switch (type) {
            // Type 3 is the list form of readTab: every row becomes a BrowseTabs with the same
            // column handling, and the query is released afterwards.
            case 3:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int htmlContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "htmlContent");
                        int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
                        int isDesktopModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDesktopMode");
                        int isRecentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecent");
                        int tabThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabThumb");
                        int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        int uniqueSetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueSet");
                        // Sizing the list to getCount avoids regrowth while rows are added; for 50
                        // rows, the backing array starts with room for 50.
                        list = new ArrayList<>(cursor.getCount());
                        // A fresh cursor starts before the first row, so moveToNext visits every
                        // row in order and stops after the last one, or at once when there are
                        // none.
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                            String htmlContent = cursor.isNull(htmlContentIndex) ? null : cursor.getString(htmlContentIndex);
                            boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                            boolean isDesktopMode = cursor.getInt(isDesktopModeIndex) != 0;
                            boolean isRecent = cursor.getInt(isRecentIndex) != 0;
                            String tabThumb = cursor.isNull(tabThumbIndex) ? null : cursor.getString(tabThumbIndex);
                            long timeStamp = cursor.getLong(timeStampIndex);
                            String uniqueSet;
                            if (cursor.isNull(uniqueSetIndex)) {
                                uniqueSet = null;
                            } else {
                                uniqueSet = cursor.getString(uniqueSetIndex);
                            }
                            // Null check on the set converter
                            dao.generalHelper.getClass();
                            LinkedHashSet set = RoomConverters.splitToSet(uniqueSet);
                            list.add(new BrowseTabs(id, title, url, htmlContent, isPrivate, isDesktopMode, isRecent, tabThumb, timeStamp, set));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Type 7 yields BrowseHistory rows, and the isGroupLabel integer becomes a boolean
            // with nonzero meaning true.
            case 7:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        int isGroupLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGroupLabel");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                            long timeStamp = cursor.getLong(timeStampIndex);
                            boolean isGroupLabel = cursor.getInt(isGroupLabelIndex) != 0;
                            list.add(new BrowseHistory(id, title, url, timeStamp, isGroupLabel));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            // Type 9 yields RecentSearches built from id, name and timeStamp; a NULL name becomes
            // null.
            case 9:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            long timeStamp = cursor.getLong(timeStampIndex);
                            list.add(new RecentSearches(id, name, timeStamp));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            // Type 11 yields FavWallpaper rows. categoryId is read with getLong and has no null
            // check, while image and colors may be null.
            case 11:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int colorsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
                        int fromFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromFile");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            long categoryId = cursor.getLong(categoryIdIndex);
                            String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                            String colors = cursor.isNull(colorsIndex) ? null : cursor.getString(colorsIndex);
                            boolean fromFile = cursor.getInt(fromFileIndex) != 0;
                            list.add(new FavWallpaper(id, categoryId, image, colors, fromFile));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            // Types 14, 15 and 16 share one BookmarkSite mapping and differ only in the SQL each
            // query carries.
            case 14:
            case 15:
            case 16:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int isFolderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFolder");
                        int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // id and parentId are read with getInt, so they are handled as 32-bit
                            // values, unlike the getLong ids used everywhere else in this class.
                            int id = cursor.getInt(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            int parentId = cursor.getInt(parentIdIndex);
                            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                            boolean isFolder = cursor.getInt(isFolderIndex) != 0;
                            long timeStamp = cursor.getLong(timeStampIndex);
                            list.add(new BookmarkSite(id, name, parentId, url, isFolder, timeStamp));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            // Type 21 reads a single column by position and keeps one Long per row. NULL values
            // stay as null entries, so the list length always matches the row count.
            case 21:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            list.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Types 22 and 23 share the OfflinePage mapping, and filePath, like title and url, may
            // be null.
            case 22:
            case 23:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                        int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                            String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                            long timeStamp = cursor.getLong(timeStampIndex);
                            list.add(new OfflinePage(id, title, url, filePath, timeStamp));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            // Type 26 yields DefaultSites built from id, url, name and icon in that order.
            case 26:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                            list.add(new DefaultSites(id, url, name, icon));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            // Reached by type 29 and by any type not named above, this branch yields TopSite rows.
            default:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                            String domain = cursor.isNull(domainIndex) ? null : cursor.getString(domainIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            long count = cursor.getLong(countIndex);
                            // The arguments follow TopSite's constructor order, with count second
                            // before url, domain and name, not the order in which the columns were
                            // read.
                            list.add(new TopSite(id, count, url, domain, name));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
        }
    }

    /**
     * Releases the query for the types whose readers never do, so a callable that ran several
     * times still returns its query to Room's pool once it is garbage collected. The JVM runs
     * finalize at an unspecified time, if at all.
     */
    @Override
    public final void finalize() throws Throwable {
        int type = this.queryType;
        RoomSQLiteQuery query = this.query;
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 7:
            case 9:
            case 11:
            case 14:
            case 15:
            case 16:
            case 20:
            case 22:
            case 23:
            case 26:
            // Type 29 has no case in call() or readList and reaches both through their default
            // branches.
            case 29:
                query.release();
                return;
            // For types such as 5, 13, 17 or 21, the reader has already released the query, so
            // only Object.finalize runs here, and it does nothing.
            default:
                super.finalize();
                return;
        }
    }
}
