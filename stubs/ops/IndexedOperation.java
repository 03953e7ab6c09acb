// Stand-in for a datatransport SQLiteEventStore operation: kind 4 lists the stored transport contexts.
package ops;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import eventstore.SqlEventStore;
import transportcontext.SendTarget;

public class IndexedOperation implements SqlEventStore.Operation {
    public final int kind;

    public IndexedOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object database) {
        List<SendTarget> targets = new ArrayList<>();
        // Ignores kind; the real store lists only the contexts that still have stored events.
        try (Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT distinct backend_name, priority FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                targets.add(new SendTarget(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return targets;
    }
}
