/*
 * Static storage layer for lock state, kept in SharedPreferences and reached through appContext,
 * which must be set by setContext or the initializer before any method here runs. getPrefs picks
 * the file on each call: the per-user file named by the id stored in the shared PasscodeSettings
 * file, or PasscodeSettings itself when no id is stored. Because of that, setCurrentUser changes
 * where every later get and put lands. The typed put helpers funnel into putValue, which commits
 * synchronously. isLockTimeoutElapsed decides whether enough idle time has passed to lock again,
 * and nested interfaces hold the keys, status values and request codes shared with the screens.
 */
package com.zoho.applock;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class LockPrefs {
    public static final String passcodeActivityName = "com.zoho.applock.PasscodeLockActivity";
    public static final String crmActivityName = "ZohoCRMActivity";
    /**
     * Set once at initialization; every preference access dereferences it.
     */
    public static Context appContext;
    public static final int LOCK_TYPE_NONE = 0;
    public static final int LOCK_TYPE_PASSCODE = 1;
    public static final int LOCK_TYPE_FINGERPRINT = 2;
    public static final String PLACEHOLDER_FORMAT = "{0}";
    public static final String RESOURCE_FILE_SUFFIX = "_resourcefile.txt";
    /**
     * Timeouts for types 1, 2 and 3 in isLockTimeoutElapsed: 60000 ms is one minute, 300000 ms
     * five, 600000 ms ten.
     */
    public static final int ONE_MINUTE_MS = 60000;
    public static final int FIVE_MINUTES_MS = 300000;
    public static final int TEN_MINUTES_MS = 600000;

    /**
     * Cleared by AppLock.setEnabled(false) and set again by initializeWithOptions.
     */
    public static boolean active = true;
    /** When true the settings screen leaves out the hide-from-recents option. */
    public static boolean hideRecentsOptionDisabled = false;

    /**
     * Whether the timeout of the given type (1, 2 or 3) has passed since the given
     * elapsed-realtime mark. Also true after a reboot or when the clock went back.
     */
    public static Boolean isLockTimeoutElapsed(int timeoutType, Long lastActiveTime) {
        // Elapsed realtime ignores wall-clock changes and restarts from zero on reboot, which the
        // comparison below relies on.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The reboot flag is read from the shared PasscodeSettings file directly, not from the
        // per-user file that getPrefs would pick.
        SharedPreferences sharedPrefs = appContext.getSharedPreferences(PrefKeys.PREFS_NAME_KEY, Context.MODE_PRIVATE);
        // If the reboot flag is set or the current time is below the stored mark, control skips to
        // the end, which clears the flag and returns true.
        if (!sharedPrefs.getBoolean(PrefKeys.DEVICE_REBOOTED_KEY, false) && elapsedRealtime >= lastActiveTime) {
            long elapsed = elapsedRealtime - lastActiveTime;
            // Zero elapsed time skips the switch and returns false, even for an unknown
            // timeoutType.
            if (elapsed > 0L) {
                long timeout;
                switch (timeoutType) {
                    case 1:
                        timeout = ONE_MINUTE_MS;
                        break;
                    case 2:
                        timeout = FIVE_MINUTES_MS;
                        break;
                    case 3:
                        timeout = TEN_MINUTES_MS;
                        break;
                    default:
                        // Unknown types never lock on timeout, and they leave lockRequired
                        // untouched.
                        return Boolean.FALSE;
                }
                // Example: type 2 with a mark of 1000000 and now 1400000 gives 400000 >= 300000,
                // so true; now 1200000 gives 200000, so false.
                if (elapsed >= timeout) {
                    return Boolean.TRUE;
                }
                // Reached only while still inside the timeout; it clears the static lockRequired
                // flag as a side effect before returning false.
                AppLockActivityCallbacks.lockRequired = false;
            }
            return Boolean.FALSE;
        }
        // Clears the reboot flag with a blocking commit so the next call compares times normally.
        sharedPrefs.edit().putBoolean(PrefKeys.DEVICE_REBOOTED_KEY, false).commit();
        return Boolean.TRUE;
    }

    public static void clearAllLockData() {
        // Sets the passcode, lock-type, forgot-message, attempts and fingerprint values to 0,
        // clears the limit flag, sets hide-from-recents to true and removes the PIN, all in the
        // current user's file.
        putIntPref(PrefKeys.PASSCODE_STATUS_KEY, PrefKeys.STATUS_UNSET);
        putIntPref(PrefKeys.WHICH_LOCK_STATUS_KEY, PrefKeys.STATE_NORMAL);
        putIntPref(PrefKeys.FORGOT_PASSCODE_MESSAGE_KEY, PrefKeys.STATUS_UNSET);
        putIntPref(PrefKeys.ATTEMPTS_KEY, PrefKeys.STATUS_UNSET);
        putBooleanPref(PrefKeys.ATTEMPTS_LIMIT_KEY, false);
        putIntPref(PrefKeys.FINGERPRINT_ENABLED_KEY, PrefKeys.STATUS_UNSET);
        LockPrefs.putBooleanPref(PrefKeys.HIDE_FROM_RECENTS_KEY, true);
        removePref(PrefKeys.PIN_KEY);
    }

    public static void clearLockStatus() {
        // Same writes as clearAllLockData except that PIN_KEY is left in place.
        putIntPref(PrefKeys.PASSCODE_STATUS_KEY, PrefKeys.STATUS_UNSET);
        putIntPref(PrefKeys.WHICH_LOCK_STATUS_KEY, PrefKeys.STATE_NORMAL);
        putIntPref(PrefKeys.FORGOT_PASSCODE_MESSAGE_KEY, PrefKeys.STATUS_UNSET);
        putIntPref(PrefKeys.ATTEMPTS_KEY, PrefKeys.STATUS_UNSET);
        putBooleanPref(PrefKeys.ATTEMPTS_LIMIT_KEY, false);
        putIntPref(PrefKeys.FINGERPRINT_ENABLED_KEY, PrefKeys.STATUS_UNSET);
        LockPrefs.putBooleanPref(PrefKeys.HIDE_FROM_RECENTS_KEY, true);
    }

    /**
     * Checks if the device is currently in lock task mode.
     */
    public static boolean isLockTaskActive(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager counts as not being in lock task mode.
        return activityManager != null && activityManager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
    }

    public static int dipToPixels(DisplayMetrics displayMetrics, int dipValue) {
        // Example: 16 dip at density 2.0 gives 32 px; the float result is truncated, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, displayMetrics);
    }
    public static boolean getBooleanPref(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static int getIntPref(String key) {
        // Returns -1 when the key is absent, so callers can tell a missing key from a stored 0.
        return getPrefs().getInt(key, -1);
    }

    public static int getIntPrefWithDefault(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static long getLongPref(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static SharedPreferences getPrefs() {
        // The current-user id is only ever written to the shared PasscodeSettings file, so this
        // lookup does not depend on getPrefs itself.
        String zuid = appContext.getSharedPreferences(
                LockPrefs.PrefKeys.PREFS_NAME_KEY, Context.MODE_PRIVATE
        ).getString(LockPrefs.PrefKeys.CURRENT_USER_KEY, null);
        return zuid != null ? appContext.getSharedPreferences(zuid, Context.MODE_PRIVATE) : appContext.getSharedPreferences(LockPrefs.PrefKeys.PREFS_NAME_KEY, Context.MODE_PRIVATE);
    }

    public static int getStatusByType(int type) {
        // Type 1 returns the passcode status and 2 the lock-type status, both -1 when unset; 3
        // returns the in-memory max attempts; any other type throws IllegalArgumentException.
        switch (type) {
            case 1:
                return getIntPrefWithDefault(PrefKeys.PASSCODE_STATUS_KEY, LockPrefs.PrefKeys.NO_ACTIVITY);
            case 2:
                return getIntPrefWithDefault(PrefKeys.WHICH_LOCK_STATUS_KEY, LockPrefs.PrefKeys.NO_ACTIVITY);
            case 3:
                return LockSettings.getMaxAttempts();
            default:
                throw new IllegalArgumentException("Illegal Argument Passed");
        }
    }

    public static String getStringPref(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static void putIntPref(String key, int value) {
        putValue(key, value, PrefKeys.OPTION_TWO);
    }

    public static void putLongPref(String key, long value) {
        putValue(key, value, PrefKeys.OPTION_FOUR);
    }

    /**
     * The object must match the identifier's type (1 boolean, 2 int, 3 String, 4 long) or the cast
     * throws ClassCastException. The typed helpers guarantee that match through boxing. Any other
     * identifier writes nothing but still commits.
     */
    public static void putValue(String prefName, Object object, int intIdentifier) {
        SharedPreferences.Editor edit = getPrefs().edit();
        switch (intIdentifier) {
            case PrefKeys.OPTION_ONE:
                edit.putBoolean(prefName, (Boolean) object);
                break;
            case PrefKeys.OPTION_TWO:
                edit.putInt(prefName, (Integer) object);
                break;
            case PrefKeys.OPTION_THREE:
                edit.putString(prefName, (String) object);
                break;
            case PrefKeys.OPTION_FOUR:
                edit.putLong(prefName, (Long) object);
                break;
        }
        // commit writes synchronously on the calling thread, so the value is on disk when the
        // method returns.
        edit.commit();
    }

    public static void putStringPref(String key, String value) {
        putValue(key, value, PrefKeys.OPTION_THREE);
    }

    public static void putBooleanPref(String key, boolean value) {
        putValue(key, value, PrefKeys.OPTION_ONE);
    }

    /**
     * Writes the id to the shared file, then checks the user's own file. If it already has both
     * the initialized marker and a PIN, passcode status is set to 1; otherwise only the marker is
     * written. A new user with a PIN therefore gets status 1 only on a later switch.
     */
    public static void setCurrentUser(String key, String currentUserZuid) {
        SharedPreferences.Editor edit = appContext.getSharedPreferences(
                LockPrefs.PrefKeys.PREFS_NAME_KEY, Context.MODE_PRIVATE
        ).edit();
        edit.putString(key, currentUserZuid);
        edit.commit();
        SharedPreferences zuidPrefs = appContext.getSharedPreferences(
                currentUserZuid, Context.MODE_PRIVATE
        );
        SharedPreferences.Editor valueMap = appContext.getSharedPreferences(
                currentUserZuid, Context.MODE_PRIVATE
        ).edit();
        if (zuidPrefs.contains(PrefKeys.ZUID_INITIALIZED_KEY)
                && zuidPrefs.contains(PrefKeys.PIN_KEY)) {
            valueMap.putInt(PrefKeys.PASSCODE_STATUS_KEY, 1);
        } else {
            valueMap.putBoolean(PrefKeys.ZUID_INITIALIZED_KEY, true);
        }
        valueMap.commit();
    }

    public static void removePref(String key) {
        getPrefs().edit().remove(key).commit();
    }

    public static void setContext(Application context) {
        appContext = context;
    }

    public interface LockModes {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;
    }

    /**
     * Several ints share a value, for example DEFAULT_VALUE, STATUS_UNSET and STATE_NORMAL are all
     * 0, so stored values cannot tell them apart.
     */
    public interface PrefKeys {
        int DEFAULT_VALUE = 0;
        int STATUS_UNSET = 0;
        int STATUS_SET = 1;
        int STATE_NORMAL = 0;
        int NO_ACTIVITY = -1;
        int STATE_ACTIVE = 1;
        int FROM_LOCK_SCREEN = 0;
        int FROM_SETTINGS = 1;
        /**
         * OPTION_ONE to OPTION_FOUR select the value type in putValue: boolean, int, String, long.
         */
        int OPTION_ONE = 1;
        int OPTION_ALT_ONE = 1;
        int OPTION_TWO = 2;
        int OPTION_THREE = 3;
        int OPTION_FOUR = 4;
        String PIN_KEY = "PIN";/*A String for the PIN*/
        String PASSCODE_STATUS_KEY = "PASSCODE_STATUS";/*SharedPref KEY to check for the status of the passcode screen */
        String WHICH_LOCK_STATUS_KEY = "WHICH_LOCK_STATUS";/*SharedPref KEY to check for the status of the type of lock enabled*/
        String INTENT_SOURCE_KEY = "INTENT_STARTED_FROM";
        String SCREEN_CAPTURE_KEY = "SCREEN_CAPTURE";
        String FINGERPRINT_ENABLED_KEY = "FINGERPRINT_ENABLED";
        String FINGERPRINT_STATUS_KEY = "FINGERPRINT_STATUS";
        String BACK_PRESSED_KEY = "BACK_PRESSED";
        String PREFS_NAME_KEY = "PasscodeSettings";
        String FORGOT_PASSCODE_MESSAGE_KEY = "FORGOTPASSCODE_STATUS_MESSAGE";
        String INITIAL_SET_KEY = "INITIAL_SET";
        String TIME_STATS_KEY = "TIME_STATS";
        String UNLOCK_STATUS_KEY = "UNLOCK_STATUS";
        String ATTEMPTS_KEY = "ATTEMPTS";
        String ATTEMPTS_LIMIT_KEY = "ATTEMPTS_LIMIT_REACHED";
        String ENCRYPTED_DEFAULT_KEY_FLAG = "ENCRYPTED_WITH_DEF_KEY";
        String CURRENT_USER_KEY = "CURRENT_USER_ZUID";
        String ZUID_INITIALIZED_KEY = "ZUID_INIZIALIZED";
        String FINGERPRINT_CONSENT_KEY = "FINGERPRINT_CONSENT";
        String HIDE_FROM_RECENTS_KEY = "HIDE_FROM_RECENTS";
        /**
         * Read and reset only by isLockTimeoutElapsed here; it lives in the shared
         * PasscodeSettings file.
         */
        String DEVICE_REBOOTED_KEY = "DEVICE_REBOOTED";
    }

    /*******************************
     * INTENT-SCOPED CONSTANTS
     ********************************/
    public interface RequestCodes {
        /*Values passed with INTENT_STARTED_FROM when starting the passcode activities*/
        int REQUEST_FIRST = 101;
        int REQUEST_SECOND = 201;
        int REQUEST_THIRD = 301;
        int REQUEST_FOURTH = 102;
        int REQUEST_FIFTH = 401;
        int REQUEST_SIXTH = 202;
        int REQUEST_SEVENTH = 149;
        /**
         * AppLock.showLockScreen sends this code, and openSettings sends SETTINGS_REQUEST.
         */
        int LOCK_SCREEN_REQUEST =155;
        int SETTINGS_REQUEST = 108;
    }

}
