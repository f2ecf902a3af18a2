package d.s;

import androidx.room.RoomDatabase;

/** Stands in for androidx.room.RoomDatabase (obfuscated d.s.k). */
public abstract class k extends RoomDatabase {
    /** Nothing in the app clears the tables, and the _Impl classes define no clearAllTables. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }
}
