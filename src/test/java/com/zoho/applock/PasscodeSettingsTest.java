package com.zoho.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.util3.AppLockManager;
import com.zoho.meeting.MyApplication;
import com.zoho.meeting.view.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 38 from the app's settings: a passcode set on the passcode settings screen (entered twice) turns the lock on,
 * and after the app has been in the background the app's screen asks for it; the right passcode lets it through.
 */
@RunWith(RobolectricTestRunner.class)
public class PasscodeSettingsTest {
    @Test
    public void passcodeSetInSettingsLocksTheAppAfterBackground() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The app makes its lock once a process (AppLockManager) and these statics outlive a test: a fresh start's state.
        if (LockPrefs.appContext != app) {
            AppLockManager.INSTANCE.setAppLockManager(null);
            app.initServices();
        }
        StyleConfig.getInstance().setCornerRadius(-1);
        AppLockActivityCallbacks.resetUnlockState();

        SettingActivity home = Robolectric.buildActivity(SettingActivity.class).setup().get();
        home.requireViewById(com.zoho.meeting.R.id.settingApplock).performClick();
        ActivityController<PasscodeSettingsActivity> settings =
                Robolectric.buildActivity(PasscodeSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settings.get().requireViewById(R.id.passcode_layout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings.get()).getNextStartedActivityForResult();
        PasscodeLockActivity create = Robolectric.buildActivity(PasscodeLockActivity.class, request.intent).setup().get();
        enter(create, R.id.key_one, R.id.key_three, R.id.key_nine, R.id.key_seven);
        enter(create, R.id.key_one, R.id.key_three, R.id.key_nine, R.id.key_seven);
        assertTrue(create.isFinishing());
        shadowOf(settings.get()).receiveResult(request.intent, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        assertEquals(settings.get().getString(R.string.passcode_on_title),
                ((TextView) settings.get().requireViewById(R.id.passcode_title)).getText().toString());
        settings.pause().resume();
        shadowOf(app).clearNextStartedActivities();

        // The process goes to the background and back (ProcessLifecycleOwner's startup provider does not run here).
        settings.pause().stop();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        settings.restart().resume();
        Intent lockIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PasscodeLockActivity.class.getName(), lockIntent.getComponent().getClassName());
        assertEquals(LockPrefs.RequestCodes.REQUEST_SEVENTH, lockIntent.getIntExtra(LockPrefs.PrefKeys.INTENT_SOURCE_KEY, -1));

        PasscodeLockActivity lock = Robolectric.buildActivity(PasscodeLockActivity.class, lockIntent).setup().get();
        enter(lock, R.id.key_one, R.id.key_three, R.id.key_nine, R.id.key_seven);
        assertTrue(lock.isFinishing());
    }

    private static void enter(PasscodeLockActivity lock, int... keys) {
        for (int key : keys) {
            lock.findViewById(key).performClick();
        }
    }
}
