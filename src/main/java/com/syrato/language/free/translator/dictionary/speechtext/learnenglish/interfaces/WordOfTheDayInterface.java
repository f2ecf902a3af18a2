/*
 * Callbacks to select a word and to speak a word at a given list position.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface WordOfTheDayInterface {

    void selectWord(String word);

    void speak(String word, int position);
}
