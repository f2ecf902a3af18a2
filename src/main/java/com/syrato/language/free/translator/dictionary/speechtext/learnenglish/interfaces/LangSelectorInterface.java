/*
 * Reports a picked language with code, entryName and party, and delete-all requests.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface LangSelectorInterface {
    void onLangSelected(String language, String code, String entryName, int party);

    void onDeleteAll();
}
