/*
 * Abstract billing database that exposes one DAO and keeps a shared volatile instance slot
 * together with the lock that guards its creation.
 */
package com.fast.billingclient.database;

import unnamed.BaseRoomDatabase;
import unnamed.BillingDao;
import unnamed.DatabaseLock;

public abstract class BillingDatabase extends BaseRoomDatabase {

    public static volatile BillingDatabase instance;
    public static final DatabaseLock lock = new DatabaseLock((byte) 21);

    public abstract BillingDao billingDao();
}
