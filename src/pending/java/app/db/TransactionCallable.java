package app.db;

import androidx.room.RoomDatabase;
import androidx.room.j_2;
import androidx.room.k_2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import sqlitedb.SqliteStatement;

/**
 * Runs one DownloadDao write inside a Room transaction: kind 0 goes through insertionAdapter, any
 * other kind through deleteOrUpdateAdapter.
 */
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
                // If the write throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the transaction back.
                try {
                    ((k_2) this.database.insertionAdapter).h(this.entity);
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
                    j_2 adapter = (j_2) downloadDao.deleteOrUpdateAdapter;
                    SqliteStatement statement = adapter.a();
                    // The statement is released through f even when binding or executing throws.
                    try {
                        adapter.g(statement, downloadItem);
                        // The affected row count is ignored, so a write that matches no row is not
                        // an error.
                        statement.executeUpdateDelete();
                    } finally {
                        adapter.f(statement);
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
        // Both branches call runTransaction, which does the dispatch on kind.
        switch (this.kind) {
            case 0: {
                return this.runTransaction();
            }
        }
        return this.runTransaction();
    }
}
