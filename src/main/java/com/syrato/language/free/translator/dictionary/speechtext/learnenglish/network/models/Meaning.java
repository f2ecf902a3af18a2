/*
 * Gson maps one JSON meaning object onto this class: a part-of-speech string plus a list of
 * Definition objects.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Meaning {

    @SerializedName("partOfSpeech")
    private String partOfSpeech;

    @SerializedName("definitions")
    private List<Definition> definitions = null;

    public List<Definition> getDefinitions() {
        return definitions;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public void setDefinitions(List<Definition> definitions) {
        this.definitions = definitions;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }
}
