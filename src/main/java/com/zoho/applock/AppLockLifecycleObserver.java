package com.zoho.applock;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the whole app going to the background and coming back. Going to the background records
 * when (TIME_STATS, elapsed realtime) and asks for the lock on the next screen shown; the auto-lock
 * time then decides whether the lock is shown.
 */
public class AppLockLifecycleObserver implements DefaultLifecycleObserver {
    public static boolean appInForeground = false;

    public AppLockLifecycleObserver(int i) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        appInForeground = true;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        appInForeground = false;
        AppLockActivityCallbacks.stopFlag = true;
        if (LockPrefs.getIntPrefWithDefault(LockPrefs.PrefKeys.PASSCODE_STATUS_KEY, LockPrefs.PrefKeys.NO_ACTIVITY)
                == LockPrefs.PrefKeys.STATUS_SET) {
            LockPrefs.putLongPref(LockPrefs.PrefKeys.TIME_STATS_KEY, SystemClock.elapsedRealtime());
            AppLockActivityCallbacks.requestLockOnResume();
        }
    }
}
