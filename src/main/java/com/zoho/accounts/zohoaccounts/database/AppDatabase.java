/*
 * Declares the Room database over five entity tables at schema version 17, with one DAO accessor
 * per table. AppDatabase_Impl below implements these accessors and builds the matching schema.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;
import com.zoho.accounts.zohoaccounts.UserTable;


@Database(entities = {UserTable.class,TokenTable.class, MicsTable.class, TokenRefreshInfo.class, TrustedAccountsDomainsTable.class}, version = 17)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();
    public abstract TokenDao getTokenDao();
    public abstract MicsCacheDao getMicsCacheDao();
    public abstract TokenRefreshDao getTokenRefreshDao();
    public abstract TrustedAccountsDomainsDao getTrustedAccountsDomainsDao();
}
