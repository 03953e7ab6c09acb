// Stand-in for WorkManager's Room insertion adapters (under the code's name): kind 0 the dependency table, kind 1 the preference table.
package app.review.api;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class DaoInsertionAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;

    public DaoInsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0
                ? "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"
                : "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (!(entity instanceof PreferenceEntry)) {
            // The dependency rows have no class in the project.
            throw new UnsupportedOperationException("no dependency row type");
        }
        PreferenceEntry entry = (PreferenceEntry) entity;
        statement.bindString(1, entry.key);
        if (entry.value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entry.value);
        }
    }
}
