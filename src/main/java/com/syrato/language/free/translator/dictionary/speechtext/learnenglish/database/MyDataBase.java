/*
 * Provides one shared Room database stored in the file translation.db and exposes its single
 * TranslationDao under three method names. The synchronized getInstance builds the database
 * lazily. When the schema version changes without a migration, the data is discarded and rebuilt
 * instead of failing. Queries are allowed on the main thread.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database;

import android.content.Context;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao.TranslationDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class MyDataBase extends RoomDatabase {

    public static MyDataBase instance;

    public static synchronized MyDataBase getInstance(Context context) {

        if (instance == null) {
            // Only the first caller's context is used to build the database; once instance is set,
            // later context arguments are ignored.
            RoomDatabase.Builder<MyDataBase> builder = Room.databaseBuilder(context, MyDataBase.class,
                    "translation.db");
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
    public abstract TranslationDao getTranslationDao();

    // Names the callers use for getInstance and getTranslationDao.
    public static MyDataBase getDatabase(Context context) {
        return getInstance(context);
    }

    public TranslationDao translationDao() {
        return getTranslationDao();
    }

    public TranslationDao historyDao() {
        return getTranslationDao();
    }
}
