/*
 * Callable that binds four values to one of the dao's shared statements and runs it once as an
 * update inside a transaction, returning Unit. The statement must have four placeholders, filled
 * in the order of the constructor's last four arguments.
 */
package app.viewmodel;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateFourValuesTask implements Callable {
    public final TabDao dao;
    public final String firstValue;
    public final String secondValue;
    /**
     * Nullable, unlike fourthValue; a null here is bound as SQL NULL rather than as a number.
     */
    public final Integer optionalValue;
    public final int fourthValue;

    public UpdateFourValuesTask(TabDao tabDao, String firstValue, String secondValue, Integer optionalValue, int fourthValue) {
        this.dao = tabDao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.optionalValue = optionalValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object call() {
        TabDao tabDao = this.dao;
        SharedSQLiteStatement query = tabDao.selectRecentTabsQuery;
        RoomDatabase roomDatabase = tabDao.database;
        SupportSQLiteStatement statement = query.acquire();
        String str = this.firstValue;
        // Each nullable value is checked and bound as SQL NULL when absent; for example ("Home",
        // null, 3, 7) binds 'Home', NULL, 3 and 7 at positions 1 to 4.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = this.secondValue;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        Integer num = this.optionalValue;
        if (num == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num.intValue());
        }
        statement.bindLong(4, this.fourthValue);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the statement goes back to the dao even when the
            // transaction fails.
            query.release(statement);
        }
    }
}
