/*
 * History-row callbacks: a single click passes both words, language names and codes; a long click
 * passes only the position.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface HistoryItemClickListener {

    void onSingleClick(int position, String inputWord, String translatedWord, String sourceLan, String targetLan, String srcCode, String trCode);

    void onLongClick(int position);

}
