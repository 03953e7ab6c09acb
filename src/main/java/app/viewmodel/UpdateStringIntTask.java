/*
 * Callable that binds a nullable string at position 1 and an int at position 2 to a shared dao
 * statement, runs it as an update in a transaction and returns Unit.
 */
package app.viewmodel;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateStringIntTask implements Callable {
    public final TabDao dao;
    public final String key;
    public final int number;

    public UpdateStringIntTask(TabDao tabDao, String key, int number) {
        this.dao = tabDao;
        this.key = key;
        this.number = number;
    }

    @Override
    public final Object call() {
        TabDao tabDao = this.dao;
        SharedSQLiteStatement query = tabDao.selectAllTabsQuery;
        RoomDatabase roomDatabase = tabDao.database;
        SupportSQLiteStatement statement = query.acquire();
        String str = this.key;
        // A null key is bound as SQL NULL; for key "a" and number 5, the statement receives 'a'
        // and 5.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, this.number);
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
            // Releasing after the transaction ends, even on failure, returns the shared statement
            // for reuse.
            query.release(statement);
        }
    }
}
