/*
 * Mutable record of one conversation entry: the input text, its origin, a target language code,
 * the translated text, an int speaking flag and an id. All fields are public, so the getters and
 * setters are not the only way they can be read or changed.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models;

public class ConversationModel

{

    public String origin;
    public String inputWord;

    public int getId() {
        return id;
    }

    public String getInputWord() {
        return inputWord;
    }

    public String getOrigin() {
        return origin;
    }

    public String getTargetLangCode() {
        return targetLangCode;
    }

    public String getTranslatedWord() {
        return translatedWord;
    }

    /**
     * Returns the raw int rather than a boolean; nothing here limits the value, so callers decide
     * which numbers count as speaking.
     */
    public int isSpeaking() {
        return isSpeaking;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputWord(String inputWord) {
        this.inputWord = inputWord;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setSpeaking(int speaking) {
        isSpeaking = speaking;
    }

    public void setTargetLangCode(String targetLangCode) {
        this.targetLangCode = targetLangCode;
    }

    public void setTranslatedWord(String translatedWord) {
        this.translatedWord = translatedWord;
    }

    public String targetLangCode;
    public String translatedWord;
    public int isSpeaking;
    public int id;
 

}
