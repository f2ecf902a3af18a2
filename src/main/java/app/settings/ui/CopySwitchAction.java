/*
 * Kotlin one-argument function that takes a Boolean, shows it on the settings screen's copy switch
 * and stores it in the activity's copyEnabled field.
 */
package app.settings.ui;

import androidx.appcompat.widget.SwitchCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Copy switch action handler
 */
public final class CopySwitchAction extends Lambda implements Function1
{
    public final SettingsActivity activity;

    public CopySwitchAction(SettingsActivity activity)
    {
        // super(1) sets the Lambda's arity to one argument, which matches Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p)
    {
        // The argument is unboxed first, so a null or non-Boolean argument throws before the
        // switch or the field changes.
        boolean updated = (Boolean) p;
        ((SwitchCompat)activity.findViewById(R.id.switch_copy)).setChecked(updated);
        activity.copyEnabled = updated;
        return Unit.INSTANCE;
    }
}
