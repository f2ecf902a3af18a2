/*
 * Concrete phrase database that tracks the FavouritePhrases table, declares no auto migrations,
 * and gives its DAO an empty converter list. phraseDao builds one DAO on first demand, wires its
 * database and insert adapter by field assignment inside the lock, and caches it for every later
 * call.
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
import unnamed.InsertAdapter;
import unnamed.PhraseDao;
import unnamed.SchemaOpenDelegate;
import unnamed.TableInvalidationTracker;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    /**
     * Volatile so that the unlocked read in phraseDao sees a DAO only after it has been fully
     * wired.
     */
    public volatile PhraseDao phraseDaoCache;

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        // Only the FavouritePhrases table is tracked; both maps are passed empty.
        return new TableInvalidationTracker(this,
                new HashMap(0),
                new HashMap(0),
                "FavouritePhrases");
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
        // An empty list means the DAO needs no type converters.
        typeConverters.put(PhraseDao.class, Collections.EMPTY_LIST);
        return typeConverters;
    }

    @Override
    public final PhraseDao phraseDao() {
        // Fast path: once cached, the DAO is returned without locking.
        if (this.phraseDaoCache != null) {
            return this.phraseDaoCache;
        } else {
            // Locks on the database itself, so concurrent first calls build only one DAO.
            synchronized (this) {
                // Checked again under the lock because another thread may have built the DAO while
                // this one waited.
                if (this.phraseDaoCache == null) {
                    // Fully set up before publishing to the volatile field
                    PhraseDao dao = new PhraseDao();
                    dao.database = this;
                    dao.insertAdapter = new InsertAdapter((byte) 2);
                    this.phraseDaoCache = dao;
                }
                return this.phraseDaoCache;
            }
        }
    }
}
