/*
 * Room entity for IAMOAuthTokens. Each row is one OAuth token keyed by its token string, with a
 * unique index on (type, ZUID) and a foreign key from ZUID to UserTable.
 */
package com.zoho.accounts.zohoaccounts.database;

import com.zoho.accounts.zohoaccounts.UserTable;

import androidx.annotation.NonNull;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "IAMOAuthTokens", indices = {@Index(value = {"type", "ZUID"}, unique = true)},
        foreignKeys = @ForeignKey(entity = UserTable.class, parentColumns = "ZUID", childColumns = "ZUID"))
public class TokenTable {
    @NonNull
    @PrimaryKey
    public String token;
    @ColumnInfo
    public String zuid;
    @ColumnInfo
    public String scopes;
    @ColumnInfo
    public long expiry;
    @ColumnInfo
    public String type;
    // The Java initializer and the column default both keep apiDomain empty rather than null.
    @ColumnInfo(defaultValue = "")
    public String apiDomain="";
    @ColumnInfo(defaultValue = "")
    public String state="";

}
