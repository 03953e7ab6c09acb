/*
 * Callable that runs one of two of a TabDao's shared statements with a single id bound, inside a
 * database transaction, and returns Unit. call() routes every selector to execute(), which binds
 * the id, runs and commits the statement, and then hands it back to the dao's query.
 */
package app.viewmodel;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SelectorUpdateTask implements Callable {
    /**
     * Only 0 has its own branch; any other value, negatives included, takes the default statement.
     */
    public final int selector;
    public final TabDao dao;
    public final int id;

    public SelectorUpdateTask(TabDao tabDao, int id, int selector) {
        this.selector = selector;
        this.dao = tabDao;
        this.id = id;
    }

    public final Unit execute() {
        SupportSQLiteStatement statement;
        // The selector picks which of the dao's statements is run with the id.
        switch (this.selector) {
            case 0:
                TabDao tabDao = this.dao;
                SharedSQLiteStatement query = tabDao.selectTabCountQuery;
                RoomDatabase roomDatabase = tabDao.database;
                // The statement is acquired before the outer try, and that try's finally releases
                // it even if beginning or running the transaction throws, so the shared statement
                // is returned to the dao's query in every case.
                statement = query.acquire();
                statement.bindLong(1, this.id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // executeUpdateDelete runs the statement as a write; without
                        // setTransactionSuccessful before endTransaction, the change would be
                        // rolled back.
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    query.release(statement);
                }
            default:
                TabDao tabDao2 = this.dao;
                SharedSQLiteStatement query2 = tabDao2.selectTabByIdQuery;
                RoomDatabase roomDatabase2 = tabDao2.database;
                statement = query2.acquire();
                statement.bindLong(1, this.id);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    query2.release(statement);
                }
        }
    }

    @Override
    public final Object call() {
        // Every selector value reaches execute(), and the branch choice happens there.
        switch (this.selector) {
            case 0:
            default:
                return execute();
        }
    }
}
