package com.zoho.accounts.zohoaccounts;

import android.content.ContentValues;
import android.content.Context;

/**
 * Adds LOCATION_META and copies the single preference-stored value onto every existing user.
 */
class DBHelper$16 extends m7.a_2 {
    public final Context context;

    public DBHelper$16(Context context) {
        super(12, 13);
        this.context = context;
    }

    @Override
    public final void a(r7.b_2 database) {
        database.m("ALTER TABLE `APPUSER` ADD COLUMN LOCATION_META TEXT DEFAULT ''");

        // Move any stored location meta from preferences into the user rows
        String existingLocationMeta = PreferenceHelper.getString(context, "X-Location-Meta");
        if (existingLocationMeta != null && !existingLocationMeta.isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("LOCATION_META", existingLocationMeta);
            // Conflict algorithm 5 (replace); no where clause, so every row is updated
            database.f("APPUSER", 5, values, null, null);
            // The preference is removed only when it held a value that was copied.
            PreferenceHelper.remove(context, "X-Location-Meta");
        }
    }
}
