package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.content.ContentValues;
import android.content.Context;

/**
 * Adds LOCATION_META and copies the single preference-stored value onto every existing user.
 */
class DBHelper$16 extends Migration {
    public final Context context;

    public DBHelper$16(Context context) {
        super(12, 13);
        this.context = context;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN LOCATION_META TEXT DEFAULT ''");

        // Move any stored location meta from preferences into the user rows
        String existingLocationMeta = PreferenceHelper.getString(context, "X-Location-Meta");
        if (existingLocationMeta != null && !existingLocationMeta.isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("LOCATION_META", existingLocationMeta);
            // Conflict algorithm 5 (replace); no where clause, so every row is updated
            database.update("APPUSER", 5, values, null, null);
            // The preference is removed only when it held a value that was copied.
            PreferenceHelper.remove(context, "X-Location-Meta");
        }
    }
}
