/*
 * A plain holder for one favorite word: the input and translated text, language names and codes,
 * the String primaryId and two flags. Nothing is computed or checked; each setter stores its
 * argument as given, null included, and each getter returns it.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity;

/**
 * One row of the favorites table (input, translated, isFavorite, targetLang, srcLang, srcCode,
 * trCode, primaryId, isSelected), as FavoriteDao_Impl reads and writes it.
 */
public class FavoriteWordsEntity {
    private String inputWord;
    private String translatedWord;
    /**
     * Read through isFavorite() and written through setFavorite(), the pairing Kotlin shows as a
     * single isFavorite property; isSelected below follows the same pattern.
     */
    private boolean isFavorite;
    private String targetLang;
    private String srcLang;
    private String srcCode;
    private String trCode;
    /**
     * The String key that FavoriteDao.deleteById and isStared take; this class never fills it
     * itself, so it stays null until a caller sets it.
     */
    private String primaryId;
    /**
     * Starts false like isFavorite; only setSelected changes it.
     */
    private boolean isSelected;

    public String getInputWord() {
        return inputWord;
    }

    public void setInputWord(String inputWord) {
        this.inputWord = inputWord;
    }

    public String getTranslatedWord() {
        return translatedWord;
    }

    public void setTranslatedWord(String translatedWord) {
        this.translatedWord = translatedWord;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getTargetLang() {
        return targetLang;
    }

    public void setTargetLang(String targetLang) {
        this.targetLang = targetLang;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public void setSrcLang(String srcLang) {
        this.srcLang = srcLang;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getTrCode() {
        return trCode;
    }

    public void setTrCode(String trCode) {
        this.trCode = trCode;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
