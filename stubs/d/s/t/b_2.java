package d.s.t;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import d.s.k;
import d.s.m;

/** Stands in for androidx.room.util.DBUtil (obfuscated d.s.t.b_2). */
public final class b_2 {
    private b_2() {
    }

    /** query */
    public static Cursor c(k db, m query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }

    /** dropFtsSyncTriggers */
    public static void a(d.u.a.b_2 db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }
}
