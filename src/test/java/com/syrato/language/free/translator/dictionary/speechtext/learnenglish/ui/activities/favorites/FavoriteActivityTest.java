/*
 * Checks that the favourites screen lists only rows flagged as favourite, higher id first, and
 * that tapping a row opens the detail screen. The test writes rows through the DAO before building
 * the activity. It then waits for the adapter to fill, and lays the list out so that a row view
 * exists to click.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.favorites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao.TranslationDao;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    /**
     * Builds a history row with only the fields this test reads; the id decides the expected
     * order, with the higher id listed first.
     */
    private static TranslationHistory word(int id, String input, String translated, boolean favorite) {
        TranslationHistory history = new TranslationHistory();
        history.setId(id);
        history.setInputWord(input);
        history.setTranslatedWord(translated);
        history.setFavorite(favorite);
        return history;
    }

    @Test
    public void listsTheStarredWordsNewestFirstAndOpensOne() throws Exception {
        // Clears the static database instance so this test does not pick up one left by an earlier
        // test.
        MyDataBase.instance = null;
        TranslationDao dao = MyDataBase.getInstance(RuntimeEnvironment.getApplication()).translationDao();
        // Rows 1 and 3 are favourites and row 2 is not, so the list should hold 2 entries: id 3
        // ("water"), then id 1 ("house").
        dao.insert(word(1, "house", "maison", true));
        dao.insert(word(2, "tree", "arbre", false));
        dao.insert(word(3, "water", "eau", true));

        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_favorite);
        // The list may fill after setup returns, so this polls up to 100 times, sleeping 20 ms and
        // idling the looper each round (about 2 seconds). It stops early once two items are
        // present; the asserts below catch a timeout.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("water", activity.favoriteAdapter.items.get(0).getInputWord());
        assertEquals("house", activity.favoriteAdapter.items.get(1).getInputWord());

        // taps within a second of the last accepted one (the clock starts near 0 here) are ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("general", next.getStringExtra("origin"));
    }
}
