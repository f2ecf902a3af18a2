/*
 * Implements MyDataBase on Room's runtime. It builds the open helper that creates, checks and
 * opens three tables (translation, favorites, languages), registers those tables with the
 * invalidation tracker, and lazily builds one DAO of each kind. When the database opens,
 * RoomOpenHelper compares the identity hash stored in room_master_table with the hash passed here.
 * It also runs onValidateSchema, which checks each table's real columns against the expected ones
 * and fails the open on any difference. clearAllTables empties all three tables in one
 * transaction, and both DAO getters lock on this instance to build their DAO only once.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.dao.FavoriteDao;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.dao.FavoriteDao_Impl;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.dao.TranslationDao;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.dao.TranslationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class MyDataBase_Impl extends MyDataBase {
    /**
     * volatile lets the unlocked first check in the getters see a DAO that another thread has
     * fully built.
     */
    private volatile FavoriteDao _favoriteDao;
    private volatile TranslationDao _translationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 2; the anonymous delegate supplies every step RoomOpenHelper runs on
        // create, open, migrate and validate.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns declared here must match onValidateSchema exactly; isFavorite and
                // isSelected are NOT NULL integers, and id is assigned by AUTOINCREMENT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `input_word` TEXT, `translated_word` TEXT, `isFavorite` INTEGER NOT NULL, `srcLang` TEXT, `targetLang` TEXT, `srcCode` TEXT, `trCode` TEXT, `primaryId` TEXT, `isSelected` INTEGER NOT NULL)");
                // primaryId is the key here, so a second row with the same primaryId conflicts
                // instead of adding a duplicate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`input` TEXT, `translated` TEXT, `isFavorite` INTEGER NOT NULL, `targetLang` TEXT, `srcLang` TEXT, `srcCode` TEXT, `trCode` TEXT, `primaryId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`primaryId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`languageName` TEXT NOT NULL, `languageCode` TEXT, `langMean` TEXT, `type` TEXT, `countryCode` TEXT, `header` TEXT, `b` INTEGER NOT NULL, PRIMARY KEY(`languageName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single row with id 42 stores the identity hash, which must equal the first
                // hash string passed to RoomOpenHelper below; INSERT OR REPLACE keeps exactly one
                // such row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43ebb66e35546810cd2bb9473a7e84a8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the three app tables and then tells each registered callback about
                // the destructive migration; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `translation`");
                _db.execSQL("DROP TABLE IF EXISTS `favorites`");
                _db.execSQL("DROP TABLE IF EXISTS `languages`");
                if (MyDataBase_Impl.this.mCallbacks != null) {
                    int _size = MyDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MyDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Forwards to registered callbacks only after createAllTables has built the
                // tables.
                if (MyDataBase_Impl.this.mCallbacks != null) {
                    int _size = MyDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MyDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open handle is stored and the invalidation tracker is set up before
                // callbacks run, so callbacks can already query and be observed.
                MyDataBase_Impl.this.mDatabase = _db;
                MyDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (MyDataBase_Impl.this.mCallbacks != null) {
                    int _size = MyDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MyDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Any full-text-search sync triggers are removed before migrations alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsTranslation = new HashMap<>(10);
                // Arguments are name, type, NOT NULL, primary-key position (0 means not part of
                // the key) and default value, plus the column's origin flag; id is NOT NULL and
                // key position 1.
                TableInfo.Column column = new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1);
                _columnsTranslation.put("id", column);
                TableInfo.Column column3 = new TableInfo.Column("input_word", "TEXT", false, 0, (String) null, 1);
                _columnsTranslation.put("input_word", column3);
                TableInfo.Column column5 = new TableInfo.Column("translated_word", "TEXT", false, 0, (String) null, 1);
                _columnsTranslation.put("translated_word", column5);
                TableInfo.Column column7 = new TableInfo.Column("isFavorite", "INTEGER", true, 0, (String) null, 1);
                _columnsTranslation.put("isFavorite", column7);
                TableInfo.Column column9 = new TableInfo.Column("srcLang", "TEXT", false, 0, (String) null, 1);
                _columnsTranslation.put("srcLang", column9);
                TableInfo.Column column11 = new TableInfo.Column("targetLang", "TEXT", false, 0, (String) null, 1);
                _columnsTranslation.put("targetLang", column11);
                TableInfo.Column column13 = new TableInfo.Column("srcCode", "TEXT", false, 0, (String) null, 1);
                _columnsTranslation.put("srcCode", column13);
                TableInfo.Column column15 = new TableInfo.Column("trCode", "TEXT", false, 0, (String) null, 1);
                _columnsTranslation.put("trCode", column15);
                // Unlike in favorites, primaryId here is nullable and not part of the key.
                TableInfo.Column column17 = new TableInfo.Column("primaryId", "TEXT", false, 0, (String) null, 1);
                _columnsTranslation.put("primaryId", column17);
                TableInfo.Column column19 = new TableInfo.Column("isSelected", "INTEGER", true, 0, (String) null, 1);
                _columnsTranslation.put("isSelected", column19);
                HashSet<TableInfo.ForeignKey> _foreignKeysTranslation = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTranslation = new HashSet<>(0);
                TableInfo _infoTranslation = new TableInfo("translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
                // TableInfo.read loads the table's schema as stored on disk; equality compares
                // columns, foreign keys and indices, so any change to createAllTables needs a
                // matching change here.
                TableInfo _existingTranslation = TableInfo.read(_db, "translation");
                if (!_infoTranslation.equals(_existingTranslation)) {
                    // An invalid result carries this Expected/Found text, and Room raises it as an
                    // error instead of opening the database.
                    return new RoomOpenHelper.ValidationResult(false, "translation(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.TranslationHistory).\n Expected:\n" + _infoTranslation + "\n Found:\n" + _existingTranslation);
                }
                HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<>(9);
                TableInfo.Column column21 = new TableInfo.Column("input", "TEXT", false, 0, (String) null, 1);
                _columnsFavorites.put("input", column21);
                TableInfo.Column column23 = new TableInfo.Column("translated", "TEXT", false, 0, (String) null, 1);
                _columnsFavorites.put("translated", column23);
                TableInfo.Column column25 = new TableInfo.Column("isFavorite", "INTEGER", true, 0, (String) null, 1);
                _columnsFavorites.put("isFavorite", column25);
                TableInfo.Column column27 = new TableInfo.Column("targetLang", "TEXT", false, 0, (String) null, 1);
                _columnsFavorites.put("targetLang", column27);
                TableInfo.Column column29 = new TableInfo.Column("srcLang", "TEXT", false, 0, (String) null, 1);
                _columnsFavorites.put("srcLang", column29);
                TableInfo.Column column31 = new TableInfo.Column("srcCode", "TEXT", false, 0, (String) null, 1);
                _columnsFavorites.put("srcCode", column31);
                TableInfo.Column column33 = new TableInfo.Column("trCode", "TEXT", false, 0, (String) null, 1);
                _columnsFavorites.put("trCode", column33);
                // primaryId is the sole key of favorites, hence NOT NULL with key position 1.
                TableInfo.Column column35 = new TableInfo.Column("primaryId", "TEXT", true, 1, (String) null, 1);
                _columnsFavorites.put("primaryId", column35);
                TableInfo.Column column37 = new TableInfo.Column("isSelected", "INTEGER", true, 0, (String) null, 1);
                _columnsFavorites.put("isSelected", column37);
                HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesFavorites = new HashSet<>(0);
                TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
                TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorites(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.FavoriteWordsEntity).\n Expected:\n" + _infoFavorites + "\n Found:\n" + _existingFavorites);
                }
                HashMap<String, TableInfo.Column> _columnsLanguages = new HashMap<>(7);
                // languageName is the primary key, so each language name appears at most once.
                _columnsLanguages.put("languageName", new TableInfo.Column("languageName", "TEXT", true, 1, (String) null, 1));
                TableInfo.Column column39 = new TableInfo.Column("languageCode", "TEXT", false, 0, (String) null, 1);
                _columnsLanguages.put("languageCode", column39);
                TableInfo.Column column40 = new TableInfo.Column("langMean", "TEXT", false, 0, (String) null, 1);
                _columnsLanguages.put("langMean", column40);
                TableInfo.Column column42 = new TableInfo.Column("type", "TEXT", false, 0, (String) null, 1);
                _columnsLanguages.put("type", column42);
                TableInfo.Column column44 = new TableInfo.Column("countryCode", "TEXT", false, 0, (String) null, 1);
                _columnsLanguages.put("countryCode", column44);
                TableInfo.Column column46 = new TableInfo.Column("header", "TEXT", false, 0, (String) null, 1);
                _columnsLanguages.put("header", column46);
                TableInfo.Column column48 = new TableInfo.Column("b", "INTEGER", true, 0, (String) null, 1);
                _columnsLanguages.put("b", column48);
                HashSet<TableInfo.ForeignKey> _foreignKeysLanguages = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLanguages = new HashSet<>(0);
                TableInfo _infoLanguages = new TableInfo("languages", _columnsLanguages, _foreignKeysLanguages, _indicesLanguages);
                TableInfo _existingLanguages = TableInfo.read(_db, "languages");
                if (!_infoLanguages.equals(_existingLanguages)) {
                    return new RoomOpenHelper.ValidationResult(false, "languages(com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel).\n Expected:\n" + _infoLanguages + "\n Found:\n" + _existingLanguages);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "43ebb66e35546810cd2bb9473a7e84a8", "b5ebcb328e83726e96f1fbb705cae57b");
        // The file name comes from the configuration, and the callback above drives creation,
        // migration and validation.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // Observers are told about changes to these three tables only; there are no shadow tables
        // or views to map.
        return new InvalidationTracker(this, shadowTablesMap, new HashMap<>(0), "translation", "favorites", "languages");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Room's own transaction methods are used so the invalidation tracker sees the
            // deletions.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `translation`");
            _db.execSQL("DELETE FROM `favorites`");
            _db.execSQL("DELETE FROM `languages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // In finally, so the checkpoint runs whether or not the deletes succeeded; it folds
            // the write-ahead log back into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TranslationDao translationDao() {
        // Fast path without locking once the DAO exists.
        if (this._translationDao != null) {
            return this._translationDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null still build only one
            // TranslationDao_Impl.
            if (this._translationDao == null) {
                this._translationDao = new TranslationDao_Impl(this);
            }
        }
        return this._translationDao;
    }

    @Override
    public FavoriteDao favoriteDao() {
        if (this._favoriteDao != null) {
            return this._favoriteDao;
        }
        synchronized (this) {
            // Same double-checked pattern as translationDao, sharing the same lock.
            if (this._favoriteDao == null) {
                this._favoriteDao = new FavoriteDao_Impl(this);
            }
        }
        return this._favoriteDao;
    }
}
