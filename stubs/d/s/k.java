package d.s;

import androidx.room.RoomDatabase;

import java.util.List;

/**
 * Stands in for androidx.room.RoomDatabase (obfuscated d.s.k). The generated _Impl classes write
 * a_4 (mDatabase) and read h (mCallbacks) under these names.
 */
public abstract class k extends RoomDatabase {
    /** mCallbacks as the _Impl classes read it; nothing sets it (the app adds no callbacks), so it stays null. */
    public List<b_2> h;
    /** mDatabase as the _Impl classes write it; k(db) hands the same database to Room. */
    public d.u.a.b_2 a_4;

    /** Nothing in the app clears the tables, and the _Impl classes define no clearAllTables. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    /** internalInitInvalidationTracker, after setting mDatabase as the generated onOpen does. */
    public void k(d.u.a.b_2 db) {
        mDatabase = db.db;
        internalInitInvalidationTracker(db.db);
    }

    /** RoomDatabase.Callback: a(db) is onOpen(db). */
    public abstract static class b_2 extends RoomDatabase.Callback {
        public void a(d.u.a.b_2 db) {
            onOpen(db.db);
        }
    }
}
