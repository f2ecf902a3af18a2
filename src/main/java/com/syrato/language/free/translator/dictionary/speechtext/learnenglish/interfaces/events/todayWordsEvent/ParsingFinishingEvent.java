/*
 * Event wrapper holding one TodayWords value, which is set by the constructor and can be replaced
 * through the setter.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.events.todayWordsEvent;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.wordOftheDay.TodayWords;

public class ParsingFinishingEvent  {


    TodayWords todayWords;

    /**
     * The value is stored as given, so a null passed here is returned unchanged by getTodayWords.
     */
    public ParsingFinishingEvent(TodayWords todayWords)
    {
        this.todayWords=todayWords;
    }

    public TodayWords getTodayWords() {
        return todayWords;
    }

    public void setTodayWords(TodayWords todayWords) {
        this.todayWords = todayWords;
    }
}
