/*
 * Callback passing the text of a selected suggestion.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface SuggestionSelectListener {

    void onSuggestionSelected(String text);

}
