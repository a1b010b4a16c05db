package com.zoho.accounts.zohoaccounts;

/**
 * NOT NULL columns need a default when added to a table that may already have rows.
 */
class DBHelper$15 extends m7.a_2 {
    public DBHelper$15() {
        super(11, 12);
    }

    @Override
    public final void a(r7.b_2 database) {
        database.m("ALTER TABLE `APPUSER` ADD COLUMN MFA_WITH_BIOMETRIC_CONFIGURED INTEGER  NOT NULL DEFAULT 0");
        database.m("ALTER TABLE `APPUSER` ADD COLUMN MFA_SETUP_COMPLETED INTEGER  NOT NULL DEFAULT 0");
    }
}
