/*
 * Concrete dictionary database that tracks the recent_word and bookmark_word tables, declares no
 * auto migrations, and gives both DAOs empty converter lists. bookmarkDao and recentWordDao each
 * cache their DAO using double-checked locking on this instance, so they share one monitor and
 * return the same object on every call after the first.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BookmarkDao;
import unnamed.DatabaseOpenDelegate;
import unnamed.RecentWordDao;
import unnamed.SchemaOpenDelegate;
import unnamed.TableInvalidationTracker;

public final class WordDictionaryDatabase_Impl extends WordDictionaryDatabase {
    /**
     * Both cache fields are volatile so a DAO assigned under the lock is visible to the unlocked
     * fast-path reads.
     */
    public volatile RecentWordDao recentWordDaoCache;
    public volatile BookmarkDao bookmarkDaoCache;

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        // Change tracking covers the recent_word and bookmark_word tables; both maps are passed
        // empty.
        return new TableInvalidationTracker(this,
                new HashMap(0),
                new HashMap(0),
                "recent_word",
                "bookmark_word");
    }

    @Override
    public final DatabaseOpenDelegate createOpenDelegate() {
        return new SchemaOpenDelegate(this);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // One immutable empty list is shared by both DAOs, meaning neither needs type converters.
        List emptyList = Collections.EMPTY_LIST;
        typeConverters.put(RecentWordDao.class, emptyList);
        typeConverters.put(BookmarkDao.class, emptyList);
        return typeConverters;
    }

    @Override
    public final BookmarkDao bookmarkDao() {
        // Fast path: a cached BookmarkDao is returned without locking.
        if (this.bookmarkDaoCache != null) {
            return this.bookmarkDaoCache;
        } else {
            // Locks on the database itself, the same monitor recentWordDao uses.
            synchronized (this) {
                // Checked again under the lock because another thread may have created the DAO
                // while this one waited.
                if (this.bookmarkDaoCache == null) {
                    this.bookmarkDaoCache = new BookmarkDao(this);
                }
                return this.bookmarkDaoCache;
            }
        }
    }

    @Override
    public final RecentWordDao recentWordDao() {
        // Fast path: a cached RecentWordDao is returned without locking.
        if (this.recentWordDaoCache != null) {
            return this.recentWordDaoCache;
        } else {
            synchronized (this) {
                // Checked again under the lock, so two first callers cannot build two separate
                // DAOs.
                if (this.recentWordDaoCache == null) {
                    this.recentWordDaoCache = new RecentWordDao(this);
                }
                return this.recentWordDaoCache;
            }
        }
    }
}
