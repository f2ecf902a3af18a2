package app.settings.ui;

import androidx.appcompat.widget.SwitchCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

/**
 * Copy switch action handler
 */
public final class CopySwitchAction extends g.m.b.e_2 implements g.m.a.b_2
{
    public final SettingsActivity activity;

    public CopySwitchAction(SettingsActivity activity)
    {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object g(Object p)
    {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        boolean updated = (Boolean) p;
        ((SwitchCompat)activity.findViewById(R.id.switch_copy)).setChecked(updated);
        // Keeps the activity's copyEnabled field in step with the switch shown.
        activity.copyEnabled = updated;
        return g.i_2.a;
    }
}
