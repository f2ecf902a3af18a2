package app.settings.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import g.m.b.d_2;

public final class BackClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public BackClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.settingsActivity;
        d_2.e(componentActivity, "this$0");
        componentActivity.onBackPressed();
    }
}
