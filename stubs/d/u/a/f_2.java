package d.u.a;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Stands in for androidx.sqlite.db.SupportSQLiteStatement (obfuscated d.u.a.f_2): holds the real statement. */
public final class f_2 {
    public final SupportSQLiteStatement stmt;

    public f_2(SupportSQLiteStatement stmt) {
        this.stmt = stmt;
    }

    /** bindLong */
    public void C(int index, long value) {
        stmt.bindLong(index, value);
    }

    /** bindNull */
    public void R(int index) {
        stmt.bindNull(index);
    }

    /** bindString */
    public void B(int index, String value) {
        stmt.bindString(index, value);
    }

    /** executeInsert */
    public long g0() {
        return stmt.executeInsert();
    }

    /** executeUpdateDelete */
    public int J() {
        return stmt.executeUpdateDelete();
    }
}
