/*
 * Holds one suggestion in mutable fields: a numeric id and two language strings. Plain getters and
 * setters read and store these values unchanged, with no checks, so null strings pass through as
 * they are.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities;

import androidx.annotation.Keep;

@Keep
public class SuggestionEntity {
    private long id;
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

    public void setLang_from(String lang_from) {
        this.lang_from = lang_from;
    }

    public void setLang_to(String lang_to) {
        this.lang_to = lang_to;
    }
}
