/*
 * Concrete billing database that builds its DAO lazily, declares no auto migrations or required
 * migration specs, and tracks changes on two tables. The first billingDao() call creates the DAO
 * through the lazy wrapper, and every later call returns that same object.
 */
package com.fast.billingclient.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import unnamed.BillingDao;
import unnamed.DaoFactory;
import unnamed.DatabaseOpenDelegate;
import unnamed.EmptyValues;
import unnamed.LazyValue;
import unnamed.OpenDelegateImpl;
import unnamed.TableInvalidationTracker;

public final class BillingDatabase_Impl extends BillingDatabase {
    public final LazyValue daoLazy;

    public BillingDatabase_Impl() {
        // The factory is handed this database, so the DAO it builds is tied to this instance;
        // nothing is built until billingDao() first reads the lazy value.
        daoLazy = new LazyValue(new DaoFactory(this, (byte) 3));
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        // Change tracking covers the InApp_Detail and InAppOffers tables; both maps are passed
        // empty.
        return new TableInvalidationTracker(this,
                new LinkedHashMap(),
                new LinkedHashMap(),
                "InApp_Detail",
                "InAppOffers"
        );
    }

    @Override
    public final DatabaseOpenDelegate createOpenDelegate() {
        return new OpenDelegateImpl(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap typeConvertersMap = new LinkedHashMap();
        // The DAO is registered with an empty converter list, so it needs no type converters.
        typeConvertersMap.put(Reflection.getOrCreateKotlinClass(BillingDao.class), EmptyValues.LIST);
        return typeConvertersMap;
    }

    @Override
    public final BillingDao billingDao() {
        // Reading the lazy value builds the DAO on the first call and returns the cached object
        // after that.
        return (BillingDao) daoLazy.getValue();
    }
}
