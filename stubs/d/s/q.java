package d.s;

import androidx.room.SharedSQLiteStatement;

/** Stands in for androidx.room.SharedSQLiteStatement (obfuscated d.s.q). */
public abstract class q extends SharedSQLiteStatement {
    public q(k database) {
        super(database);
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public d.u.a.f_2 a() {
        return new d.u.a.f_2(acquire());
    }

    /** release */
    public void d(d.u.a.f_2 statement) {
        release(statement.stmt);
    }

    @Override
    protected String createQuery() {
        return c();
    }
}
