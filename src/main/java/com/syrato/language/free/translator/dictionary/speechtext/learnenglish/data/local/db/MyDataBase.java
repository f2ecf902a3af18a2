/*
 * Abstract translation database with two DAOs; buildDatabase opens translation.db with two
 * explicit migrations and with destructive fallback allowed on downgrade.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db;

import android.content.Context;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db.dao.TranslationDao;

import unnamed.BaseRoomDatabase;
import unnamed.DatabaseBuilder;
import unnamed.DatabaseBuilderFactory;
import unnamed.DatabaseMigration;
import unnamed.LanguageDao;

public abstract class MyDataBase extends BaseRoomDatabase {

    /**
     * buildDatabase neither reads nor assigns this field, so each call returns a new database.
     */
    public static MyDataBase instance;
    public static final DatabaseMigration migration1 = new DatabaseMigration((byte) 0);
    public static final DatabaseMigration migration2 = new DatabaseMigration((byte) 1);

    public static MyDataBase buildDatabase(Context context) {
        DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(context, MyDataBase.class, "translation.db");
        // The array holds one start version, so this evaluates to 1.
        int startVersion = (new int[]{1})[0];
        // Version 1 is listed as needing no migration path.
        builder.migrationsNotRequiredFrom.add(startVersion);
        // These flags are set before build() so they apply to the database it creates: migrations
        // are required, downgrades may be destructive, and all tables are dropped in that case.
        builder.requireMigration = true;
        builder.allowDestructiveMigrationOnDowngrade = true;
        builder.dropAllTablesOnDestructiveMigration = true;
        // migration1 and migration2 are the only explicit migrations given to the builder.
        builder.addMigrations(migration1, migration2);
        return (MyDataBase) builder.build();
    }

    public abstract LanguageDao languageDao();

    public abstract TranslationDao translationDao();
}
