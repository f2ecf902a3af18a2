/*
 * Gson model for a response holding a words list; the list stays null until deserialization or
 * setWords fills it, so getWords returns null when the JSON has no words key.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.wordOftheDay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayWords {

    @SerializedName("words")
    private List<Word> words = null;

    public List<Word> getWords() {
        return words;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }

}
