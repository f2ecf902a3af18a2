/*
 * Gson request item that serializes its text under the JSON key Text, as sent in translation
 * request bodies.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.translationActivity;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Text")
    private String text;


    public Data(String text) {
        this.text = text;
    }




}
