package app.settings.ui;

import androidx.appcompat.widget.SwitchCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

/**
 * Woday switch action handler
 */
public final class WodaySwitchAction extends g.m.b.e_2 implements g.m.a.b_2
{
    public final SettingsActivity activity;

    public WodaySwitchAction(SettingsActivity activity)
    {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object g(Object p)
    {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        boolean updated = (Boolean) p;
        // The field is written first because the switch below is set from the field, not from the
        // argument.
        activity.wodayEnabled = updated;
        SwitchCompat switchWoday = (SwitchCompat) activity.findViewById(R.id.switch_woday);
        g.m.b.d_2.d(switchWoday, "switch_woday");
        switchWoday.setChecked(activity.wodayEnabled);
        return g.i_2.a;
    }
}
