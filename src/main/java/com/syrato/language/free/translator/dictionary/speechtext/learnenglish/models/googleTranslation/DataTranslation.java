/*
 * Gson model of one translation result that keeps only the "translatedText" string. By default
 * Gson ignores any other keys in the JSON object.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.googleTranslation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataTranslation  {


    @SerializedName("translatedText")
    @Expose
    private String translatedText;

    /**
     * 
     * @return
     *     The translatedText
     */
    public String getTranslatedText() {
        return translatedText;
    }

    /**
     * 
     * @param translatedText
     *     The translatedText
     */
    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }
}
