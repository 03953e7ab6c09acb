/*
 * Runs tabDao.clearRecentQuery once inside a Room transaction with a boolean and a timestamp bound
 * as its two arguments, then returns Unit; the shared statement is released in the outer finally
 * so the dao can hand it out again.
 */
package app.viewmodel;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FlagTimestampTransactionCallable implements Callable {

    public final TabDao tabDao;
    public final boolean flag;
    public final long timestamp;

    public FlagTimestampTransactionCallable(TabDao tabDao, boolean flag, long timestamp) {
        this.tabDao = tabDao;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement clearRecentQuery = this.tabDao.clearRecentQuery;
        RoomDatabase roomDatabase = this.tabDao.database;
        SupportSQLiteStatement statement = clearRecentQuery.acquire();
        // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false at index
        // 1, with the timestamp at index 2; for example flag = true, timestamp = 42 binds 1 and
        // 42.
        statement.bindLong(1, (long) (this.flag ? 1 : 0));
        statement.bindLong(2, this.timestamp);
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
            clearRecentQuery.release(statement);
        }
    }
}
