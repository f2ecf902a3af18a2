/*
 * A permission-library handler tied to an InputActivity. Once the requested permissions are
 * granted it starts voice recognition. On denial it runs the base handler's behaviour first and
 * then shows a long "Permission denied." toast.
 */
package app.input.core;

import android.content.Context;
import android.widget.Toast;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallback extends PermissionHandler {

    public final InputActivity activity;

    public PermissionCallback(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public void onDenied(Context context, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "deniedPermissions");
        // Calling super first keeps whatever default denial handling the library does before the
        // toast appears.
        super.onDenied(context, arrayList);
        AppUtils.showToast(this.activity, "Permission denied.", Toast.LENGTH_LONG);
    }

    @Override
    public void onGranted() {
        InputActivity inputActivity = this.activity;
        // Voice recognition is only started from here, after the grant is confirmed.
        inputActivity.startVoiceRecognition();
    }
}
