package com.zoho.applock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * Shows the passcode screen over a locked screen when it comes to the front and the lock is due:
 * a passcode is set, the app was away (or just started) and the auto-lock time (WHICH_LOCK_STATUS:
 * 0 at once, 1/2/3 after one, five or ten minutes) has passed since TIME_STATS. Unlocking clears
 * the request (disableLockCheck).
 */
public class AppLockActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The lock is asked for; cleared by a successful unlock or when the auto-lock time has not passed. */
    public static boolean lockRequired = true;
    /** The passcode screen was just closed after setting a passcode: the next screen is not locked. */
    public static boolean passcodeDismissed = false;
    public static boolean backPressed = false;
    public static boolean stopFlag = false;

    public static void disableLockCheck() {
        lockRequired = false;
    }

    public static void requestLockOnResume() {
        lockRequired = true;
    }

    public static void resetUnlockState() {
        lockRequired = true;
        passcodeDismissed = false;
    }

    /** Whether the passcode screen must be shown now. */
    public static boolean isLockDue() {
        if (!LockPrefs.active || !lockRequired) {
            return false;
        }
        if (LockPrefs.getIntPrefWithDefault(LockPrefs.PrefKeys.PASSCODE_STATUS_KEY, LockPrefs.PrefKeys.NO_ACTIVITY)
                != LockPrefs.PrefKeys.STATUS_SET) {
            return false;
        }
        if (passcodeDismissed) {
            passcodeDismissed = false;
            lockRequired = false;
            return false;
        }
        long lastActive = LockPrefs.getLongPref(LockPrefs.PrefKeys.TIME_STATS_KEY, -1L);
        int autoLock = LockPrefs.getIntPrefWithDefault(LockPrefs.PrefKeys.WHICH_LOCK_STATUS_KEY, LockPrefs.PrefKeys.STATE_NORMAL);
        if (autoLock == LockPrefs.PrefKeys.STATE_NORMAL || lastActive < 0L) {
            return true;
        }
        return LockPrefs.isLockTimeoutElapsed(autoLock, lastActive);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (LockPrefs.passcodeActivityName.equals(activity.getClass().getName())) {
            return;
        }
        // The screens the lock passes over (the other version's AppLockConfig.ignoreList): empty locks every screen.
        List<Class> passedOver = LockSettings.getLockedActivities();
        if (passedOver != null && passedOver.contains(activity.getClass())) {
            return;
        }
        if (isLockDue()) {
            Intent lockIntent = new Intent();
            lockIntent.setClassName(activity, LockPrefs.passcodeActivityName);
            lockIntent.putExtra(LockPrefs.PrefKeys.INTENT_SOURCE_KEY, LockPrefs.RequestCodes.REQUEST_SEVENTH);
            activity.startActivity(lockIntent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
