// Stand-in for a datatransport SQLiteEventStore operation: deletes events older than the cutoff and returns the count.
package app.common;

import android.database.sqlite.SQLiteDatabase;

import eventstore.SqlEventStore;

public class AllowClickListener implements SqlEventStore.Operation {
    public final SqlEventStore store;
    public final long cutoff;
    public final int kind;

    public AllowClickListener(SqlEventStore store, long cutoff, int kind) {
        this.store = store;
        this.cutoff = cutoff;
        this.kind = kind;
    }

    @Override
    public Object apply(Object database) {
        return ((SQLiteDatabase) database).delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
