/*
 * Starts the lock screen with the same source extra that the app lock uses and types digits
 * through its key views. It then reads the attempt count from LockPrefs and the message from the
 * screen.
 */
package com.zoho.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lock screen (started as the app lock starts it) rejects a wrong passcode and counts it, then unlocks on the right one. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeLockTest {
    @Test
    public void wrongCodeCountedRightCodeUnlocks() {
        // This is set before anything touches LockPrefs, because its preferences go through this
        // static context.
        LockPrefs.appContext = RuntimeEnvironment.getApplication();
        StyleConfig.getInstance().setCornerRadius(R.style.AppTheme);
        AppLock.instance.setPasscode("2580");
        Intent intent = new Intent(LockPrefs.appContext, PasscodeLockActivity.class)
                .putExtra(LockPrefs.PrefKeys.INTENT_SOURCE_KEY, LockPrefs.RequestCodes.REQUEST_SEVENTH);
        PasscodeLockActivity lock = Robolectric.buildActivity(PasscodeLockActivity.class, intent).setup().get();

        // Four wrong digits make one full entry, so the counter goes to 1 and the screen stays
        // open.
        enter(lock, R.id.key_one, R.id.key_one, R.id.key_one, R.id.key_one);
        assertEquals(1, LockPrefs.getIntPref(LockPrefs.PrefKeys.ATTEMPTS_KEY));
        assertEquals(lock.getString(R.string.applock_wrong_passcode), ((TextView) lock.findViewById(R.id.message_text)).getText().toString());
        assertFalse(lock.isFinishing());

        // Advances the main looper two seconds, so work posted after the wrong entry runs before
        // the next keys are typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        enter(lock, R.id.key_two, R.id.key_five, R.id.key_eight, R.id.key_zero);
        assertTrue(lock.isFinishing());
        assertEquals(0, LockPrefs.getIntPref(LockPrefs.PrefKeys.ATTEMPTS_KEY));
    }

    /**
     * Clicks each key view in order, as a user tapping the keypad would.
     */
    private static void enter(PasscodeLockActivity lock, int... keys) {
        for (int key : keys) {
            lock.findViewById(key).performClick();
        }
    }
}
