package com.zoho.accounts.zohoaccounts;

import android.content.Context;

/** The device id the accounts server gave this install (sent back with the token answer), kept in the SDK's preferences. */
public final class DeviceIDHelper {
    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceIDHelper() {
    }

    public static String getDeviceID(Context context) {
        return PreferenceHelper.getString(context, KEY_DEVICE_ID);
    }

    public static void setDeviceID(Context context, String deviceId) {
        PreferenceHelper.setString(context, KEY_DEVICE_ID, deviceId);
    }
}
