// Obfuscated name of PermissionHandler (com.nabinbhandari.android.permissions, a stand-in in stubs/):
// b() is onGranted, a(context, denied) onDenied.
package e.h.a.a;

import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

public abstract class a extends PermissionHandler {
    public abstract void b();

    public void a(Context context, ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
    }

    @Override
    public void onGranted() {
        b();
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        a(context, deniedPermissions);
    }
}
