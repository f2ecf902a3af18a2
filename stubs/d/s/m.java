package d.s;

import androidx.room.RoomSQLiteQuery;

/** Stands in for androidx.room.RoomSQLiteQuery (obfuscated d.s.m): holds the real query. */
public final class m {
    public final RoomSQLiteQuery query;

    private m(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static m l(String sql, int argumentCount) {
        return new m(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindLong */
    public void C(int index, long value) {
        query.bindLong(index, value);
    }

    /** release */
    public void o() {
        query.release();
    }
}
