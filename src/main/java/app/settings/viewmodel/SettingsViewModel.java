package app.settings.viewmodel;

import android.app.Application;
import android.content.Context;

import g.m.b.d_2;

public final class SettingsViewModel extends d.p.a
{
    public SettingsViewModel(Application application)
    {
        // Java requires super first, so the base class receives application before the check below
        // runs.
        super(application);
        d_2.e(application, "application");
        Context applicationContext = application.getApplicationContext();
        d_2.d(applicationContext, "application.applicationContext");
    }
}
