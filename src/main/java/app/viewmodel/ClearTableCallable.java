/*
 * Runs one of eight parameterless TabDao write statements, picked by kind, inside a Room
 * transaction and returns Unit. Every branch keeps the same order: acquire the shared statement,
 * begin a transaction on tabDao.database, execute, mark success, end the transaction, then release
 * the statement. The statements and the database belong to the TabDao and are shared with its
 * other users, so the release in the outer finally is what lets the next caller reuse the
 * statement.
 */
package app.viewmodel;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearTableCallable implements Callable {

    // Selects which shared statement is run.
    public final int kind;

    /**
     * Read on every execute() rather than captured, so the statement fields and the database are
     * looked up at call time; a null dao is accepted here and only fails there with
     * NullPointerException.
     */
    public final TabDao tabDao;

    /**
     * Kinds 0 to 6 pick named statements; any other value, including a negative one, runs the
     * default branch.
     */
    public ClearTableCallable(TabDao tabDao, int kind) {
        this.kind = kind;
        this.tabDao = tabDao;
    }

    /**
     * Returns Unit.INSTANCE from inside the nested try blocks, so both finally blocks still run
     * after the value is chosen; if executeUpdateDelete throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the change back before the exception leaves.
     */
    public final Unit execute() {
        switch (this.kind) {
            case 0:
                androidx.room.SharedSQLiteStatement selectTabIdsQuery = this.tabDao.selectTabIdsQuery;
                RoomDatabase roomDatabase = this.tabDao.database;
                // acquire() comes before the try, so a failure here has nothing to release; once
                // it succeeds, release is guaranteed even if beginTransaction throws.
                SupportSQLiteStatement statement = selectTabIdsQuery.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The affected-row count is discarded; callers see success only as a
                        // normal return.
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Gives the statement back to the SharedSQLiteStatement so a later acquire()
                    // reuses it instead of compiling a new one.
                    selectTabIdsQuery.release(statement);
                }
            // Each case ends in a return or an exception, so none falls through; no case binds
            // arguments, so each statement runs exactly as the dao prepared it.
            case 1:
                androidx.room.SharedSQLiteStatement selectUniqueSetsQuery = this.tabDao.selectUniqueSetsQuery;
                RoomDatabase roomDatabase2 = this.tabDao.database;
                SupportSQLiteStatement statement2 = selectUniqueSetsQuery.acquire();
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
                    selectUniqueSetsQuery.release(statement2);
                }
            case 2:
                androidx.room.SharedSQLiteStatement selectMaxTimeStampQuery = this.tabDao.selectMaxTimeStampQuery;
                RoomDatabase roomDatabase3 = this.tabDao.database;
                SupportSQLiteStatement statement3 = selectMaxTimeStampQuery.acquire();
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
                    selectMaxTimeStampQuery.release(statement3);
                }
            // Kinds 3 to 6 repeat the pattern for selectRecentCountQuery, selectPrivateCountQuery,
            // selectHistoryQuery and updatePrivateQuery in that order.
            case 3:
                androidx.room.SharedSQLiteStatement selectRecentCountQuery = this.tabDao.selectRecentCountQuery;
                RoomDatabase roomDatabase4 = this.tabDao.database;
                SupportSQLiteStatement statement4 = selectRecentCountQuery.acquire();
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
                    selectRecentCountQuery.release(statement4);
                }
            case 4:
                androidx.room.SharedSQLiteStatement selectPrivateCountQuery = this.tabDao.selectPrivateCountQuery;
                RoomDatabase roomDatabase5 = this.tabDao.database;
                SupportSQLiteStatement statement5 = selectPrivateCountQuery.acquire();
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
                    selectPrivateCountQuery.release(statement5);
                }
            case 5:
                androidx.room.SharedSQLiteStatement selectHistoryQuery = this.tabDao.selectHistoryQuery;
                RoomDatabase roomDatabase6 = this.tabDao.database;
                SupportSQLiteStatement statement6 = selectHistoryQuery.acquire();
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
                    selectHistoryQuery.release(statement6);
                }
            case 6:
                androidx.room.SharedSQLiteStatement updatePrivateQuery = this.tabDao.updatePrivateQuery;
                RoomDatabase roomDatabase7 = this.tabDao.database;
                SupportSQLiteStatement statement7 = updatePrivateQuery.acquire();
                try {
                    roomDatabase7.beginTransaction();
                    try {
                        statement7.executeUpdateDelete();
                        roomDatabase7.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase7.endTransaction();
                    }
                } finally {
                    updatePrivateQuery.release(statement7);
                }
            // Reached for kind 7 and for any value outside 0 to 6, so kind = -1 or kind = 12 also
            // run updateThumbQuery; a new statement needs its own case above this one.
            default:
                androidx.room.SharedSQLiteStatement updateThumbQuery = this.tabDao.updateThumbQuery;
                RoomDatabase roomDatabase8 = this.tabDao.database;
                SupportSQLiteStatement statement8 = updateThumbQuery.acquire();
                try {
                    roomDatabase8.beginTransaction();
                    try {
                        statement8.executeUpdateDelete();
                        roomDatabase8.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase8.endTransaction();
                    }
                } finally {
                    updateThumbQuery.release(statement8);
                }
        }
    }

    /**
     * Delegates to execute(), so the result is always Unit.INSTANCE unless an exception escapes.
     */
    @Override
    public final Object call() {
        return execute();
    }
}
