package d.s.t;

import androidx.room.util.DBUtil;

/** Stands in for androidx.room.util.DBUtil (obfuscated d.s.t.b_2): a(db) is dropFtsSyncTriggers. */
public final class b_2 {
    private b_2() {
    }

    /** dropFtsSyncTriggers */
    public static void a(d.u.a.b_2 db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }
}
