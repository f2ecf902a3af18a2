/*
 * Implements MyDataBase over three tables: translation, favorites and languages. createOpenHelper
 * wraps a RoomOpenHelper delegate in the configured SQLite helper factory. Room calls the
 * delegate's hooks to create the tables on a new file, drop them when rebuilding, compare the live
 * tables with the expected columns, and finish opening. onOpen stores the connection and starts
 * invalidation tracking before the registered callbacks run. getTranslationDao lazily creates one
 * TranslationDaoImpl and returns that same instance on every later call, from any thread.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database;

import android.content.Context;

import app.dao.TranslationDaoImpl;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao.TranslationDao;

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

public final class MyDataBase_Impl extends MyDataBase {

    /**
     * Written at most once, under the lock in getTranslationDao. volatile lets the unlocked fast
     * path there see a fully built DAO.
     */
    public volatile TranslationDao _translationDao;


    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Watches these three tables for changes; the two empty maps mean there are no shadow
        // tables or view mappings to expand.
        return new InvalidationTracker(this, hashMap, hashMap2, "translation", "favorites", "languages");
    }

    /** Nothing in the app clears the tables. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 2. The identity hash inserted into room_master_table must stay the same
        // literal as the first hash passed to RoomOpenHelper at the end of this call.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These columns must stay identical to the ones onValidateSchema expects for
                // translation, or opening the file fails validation. id is an autoincrementing
                // key, and isFavorite and isSelected cannot be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `input_word` TEXT, `translated_word` TEXT, `isFavorite` INTEGER NOT NULL, `srcLang` TEXT, `targetLang` TEXT, `srcCode` TEXT, `trCode` TEXT, `primaryId` TEXT, `isSelected` INTEGER NOT NULL)");
                // Keyed by the text primaryId, so two rows with the same primaryId conflict. What
                // happens then depends on the DAO's insert strategy.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`input` TEXT, `translated` TEXT, `isFavorite` INTEGER NOT NULL, `targetLang` TEXT, `srcLang` TEXT, `srcCode` TEXT, `trCode` TEXT, `primaryId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`primaryId`))");
                // Keyed by languageName, which is the only NOT NULL text column here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`languageName` TEXT NOT NULL, `languageCode` TEXT, `langMean` TEXT, `type` TEXT, `countryCode` TEXT, `header` TEXT, `b` INTEGER NOT NULL, PRIMARY KEY(`languageName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 combined with INSERT OR REPLACE keeps exactly one identity row,
                // however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43ebb66e35546810cd2bb9473a7e84a8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // On a destructive rebuild Room calls this and then createAllTables, so all rows
                // in the three tables are lost.
                db.execSQL("DROP TABLE IF EXISTS `translation`");
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
                db.execSQL("DROP TABLE IF EXISTS `languages`");
                // Entries of mCallbacks are only null-checked here; a null entry throws
                // NullPointerException and none is invoked.
                List<? extends RoomDatabase.Callback> list = MyDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MyDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // As in dropAllTables, entries are only null-checked, and no onCreate callback is
                // invoked.
                List<? extends RoomDatabase.Callback> list = MyDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MyDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the connection on the database before the invalidation tracker is set up
                // on it.
                MyDataBase_Impl.this.mDatabase = db;
                MyDataBase_Impl.this.internalInitInvalidationTracker(db);
                // Each callback in mCallbacks receives the opened db after mDatabase is set and
                // internalInitInvalidationTracker(db) has run.
                List<? extends RoomDatabase.Callback> list = MyDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MyDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(10);
                // Column arguments are name, type, not-null, primary-key position, default and
                // origin. For example, id is INTEGER, not null, and the first primary-key column.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("input_word", new TableInfo.Column("input_word", "TEXT", false, 0, null, 1));
                hashMap.put("translated_word", new TableInfo.Column("translated_word", "TEXT", false, 0, null, 1));
                hashMap.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap.put("srcLang", new TableInfo.Column("srcLang", "TEXT", false, 0, null, 1));
                hashMap.put("targetLang", new TableInfo.Column("targetLang", "TEXT", false, 0, null, 1));
                hashMap.put("srcCode", new TableInfo.Column("srcCode", "TEXT", false, 0, null, 1));
                hashMap.put("trCode", new TableInfo.Column("trCode", "TEXT", false, 0, null, 1));
                // Here primaryId is nullable and not a key, unlike favorites, where it is the
                // primary key.
                hashMap.put("primaryId", new TableInfo.Column("primaryId", "TEXT", false, 0, null, 1));
                hashMap.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                // The expected table has no foreign keys and no indices; TableInfo.read builds the
                // same description from the live file for the equality check.
                TableInfo expectedTranslation = new TableInfo("translation", hashMap, new HashSet(0), new HashSet(0));
                TableInfo foundTranslation = TableInfo.read(db, "translation");
                // The check stops at the first table that differs, and Room reports the expected
                // and found descriptions in this message.
                if (!expectedTranslation.equals(foundTranslation)) {
                    return new RoomOpenHelper.ValidationResult(false, "translation(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory).\n Expected:\n" + expectedTranslation + "\n Found:\n" + foundTranslation);
                }
                HashMap hashMap2 = new HashMap(9);
                hashMap2.put("input", new TableInfo.Column("input", "TEXT", false, 0, null, 1));
                hashMap2.put("translated", new TableInfo.Column("translated", "TEXT", false, 0, null, 1));
                hashMap2.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap2.put("targetLang", new TableInfo.Column("targetLang", "TEXT", false, 0, null, 1));
                hashMap2.put("srcLang", new TableInfo.Column("srcLang", "TEXT", false, 0, null, 1));
                hashMap2.put("srcCode", new TableInfo.Column("srcCode", "TEXT", false, 0, null, 1));
                hashMap2.put("trCode", new TableInfo.Column("trCode", "TEXT", false, 0, null, 1));
                hashMap2.put("primaryId", new TableInfo.Column("primaryId", "TEXT", true, 1, null, 1));
                hashMap2.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                TableInfo expectedFavorites = new TableInfo("favorites", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo foundFavorites = TableInfo.read(db, "favorites");
                if (!expectedFavorites.equals(foundFavorites)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorites(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.FavoriteWordsEntity).\n Expected:\n" + expectedFavorites + "\n Found:\n" + foundFavorites);
                }
                HashMap hashMap3 = new HashMap(7);
                hashMap3.put("languageName", new TableInfo.Column("languageName", "TEXT", true, 1, null, 1));
                hashMap3.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, 1));
                hashMap3.put("langMean", new TableInfo.Column("langMean", "TEXT", false, 0, null, 1));
                hashMap3.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap3.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
                hashMap3.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, 1));
                // b is a NOT NULL INTEGER, matching its CREATE statement.
                hashMap3.put("b", new TableInfo.Column("b", "INTEGER", true, 0, null, 1));
                TableInfo expectedLanguages = new TableInfo("languages", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo foundLanguages = TableInfo.read(db, "languages");
                if (!expectedLanguages.equals(foundLanguages)) {
                    return new RoomOpenHelper.ValidationResult(false, "languages(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel).\n Expected:\n" + expectedLanguages + "\n Found:\n" + foundLanguages);
                }
                // Reached only when all three tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "43ebb66e35546810cd2bb9473a7e84a8", "b5ebcb328e83726e96f1fbb705cae57b");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context in the configuration stops the open with IllegalArgumentException;
        // otherwise the configured factory builds the helper around openHelper under the
        // configured name.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // TranslationDao needs no type converters, so its list is empty.
        hashMap.put(TranslationDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public TranslationDao getTranslationDao() {
        TranslationDao translationDao;
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (this._translationDao != null) {
            return this._translationDao;
        }
        synchronized (this) {
            // Checked again under the lock. If two threads both saw null above, only the first
            // builds the DAO, and the second returns that same instance.
            if (this._translationDao == null) {
                this._translationDao = new TranslationDaoImpl(this);
            }
            translationDao = this._translationDao;
        }
        return translationDao;
    }
}
