package com.zoho.accounts.zohoaccounts.database;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;

import room.Dao;
import room.Insert;
import room.Query;

import nullability.NotNull;
import nullability.Nullable;

@Dao
public interface TokenRefreshDao {
    // 1: an existing row is replaced
    @Insert(onConflict = 1)
    void insert(@NotNull TokenRefreshInfo tokenRefreshTable);

    /**
     * Returns null when no row has this ZUID and reason.
     */
    @Query("SELECT * FROM TokenRefreshInfo WHERE ZUID = :zuid AND tokenRefreshReason = :reason")
    @Nullable
    TokenRefreshInfo getByZuidAndReason(@NotNull String zuid, @NotNull String reason);

    @Query("DELETE FROM TokenRefreshInfo WHERE ZUID = :zuid AND tokenRefreshReason = :reason")
    void deleteByZuidAndReason(@NotNull String zuid, @NotNull String reason);

    @Query("DELETE FROM TokenRefreshInfo WHERE ZUID = :zuid")
    void deleteByZuid(@NotNull String zuid);

    /**
     * reason may be null, but then "= NULL" matches no row and nothing is updated.
     */
    @Query("UPDATE TokenRefreshInfo SET lastTokenRefreshTime=:lastTokenRefreshTime Where ZUID =:zuid AND tokenRefreshReason=:tokenRefreshReason")
    void updateLastRefreshTime(@NotNull String zuid, @Nullable String tokenRefreshReason, long lastTokenRefreshTime);
}
