package com.zoho.applock;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zoho.meeting.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Process-wide lock configuration held in static fields, plus a small string map persisted as JSON
 * in shared preferences named after the package.
 */
public class LockSettings {

    public static boolean lockEnabled = false;
    public static List<Class> lockedActivities  = null;
    public static LockCallbacks callbacks = null;
    public static int maxAttempts = 6;
    public static List<LockedApp> lockedApps = Collections.emptyList();

    public static int themeResId= -1 ;

    public static int getThemeResId() {
        return themeResId;
    }

    public static int getMaxAttempts() {
        return maxAttempts;
    }

    public static List<LockedApp> getLockedApps() {
        return lockedApps;
    }

    /**
     * Returns an empty immutable map when nothing is stored or the stored JSON cannot be parsed,
     * so callers must not write into the result without copying it.
     */
    public static Map<String,String> loadStoredValues(){
        SharedPreferences prefs = LockPrefs.appContext.getSharedPreferences(
                LockPrefs.appContext.getPackageName(), Context.MODE_PRIVATE
        );
        // An absent key and a stored empty string are treated the same way.
        String jsonMap = prefs.getString(getStorageKey(), "");
        if(Objects.equals(jsonMap, "")) {
            return Collections.emptyMap();
        }
        Map<String, String> map;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>(){}.getType();
            map = gson.fromJson(jsonMap, type);
            return map;
        }
        catch (Exception e) {
            return Collections.emptyMap();
        }
    }
    /**
     * The preference key comes from a string resource, so it needs appContext to be set first.
     */
    public static String getStorageKey() {
        return LockPrefs.appContext.getString(R.string.stored_values_key);
    }
    public static void setThemeResId(int resId) {
        LockSettings.themeResId = resId;
    }

    public static void setCurrentUserZuid(String newZuid) {
        LockPrefs.setCurrentUser(LockPrefs.PrefKeys.CURRENT_USER_KEY,newZuid);
    }

    public static boolean getLockEnabled() {
        return lockEnabled;
    }

    public static List<Class> getLockedActivities() {
        return lockedActivities;
    }

    /**
     * Stores the PIN as a string in the current user's preferences, then marks the passcode as
     * set, records the initial set and returns the lock state to normal.
     */
    public static void setPasscode(String passcode) {
        LockPrefs.putValue(LockPrefs.PrefKeys.PIN_KEY,passcode, LockPrefs.PrefKeys.OPTION_THREE);
        LockPrefs.putIntPref(LockPrefs.PrefKeys.PASSCODE_STATUS_KEY,LockPrefs.PrefKeys.STATUS_SET);
        LockPrefs.putIntPref(LockPrefs.PrefKeys.INITIAL_SET_KEY,LockPrefs.PrefKeys.OPTION_ONE);
        AppLockActivityCallbacks.passcodeDismissed =true;
        LockPrefs.putIntPref(LockPrefs.PrefKeys.WHICH_LOCK_STATUS_KEY,LockPrefs.PrefKeys.STATE_NORMAL);
    }

    public static void setLockedActivities(List<Class> lockedActivities) {
        LockSettings.lockedActivities = lockedActivities;
    }

    public static void setCallbacks(LockCallbacks newCallbacks) {
        callbacks = newCallbacks;
    }

    public static void setMaxAttempts(int maxAtt) {
        maxAttempts = maxAtt;
    }

    public static void setLockedApps(List<LockedApp> lockedApps) {
        LockSettings.lockedApps = lockedApps;
    }
    /**
     * Read-modify-write of the whole JSON map; concurrent callers can overwrite each other's
     * entries.
     */
    public static void putStoredValue(String key, String value) {
        SharedPreferences prefs = LockPrefs.appContext.getSharedPreferences(
                LockPrefs.appContext.getPackageName(), Context.MODE_PRIVATE
        );
        Map<String, String> MapOfValues = loadStoredValues();
        // An empty result may be the immutable empty map, so it is replaced with a fresh HashMap
        // before the put.
        if (MapOfValues.size() == 0) {
            MapOfValues = new HashMap<>();
        }
        MapOfValues.put(key, value);
        Gson gson =  new Gson();
        String jsonMap = gson.toJson(MapOfValues);
        // apply writes asynchronously, unlike the commit calls used in LockPrefs.
        prefs.edit().putString(getStorageKey(), jsonMap).apply();
    }

    public static void setLockEnabled(boolean lockEnab) {
        lockEnabled = lockEnab;
    }
}
