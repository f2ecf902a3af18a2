/*
 * Holds the app's default SharedPreferences for the given context and returns them when asked.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesManager {
    public static PreferencesManager instance;
    public SharedPreferences preferences;

    public PreferencesManager(Context context) {
        // Every context of the same app gets the same default preferences file.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }
}
