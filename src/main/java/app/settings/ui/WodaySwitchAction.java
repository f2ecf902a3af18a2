/*
 * Kotlin one-argument function that stores a Boolean in the activity's wodayEnabled field and then
 * checks or unchecks the switch_woday view to match that field.
 */
package app.settings.ui;

import androidx.appcompat.widget.SwitchCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Woday switch action handler
 */
public final class WodaySwitchAction extends Lambda implements Function1
{
    public final SettingsActivity activity;

    public WodaySwitchAction(SettingsActivity activity)
    {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p)
    {
        boolean updated = (Boolean) p;
        // The field is written before the view lookup, so it already holds the new value if the
        // lookup below throws.
        activity.wodayEnabled = updated;
        SwitchCompat switchWoday = (SwitchCompat) activity.findViewById(R.id.switch_woday);
        // Throws if the activity's current layout has no view with the id switch_woday.
        Intrinsics.checkNotNullExpressionValue(switchWoday, "switch_woday");
        switchWoday.setChecked(activity.wodayEnabled);
        return Unit.INSTANCE;
    }
}
