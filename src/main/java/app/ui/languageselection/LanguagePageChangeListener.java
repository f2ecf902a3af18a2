/*
 * Mirrors ViewPager page selection into the activity's languageType and then asks the activity to
 * refresh its highlight; the scroll callbacks are empty and only satisfy the interface.
 */
package app.ui.languageselection;

import androidx.viewpager.widget.ViewPager;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.languageSelection.LanguageSelectionActivity;

public final class LanguagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final LanguageSelectionActivity activity;

    public LanguagePageChangeListener(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        // Only page 0 counts as source, so every other index is treated as target.
        activity.languageType = position == 0 ? "source" : "target";

        activity.updateLanguageHighlight();
    }
}
