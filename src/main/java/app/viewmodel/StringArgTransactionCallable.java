/*
 * Runs one TabDao write statement that takes a single string argument, chosen by kind, inside a
 * Room transaction and returns Unit. Each branch acquires the shared statement, binds value at
 * index 1, opens a transaction on tabDao.database, executes, marks success and ends the
 * transaction, then releases the statement in an outer finally. Kinds 0 to 4 name specific
 * statements, and any other value runs updateTimeStampQuery.
 */
package app.viewmodel;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StringArgTransactionCallable implements Callable {

    // Selects which shared statement is run.
    public final int kind;

    /**
     * Source of both the statements and the database; its fields are read on every call, not
     * captured at construction.
     */
    public final TabDao tabDao;
    /**
     * May be null: every branch then binds SQL NULL, because the framework's bindString rejects a
     * null string.
     */
    public final String value;

    public StringArgTransactionCallable(TabDao tabDao, String value, int kind) {
        this.kind = kind;
        this.tabDao = tabDao;
        this.value = value;
    }

    /**
     * Each case returns Unit from inside the inner try, so the finally blocks end the transaction
     * and release the statement before the value reaches the caller; a thrown exception skips
     * setTransactionSuccessful and the change is rolled back.
     */
    public final Unit execute() {
        switch (this.kind) {
            case 0:
                androidx.room.SharedSQLiteStatement selectPrivateTabsQuery = this.tabDao.selectPrivateTabsQuery;
                final RoomDatabase roomDatabase = this.tabDao.database;
                // acquire() sits outside the try, so a failure there leaves nothing to release;
                // once it succeeds, release is guaranteed.
                final SupportSQLiteStatement statement = selectPrivateTabsQuery.acquire();
                final String value = this.value;
                // For example value = null binds NULL at index 1, while value = "abc" binds the
                // text abc.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The row count is ignored; success is only the normal return.
                        statement.executeUpdateDelete();
                        // Success is marked only after the statement ran, so any failure before
                        // this point leaves endTransaction to roll back.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Returns the statement to the SharedSQLiteStatement so the next acquire() can
                    // reuse it instead of compiling a fresh one.
                    selectPrivateTabsQuery.release(statement);
                }
            // Kind 1 repeats the pattern for selectDesktopTabsQuery; no case falls through because
            // each ends in a return or a thrown exception.
            case 1:
                androidx.room.SharedSQLiteStatement selectDesktopTabsQuery = this.tabDao.selectDesktopTabsQuery;
                RoomDatabase roomDatabase2 = this.tabDao.database;
                SupportSQLiteStatement statement2 = selectDesktopTabsQuery.acquire();
                final String value2 = this.value;
                if (value2 == null) {
                    statement2.bindNull(1);
                } else {
                    statement2.bindString(1, value2);
                }
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    selectDesktopTabsQuery.release(statement2);
                }
            // Kinds 2, 3 and 4 use selectTabThumbsQuery, selectTimeStampsQuery and
            // updateDesktopQuery with the same single binding.
            case 2:
                androidx.room.SharedSQLiteStatement selectTabThumbsQuery = this.tabDao.selectTabThumbsQuery;
                RoomDatabase roomDatabase3 = this.tabDao.database;
                SupportSQLiteStatement statement3 = selectTabThumbsQuery.acquire();
                final String value3 = this.value;
                if (value3 == null) {
                    statement3.bindNull(1);
                } else {
                    statement3.bindString(1, value3);
                }
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                        roomDatabase3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    selectTabThumbsQuery.release(statement3);
                }
            case 3:
                androidx.room.SharedSQLiteStatement selectTimeStampsQuery = this.tabDao.selectTimeStampsQuery;
                RoomDatabase roomDatabase4 = this.tabDao.database;
                final SupportSQLiteStatement statement4 = selectTimeStampsQuery.acquire();
                final String value4 = this.value;
                if (value4 == null) {
                    statement4.bindNull(1);
                } else {
                    statement4.bindString(1, value4);
                }
                try {
                    roomDatabase4.beginTransaction();
                    try {
                        statement4.executeUpdateDelete();
                        roomDatabase4.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase4.endTransaction();
                    }
                } finally {
                    selectTimeStampsQuery.release(statement4);
                }
            case 4:
                androidx.room.SharedSQLiteStatement updateDesktopQuery = this.tabDao.updateDesktopQuery;
                RoomDatabase roomDatabase5 = this.tabDao.database;
                final SupportSQLiteStatement statement5 = updateDesktopQuery.acquire();
                final String value5 = this.value;
                if (value5 == null) {
                    statement5.bindNull(1);
                } else {
                    statement5.bindString(1, value5);
                }
                try {
                    roomDatabase5.beginTransaction();
                    try {
                        statement5.executeUpdateDelete();
                        roomDatabase5.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase5.endTransaction();
                    }
                } finally {
                    updateDesktopQuery.release(statement5);
                }
            // Any kind outside 0 to 4, such as 5 or -1, runs updateTimeStampQuery; a new statement
            // needs its own case above this one.
            default:
                androidx.room.SharedSQLiteStatement updateTimeStampQuery = this.tabDao.updateTimeStampQuery;
                RoomDatabase roomDatabase6 = this.tabDao.database;
                final SupportSQLiteStatement statement6 = updateTimeStampQuery.acquire();
                final String value6 = this.value;
                if (value6 == null) {
                    statement6.bindNull(1);
                } else {
                    statement6.bindString(1, value6);
                }
                try {
                    roomDatabase6.beginTransaction();
                    try {
                        statement6.executeUpdateDelete();
                        roomDatabase6.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase6.endTransaction();
                    }
                } finally {
                    updateTimeStampQuery.release(statement6);
                }
        }
    }

    /**
     * Adds nothing beyond execute(), so the result is Unit.INSTANCE or an exception.
     */
    @Override
    public final Object call() {
        return execute();
    }
}
