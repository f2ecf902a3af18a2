/*
 * Application-scoped view model that lets the main screen read and write integer and string
 * preferences through AppUtils. It keeps the application context rather than an activity's, so it
 * can outlive activity recreation without holding a destroyed screen. Each accessor rejects a null
 * key, and the string setter a null value, through Kotlin's Intrinsics checks before delegating.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends AndroidViewModel {
    public Context appContext;

    public MainViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.appContext = application.getApplicationContext();
    }

    public final String getStringPreference(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Context context = this.appContext;
        // appContext is a public mutable field, so checkNotNull guards it on every call: if other
        // code has set it to null, this throws a NullPointerException instead of passing null on
        // to AppUtils.
        Intrinsics.checkNotNull(context);
        return AppUtils.getStringPref(context, key);
    }

    public final int getIntPreference(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Context context = this.appContext;
        Intrinsics.checkNotNull(context);
        return AppUtils.getPreference(context, key);
    }

    public final void setIntPreference(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Context context = this.appContext;
        Intrinsics.checkNotNull(context);
        AppUtils.setIntPref(context, key, value);
    }

    public final void setStringPreference(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Context context = this.appContext;
        Intrinsics.checkNotNull(context);
        AppUtils.setStringPref(context, key, value);
    }
}
