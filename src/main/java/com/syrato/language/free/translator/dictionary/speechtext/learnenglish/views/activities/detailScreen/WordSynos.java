/*
 * Holds one synonym entry that Gson reads from JSON: a category and its synonyms, each kept as a
 * single string under the keys category and synonyms, with plain getters and setters over the two
 * fields.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WordSynos {
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("synonyms")
    @Expose
    private String synonyms;

    public String getWordCategory(){
        return category;
    }
    public String getWordSynonyms(){
        return synonyms;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSynonyms(String synonyms) {
        this.synonyms = synonyms;
    }
}
