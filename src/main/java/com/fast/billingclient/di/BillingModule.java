/*
 * Provides billing dependencies: a process-wide billing database, its DAO, and a wrapper over
 * SharedPreferences. The database provider uses double-checked locking on the volatile instance
 * and lock held by BillingDatabase, and builds a database only while that instance is still null.
 * The DAO provider takes that database as input, so the database must be provided first.
 */
package com.fast.billingclient.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.fast.billingclient.database.BillingDatabase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import unnamed.BillingDao;
import unnamed.BillingModuleState;
import unnamed.DatabaseBuilder;
import unnamed.DatabaseBuilderFactory;
import unnamed.DatabaseLock;
import unnamed.ModuleState;
import unnamed.PreferenceStore;

public final class BillingModule {

    public final BillingDao provideBillingDao(BillingDatabase billingDatabase) {
        // Fails fast with NullPointerException if no database is given.
        billingDatabase.getClass();
        ModuleState moduleState = BillingModuleState.current;
        return billingDatabase.billingDao();
    }

    public final BillingDatabase provideBillingDatabase(Context context) {
        context.getClass();
        ModuleState moduleState = BillingModuleState.current;
        DatabaseLock lock = BillingDatabase.lock;
        // Fast path: an already published instance is returned without taking the lock, and the
        // volatile field makes the fully built database visible to this thread.
        BillingDatabase billingDatabase = BillingDatabase.instance;
        if (billingDatabase != null) {
            return billingDatabase;
        }
        synchronized (lock) {
            // Another thread may have published an instance while this one waited for the lock.
            if (BillingDatabase.instance != null) {
                return BillingDatabase.instance;
            }
            // The application context is used so the long-lived singleton does not hold on to an
            // Activity or another short-lived context.
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // Every built instance opens the same file, billing_inApp_db, so the double-checked
            // lock is what keeps the process down to one open database.
            DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(applicationContext, BillingDatabase.class, "billing_inApp_db");
            BillingDatabase database = (BillingDatabase) builder.build();
            // Published only after build() returns, so a thread taking the unlocked fast path
            // never sees a half-built database.
            BillingDatabase.instance = database;
            return database;
        }
    }

    public final PreferenceStore provideSharedPreference(Context context) {
        context.getClass();
        ModuleState moduleState = BillingModuleState.current;
        // Each call makes a new wrapper, but all of them point at the same named preferences file.
        PreferenceStore preferenceStore = new PreferenceStore();
        // The file is named after the app_name string resource and opened with mode 0, which is
        // MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
        sharedPreferences.getClass();
        preferenceStore.preferences = sharedPreferences;
        return preferenceStore;
    }
}
