package app.viewmodel;

import android.os.Bundle;

import crash.CrashReporter;

import java.util.concurrent.Callable;

import kotlin.Unit;

import sqlite.SqliteStatement;

/**
 * Depending on kind, either runs a single-long TabDao statement in a transaction or logs a crash
 * event. target must be a TabDao for kinds 0 to 2 and a CrashReporter for every other kind.
 */
public final class LongArgTransactionCallable implements Callable {

    // Selects which task call() runs.
    public final int kind;

    public final Object target;
    public final long value;

    public LongArgTransactionCallable(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Kind 0 and kind 1 pick their own statements, and any other value runs updateLiveQuery. call
     * only reaches this method for kinds 0 to 2, so in practice the default branch means kind 2.
     */
    public final Unit execute() {
        switch (kind) {
            case 0:
                final androidx.room.p0_2 selectHistoryEntryQuery = ((TabDao) target).selectHistoryEntryQuery;
                SqliteStatement statement = selectHistoryEntryQuery.a();
                statement.bindLong(1, value);
                try {
                    ((TabDao) target).database.beginTransaction();
                    try {
                        // If this throws, the success mark is skipped and endTransaction rolls
                        // back. f still runs afterwards in the outer finally.
                        statement.executeUpdateDelete();
                        ((TabDao) target).database.setTransactionSuccessful();
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        ((TabDao) target).database.endTransaction();
                    }
                } finally {
                    selectHistoryEntryQuery.f(statement);
                }
            case 1:
                final androidx.room.p0_2 selectPrivateQuery = ((TabDao) target).selectPrivateQuery;
                SqliteStatement statement2 = selectPrivateQuery.a();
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
                    selectPrivateQuery.f(statement2);
                }
            default:
                final androidx.room.p0_2 updateLiveQuery = ((TabDao) target).updateLiveQuery;
                SqliteStatement statement3 = updateLiveQuery.a();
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
                    updateLiveQuery.f(statement3);
                }
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return execute();
            case 1:
                return execute();
            case 2:
                return execute();
            // Covers kind 3 and above and negative kinds. value is reported as the event
            // timestamp, with fatal set to 1. The result is null, not Unit.
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", value);
                ((CrashReporter) target).analyticsLogger.logEvent(bundle);
                return null;
        }
    }
}
