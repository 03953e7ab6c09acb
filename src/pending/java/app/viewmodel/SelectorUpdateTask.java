package app.viewmodel;

import androidx.room.RoomDatabase;
import androidx.room.p0_2;

import app.statement.SqlStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Selector 0 runs the dao's selectTabCountQuery statement, and any other value runs its
 * selectTabByIdQuery statement. Both bind id at position 1 and run as an update.
 */
public final class SelectorUpdateTask implements Callable {
    public final int selector;
    public final TabDao dao;
    public final int id;

    /**
     * The constructor takes id before selector, unlike the field order.
     */
    public SelectorUpdateTask(TabDao tabDao, int id, int selector) {
        this.selector = selector;
        this.dao = tabDao;
        this.id = id;
    }

    public final Unit execute() {
        SqlStatement statement;
        // The selector picks which of the dao's statements is run with the id.
        switch (this.selector) {
            case 0:
                TabDao tabDao = this.dao;
                p0_2 query = tabDao.selectTabCountQuery;
                RoomDatabase roomDatabase = tabDao.database;
                statement = query.a();
                statement.bindInt(1, this.id);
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
                    // Each branch returns or throws inside its try, so control never falls through
                    // into default.
                    query.f(statement);
                }
            default:
                TabDao tabDao2 = this.dao;
                p0_2 query2 = tabDao2.selectTabByIdQuery;
                RoomDatabase roomDatabase2 = tabDao2.database;
                statement = query2.a();
                statement.bindInt(1, this.id);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statement.executeUpdate();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    query2.f(statement);
                }
        }
    }

    @Override
    public final Object call() {
        // Every selector value reaches execute, which does the actual branching.
        switch (this.selector) {
            case 0:
            default:
                return execute();
        }
    }
}
