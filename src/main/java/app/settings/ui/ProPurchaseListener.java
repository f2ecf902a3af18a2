package app.settings.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import app.util.AppUtils;

import g.m.b.d_2;

public final class ProPurchaseListener implements e.b.a.a.b_2 {
    public final SettingsActivity settingsActivity;

    public ProPurchaseListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void a(e.b.a.a.g_2 result) {
        SettingsActivity settingsActivity = this.settingsActivity;
        d_2.e(settingsActivity, "this$0");
        d_2.e(result, "it");
        AppUtils.setBooleanPref(settingsActivity, "is_premium", true);
        ((ConstraintLayout) settingsActivity.findViewById(R.id.layout_pro_settings)).setVisibility(8);
    }
}
