/*
 * Performs one deferred write chosen by classId. 0 and 1 go to runUpdate, which binds value and
 * text into statement23 (for 0) or statement27 (otherwise) and executes it in a transaction,
 * returning Unit. Other ids treat target as a SessionController and save text and value to its
 * repository store, unless its pending job has been cancelled, returning null.
 */
package app.viewmodel;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;
import state.PendingJob;
import state.SessionController;

public final class TabWriteCallable implements Callable {
    public final int classId;
    /**
     * Either a TabDao or a SessionController, depending on classId; call and runUpdate cast it to
     * match.
     */
    public final Object target;
    public final long value;
    public final String text;

    public TabWriteCallable(Object target, long value, String text, int classId) {
        this.classId = classId;
        this.target = target;
        this.value = value;
        this.text = text;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                return runUpdate();
            case 1:
                return runUpdate();
            default:
                SessionController controller = (SessionController) this.target;
                PendingJob pendingJob = controller.pendingJob;
                // The save is skipped only when a pending job exists and has been cancelled; with
                // no pending job it always happens.
                if (pendingJob == null || !pendingJob.cancelled.get()) {
                    controller.repository.store.save(this.text, this.value);
                }
                return null;
        }
    }

    public final Unit runUpdate() {
        int kind = this.classId;
        String text = this.text;
        long value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Position 1 gets value and position 2 the text, or NULL when the text is null.
                // This is the same order TabDao.updateHistoryTime uses for statement23.
                SharedSQLiteStatement sharedStatement = ((TabDao) target).statement23;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, value);
                if (text == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, text);
                }
                try {
                    ((TabDao) target).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((TabDao) target).database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((TabDao) target).database.endTransaction();
                    }
                } finally {
                    // The statement is released after the transaction has ended, including when
                    // execution fails.
                    sharedStatement.release(statement);
                }
            default:
                // The same steps on statement27, with the bind order TabDao.updateRecentSearchTime
                // uses.
                SharedSQLiteStatement otherSharedStatement = ((TabDao) target).statement27;
                SupportSQLiteStatement otherStatement = otherSharedStatement.acquire();
                otherStatement.bindLong(1, value);
                if (text == null) {
                    otherStatement.bindNull(2);
                } else {
                    otherStatement.bindString(2, text);
                }
                try {
                    ((TabDao) target).database.beginTransaction();
                    try {
                        otherStatement.executeUpdateDelete();
                        ((TabDao) target).database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((TabDao) target).database.endTransaction();
                    }
                } finally {
                    otherSharedStatement.release(otherStatement);
                }
        }
    }
}
