/*
 * Holds a word, its translation and an int background value, all set at construction and
 * changeable later through the setters.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.wordOftheDay;

public class WordsModel {
    String word,translation;
    /**
     * A plain int with no checks, so any value passes through getBackground unchanged.
     */
    int background;

    public WordsModel(String word, String translation, int background) {
        this.word = word;
        this.translation = translation;
        this.background = background;
    }


    public int getBackground() {
        return background;
    }

    public String getTranslation() {
        return translation;
    }

    public String getWord() {
        return word;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
