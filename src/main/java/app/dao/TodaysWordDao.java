package app.dao;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TodaysWordEntity;

import java.util.List;

public interface TodaysWordDao {
    /**
     * The implementation returns a list holding at most one random row.
     */
    List<TodaysWordEntity> getRandomWord();

    /**
     * The implementation returns up to five random rows.
     */
    List<TodaysWordEntity> getRandomWords();

    /** The name the lock screen uses: one random row, as getRandomWord(). */
    default List<TodaysWordEntity> getAll() {
        return getRandomWord();
    }
}
