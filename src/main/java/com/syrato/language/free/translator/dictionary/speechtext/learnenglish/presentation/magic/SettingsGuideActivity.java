/*
 * Shows a settings guide whose kind comes from the guide_kind intent extra. A missing extra
 * selects index 0 of GuideKind.all, and an index outside that list falls back to
 * GuideKind.Overlay.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic;

import android.os.Bundle;
import androidx.activity.EdgeToEdge;

import unnamed.ActivityContent;
import unnamed.BaseActivity;
import unnamed.ComposableBlock;
import unnamed.GuideKind;
import unnamed.ListHelpers;
import unnamed.SettingsGuideContent;

public final class SettingsGuideActivity extends BaseActivity {
    private static final String KEY_GUIDE_KIND = "guide_kind";
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        // getOrNull returns null for an out-of-range index, and the next line turns that null into
        // the Overlay default.
        GuideKind requestedKind = (GuideKind) ListHelpers.getOrNull(getIntent().getIntExtra(KEY_GUIDE_KIND, 0), GuideKind.all);
        GuideKind guideKind = requestedKind == null ? GuideKind.Overlay : requestedKind;
        // The guide content gets the chosen kind and this activity. It is wrapped in a composable
        // block and set as the screen.
        SettingsGuideContent guideContent = new SettingsGuideContent(guideKind, this, (byte) 0);
        ActivityContent.setContent(this, new ComposableBlock(-121595898, true, guideContent));
    }
}
