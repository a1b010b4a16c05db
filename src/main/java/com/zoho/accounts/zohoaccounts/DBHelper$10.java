/*
 * Upgrades version 6 to 7 by adding the INFO_UPDATED_TIME column to APPUSER, after checking
 * whether it is already there; nothing happens when APPUSER is missing.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.database.Cursor;

class DBHelper$10 extends Migration {
    public DBHelper$10() {
        super(6, 7);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        boolean appuserTableExists = DBHelper.tableExists(database, "APPUSER");
        if (appuserTableExists) {
            boolean columnExists = false;
            Cursor cursor = null;
            try {
                // A zero-row query still reports the table's columns, so getColumnIndex gives -1
                // only when the column is absent; if the query throws, the column counts as absent
                // and the ALTER is tried.
                cursor = database.query("SELECT * FROM APPUSER LIMIT 0", null);
                columnExists = cursor.getColumnIndex("INFO_UPDATED_TIME") != -1;
            } catch (Exception e) {
                LogUtil.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (!columnExists) {
                database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN INFO_UPDATED_TIME TEXT");
            }
        }
    }
}
