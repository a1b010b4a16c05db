package com.zoho.accounts.zohoaccounts.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The hosts an accounts data centre trusts, as last fetched for it, one row per data-centre host.
 */
@Entity(tableName = "TrustedAccountsDomains")
public class TrustedAccountsDomainsTable {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "DC_HOST")
    public String dcHost;

    @NonNull
    @ColumnInfo(name = "TRUSTED_HOSTS")
    public String trustedHosts;

    @ColumnInfo(name = "LAST_FETCHED_AT")
    public long lastFetchedAt;

    public TrustedAccountsDomainsTable(@NonNull String dcHost, @NonNull String trustedHosts, long lastFetchedAt) {
        this.dcHost = dcHost;
        this.trustedHosts = trustedHosts;
        this.lastFetchedAt = lastFetchedAt;
    }
}
