/*
 * Supplies Room with a WorkProgress delete statement. Mode 0 removes the rows of the single bound
 * work spec id; any other mode clears the whole table without arguments.
 */
package app.review.api;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkProgressDeleteQuery extends SharedSQLiteStatement {

    public final int mode;
    public WorkProgressDeleteQuery(RoomDatabase __db, int mode) {
        super(__db);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return  "DELETE FROM WorkProgress";
        }
    }
}
