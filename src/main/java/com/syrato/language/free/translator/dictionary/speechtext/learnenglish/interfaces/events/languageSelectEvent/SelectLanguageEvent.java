/*
 * Event object that carries a language code, its display name, a meaning string and a type string.
 * It has no setters, so the values are fixed when the object is built and read back through the
 * getters.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.events.languageSelectEvent;

public class SelectLanguageEvent

{


  String languageCode;
  String languageName,meaning;
  String type;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getType() {
        return type;
    }

    /**
     * Arguments are stored unchecked, so any of them may be null; code comes before name here,
     * unlike the field order.
     */
    public SelectLanguageEvent(String languageCode, String languageName,String meaning,String type)
     {

      this.languageName=languageName;
       this.languageCode=languageCode;
       this.meaning=meaning;
       this.type=type;
    }
}
