package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

/**
 * Passes the word pair together with both language names, and also reports selection changes.
 */
public interface SelectHistoryInterface {
        void onSelectHistory(String srcWord, String targetWord, String srcLang, String targetLang);
        void onSelectionChange(boolean isLongClick);
}
