package d.s;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Stands in for androidx.room.EntityInsertionAdapter (obfuscated d.s.f_2). */
public abstract class f_2<T> extends EntityInsertionAdapter<T> {
    public f_2(k database) {
        super(database);
    }

    /** createQuery */
    public abstract String c();

    /** bind */
    public abstract void e(d.u.a.f_2 statement, T entity);

    /** insert */
    public void f(T entity) {
        insert(entity);
    }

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

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(new d.u.a.f_2(statement), entity);
    }
}
