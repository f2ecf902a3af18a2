/*
 * Declares read access to every suggestion row, returned as a list of SuggestionEntity objects
 * with no filter.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao;

import androidx.annotation.Keep;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.SuggestionEntity;

import java.util.List;

@Keep
public interface SuggestionsDao {
    List<SuggestionEntity> getAll();
}
