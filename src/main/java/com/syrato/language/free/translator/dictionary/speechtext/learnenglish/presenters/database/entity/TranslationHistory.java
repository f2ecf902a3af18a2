/*
 * Mutable record of one translation: the input word, its translated word, the source and target
 * language strings and codes, plus favorite and selected flags. Its only constructor takes no
 * arguments, so every value is filled in through setters after creation. Until set, strings stay
 * null, the int id stays 0 and both flags stay false.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity;

public class TranslationHistory {
    private int id;
    private String inputWord;
    private boolean isFavorite;
    /**
     * Unlike the other fields, this one has package access, so code in the same package can read
     * or write it without going through the accessors.
     */
    boolean isSelected;
    /**
     * Held as a String and kept separate from the int id; nothing in this class ties the two
     * together.
     */
    private String primaryId;
    private String srcCode;
    private String srcLang;
    private String targetLang;
    private String trCode;
    private String translatedWord;

    public int getId() {
        return id;
    }

    public String getInputWord() {
        return inputWord;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public String getTargetLang() {
        return targetLang;
    }

    public String getTrCode() {
        return trCode;
    }

    public String getTranslatedWord() {
        return translatedWord;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputWord(String inputWord) {
        this.inputWord = inputWord;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public void setSrcLang(String srcLang) {
        this.srcLang = srcLang;
    }

    public void setTargetLang(String targetLang) {
        this.targetLang = targetLang;
    }

    public void setTrCode(String trCode) {
        this.trCode = trCode;
    }

    public TranslationHistory() {
    }

    public void setTranslatedWord(String translatedWord) {
        this.translatedWord = translatedWord;
    }
}
