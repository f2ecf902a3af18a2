package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.viewmodel;

import android.app.Application;
import android.content.Context;

import app.util.AppUtils;

import g.m.b.d_2;

public final class MainViewModel extends d.p.a {
    public Context appContext;

    public MainViewModel(Application application) {
        super(application);
        d_2.e(application, "application");
        this.appContext = application.getApplicationContext();
    }

    public final String getStringPreference(String key) {
        d_2.e(key, "key");
        Context context = this.appContext;
        d_2.c(context);
        return AppUtils.getStringPref(context, key);
    }

    public final int getIntPreference(String key) {
        d_2.e(key, "key");
        Context context = this.appContext;
        d_2.c(context);
        return AppUtils.getPreference(context, key);
    }

    public final void setIntPreference(String key, int value) {
        d_2.e(key, "key");
        Context context = this.appContext;
        d_2.c(context);
        AppUtils.setIntPref(context, key, value);
    }

    public final void setStringPreference(String key, String value) {
        d_2.e(key, "key");
        d_2.e(value, "value");
        Context context = this.appContext;
        d_2.c(context);
        AppUtils.setStringPref(context, key, value);
    }
}
