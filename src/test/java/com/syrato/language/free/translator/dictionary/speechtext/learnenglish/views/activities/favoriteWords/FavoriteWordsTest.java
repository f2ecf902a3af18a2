/*
 * Checks the favourite words screen under Robolectric: the empty state, newest-first ordering with
 * a tap that opens the detail screen, long-press selection with a confirmed delete, a cancelled
 * upgrade, and ads shown only to free users. Favourites are inserted into the database before the
 * activity is built, and the tests then idle the main looper until the list shows them. Each test
 * starts with PlayStoreStandIn.install and ends by closing and clearing the static MyDataBase
 * instance, so the next getInstance opens a new one.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.favoriteWords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.FavoriteWordsEntity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.PlayStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FavoriteWordsTest {

    /**
     * Installed before each test, ahead of any activity being built.
     */
    @Before
    public void store() {
        PlayStoreStandIn.install();
    }

    /**
     * Closing and nulling the static instance keeps one test's open database from reaching the
     * next test.
     */
    @After
    public void closeDatabase() {
        if (MyDataBase.instance != null) {
            MyDataBase.instance.close();
            MyDataBase.instance = null;
        }
    }

    /**
     * Every favourite goes from English to French and is flagged as a favourite. The primary id
     * joins the input, both language names and the output; for example, house and maison give
     * houseEnglishFrenchmaison.
     */
    private static void favorite(String input, String output) {
        FavoriteWordsEntity entity = new FavoriteWordsEntity();
        entity.setInputWord(input);
        entity.setTranslatedWord(output);
        entity.setSrcLang("English");
        entity.setSrcCode("en");
        entity.setTargetLang("French");
        entity.setTrCode("fr");
        entity.setFavorite(true);
        entity.setPrimaryId(input + "English" + "French" + output);
        MyDataBase.getInstance(RuntimeEnvironment.getApplication()).favoriteDao().insert(entity);
    }

    /** Room's LiveData queries on its own thread: idle the main looper until the screen shows the result. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to about 2 s (200 passes of 10 ms) and returns without failing, leaving the
        // assertions that follow to report a timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A ButterKnife click, then the main looper runs its re-enable of clicks. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Words come in input and output pairs, so an odd count would read past the end of the array.
     */
    private static FavoriteWords openWith(String... words) throws InterruptedException {
        for (int i = 0; i < words.length; i += 2) {
            favorite(words[i], words[i + 1]);
        }
        FavoriteWords activity = Robolectric.buildActivity(FavoriteWords.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_favorite);
        // Both the adapter count and the laid-out rows must equal the pair count; for example, 4
        // words give 2. With no words only the adapter count is checked, since an empty list has
        // no rows.
        waitFor(() -> list.getAdapter().getItemCount() == words.length / 2
                && (words.length == 0 || list.getChildCount() == words.length / 2));
        return activity;
    }

    /**
     * Measures and lays the list out at a fixed 1000 × 2000 before reading a child, so rows exist
     * without a real window. Position counts attached children, not adapter items.
     */
    private static View row(FavoriteWords activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_favorite);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void noFavoritesShowsTheEmptyText() throws Exception {
        FavoriteWords activity = openWith();
        waitFor(() -> activity.findViewById(R.id.tv_no_record).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_record).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_favorite_words).getVisibility());
    }

    @Test
    public void newestFirstAndATapOpensTheDetail() throws Exception {
        FavoriteWords activity = openWith("house", "maison", "cat", "chat");
        View first = row(activity, 0);
        // cat was inserted last, yet it sits in row 0, so the list shows the newest favourite
        // first.
        assertEquals("cat", ((TextView) first.findViewById(R.id.tv_input_word)).getText().toString());
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the favourite as a TranslationHistory parcel that carries its
        // translation and target code.
        TranslationHistory item = detail.getParcelableExtra("detail_item");
        assertEquals("chat", item.getTranslatedWord());
        assertEquals("fr", item.getTrCode());
    }

    @Test
    public void longPressSelectsAndDeleteAsksThenDeletes() throws Exception {
        FavoriteWords activity = openWith("house", "maison", "cat", "chat");
        // Long-pressing the newest row, cat, selects it and reveals the delete icon.
        row(activity, 0).performLongClick();
        View delete = activity.findViewById(R.id.iv_delete_word);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Confirming deletes the selected favourite, leaving house as the only row in the
        // database.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view_favorite);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, MyDataBase.instance.favoriteDao().getAll().size());
        assertEquals("house", MyDataBase.instance.favoriteDao().getAll().get(0).getInputWord());
    }

    @Test
    public void cancelledUpgradeStaysFree() throws Exception {
        FavoriteWords activity = openWith();
        // The extra idle lets setup work posted to the main looper finish before the upgrade icon
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.iv_upgrade_favorite));
        // The upgrade tap must have launched a purchase flow through an IntentSender.
        assertNotNull(shadowOf(activity).getLastIntentSenderRequest());
        // The store screen for "remove_ads" answers "cancelled" (response 1).
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        // After the cancelled purchase, is_premium stays false in the default preferences and the
        // upgrade icon stays visible.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_premium", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_upgrade_favorite).getVisibility());
    }

    @Test
    public void freeUsersSeeTheAdsIconAndBanner() throws Exception {
        FavoriteWords activity = openWith();
        shadowOf(Looper.getMainLooper()).idle();
        // A free user gets exactly one child in the banner container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_view_banner)).getChildCount());
        View ads = activity.findViewById(R.id.iv_ads);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // The ads icon must open a dialog.
        click(ads);
        assertNotNull(ShadowDialog.getLatestDialog());

        // commit writes synchronously, so the activity built next reads premium and hides the ads
        // icon, the upgrade icon and the banner content.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_premium", true).commit();
        FavoriteWords premium = Robolectric.buildActivity(FavoriteWords.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, premium.findViewById(R.id.iv_ads).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.iv_upgrade_favorite).getVisibility());
        assertEquals(0, ((ViewGroup) premium.findViewById(R.id.ad_view_banner)).getChildCount());
    }
}
