package d.r;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stands in for an R8-merged static class (obfuscated d.r.a). e(Context) is not a library member
 * but the app's own isAdFree check, merged into the same class: true when the default
 * SharedPreferences boolean "is_premium" is true.
 */
public final class a {
    private a() {
    }

    public static boolean e(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_premium", false);
    }
}
