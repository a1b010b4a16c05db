package com.zoho.accounts.zohoaccounts;

/**
 * Adds profile columns; all but APP_LOCK_STATUS default to an empty string, so APP_LOCK_STATUS is
 * null on existing rows.
 */
class DBHelper$13 extends m7.a_2 {
    public DBHelper$13() {
        super(9, 10);
    }

    @Override
    public final void a(r7.b_2 database) {
        database.m("ALTER TABLE `APPUSER` ADD COLUMN LOCALE TEXT DEFAULT ''");
        database.m("ALTER TABLE `APPUSER` ADD COLUMN GENDER TEXT DEFAULT ''");
        database.m("ALTER TABLE `APPUSER` ADD COLUMN FIRST_NAME TEXT DEFAULT ''");
        database.m("ALTER TABLE `APPUSER` ADD COLUMN LAST_NAME TEXT DEFAULT ''");
        database.m("ALTER TABLE `APPUSER` ADD COLUMN TIME_ZONE TEXT DEFAULT ''");
        database.m("ALTER TABLE `APPUSER` ADD COLUMN PROFILE_UPDATED_TIME TEXT DEFAULT ''");
        database.m("ALTER TABLE `APPUSER` ADD COLUMN APP_LOCK_STATUS TEXT ");
    }
}
