// Stand-in for a datatransport SQLiteEventStore operation: kind 0 deletes events older than the store's age limit.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

public class StoreTask implements SqlEventStore.Operation {
    public final SqlEventStore store;
    public final int kind;

    public StoreTask(SqlEventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object database) {
        long cutoff = store.clock.now() - store.config.maxEventAgeMillis;
        return ((SQLiteDatabase) database).delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
