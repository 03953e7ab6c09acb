// Stand-in for the datatransport dropped-event cursor reader: adds each row's count to counts and returns the report.
package processing;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Map;

import builder.MetricsBuilder;
import eventstore.SqlEventStore;
import metrics.DroppedEventsReport;

public class DispatchFunction implements SqlEventStore.Operation {
    public final SqlEventStore store;
    public final Map<Object, Object> counts;
    public final int kind;
    public final MetricsBuilder builder;

    @SuppressWarnings("unchecked")
    public DispatchFunction(SqlEventStore store, Map<?, ?> counts, int kind, MetricsBuilder builder) {
        this.store = store;
        this.counts = (Map<Object, Object>) counts;
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            // Ignores the reason column; the real reader keeps one dropped-event entry per source
            // and reason.
            long dropped = cursor.getLong(2);
            Object previous = counts.get(source);
            counts.put(source, (previous instanceof Long ? (Long) previous : 0L) + dropped);
        }
        builder.logSourceMetrics.addAll(counts.entrySet());
        return new DroppedEventsReport(new ArrayList<>(builder.logSourceMetrics));
    }
}
