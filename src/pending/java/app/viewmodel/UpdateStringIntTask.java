package app.viewmodel;

import androidx.room.RoomDatabase;
import androidx.room.p0_2;

import app.statement.SqlStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the dao's selectAllTabsQuery statement as an update, with the key at position 1 and the
 * number at position 2.
 */
public final class UpdateStringIntTask implements Callable {
    public final TabDao dao;
    public final String key;
    public final int number;

    public UpdateStringIntTask(TabDao tabDao, String key, int number) {
        this.dao = tabDao;
        this.key = key;
        this.number = number;
    }

    @Override
    public final Object call() {
        TabDao tabDao = this.dao;
        p0_2 query = tabDao.selectAllTabsQuery;
        RoomDatabase roomDatabase = tabDao.database;
        SqlStatement statement = query.a();
        String str = this.key;
        // A null key binds SQL NULL rather than throwing.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindInt(2, this.number);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdate();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The statement goes back to its query even if beginTransaction or the update throws.
            // Without setTransactionSuccessful, endTransaction rolls the update back.
            query.f(statement);
        }
    }
}
