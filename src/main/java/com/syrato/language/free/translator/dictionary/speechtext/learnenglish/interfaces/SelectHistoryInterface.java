package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

/**
 * Passes the word pair together with both language codes, and also reports selection changes.
 */
public interface SelectHistoryInterface {
        void onSelectHistory(String srcWord, String targetWord, String code, String srcCode);
        void onSelectionChange(boolean isLongClick);
}
