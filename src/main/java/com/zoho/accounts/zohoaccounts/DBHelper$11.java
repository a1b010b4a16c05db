/*
 * Upgrades version 7 to 8 without touching the schema: it moves the publickey and privatekey
 * values from plain preference strings into secure preference storage through PreferenceHelper.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.content.Context;

class DBHelper$11 extends Migration {
    /**
     * Held so migrate can reach the preferences; the database passed to migrate is not used.
     */
    public final Context context;

    public DBHelper$11(Context context) {
        super(7, 8);
        this.context = context;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        if (PreferenceHelper.getString(context, "publickey") != null) {
            try {
                PreferenceHelper.putSecureString(context, "publickey", PreferenceHelper.getString(context, "publickey"));
                // Removal runs only after putSecureString returns, so if storing fails the plain
                // value stays and the error is only logged.
                PreferenceHelper.remove(context, "publickey");
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
        if (PreferenceHelper.getString(context, "privatekey") != null) {
            try {
                PreferenceHelper.putSecureString(context, "privatekey", PreferenceHelper.getString(context, "privatekey"));
                PreferenceHelper.remove(context, "privatekey");
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }
}
