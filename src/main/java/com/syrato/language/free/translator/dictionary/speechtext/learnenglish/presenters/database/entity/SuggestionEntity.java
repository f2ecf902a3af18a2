/*
 * Plain data holder pairing a long id with two language strings, read and written only through its
 * getters and setters.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity;

public class SuggestionEntity {
    private long id;
    /**
     * The from and to values are stored exactly as given; no setter checks for null or empty
     * input.
     */
    private String lang_from;
    private String lang_to;

    public long getId() {
        return this.id;
    }

    public String getLang_from() {
        return this.lang_from;
    }

    public String getLang_to() {
        return this.lang_to;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLang_from(String langFrom) {
        this.lang_from = langFrom;
    }

    public void setLang_to(String langTo) {
        this.lang_to = langTo;
    }
}
