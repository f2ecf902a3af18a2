/*
 * Switches the picker to the source page on click. It sets languageType directly because
 * setCurrentItem to the page already shown fires no page selection, so the page-change listener
 * would not update the type.
 */
package app.ui.languageselection;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.languageSelection.LanguageSelectionActivity;

public final class SourceLanguageClickListener implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    public SourceLanguageClickListener(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.languageType = "source";
        ((ViewPager) activity.findViewById(R.id.view_pager_langs)).setCurrentItem(0);
    }
}
