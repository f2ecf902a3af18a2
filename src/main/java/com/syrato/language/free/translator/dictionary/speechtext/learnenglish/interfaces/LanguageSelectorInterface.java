package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

/**
 * Here position is a String, unlike the int in LanguageInterface.
 */
public interface LanguageSelectorInterface {
    void onSwitchLanguages(String srcLanguage, String srcCode, String targetLang, String targetLangCode);
    void onLanguageSelected(String language, String code, String position);
}
