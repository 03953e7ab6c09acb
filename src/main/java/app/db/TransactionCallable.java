/*
 * Writes one DownloadItem through a DownloadDao inside a Room transaction, choosing the operation
 * by kind: 0 inserts through the insertion adapter, 1 updates, and any other value deletes through
 * a statement adapter. call() hands off to runTransaction, so the work can run wherever a Callable
 * is accepted.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransactionCallable implements Callable {

    public final DownloadDao database;
    public final DownloadItem entity;
    public final int kind;

    public TransactionCallable(DownloadDao downloadDao, DownloadItem downloadItem, int kind) {
        this.kind = kind;
        this.database = downloadDao;
        this.entity = downloadItem;
    }

    public final Unit runTransaction() {
        switch (kind) {
            case 0: {
                ((RoomDatabase) this.database.roomDatabase).beginTransaction();
                // setTransactionSuccessful is reached only when insert returns normally;
                // endTransaction in finally then commits, or rolls back after an exception.
                try {
                    this.database.insertionAdapter.insert(this.entity);
                    ((RoomDatabase) this.database.roomDatabase).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((RoomDatabase) this.database.roomDatabase).endTransaction();
                }
            }
            default: {
                DownloadDao downloadDao = this.database;
                DownloadItem downloadItem = this.entity;
                ((RoomDatabase) downloadDao.roomDatabase).beginTransaction();
                try {
                    // For example, kind 2 selects deletionAdapter, as does any value other than 1.
                    DownloadStatementAdapter adapter = kind == 1 ? downloadDao.updateAdapter : downloadDao.deletionAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, downloadItem);
                        statement.executeUpdateDelete();
                    } finally {
                        // The statement is released even when execution throws, and before the
                        // transaction ends.
                        adapter.release(statement);
                    }
                    ((RoomDatabase) downloadDao.roomDatabase).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((RoomDatabase) downloadDao.roomDatabase).endTransaction();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                return this.runTransaction();
            }
        }
        return this.runTransaction();
    }
}
