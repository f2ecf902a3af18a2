/*
 * Exercises two Room databases under Robolectric: inserting translation history and reading it
 * back through LiveData and direct queries, and the word-of-the-day database filled from a bundled
 * asset. setUp sends Room's background work and main-thread posts to the calling thread, so a
 * LiveData's value is set as soon as it is observed. tearDown closes the static database instance
 * and clears it, so the next test's getInstance builds a new one.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao.TranslationDao;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TodaysWordEntity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Runs Room's LiveData queries and their posts on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // Reporting the main thread lets observeForever pass its main-thread check on the
                // test thread.
                return true;
            }
        });
    }

    @After
    public void tearDown() {
        if (MyDataBase.instance != null) {
            // Closed before the reference is cleared so that no connection stays open.
            MyDataBase.instance.close();
        }
        MyDataBase.instance = null;
        // A null delegate restores the default executor for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static TranslationHistory history(String input, String translated, boolean favorite) {
        TranslationHistory history = new TranslationHistory();
        history.setInputWord(input);
        history.setTranslatedWord(translated);
        history.setSrcLang("English");
        history.setTargetLang("French");
        history.setSrcCode("en");
        history.setTrCode("fr");
        // Joins the input and both codes. For example, "house" gives "houseenfr", so each word and
        // language pair gets its own key.
        history.setPrimaryId(input + "en" + "fr");
        history.setFavorite(favorite);
        return history;
    }

    private static <T> T read(LiveData<T> liveData) {
        // Observing activates the LiveData, which with the synchronous executor runs the query at
        // once, so getValue holds the result on the next line. The observer stays registered.
        liveData.observeForever(value -> { });
        return liveData.getValue();
    }

    @Test
    public void translationHistoryRoundTrip() {
        TranslationDao dao = MyDataBase.getInstance(context).getTranslationDao();
        dao.insert(history("house", "maison", false));
        dao.insert(history("book", "livre", true));

        List<TranslationHistory> all = read(dao.getAllHistory());
        assertNotNull(all);
        assertEquals(2, all.size());
        // Rows come back in insertion order: house, then book.
        assertEquals("house", all.get(0).getInputWord());
        assertEquals("livre", all.get(1).getTranslatedWord());

        List<TranslationHistory> favorites = read(dao.getFavorites(true));
        assertEquals(1, favorites.size());
        assertEquals("book", favorites.get(0).getInputWord());
        // Looks up a row's favorite flag by its generated id: true for the book, false for the
        // house.
        assertTrue(dao.getFavoriteById(favorites.get(0).getId()));
        assertFalse(dao.getFavoriteById(all.get(0).getId()));
    }

    @Test
    public void todaysWordsComeFromTheAsset() {
        TodaysWordsDatabase database = TodaysWordsDatabase.Companion.getInstance(context);
        List<TodaysWordEntity> words = database.wordDao().getRandomWords();
        // The random query returns five words, and each must carry both languages.
        assertEquals(5, words.size());
        for (TodaysWordEntity word : words) {
            assertNotNull(word.getLang_from());
            assertNotNull(word.getLang_to());
        }
        // getAll returns a single row.
        assertEquals(1, database.wordDao().getAll().size());
    }
}
