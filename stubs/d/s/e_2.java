package d.s;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Stands in for androidx.room.EntityDeletionOrUpdateAdapter (obfuscated d.s.e_2). */
public abstract class e_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public e_2(k database) {
        super(database);
    }

    /** createQuery */
    public abstract String c();

    /** bind */
    public abstract void e(d.u.a.f_2 statement, T entity);

    /** handle */
    public int f(T entity) {
        return handle(entity);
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
