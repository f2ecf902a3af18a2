/*
 * Gson model of one suggestion: a word paired with an integer score, read from the JSON keys
 * "score" and "word".
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Suggestion {

    /**
     * Boxed Integer, so a missing "score" key leaves null rather than 0, and unboxing it without a
     * check throws.
     */
    @SerializedName("score")
    @Expose
    private Integer score;
    @SerializedName("word")
    @Expose
    private String word;

    /**
     * 
     * @return
     *     The score
     */
    public Integer getScore() {
        return score;
    }

    /**
     * 
     * @param score
     *     The score
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * 
     * @return
     *     The word
     */
    public String getWord() {
        return word;
    }

    /**
     * 
     * @param word
     *     The word
     */
    public void setWord(String word) {
        this.word = word;
    }

}
