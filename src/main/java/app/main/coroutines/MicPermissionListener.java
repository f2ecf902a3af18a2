/*
 * Handles the microphone permission result for the main screen. When granted, it opens the input
 * flow in "mic" mode through AppUtils; when denied, it keeps the permission library's own denial
 * handling and then shows a long "Permission denied." toast.
 */
package app.main.coroutines;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

import app.util.AppUtils;

public final class MicPermissionListener extends PermissionHandler {

    private final MainActivity activity;

    public MicPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        AppUtils.openInput(activity, "mic");
    }

    @Override
    public void onDenied(@NonNull Context context, @NonNull ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
        AppUtils.showToast(activity, "Permission denied.", Toast.LENGTH_LONG);
    }
}
