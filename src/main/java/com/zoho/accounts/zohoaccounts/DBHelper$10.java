package com.zoho.accounts.zohoaccounts;

import android.database.Cursor;

/**
 * Checks for the column before adding it, because ALTER TABLE ADD COLUMN fails when the column
 * already exists.
 */
class DBHelper$10 extends m7.a_2 {
    public DBHelper$10() {
        super(6, 7);
    }

    @Override
    public final void a(r7.b_2 database) {
        boolean appuserTableExists = DBHelper.tableExists(database, "APPUSER");
        if (appuserTableExists) {
            boolean columnExists = false;
            Cursor cursor = null;
            try {
                // LIMIT 0 fetches only the column metadata, not any rows.
                cursor = database.e("SELECT * FROM APPUSER LIMIT 0", null);
                columnExists = cursor.getColumnIndex("INFO_UPDATED_TIME") != -1;
            } catch (Exception e) {
                LogUtil.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (!columnExists) {
                database.m("ALTER TABLE `APPUSER` ADD COLUMN INFO_UPDATED_TIME TEXT");
            }
        }
    }
}
