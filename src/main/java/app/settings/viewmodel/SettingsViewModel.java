/*
 * Application-scoped view model that holds no state; its constructor only checks that the
 * application and its application context are non-null and throws if either is null.
 */
package app.settings.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends AndroidViewModel
{
    public SettingsViewModel(Application application)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
    }
}
