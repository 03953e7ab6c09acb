/*
 * Runs tabDao.selectTabTitlesQuery once inside a Room transaction with two strings and a timestamp
 * bound as its three arguments, releases the shared statement afterwards, and returns Unit.
 */
package app.viewmodel;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StringsTimestampCallable implements Callable {

    public final TabDao tabDao;
    public final String first;
    public final long timestamp;
    public final String second;

    public StringsTimestampCallable(TabDao tabDao, String first, String second, long timestamp) {
        this.tabDao = tabDao;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement selectTabTitlesQuery = this.tabDao.selectTabTitlesQuery;
        final RoomDatabase roomDatabase = this.tabDao.database;
        final SupportSQLiteStatement statement = selectTabTitlesQuery.acquire();
        final String first = this.first;
        // Each string binds SQL NULL when null, so positions stay fixed: first at 1, second at 2,
        // timestamp at 3; for example first = null, second = "x" binds NULL, x, then the
        // timestamp.
        if (first == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, first);
        }
        final String second = this.second;
        if (second == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, second);
        }
        statement.bindLong(3, this.timestamp);
        // The change commits only if executeUpdateDelete returns normally; otherwise
        // endTransaction rolls it back, and the statement is released either way.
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
            selectTabTitlesQuery.release(statement);
        }
    }
}
