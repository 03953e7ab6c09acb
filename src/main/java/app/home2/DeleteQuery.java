/*
 * Supplies the SQL for a shared delete statement, choosing one of five tables by variant; each
 * query removes every row of its table.
 */
package app.home2;

import androidx.room.SharedSQLiteStatement;

import com.melvevel.api.database.APIDatabase;

public final class DeleteQuery extends SharedSQLiteStatement {

    public final int variant;

    public DeleteQuery(APIDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Variants 0 to 3 map to fixed tables; any other value, such as 7 or -1, clears top_site.
        switch (variant) {
            case 0 ->
                    {
                        return "DELETE FROM trending_search";
                    }
            case 1 ->
                    {
                        return "DELETE FROM wallpaper_category";
                    }
            case 2 ->
                    {
                        return "DELETE FROM search_engine";
                    }
            case 3 ->
                    {
                        return "DELETE FROM site_category";
                    }
            default -> {
                return "DELETE FROM top_site";
            }
        }
    }
}
