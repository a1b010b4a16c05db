/*
 * Upgrades version 5 to 6 by adding SIGNED_IN to APPUSER, set to 1 on every existing row.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$9 extends Migration {
    public DBHelper$9() {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN SIGNED_IN INTEGER NOT NULL DEFAULT 1");
    }
}
