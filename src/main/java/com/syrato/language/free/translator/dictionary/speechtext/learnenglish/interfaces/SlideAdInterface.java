/*
 * Callback with no arguments, called to report that a slide ad failed.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface SlideAdInterface {
    void slideAddFailed();
}
