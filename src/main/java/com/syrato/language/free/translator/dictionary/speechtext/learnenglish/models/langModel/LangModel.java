/*
 * Holds one row of a language list: either a language entry with code, name, meaning text and
 * country code, or a header row built from a title and the flag b. The two filling constructors
 * set separate fields, so the fields of the other kind stay null or false.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.langModel;

public class LangModel {
    String langCode, langName, langMean, countryCode, header;
    /**
     * No constructor sets this flag, so every instance starts unselected until setSelected is
     * called.
     */
    boolean isSelected;
    boolean b;

    public LangModel() {
    }

    public LangModel(String langCode, String langName, String langMean, String countryCode) {
        this.langCode = langCode;
        this.langName = langName;
        this.langMean = langMean;
        this.countryCode = countryCode;
    }

    /**
     * Header form: langCode, langName, langMean and countryCode stay null here, so their getters
     * return null on a header row.
     */
    public LangModel(String header, boolean b) {
        this.header = header;
        this.b = b;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHeader() {
        return header;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getLangMean() {
        return langMean;
    }

    public String getLangName() {
        return langName;
    }

    public boolean isB() {
        return b;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setLangMean(String langMean) {
        this.langMean = langMean;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
