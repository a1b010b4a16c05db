/*
 * Sets a passcode, then stores a lock status and a start time taken from the elapsed-time clock.
 * isLockDue is checked after moving that clock by one minute and then by five more.
 */
package com.zoho.applock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** With a passcode and a five-minute auto-lock, the lock is due only once five minutes have passed away. */
@RunWith(RobolectricTestRunner.class)
public class AutoLockTest {
    @Test
    public void locksAfterAutoLockTime() {
        // LockPrefs reads and writes its preferences through this static context, so it is set
        // first.
        LockPrefs.appContext = RuntimeEnvironment.getApplication();
        LockSettings.setPasscode("1397");
        assertFalse(AppLockActivityCallbacks.isLockDue());
        LockPrefs.putIntPref(LockPrefs.PrefKeys.WHICH_LOCK_STATUS_KEY, 2);
        LockPrefs.putLongPref(LockPrefs.PrefKeys.TIME_STATS_KEY, SystemClock.elapsedRealtime());
        AppLockActivityCallbacks.requestLockOnResume();
        // ShadowSystemClock moves the same elapsedRealtime value that the start time was taken
        // from.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        assertFalse(AppLockActivityCallbacks.isLockDue());
        AppLockActivityCallbacks.requestLockOnResume();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        assertTrue(AppLockActivityCallbacks.isLockDue());
    }
}
