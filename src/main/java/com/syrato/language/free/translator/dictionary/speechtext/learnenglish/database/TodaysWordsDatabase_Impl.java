/*
 * Defines the database backing for one table, `words`, with nullable text columns `lang_from` and
 * `lang_to` and an integer primary key `_id`. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops and checks that schema at version 1, then passes it to the configured
 * SQLite helper factory. When the database opens, onOpen stores it, starts invalidation tracking
 * and notifies callbacks. The invalidation tracker watches only `words`. wordDao() creates one
 * TodaysWordDaoImpl per database instance, lazily and under a lock.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database;

import android.content.Context;

import app.dao.TodaysWordDao;
import app.dao.TodaysWordDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TodaysWordsDatabase_Impl extends TodaysWordsDatabase {
    /**
     * Volatile, so a DAO set inside the synchronized block in wordDao() is seen by threads that
     * read it without taking the lock.
     */
    public volatile TodaysWordDao wordsDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the identity hash passed with this delegate must equal the one stored
        // by createAllTables, so the two literals have to change together.
        RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`lang_from` TEXT, `lang_to` TEXT, `_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash, and INSERT OR REPLACE keeps that row single
                // even if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3037772daa2573f2329836c18277f45c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `words`");
                List<? extends RoomDatabase.Callback> callbacks = TodaysWordsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Each registered callback is only checked for null here; none of its
                        // methods is called.
                        Objects.requireNonNull(TodaysWordsDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = TodaysWordsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(TodaysWordsDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before internalInitInvalidationTracker(db) and the
                // callbacks run, so both already see it.
                TodaysWordsDatabase_Impl.this.mDatabase = db;
                TodaysWordsDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = TodaysWordsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        TodaysWordsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // These columns must match the CREATE TABLE in createAllTables(). Any difference makes expected
                // unequal to what is read back from db and yields the failure result.
                HashMap hashMap = new HashMap(3);
                hashMap.put("lang_from", new TableInfo.Column("lang_from", "TEXT", false, 0, null, 1));
                hashMap.put("lang_to", new TableInfo.Column("lang_to", "TEXT", false, 0, null, 1));
                // Column arguments are name, type, notNull and primary key position: `_id` is NOT
                // NULL and first in the key, while both language columns use 0 because they are
                // outside the key.
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                // Empty foreign key and index sets, so a `words` table that carries any index or
                // foreign key fails validation.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("words", hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(db, "words");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message shows the expected table and the table found side by side, which
                // helps when a migration leaves the schema different.
                return new RoomOpenHelper.ValidationResult(false, "words(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TodaysWordEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "3037772daa2573f2329836c18277f45c", "5bc3ee55c319590d5263638128195d50");
        Context context = config.context;
        String name = config.name;
        // Checked after the helper is built but before the factory is called, so a null context
        // stops creation with an exception.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, name, helper, false, false);
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or view mappings; only `words` is tracked, so observers are notified
        // only when that table changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "words");
    }

    /** Nothing in the app clears the tables. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO uses no type converters.
        hashMap.put(TodaysWordDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public TodaysWordDao wordDao() {
        TodaysWordDao todaysWordDao;
        // Fast path: once the DAO exists it is returned without locking.
        if (this.wordsDao != null) {
            return this.wordsDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing past the first check still
            // create only one DAO.
            if (this.wordsDao == null) {
                this.wordsDao = new TodaysWordDaoImpl(this);
            }
            todaysWordDao = this.wordsDao;
        }
        return todaysWordDao;
    }
}
