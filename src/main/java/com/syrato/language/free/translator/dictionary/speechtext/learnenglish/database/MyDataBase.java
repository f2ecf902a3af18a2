package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database;

import android.content.Context;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao.TranslationDao;

import d.s.k;

public abstract class MyDataBase extends k {

    public static MyDataBase instance;

    /**
     * Only the first call's context builds the database, named translation.db; later calls return
     * the same instance and ignore their argument.
     */
    public static synchronized MyDataBase getInstance(Context context) {

        if (instance == null) {
            k.a builder = d.r.a.k(context, MyDataBase.class,
                    "translation.db");
            builder.i = false;
            builder.j = true;
            builder.g = true;
            instance = (MyDataBase) builder.b();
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
