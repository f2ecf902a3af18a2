package d.s;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Stands in for androidx.room.RoomOpenHelper (obfuscated d.s.l). */
public class l extends RoomOpenHelper {
    public l(DatabaseConfiguration configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    /**
     * RoomOpenHelper.Delegate: a createAllTables, b dropAllTables, c onCreate, d onOpen,
     * e onPostMigrate, f onPreMigrate, g onValidateSchema.
     */
    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }

        public abstract void a(d.u.a.b_2 db);

        public abstract void b(d.u.a.b_2 db);

        public abstract void c(d.u.a.b_2 db);

        public abstract void d(d.u.a.b_2 db);

        public abstract void e(d.u.a.b_2 db);

        public abstract void f(d.u.a.b_2 db);

        public abstract b_2 g(d.u.a.b_2 db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(new d.u.a.b_2(db));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            b(new d.u.a.b_2(db));
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            c(new d.u.a.b_2(db));
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            d(new d.u.a.b_2(db));
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            e(new d.u.a.b_2(db));
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            f(new d.u.a.b_2(db));
        }

        @Override
        public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new d.u.a.b_2(db));
        }
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
