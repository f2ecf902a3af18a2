/*
 * Abstract database type for word suggestions, exposing one DAO.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db;

import unnamed.BaseRoomDatabase;
import unnamed.SuggestionDao;

public abstract class WordSuggestionDatabase extends BaseRoomDatabase {
    public abstract SuggestionDao suggestionDao();
}
