package com.zoho.accounts.zohoaccounts.database;

import pf.e0_2;
import pf.k_2;
import pf.r0_2;

/**
 * Data access for the per-user MICS cache table, with at most one row per ZUID.
 */
@k_2
public interface MicsCacheDao {

    // 1: replace the existing row on conflict
    @e0_2(onConflict = 1)
    void insert(MicsTable micsTable);

    /**
     * Returns null when no row matches the ZUID.
     */
    @r0_2("SELECT * FROM MICSCACHE WHERE ZUID = :zuid ")
    MicsTable findByZuid(String zuid);

    @r0_2("DELETE FROM MICSCACHE WHERE ZUID = :zuid")
    void deleteByZuid(String zuid);
}
