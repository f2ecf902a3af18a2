/*
 * Gson maps the JSON key list onto a single WordSynos object, so this response carries exactly one
 * entry, which getList and setList read and write.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WordsResponse {
    @SerializedName("list")
    @Expose
    private WordSynos list;
    public WordSynos getList(){
        return list;
    }


    public void setList(WordSynos list) {
        this.list = list;
    }
}
