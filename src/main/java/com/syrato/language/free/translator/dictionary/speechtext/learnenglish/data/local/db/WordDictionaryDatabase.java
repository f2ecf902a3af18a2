/*
 * Abstract dictionary database exposing two DAOs, one for bookmarks and one for recent words.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db;

import unnamed.BaseRoomDatabase;
import unnamed.BookmarkDao;
import unnamed.RecentWordDao;

public abstract class WordDictionaryDatabase extends BaseRoomDatabase {
    public abstract BookmarkDao bookmarkDao();

    public abstract RecentWordDao recentWordDao();
}
