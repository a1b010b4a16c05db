/*
 * Room DAO for TokenRefreshInfo rows. Each row records a last refresh time for a ZUID and a
 * refresh reason. TokenRefreshDao_Impl runs each declared query.
 */
package com.zoho.accounts.zohoaccounts.database;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
public interface TokenRefreshDao {
    /**
     * REPLACE lets a re-insert overwrite a row that clashes on a key or unique constraint, instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull TokenRefreshInfo tokenRefreshTable);

    @Query("SELECT * FROM TokenRefreshInfo WHERE ZUID = :zuid AND tokenRefreshReason = :reason")
    @Nullable
    TokenRefreshInfo getByZuidAndReason(@NonNull String zuid, @NonNull String reason);

    @Query("DELETE FROM TokenRefreshInfo WHERE ZUID = :zuid AND tokenRefreshReason = :reason")
    void deleteByZuidAndReason(@NonNull String zuid, @NonNull String reason);

    @Query("DELETE FROM TokenRefreshInfo WHERE ZUID = :zuid")
    void deleteByZuid(@NonNull String zuid);

    /**
     * The reason is nullable, but an SQL comparison with NULL never matches, so a null reason
     * updates no row.
     */
    @Query("UPDATE TokenRefreshInfo SET lastTokenRefreshTime=:lastTokenRefreshTime Where ZUID =:zuid AND tokenRefreshReason=:tokenRefreshReason")
    void updateLastRefreshTime(@NonNull String zuid, @Nullable String tokenRefreshReason, long lastTokenRefreshTime);
}
