/*
 * Room entity for the MICSCache table. It holds one cached payload string per ZUID, plus an expiry
 * value. The foreign key ties each row's ZUID to a UserTable row.
 */
package com.zoho.accounts.zohoaccounts.database;

import com.zoho.accounts.zohoaccounts.UserTable;

import androidx.annotation.NonNull;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "MICSCache", foreignKeys = @ForeignKey(entity = UserTable.class,
        parentColumns = "ZUID", childColumns = "ZUID"))
public class MicsTable {
    @NonNull
    @PrimaryKey
    public String zuid;

    @ColumnInfo(name = "PAYLOAD_DATA")
    @NonNull
    public String payload;

    @ColumnInfo(name = "EXPIRY")
    public long expiry;
}
