package com.zoho.accounts.zohoaccounts;

import android.content.ContentValues;

/**
 * Builds the ContentValues a row write starts from.
 */
public final class ContentValuesHelper {

    private ContentValuesHelper() {
    }

    /** A new set holding the one column and its value (a null value is kept as NULL). */
    public static ContentValues create(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }
}
