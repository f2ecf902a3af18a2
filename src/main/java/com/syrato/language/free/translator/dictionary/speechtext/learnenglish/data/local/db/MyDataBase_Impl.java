/*
 * Concrete translation database that builds each DAO lazily and caches it, declares no auto
 * migrations, and tracks the translation, favorites and languages tables. Both DAO getters use
 * double-checked locking on this instance, so concurrent first calls get the same DAO object and
 * later calls skip the lock.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db.dao.TranslationDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DatabaseOpenDelegate;
import unnamed.LanguageDao;
import unnamed.OpenDelegateImpl;
import unnamed.TableInvalidationTracker;
import unnamed.TranslationDaoImpl;

public final class MyDataBase_Impl extends MyDataBase {

    /**
     * Volatile so that a DAO assigned under the lock is visible to the unlocked fast-path read in
     * its getter.
     */
    public volatile TranslationDaoImpl translationDaoCache;
    public volatile LanguageDao languageDaoCache;

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        // Change tracking covers the translation, favorites and languages tables; both maps are
        // passed empty.
        return new TableInvalidationTracker(this,
                new HashMap(0),
                new HashMap(0),
                "translation",
                "favorites",
                "languages"
        );
    }

    @Override
    public final DatabaseOpenDelegate createOpenDelegate() {
        return new OpenDelegateImpl(this);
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
        // Both DAOs share one immutable empty list, so neither declares converters.
        List emptyList = Collections.EMPTY_LIST;
        typeConverters.put(TranslationDao.class, emptyList);
        typeConverters.put(LanguageDao.class, emptyList);
        return typeConverters;
    }

    @Override
    public final LanguageDao languageDao() {
        // Fast path: once a DAO is cached, later calls return it without locking.
        if (this.languageDaoCache != null) {
            return this.languageDaoCache;
        } else {
            // Locks on the database itself, the same monitor translationDao uses, so first calls
            // to the two getters wait for each other.
            synchronized (this) {
                // Checked again under the lock because another thread may have created the DAO
                // while this one waited.
                if (this.languageDaoCache == null) {
                    this.languageDaoCache = new LanguageDao(this);
                }
                return this.languageDaoCache;
            }
        }
    }

    @Override
    public final TranslationDao translationDao() {
        if (this.translationDaoCache != null) {
            return this.translationDaoCache;
        } else {
            synchronized (this) {
                if (this.translationDaoCache == null) {
                    // TranslationDao is obtained through its implementation class, while
                    // LanguageDao is built directly.
                    this.translationDaoCache = new TranslationDaoImpl(this);
                }
                return this.translationDaoCache;
            }
        }
    }
}
