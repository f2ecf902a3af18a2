// Obfuscated name of Permissions (com.nabinbhandari.android.permissions, a stand-in in stubs/): a(...) is check.
package e.h.a.a;

import android.content.Context;

import com.nabinbhandari.android.permissions.Permissions;

public class b_2 {
    public static void a(Context context, String[] permissions, String rationale, Permissions.Options options, a handler) {
        Permissions.check(context, permissions, rationale, options, handler);
    }
}
