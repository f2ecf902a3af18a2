/*
 * Holds an error body returned by an API: Gson fills message, resolution and title from the JSON
 * keys of the same names. The getters and setters read and replace these fields without any
 * checks.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models;

import com.google.gson.annotations.SerializedName;

public class ErrorFromApi {

    @SerializedName("message")
    private String message;

    @SerializedName("resolution")
    private String resolution;
    @SerializedName("title")
    private String title;

    public String getMessage() {
        return message;
    }

    public String getResolution() {
        return resolution;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
