package app.viewmodel;

import androidx.room.RoomDatabase;

import com.melvevel.database.AppDatabase;

import app.util2.GeneralHelper;

/**
 * Holds one database, nine adapters and the shared update statements. Each adapter and statement
 * is told which one it is by the index passed to its constructor.
 */
public final class TabDao {
    /**
     * One instance per DAO. TabQueryCallable reads it before turning the uniqueSet column into a
     * set.
     */
    public final GeneralHelper generalHelper = new GeneralHelper(16);
    public final RoomDatabase database;
    public final TabAdapter adapter0;
    public final TabAdapter adapter1;
    public final TabAdapter adapter2;
    public final TabAdapter adapter3;
    public final TabAdapter adapter4;
    public final TabAdapter adapter5;
    public final TabAdapter adapter6;
    public final TabAdapter adapter7;
    public final TabAdapter adapter8;
    /**
     * Each field's number matches the index given to its constructor. Callers reach statements by
     * field, so renumbering a field without changing its index sends writes to a different
     * statement. TabWriteCallable uses statement23 and statement27.
     */
    public final SharedSqlStatement statement0;
    public final SharedSqlStatement statement1;
    public final SharedSqlStatement statement2;
    public final SharedSqlStatement statement3;
    public final SharedSqlStatement statement4;
    public final SharedSqlStatement statement5;
    public final SharedSqlStatement statement6;
    public final SharedSqlStatement statement7;
    public final SharedSqlStatement statement8;
    public final SharedSqlStatement statement9;
    public final SharedSqlStatement statement10;
    public final SharedSqlStatement statement11;
    public final SharedSqlStatement statement12;
    public final SharedSqlStatement statement13;
    public final SharedSqlStatement statement14;
    public final SharedSqlStatement statement15;
    public final SharedSqlStatement statement16;
    public final SharedSqlStatement statement18;
    public final SharedSqlStatement statement19;
    public final SharedSqlStatement statement20;
    public final SharedSqlStatement statement23;
    public final SharedSqlStatement statement24;
    public final SharedSqlStatement statement25;
    public final SharedSqlStatement statement26;
    public final SharedSqlStatement statement27;
    public final SharedSqlStatement statement28;
    public final SharedSqlStatement statement29;

    /**
     * Every adapter receives this DAO and the same database, and every statement receives the same
     * database, so all of them run against one RoomDatabase.
     */
    public TabDao(AppDatabase database) {
        this.database = database;
        this.adapter0 = new TabAdapter(this, database, 0);
        this.adapter1 = new TabAdapter(this, database, 1);
        this.adapter2 = new TabAdapter(this, database, 2);
        this.adapter3 = new TabAdapter(this, database, 3);
        this.adapter4 = new TabAdapter(this, database, 4);
        this.adapter5 = new TabAdapter(this, database, 5);
        this.adapter6 = new TabAdapter(this, database, 6);
        this.adapter7 = new TabAdapter(this, database, 7);
        this.adapter8 = new TabAdapter(this, database, 8);
        this.statement0 = new SharedSqlStatement(database, 0);
        this.statement1 = new SharedSqlStatement(database, 1);
        this.statement2 = new SharedSqlStatement(database, 2);
        this.statement3 = new SharedSqlStatement(database, 3);
        this.statement4 = new SharedSqlStatement(database, 4);
        this.statement5 = new SharedSqlStatement(database, 5);
        this.statement6 = new SharedSqlStatement(database, 6);
        this.statement7 = new SharedSqlStatement(database, 7);
        this.statement8 = new SharedSqlStatement(database, 8);
        this.statement9 = new SharedSqlStatement(database, 9);
        this.statement10 = new SharedSqlStatement(database, 10);
        this.statement11 = new SharedSqlStatement(database, 11);
        this.statement12 = new SharedSqlStatement(database, 12);
        this.statement13 = new SharedSqlStatement(database, 13);
        this.statement14 = new SharedSqlStatement(database, 14);
        this.statement15 = new SharedSqlStatement(database, 15);
        this.statement16 = new SharedSqlStatement(database, 16);
        // statements 17, 21 and 22 are built but not kept
        new SharedSqlStatement(database, 17);
        this.statement18 = new SharedSqlStatement(database, 18);
        this.statement19 = new SharedSqlStatement(database, 19);
        this.statement20 = new SharedSqlStatement(database, 20);
        new SharedSqlStatement(database, 21);
        new SharedSqlStatement(database, 22);
        this.statement23 = new SharedSqlStatement(database, 23);
        this.statement24 = new SharedSqlStatement(database, 24);
        this.statement25 = new SharedSqlStatement(database, 25);
        this.statement26 = new SharedSqlStatement(database, 26);
        this.statement27 = new SharedSqlStatement(database, 27);
        this.statement28 = new SharedSqlStatement(database, 28);
        this.statement29 = new SharedSqlStatement(database, 29);
    }
}
