package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

/**
 * side is "source" or "target": the side of the pair that the picked language goes to.
 */
public interface LanguageSelectorInterface {
    void onSwitchLanguages(String srcLanguage, String targetLang, String srcCode, String targetLangCode);
    void onLanguageSelected(String side, String language, String code);
}
