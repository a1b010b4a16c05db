package com.zoho.accounts.zohoaccounts;

/**
 * Existing users get status 1 from the default.
 */
class DBHelper$12 extends m7.a_2 {
    public DBHelper$12() {
        super(8, 9);
    }

    @Override
    public final void a(r7.b_2 database) {
        database.m("ALTER TABLE `APPUSER` ADD COLUMN STATUS INTEGER NOT NULL DEFAULT 1");
    }
}
