/*
 * Builds an UPDATE statement for one of nine AppDatabase tables, chosen by index, and binds an
 * entity's values into it. createQuery lists every column of that table as a SET assignment and
 * matches the row by id. bind lets the paired insert adapter fill those placeholders, then binds
 * the entity's id to the WHERE placeholder that follows them.
 */
package app.viewmodel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.BlockAds;
import app.data.BookmarkSite;
import app.data.BrowseHistory;
import app.data.BrowseTabs;
import app.data.DefaultSites;
import app.data.OfflinePage;
import app.data.RecentSearches;
import app.data.TopSite;
import app.model.FavWallpaper;

/**
 * Updates the row of an AppDatabase entity with the same id (Room's update adapter). The index picks
 * the table as in MultiEntityInsertAdapter, whose bind fills the SET values in the same column order.
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * The position in this array and in COLUMNS is the index. An index outside 0 to 8 fails with
     * ArrayIndexOutOfBoundsException when the query is built.
     */
    private static final String[] TABLES = {"bookmark_site", "block_ads", "offline_page", "default_sites", "most_visited",
            "browse_tabs", "browse_history", "recent_searched", "favorite_wallpaper"};
    private static final String[][] COLUMNS = {
            {"id", "name", "parentId", "url", "isFolder", "timeStamp"},
            {"id", "siteDomain", "blockCount"},
            {"id", "title", "url", "filePath", "timeStamp"},
            {"id", "url", "name", "icon"},
            {"id", "url", "domain", "name", "count"},
            {"id", "title", "url", "htmlContent", "isPrivate", "isDesktopMode", "isRecent", "tabThumb", "timeStamp", "uniqueSet"},
            {"id", "title", "url", "timeStamp", "isGroupLabel"},
            {"id", "name", "timeStamp"},
            {"id", "categoryId", "image", "colors", "fromFile"}};

    private final MultiEntityInsertAdapter values;
    private final int index;

    public EntityUpdateAdapter(MultiEntityInsertAdapter values, RoomDatabase database, int index) {
        super(database);
        this.values = values;
        this.index = index;
    }

    @Override
    protected String createQuery() {
        // OR ABORT stops the statement on a constraint conflict. For index 1 the result is UPDATE
        // OR ABORT `block_ads` SET `id` = ?,`siteDomain` = ?,`blockCount` = ? WHERE `id` = ?
        StringBuilder sql = new StringBuilder("UPDATE OR ABORT `").append(TABLES[index]).append("` SET ");
        String[] columns = COLUMNS[index];
        for (int i = 0; i < columns.length; i++) {
            sql.append(i == 0 ? "" : ",").append('`').append(columns[i]).append("` = ?");
        }
        return sql.append(" WHERE `id` = ?").toString();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        values.bind(statement, entity);
        // The WHERE placeholder is numbered one past the SET columns: 3 + 1 = 4 for block_ads, and
        // 10 + 1 = 11 for browse_tabs.
        statement.bindLong(COLUMNS[index].length + 1, idOf(entity));
    }

    /**
     * Picks the id by the entity's runtime type, not by index. Anything that matches none of the
     * first eight types is cast to FavWallpaper, which throws ClassCastException if it is not one.
     */
    private static long idOf(Object entity) {
        if (entity instanceof BookmarkSite) return ((BookmarkSite) entity).getId();
        if (entity instanceof BlockAds) return ((BlockAds) entity).getId();
        if (entity instanceof OfflinePage) return ((OfflinePage) entity).getId();
        if (entity instanceof DefaultSites) return ((DefaultSites) entity).getId();
        if (entity instanceof TopSite) return ((TopSite) entity).getId();
        if (entity instanceof BrowseTabs) return ((BrowseTabs) entity).getId();
        if (entity instanceof BrowseHistory) return ((BrowseHistory) entity).getId();
        if (entity instanceof RecentSearches) return ((RecentSearches) entity).getId();
        return ((FavWallpaper) entity).getId();
    }
}
