/*
 * Reports a chosen language, its code and list position, and whether selection changed by long
 * click.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface LanguageInterface {
    void onLanguageSelected(String language, String Code, int position);

    void onSelectionChanged(boolean isLongClick);
}
