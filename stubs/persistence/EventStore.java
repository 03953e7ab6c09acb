// Stand-in for the datatransport SQLiteEventStore as seen by the uploader and scheduler.
package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

import scheduling.DroppedEventRecord;

public class EventStore {
    /** Work run inside the store's critical section. */
    public interface CriticalSection {
        Object execute();
    }

    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** "(1, 2, 3)" for the ids 1, 2, 3. */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator<?> it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    public void recordDropped(DroppedEventRecord record) {
        database.execSQL(
                "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                new Object[] {record.logSource, record.reason.ordinal(), record.count});
    }

    public Object runCriticalSection(CriticalSection section) {
        // Uses a monitor lock; SQLiteEventStore instead runs the section inside a database
        // transaction.
        synchronized (this) {
            return section.execute();
        }
    }
}
