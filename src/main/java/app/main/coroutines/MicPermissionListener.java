package app.main.coroutines;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import java.util.ArrayList;

import app.util.AppUtils;

public final class MicPermissionListener extends e.h.a.a.a {

    private final MainActivity activity;

    public MicPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        AppUtils.logEvent(activity, "mic");
    }

    @Override
    public void a(@NonNull Context context, @NonNull ArrayList<String> deniedPermissions) {
        super.a(context, deniedPermissions);
        AppUtils.showToast(activity, "Permission denied.", Toast.LENGTH_LONG);
    }
}
