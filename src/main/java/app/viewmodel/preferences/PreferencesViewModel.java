/*
 * Gives screens string preference reads and writes that outlive any single activity, going through
 * AppUtils with the application context.
 */
package app.viewmodel.preferences;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesViewModel extends AndroidViewModel {
    /**
     * Holds the application context rather than an activity, so the view model keeps no screen
     * alive; the field is public and writable, and both methods throw if it has been set to null.
     */
    public Context appContext;

    public PreferencesViewModel(@NonNull Application application) {
        super(application);
        appContext = application.getApplicationContext();
    }

    public final String getValue(@NonNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Context context = appContext;
        Intrinsics.checkNotNull(context);
        return AppUtils.getStringPref(context, key);
    }

    public final void setValue(@NonNull String key, @NonNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Context context = appContext;
        Intrinsics.checkNotNull(context);
        AppUtils.savePreference(context, key, value);
    }
}
