/*
 * When called, runs one of two delete statements owned by an AppDao inside a database transaction
 * and returns Kotlin's Unit. The kind value picks the statement.
 */
package app.home2;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAllCallable implements Callable {

    public final int kind;
    public final AppDao owner;

    public DeleteAllCallable(AppDao owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Both arms call the same method; the choice between statements is made in
        // executeDeleteAll.
        return switch (kind) {
            case 0 -> executeDeleteAll();
            default -> {
                yield executeDeleteAll();
            }
        };
    }

    public final Unit executeDeleteAll() {
        // Kind 0 selects the first statement; any other value, including negatives, selects the
        // second.
        switch (kind) {
            case 0 -> {
                return clearFirstTable();
            }
            default -> {
                return clearSecondTable();
            }
        }
    }

    private Unit clearFirstTable() {
        // The acquired statement is released in the outer finally, so it goes back to its owner
        // even when beginning or running the transaction throws.
        SupportSQLiteStatement _stmt = owner.firstDeleteStatement.acquire();
        try {
            ((RoomDatabase) owner.database).beginTransaction();
            try {
                // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the delete back.
                _stmt.executeUpdateDelete();
                ((RoomDatabase) owner.database).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                ((RoomDatabase) owner.database).endTransaction();
            }
        } finally {
            owner.firstDeleteStatement.release(_stmt);
        }
    }

    private Unit clearSecondTable() {
        SupportSQLiteStatement _stmt = owner.secondDeleteStatement.acquire();
        try {
            ((RoomDatabase) owner.database).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((RoomDatabase) owner.database).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                ((RoomDatabase) owner.database).endTransaction();
            }
        } finally {
            owner.secondDeleteStatement.release(_stmt);
        }
    }
}
