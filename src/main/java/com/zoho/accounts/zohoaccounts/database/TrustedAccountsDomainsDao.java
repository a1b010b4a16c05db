/*
 * Room DAO for TrustedAccountsDomains. Inserts replace a row on a key clash, and getByDcHost
 * returns the row whose DC_HOST equals the given host, or null when none does.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
public interface TrustedAccountsDomainsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull TrustedAccountsDomainsTable trustedAccountsDomainsTable);

    @Query("SELECT * FROM TrustedAccountsDomains WHERE DC_HOST = :dcHost")
    @Nullable
    TrustedAccountsDomainsTable getByDcHost(@NonNull String dcHost);

}
