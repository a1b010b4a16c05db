package com.zoho.accounts.zohoaccounts;

import android.content.Context;

/**
 * Moves the key pair from plain preferences to secure storage; the plain entry is removed only
 * after the secure write succeeds.
 */
class DBHelper$11 extends m7.a_2 {
    public final Context context;

    public DBHelper$11(Context context) {
        super(7, 8);
        this.context = context;
    }

    @Override
    public final void a(r7.b_2 database) {
        // A failed move is logged without rethrowing, so the schema migration is never aborted by
        // it.
        if (PreferenceHelper.getString(context, "publickey") != null) {
            try {
                PreferenceHelper.putSecureString(context, "publickey", PreferenceHelper.getString(context, "publickey"));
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
