package d.s;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;

/**
 * Stands in for androidx.room.RoomDatabase (obfuscated d.s.k). The generated _Impl classes write
 * a_4 (mDatabase) and read h (mCallbacks) and e_4 (the invalidation tracker) under these names.
 */
public abstract class k extends RoomDatabase {
    /** mCallbacks as the _Impl classes read it; nothing sets it (the app adds no callbacks), so it stays null. */
    public List<b_2> h;
    /** mDatabase as the _Impl classes write it; k(db) hands the same database to Room. */
    public d.u.a.b_2 a_4;
    /** The tracker d() made; set while RoomDatabase's constructor runs createInvalidationTracker. */
    public j_2 e_4;

    /** createInvalidationTracker */
    public abstract j_2 d();

    /** createOpenHelper */
    public abstract d.u.a.c_2 e(c_2 configuration);

    /** getRequiredTypeConverters */
    public abstract Map<Class<?>, List<Class<?>>> g();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        e_4 = d();
        return e_4;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return e(new c_2(configuration)).helper;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return g();
    }

    /** The decompiled _Impl classes carry no clearAllTables, and nothing calls it. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    /** internalInitInvalidationTracker, after setting mDatabase as the generated onOpen does. */
    public void k(d.u.a.b_2 db) {
        mDatabase = db.db;
        internalInitInvalidationTracker(db.db);
    }

    /** assertNotSuspendingTransaction */
    public void b() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public void n() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public void f() {
        endTransaction();
    }

    /** RoomDatabase.Callback: a(db) is onOpen(db). */
    public abstract static class b_2 extends RoomDatabase.Callback {
        public void a(d.u.a.b_2 db) {
            onOpen(db.db);
        }
    }
}
