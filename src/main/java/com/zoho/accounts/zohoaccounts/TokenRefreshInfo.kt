package com.zoho.accounts.zohoaccounts

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Entity representing the last token refresh information for a user.
 * This class stores both the timestamp of the last token refresh and the reason for the refresh.
 */
@Entity(tableName = "TokenRefreshInfo", primaryKeys = ["ZUID", "tokenRefreshReason"])
data class TokenRefreshInfo(
    @ColumnInfo(name = "ZUID")
    val zuid: String,
    @ColumnInfo(name = "tokenRefreshReason")
    val tokenRefreshReason: String,
    @ColumnInfo(name = "lastTokenRefreshTime")
    val lastTokenRefreshTime: Long = 0
)
