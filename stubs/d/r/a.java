package d.r;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.room.Room;
import androidx.room.util.CursorUtil;

import d.s.k;

/**
 * Stands in for an R8-merged static class (obfuscated d.r.a): k is Room.databaseBuilder and n is
 * CursorUtil.getColumnIndexOrThrow. e(Context) is not a library member but the app's own isAdFree
 * check, merged into the same class: true when the default SharedPreferences boolean "is_premium"
 * is true.
 */
public final class a {
    private a() {
    }

    public static <T extends k> k.a<T> k(Context context, Class<T> klass, String name) {
        return new k.a<>(Room.databaseBuilder(context, klass, name));
    }

    public static int n(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static boolean e(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_premium", false);
    }
}
