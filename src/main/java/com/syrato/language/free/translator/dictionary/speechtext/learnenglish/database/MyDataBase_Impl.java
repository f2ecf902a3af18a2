package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database;

import android.content.Context;

import app.dao.TranslationDaoImpl;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao.TranslationDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import d.s.k;
import d.s.l;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MyDataBase_Impl extends MyDataBase {

    public volatile TranslationDao _translationDao;


    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The table names listed are the three tables the creation step below makes.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "translation", "favorites", "languages");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 2. The identity hash inserted into room_master_table must stay the same
        // literal as the first hash passed to l at the end of this call.
        l openHelper = new l(configuration, new l.a(2) {

            @Override
            public void a(d.u.a.b_2 db) {
                // translation gets an AUTOINCREMENT id, while favorites and languages are keyed by
                // primaryId and languageName, so a second row with the same key conflicts.
                db.z("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `input_word` TEXT, `translated_word` TEXT, `isFavorite` INTEGER NOT NULL, `srcLang` TEXT, `targetLang` TEXT, `srcCode` TEXT, `trCode` TEXT, `primaryId` TEXT, `isSelected` INTEGER NOT NULL)");
                db.z("CREATE TABLE IF NOT EXISTS `favorites` (`input` TEXT, `translated` TEXT, `isFavorite` INTEGER NOT NULL, `targetLang` TEXT, `srcLang` TEXT, `srcCode` TEXT, `trCode` TEXT, `primaryId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`primaryId`))");
                db.z("CREATE TABLE IF NOT EXISTS `languages` (`languageName` TEXT NOT NULL, `languageCode` TEXT, `langMean` TEXT, `type` TEXT, `countryCode` TEXT, `header` TEXT, `b` INTEGER NOT NULL, PRIMARY KEY(`languageName`))");
                db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed id 42 with INSERT OR REPLACE keeps exactly one identity row however often
                // this runs.
                db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43ebb66e35546810cd2bb9473a7e84a8')");
            }

            @Override
            public void b(d.u.a.b_2 db) {
                // Drops all three tables, so every stored translation, favorite and language is
                // lost.
                db.z("DROP TABLE IF EXISTS `translation`");
                db.z("DROP TABLE IF EXISTS `favorites`");
                db.z("DROP TABLE IF EXISTS `languages`");
                // Entries of h are only null-checked here; a null entry throws
                // NullPointerException and none is invoked.
                List<k.b_2> list = MyDataBase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MyDataBase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void c(d.u.a.b_2 db) {
                List<k.b_2> list = MyDataBase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MyDataBase_Impl.this.h.get(i));
                    }
                }
            }

            @Override
            public void d(d.u.a.b_2 db) {
                MyDataBase_Impl.this.a_4 = db;
                MyDataBase_Impl.this.k(db);
                // Each callback in h receives the opened db after a_4 is set and k(db) has run.
                List<k.b_2> list = MyDataBase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MyDataBase_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override
            public void e(d.u.a.b_2 db) {
            }

            @Override
            public void f(d.u.a.b_2 db) {
                d.s.t.b_2.a(db);
            }

            @Override
            public l.b_2 g(d.u.a.b_2 db) {
                HashMap hashMap = new HashMap(10);
                // Column arguments: name, SQL type, not-null flag, position in the primary key (0
                // means not part of it), default value. They must match the CREATE TABLE
                // statements above exactly.
                hashMap.put("id", new d.s.t.c_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("input_word", new d.s.t.c_2.a("input_word", "TEXT", false, 0, null, 1));
                hashMap.put("translated_word", new d.s.t.c_2.a("translated_word", "TEXT", false, 0, null, 1));
                hashMap.put("isFavorite", new d.s.t.c_2.a("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap.put("srcLang", new d.s.t.c_2.a("srcLang", "TEXT", false, 0, null, 1));
                hashMap.put("targetLang", new d.s.t.c_2.a("targetLang", "TEXT", false, 0, null, 1));
                hashMap.put("srcCode", new d.s.t.c_2.a("srcCode", "TEXT", false, 0, null, 1));
                hashMap.put("trCode", new d.s.t.c_2.a("trCode", "TEXT", false, 0, null, 1));
                hashMap.put("primaryId", new d.s.t.c_2.a("primaryId", "TEXT", false, 0, null, 1));
                hashMap.put("isSelected", new d.s.t.c_2.a("isSelected", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected; the first table whose found schema
                // differs stops validation, and the message lists expected and found.
                d.s.t.c_2 expectedTranslation = new d.s.t.c_2("translation", hashMap, new HashSet(0), new HashSet(0));
                d.s.t.c_2 foundTranslation = d.s.t.c_2.a(db, "translation");
                if (!expectedTranslation.equals(foundTranslation)) {
                    return new l.b_2(false, "translation(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory).\n Expected:\n" + expectedTranslation + "\n Found:\n" + foundTranslation);
                }
                HashMap hashMap2 = new HashMap(9);
                hashMap2.put("input", new d.s.t.c_2.a("input", "TEXT", false, 0, null, 1));
                hashMap2.put("translated", new d.s.t.c_2.a("translated", "TEXT", false, 0, null, 1));
                hashMap2.put("isFavorite", new d.s.t.c_2.a("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap2.put("targetLang", new d.s.t.c_2.a("targetLang", "TEXT", false, 0, null, 1));
                hashMap2.put("srcLang", new d.s.t.c_2.a("srcLang", "TEXT", false, 0, null, 1));
                hashMap2.put("srcCode", new d.s.t.c_2.a("srcCode", "TEXT", false, 0, null, 1));
                hashMap2.put("trCode", new d.s.t.c_2.a("trCode", "TEXT", false, 0, null, 1));
                // primaryId is NOT NULL and the key here, unlike the nullable primaryId column in
                // translation.
                hashMap2.put("primaryId", new d.s.t.c_2.a("primaryId", "TEXT", true, 1, null, 1));
                hashMap2.put("isSelected", new d.s.t.c_2.a("isSelected", "INTEGER", true, 0, null, 1));
                d.s.t.c_2 expectedFavorites = new d.s.t.c_2("favorites", hashMap2, new HashSet(0), new HashSet(0));
                d.s.t.c_2 foundFavorites = d.s.t.c_2.a(db, "favorites");
                if (!expectedFavorites.equals(foundFavorites)) {
                    return new l.b_2(false, "favorites(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.FavoriteWordsEntity).\n Expected:\n" + expectedFavorites + "\n Found:\n" + foundFavorites);
                }
                HashMap hashMap3 = new HashMap(7);
                hashMap3.put("languageName", new d.s.t.c_2.a("languageName", "TEXT", true, 1, null, 1));
                hashMap3.put("languageCode", new d.s.t.c_2.a("languageCode", "TEXT", false, 0, null, 1));
                hashMap3.put("langMean", new d.s.t.c_2.a("langMean", "TEXT", false, 0, null, 1));
                hashMap3.put("type", new d.s.t.c_2.a("type", "TEXT", false, 0, null, 1));
                hashMap3.put("countryCode", new d.s.t.c_2.a("countryCode", "TEXT", false, 0, null, 1));
                hashMap3.put("header", new d.s.t.c_2.a("header", "TEXT", false, 0, null, 1));
                hashMap3.put("b", new d.s.t.c_2.a("b", "INTEGER", true, 0, null, 1));
                d.s.t.c_2 expectedLanguages = new d.s.t.c_2("languages", hashMap3, new HashSet(0), new HashSet(0));
                d.s.t.c_2 foundLanguages = d.s.t.c_2.a(db, "languages");
                if (!expectedLanguages.equals(foundLanguages)) {
                    return new l.b_2(false, "languages(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel).\n Expected:\n" + expectedLanguages + "\n Found:\n" + foundLanguages);
                }
                // Reached only when all three tables match.
                return new l.b_2(true, null);
            }
        }, "43ebb66e35546810cd2bb9473a7e84a8", "b5ebcb328e83726e96f1fbb705cae57b");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context makes this throw IllegalArgumentException instead of opening the
        // database.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(TranslationDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
     * the lock ensures one TranslationDaoImpl per database instance.
     */
    @Override
    public TranslationDao getTranslationDao() {
        TranslationDao translationDao;
        if (this._translationDao != null) {
            return this._translationDao;
        }
        synchronized (this) {
            if (this._translationDao == null) {
                this._translationDao = new TranslationDaoImpl(this);
            }
            translationDao = this._translationDao;
        }
        return translationDao;
    }
}
