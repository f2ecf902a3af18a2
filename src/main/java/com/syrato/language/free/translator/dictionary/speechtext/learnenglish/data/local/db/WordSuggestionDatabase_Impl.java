/*
 * Concrete word-suggestion database that tracks the words table, declares no auto migrations, and
 * gives its DAO an empty converter list. suggestionDao builds the DAO once using double-checked
 * locking on this instance and returns that cached object on every later call.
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

import unnamed.DatabaseOpenDelegate;
import unnamed.SchemaOpenDelegate;
import unnamed.SuggestionDao;
import unnamed.TableInvalidationTracker;

public final class WordSuggestionDatabase_Impl extends WordSuggestionDatabase {
    /**
     * Holds the DAO returned by suggestionDao(); volatile so that a value assigned under the lock
     * is seen by the unlocked read.
     */
    public volatile SuggestionDao wordDaoCache;

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        // Only the words table is tracked; both maps are passed empty.
        return new TableInvalidationTracker(this,
                new HashMap(0),
                new HashMap(0),
                "words");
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
        typeConverters.put(SuggestionDao.class, Collections.EMPTY_LIST);
        return typeConverters;
    }

    @Override
    public final SuggestionDao suggestionDao() {
        // Fast path: once cached, the DAO is returned without locking.
        if (this.wordDaoCache != null) {
            return this.wordDaoCache;
        } else {
            // Locks on the database itself, so concurrent first calls wait for one another.
            synchronized (this) {
                // Checked again under the lock because another thread may have built the DAO while
                // this one waited.
                if (this.wordDaoCache == null) {
                    this.wordDaoCache = new SuggestionDao(this, (byte) 0);
                }
                return this.wordDaoCache;
            }
        }
    }
}
