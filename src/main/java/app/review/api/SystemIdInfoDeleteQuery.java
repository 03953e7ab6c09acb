/*
 * Supplies Room with a SystemIdInfo delete statement. Mode 0 deletes only the row matching both
 * work spec id and generation, so it needs two bound arguments; any other mode deletes every row
 * for one work spec id.
 */
package app.review.api;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SystemIdInfoDeleteQuery extends SharedSQLiteStatement {

    public final int mode;
    public SystemIdInfoDeleteQuery(RoomDatabase __db, int mode) {
        super(__db);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return  "DELETE FROM SystemIdInfo where work_spec_id=?";
        }

    }
}
