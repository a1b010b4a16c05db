/*
 * Upgrades version 11 to 12 by adding two integer flags to APPUSER, MFA_WITH_BIOMETRIC_CONFIGURED
 * and MFA_SETUP_COMPLETED, both 0 on existing rows.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$15 extends Migration {
    public DBHelper$15() {
        super(11, 12);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN MFA_WITH_BIOMETRIC_CONFIGURED INTEGER  NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN MFA_SETUP_COMPLETED INTEGER  NOT NULL DEFAULT 0");
    }
}
