/*
 * Favorite-row callbacks: long clicks pass only the position; single clicks add both words,
 * language names and codes.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface FavoriteWordsInterface {

    void onLongClickFavorite(int position);

    void onSingleClickFavorite(int position, String inputWord, String output, String srcLang, String trLang, String srcLangCode, String trLangCode);

}
