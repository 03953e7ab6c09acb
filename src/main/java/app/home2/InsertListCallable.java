/*
 * When called, inserts a list through one of two DAOs of an AppDao inside a single transaction,
 * choosing the DAO by kind. The whole list is committed together or not at all.
 */
package app.home2;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertListCallable implements Callable {

    public final int kind;

    public final AppDao owner;
    /**
     * List passed as it is to the chosen DAO's insert.
     */
    public final List items;

    public InsertListCallable(AppDao owner, List items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object call() {
        // Both arms call executeTransaction, which makes the choice based on kind.
        return switch (kind) {
            case 0 -> executeTransaction();
            default ->{
                yield executeTransaction();
            }
        };
    }

    public final Unit executeTransaction() {
        // Kind 0 uses firstDao; any other value uses secondDao.
        switch (kind) {
            case 0 ->
            {
                return insertIntoFirstDao();
            }
            default -> {
                return insertIntoSecondDao();
            }
        }
    }

    private Unit insertIntoFirstDao() {
      List item = this.items;
        ((RoomDatabase) owner.database).beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every row of the list.
            owner.firstDao.insert(item);
            ((RoomDatabase) owner.database).setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            ((RoomDatabase) owner.database).endTransaction();
        }
    }

    private Unit insertIntoSecondDao() {
       List item = this.items;
        ((RoomDatabase) owner.database).beginTransaction();
        try {
            owner.secondDao.insert(item);
            ((RoomDatabase) owner.database).setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            ((RoomDatabase) owner.database).endTransaction();
        }
    }
}
