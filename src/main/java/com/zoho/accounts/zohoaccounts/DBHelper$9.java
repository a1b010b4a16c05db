package com.zoho.accounts.zohoaccounts;

/**
 * Default 1 treats every existing user as signed in.
 */
class DBHelper$9 extends m7.a_2 {
    public DBHelper$9() {
        super(5, 6);
    }

    @Override
    public final void a(r7.b_2 database) {
        database.m("ALTER TABLE `APPUSER` ADD COLUMN SIGNED_IN INTEGER NOT NULL DEFAULT 1");
    }
}
