/*
 * Abstract database type that exposes a single DAO for phrase data.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db;

import unnamed.BaseRoomDatabase;
import unnamed.PhraseDao;

public abstract class PhraseDatabase extends BaseRoomDatabase {
    public abstract PhraseDao phraseDao();
}
