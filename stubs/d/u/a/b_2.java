package d.u.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Stands in for androidx.sqlite.db.SupportSQLiteDatabase (obfuscated d.u.a.b_2): holds the real database. */
public final class b_2 {
    public final SupportSQLiteDatabase db;

    public b_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** execSQL */
    public void z(String sql) {
        db.execSQL(sql);
    }
}
