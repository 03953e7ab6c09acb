// Stand-in for the datatransport SQLiteEventStore (the members the code calls).
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import time.TimeSource;

public class SqlEventStore {
    /** Store limits. */
    public static class Config {
        public long maxEventAgeMillis = 7L * 24 * 60 * 60 * 1000;
    }

    /** Work done on the open database. */
    public interface Operation {
        Object apply(Object database);
    }

    public TimeSource clock = System::currentTimeMillis;
    public Config config = new Config();
    public SQLiteDatabase database;

    public SqlEventStore(SQLiteDatabase database) {
        this.database = database;
    }

    /** Runs operation inside one transaction and returns its result. */
    public Object inTransaction(Object operation) {
        SQLiteDatabase db = database;
        db.beginTransaction();
        try {
            Object result = ((Operation) operation).apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Hands the cursor to function and closes it afterwards. */
    public static Object useCursor(Cursor cursor, Object function) {
        try {
            return ((Operation) function).apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
