package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.dao.FavoriteDao;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.dao.TranslationDao;

/**
 * The Room database of the older screens: the same translation.db file, schema and identity hash
 * as database.MyDataBase, built the same way (destructive fallback, main-thread queries).
 */
public abstract class MyDataBase extends RoomDatabase {

    public static MyDataBase instance;

    public static MyDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, MyDataBase.class, "translation.db")
                    .fallbackToDestructiveMigration()
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract FavoriteDao favoriteDao();

    public abstract TranslationDao translationDao();
}
