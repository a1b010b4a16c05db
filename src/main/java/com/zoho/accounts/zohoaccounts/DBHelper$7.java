/*
 * Upgrades version 4 to 5 by adding ENHANCED_VERSION to APPUSER, set to 0 on every existing row.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$7 extends Migration {
    public DBHelper$7() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN ENHANCED_VERSION INTEGER NOT NULL DEFAULT 0");
    }
}
