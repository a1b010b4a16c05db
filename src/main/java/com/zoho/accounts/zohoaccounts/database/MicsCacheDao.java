/*
 * Operations on the MICSCache table, keyed by ZUID. Insert replaces any row with the same ZUID,
 * lookup returns at most one row, and delete removes it.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface MicsCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MicsTable micsTable);

    @Query("SELECT * FROM MICSCACHE WHERE ZUID = :zuid ")
    MicsTable findByZuid(String zuid);

    @Query("DELETE FROM MICSCACHE WHERE ZUID = :zuid")
    void deleteByZuid(String zuid);
}
