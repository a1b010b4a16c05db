/*
 * Reads phone identifiers from a TelephonyManager: the IMEI, the device id of a SIM slot and the
 * subscription id. Nested classes keep calls that need a given API level separate. getSubId uses
 * the public getSubscriptionId from API 30 and otherwise calls the hidden getSubId by reflection,
 * caching the Method in getSubIdMethod.
 */
package telephony;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

public class TelephonyIds {

    public static Method imeiMethod;

    /**
     * Permission lint is suppressed here, so the caller must already hold READ_PHONE_STATE.
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String readImei(TelephonyManager telephonyManager) {
        return telephonyManager.getImei();
    }

    public static Method getSubIdMethod;
    /**
     * Sentinel returned by the reflection path of getSubId, so a failed lookup there is reported
     * as Integer.MAX_VALUE.
     */
    private static final int INVALID_SUBSCRIPTION_ID = Integer.MAX_VALUE;

    @SuppressLint("SoonBlockedPrivateApi")
    public static int getSubId(TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SubscriptionIdApi30.readSubscriptionId(telephonyManager);
        }
        try {
            if (getSubIdMethod == null) {
                getSubIdMethod = TelephonyManager.class.getDeclaredMethod("getSubId");
                getSubIdMethod.setAccessible(true);
            }
            // A platform-invalid id is treated like a failed lookup and falls through to the
            // sentinel.
            Integer subId = (Integer) getSubIdMethod.invoke(telephonyManager);
            if (subId != null && subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                return subId;
            }
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException ignored) {
        }

        return INVALID_SUBSCRIPTION_ID;
    }

    @RequiresApi(26)
    public static class ImeiApi26 {
        @SuppressLint("MissingPermission")
        @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
        public static String readImei(TelephonyManager telephonyManager) {
            return telephonyManager.getImei();
        }
    }

    @RequiresApi(23)
    public static class DeviceIdBySlot {
        /**
         * slotIndex selects the SIM slot whose device id is read; the caller must hold
         * READ_PHONE_STATE.
         */
        @SuppressLint("MissingPermission")
        @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
        public static String readDeviceId(TelephonyManager telephonyManager, int slotIndex) {
            return telephonyManager.getDeviceId(slotIndex);
        }
    }

    @RequiresApi(30)
    public static class SubscriptionIdApi30 {
        public static int readSubscriptionId(TelephonyManager telephonyManager) {
            return telephonyManager.getSubscriptionId();
        }
    }
}
