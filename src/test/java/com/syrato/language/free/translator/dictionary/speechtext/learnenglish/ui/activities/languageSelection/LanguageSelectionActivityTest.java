/*
 * Checks the language picker in two ways. First, the list is filtered as the search text changes,
 * and the tapped language is handed back as the activity result. Second, each language in
 * AppUtils.getLanguageList carries a language code and a country code. The result is read from the
 * activity's shadow straight after the click, with no looper idling in between.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.languageSelection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.util.AppUtils;
import app.util.PreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    @Before
    public void freshPreferences() {
        // Starts each test from a fresh preferences instance.
        PreferencesManager.instance = null;
    }

    @Test
    public void searchingAndTappingSpanishReturnsItAsTheTarget() {
        Intent intent = new Intent().putExtra("language_type", "target");
        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class, intent)
                .setup().get();
        // The list lives in the current fragment's view, not the activity layout, so it is looked
        // up there.
        RecyclerView list = activity.getCurrentLanguageFragment().getView().findViewById(R.id.rv_languages);
        EditText search = activity.findViewById(R.id.et_filter);

        // The filter applies as soon as the text is set: "qqq" matches no language, and "span"
        // matches exactly one.
        search.setText("qqq");
        assertEquals(0, list.getAdapter().getItemCount());

        search.setText("span");
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out creates the row views; without it
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        // Result code 10 is the code InputActivityTest and MainActivityTest pass back when they
        // simulate a pick.
        assertEquals(10, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("target", result.getStringExtra("language_type"));
        assertEquals("Spanish", result.<LanguageModel>getParcelableExtra("language_model").getLanguageName());
        assertEquals("es", result.<LanguageModel>getParcelableExtra("language_model").getLanguageCode());
        // The -1 default makes a missing extra fail at the lookup below. The position indexes
        // AppUtils.getLanguageList, so it only names Spanish while that list keeps its order.
        int spanish = result.getIntExtra("language_position", -1);
        assertEquals("Spanish", AppUtils.getLanguageList().get(spanish).getLanguageName());
    }

    /** The translation and the speech codes that a picked language carries. */
    @Test
    public void eachLanguageCarriesItsOwnCodes() {
        // Keyed by name, so a duplicate name would keep only its last entry. Each value is the
        // language code and the country code joined by a space, e.g. "bn bn-BD" for Bengali.
        Map<String, String> codes = new HashMap<>();
        for (LanguageModel language : AppUtils.getLanguageList()) {
            codes.put(language.getLanguageName(), language.getLanguageCode() + " " + language.getCountryCode());
        }
        assertEquals("be be", codes.get("Belarusian"));
        assertEquals("bn bn-BD", codes.get("Bengali"));
        assertEquals("mi mi-NZ", codes.get("Maori"));
        assertEquals("su su-ID", codes.get("Sundanese"));
        assertEquals("sw sw-TZ", codes.get("Swahili"));
        assertEquals("sv sv-SE", codes.get("Swedish"));
    }
}
