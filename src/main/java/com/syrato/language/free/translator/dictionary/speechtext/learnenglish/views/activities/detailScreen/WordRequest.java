/*
 * Gson model whose list holds the WordsResponse entries parsed from a JSON field named response.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordRequest {
    /**
     * Stays null when the JSON has no response key.
     */
    @SerializedName("response")
    @Expose
    private List<WordsResponse> response;

    public List<WordsResponse> getResponse() {
        return response;
    }

    public void setResponse(List<WordsResponse> response) {
        this.response = response;
    }

}
