/*
 * Either runs one of three TabDao statements with a single long argument inside a Room
 * transaction, or logs a crash-report event carrying that long. call() picks the path: kinds 0 to
 * 2 go through execute(), which picks the statement, and every other kind treats target as a
 * CrashReporter. Because target is an untyped Object, each kind must be paired with the matching
 * target type or the casts throw ClassCastException.
 */
package app.viewmodel;

import android.os.Bundle;

import crash.CrashReporter;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LongArgTransactionCallable implements Callable {

    // Selects which task call() runs.
    public final int kind;

    public final Object target;
    /**
     * Bound as argument 1 on the database path, or stored under the timestamp key on the
     * crash-report path.
     */
    public final long value;

    public LongArgTransactionCallable(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Only kinds 0 and 1 have their own cases here; kind 2, passed on from call(), lands on
     * default and runs updateLiveQuery.
     */
    public final Unit execute() {
        switch (kind) {
            case 0:
                final androidx.room.SharedSQLiteStatement selectHistoryEntryQuery = ((TabDao) target).selectHistoryEntryQuery;
                SupportSQLiteStatement statement = selectHistoryEntryQuery.acquire();
                statement.bindLong(1, value);
                try {
                    ((TabDao) target).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((TabDao) target).database.setTransactionSuccessful();
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        ((TabDao) target).database.endTransaction();
                    }
                } finally {
                    selectHistoryEntryQuery.release(statement);
                }
            case 1:
                final androidx.room.SharedSQLiteStatement selectPrivateQuery = ((TabDao) target).selectPrivateQuery;
                SupportSQLiteStatement statement2 = selectPrivateQuery.acquire();
                statement2.bindLong(1, value);
                try {
                    ((TabDao) target).database.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        ((TabDao) target).database.setTransactionSuccessful();
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        ((TabDao) target).database.endTransaction();
                    }
                } finally {
                    selectPrivateQuery.release(statement2);
                }
            default:
                final androidx.room.SharedSQLiteStatement updateLiveQuery = ((TabDao) target).updateLiveQuery;
                SupportSQLiteStatement statement3 = updateLiveQuery.acquire();
                statement3.bindLong(1, value);
                try {
                    ((TabDao) target).database.beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                        ((TabDao) target).database.setTransactionSuccessful();
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        ((TabDao) target).database.endTransaction();
                    }
                } finally {
                    updateLiveQuery.release(statement3);
                }
        }
    }

    @Override
    public final Object call() {
        // Kinds 0, 1 and 2 all delegate to execute(), which chooses among them again; kind 3 or
        // kind -1 takes the crash-report branch instead.
        switch (kind) {
            case 0:
                return execute();
            case 1:
                return execute();
            case 2:
                return execute();
            default:
                // The event bundle has fatal fixed at 1 and timestamp set to value, so value = 42
                // gives fatal=1, timestamp=42; after logging, call() returns null rather than
                // Unit.
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", value);
                ((CrashReporter) target).analyticsLogger.logEvent(bundle);
                return null;
        }
    }
}
