/*
 * Three no-argument callbacks, one each for the copy, full-screen and delete menu choices.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface MenuSelectListener {
    void onSelectCopy();

    void onSelectFullScreen();

    void onSelectDelete();
}
