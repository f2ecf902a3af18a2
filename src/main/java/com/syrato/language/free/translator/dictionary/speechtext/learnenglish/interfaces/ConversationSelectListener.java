/*
 * Callback reporting a speaker click with the row position, isOrg and suggestion.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces;

public interface ConversationSelectListener {

    void onSpeakerClicked(int position, String isOrg, String suggestion);

}
