package com.zoho.accounts.zohoaccounts.database;

import room.Dao;
import room.Insert;
import room.Query;

import nullability.NotNull;
import nullability.Nullable;

@Dao
public interface TrustedAccountsDomainsDao {
    // 1: an existing row is replaced
    @Insert(onConflict = 1)
    void insert(@NotNull TrustedAccountsDomainsTable trustedAccountsDomainsTable);

    /**
     * Returns null when no row has this host.
     */
    @Query("SELECT * FROM TrustedAccountsDomains WHERE DC_HOST = :dcHost")
    @Nullable
    TrustedAccountsDomainsTable getByDcHost(@NotNull String dcHost);

}
