/*
 * Callback that hands back the text chosen from a mic result.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface MicResultInterface {

    void onResultSelected(String text);
}
