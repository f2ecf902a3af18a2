package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences (the same file the newer screens read
 * through AppUtils, so "is_premium" is one flag for both).
 */
public class TinyDB {
    private final SharedPreferences preferences;

    private TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** A new view on the preferences each time; the framework keeps one SharedPreferences per file. */
    public static TinyDB getInstance(Context context) {
        return new TinyDB(context);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
