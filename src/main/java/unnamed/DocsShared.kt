// TEMPORARY, to be replaced by the owner's AppComponents/SessionPrefs at merge: only the two members
// DocsActivity calls, with plain behaviour, so the document viewer compiles in its own branch.
package unnamed

import android.content.Context

object AppComponents {
    /** The app's label. */
    fun appName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}

object SessionPrefs {
    /** Stores [enabled] in the app's "session_prefs" under "enabled". */
    fun setEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply()
    }
}
