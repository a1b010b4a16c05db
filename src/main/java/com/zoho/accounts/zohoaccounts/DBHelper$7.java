package com.zoho.accounts.zohoaccounts;

/**
 * The default 0 fills the new NOT NULL column on existing rows.
 */
class DBHelper$7 extends m7.a_2 {
    public DBHelper$7() {
        super(4, 5);
    }

    @Override
    public final void a(r7.b_2 database) {
        database.m("ALTER TABLE `APPUSER` ADD COLUMN ENHANCED_VERSION INTEGER NOT NULL DEFAULT 0");
    }
}
