/*
 * Provides one lazily built Room database per process, seeded from a bundled asset, and both
 * companion accessors return that same instance.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database

import android.content.Context
import app.dao.TodaysWordDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class TodaysWordsDatabase : RoomDatabase() {
    abstract fun wordDao(): TodaysWordDao

    companion object {
        private var instance: TodaysWordsDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): TodaysWordsDatabase {
            if (instance == null) {
                // Using the application context avoids holding an Activity. Room copies
                // dictionary.db only when dictionary-database does not yet exist, and queries are
                // allowed on the main thread.
                instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        TodaysWordsDatabase::class.java,
                        "dictionary-database"
                    )
                        .apply {
                            createFromAsset("dictionary.db")
                            allowMainThreadQueries()
                        }
                        .build()
            }
            return instance as TodaysWordsDatabase
        }

        fun getInstance(context: Context) = getDatabase(context)
    }
}
