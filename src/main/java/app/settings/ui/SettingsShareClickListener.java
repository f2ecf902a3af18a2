/*
 * Dialog button listener that starts a prepared Intent from the settings activity.
 */
package app.settings.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

/**
 * Helper class for settings dialog button clicks
 */
public final class SettingsShareClickListener implements DialogInterface.OnClickListener
{
    public final SettingsActivity activity;
    public final Intent intent;

    public SettingsShareClickListener(SettingsActivity activity, Intent intent)
    {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The dialog and the which argument are ignored, so every button this listener is attached
        // to starts the same intent.
        activity.startActivity(intent);
    }
}
