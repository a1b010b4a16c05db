/*
 * Each test builds the app's settings and lock screens under Robolectric, passes each started
 * intent on to the next activity, taps views by id and pumps the main looper where work is posted.
 * freshLock first brings the lock to a start state, because AppLockManager and the lock statics
 * outlive a test. signIn stores a user and token directly, and lockScreen opens the lock screen
 * with a passcode already set. The two sign-out tests check that the passcode status is unset, the
 * current user is gone and the launcher is started.
 */
package com.zoho.applock

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.util3.AppLockManager
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.MyApplication
import com.zoho.meeting.view.activity.SettingActivity
import com.zoho.meeting.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Job 38 from the app's settings: a passcode set on the passcode settings screen (entered twice) turns the lock on, and
 * after the app has been in the background its screen asks for it; the right passcode lets it through.
 */
@RunWith(RobolectricTestRunner::class)
class PasscodeSettingsTest {
    @Test
    fun passcodeSetInSettingsLocksTheAppAfterBackground() {
        val app = freshLock()
        val home = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        home.requireViewById<android.view.View>(com.zoho.meeting.R.id.settingApplock).performClick()
        // The passcode settings screen is built from the intent that SettingActivity started on
        // the applock tap.
        val settings = Robolectric.buildActivity(PasscodeSettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        settings.get().requireViewById<android.view.View>(R.id.passcode_layout).performClick()
        // The passcode row starts the lock screen for a result. Its request intent both builds
        // that screen and is matched when the result is handed back.
        val request = shadowOf(settings.get()).nextStartedActivityForResult
        val create = Robolectric.buildActivity(PasscodeLockActivity::class.java, request.intent).setup().get()
        enter(create, R.id.key_one, R.id.key_three, R.id.key_nine, R.id.key_seven)
        // The same four keys a second time confirm the new passcode, after which the screen
        // finishes.
        enter(create, R.id.key_one, R.id.key_three, R.id.key_nine, R.id.key_seven)
        assertTrue(create.isFinishing)
        // The create screen's result is handed to settings by hand through receiveResult, and that
        // is what makes its title show the lock as on.
        shadowOf(settings.get()).receiveResult(request.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        assertEquals(settings.get().getString(R.string.passcode_on_title),
            settings.get().requireViewById<TextView>(R.id.passcode_title).text.toString())
        // Runs the settings screen's resume path once more with the lock on. The activities it
        // started are then cleared, so the next one read is the lock.
        settings.pause().resume()
        shadowOf(app).clearNextStartedActivities()

        // The process goes to the background and back (ProcessLifecycleOwner's startup provider does not run here).
        settings.pause().stop()
        // The cast needs the process owner's lifecycle to be a LifecycleRegistry, which lets the
        // test send the start and stop events itself.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Restarting and resuming the activity after the process stop is what makes the app start
        // the lock screen.
        settings.restart().resume()
        val lockIntent = shadowOf(app).nextStartedActivity
        assertEquals(PasscodeLockActivity::class.java.name, lockIntent.component!!.className)
        assertEquals(LockPrefs.RequestCodes.REQUEST_SEVENTH, lockIntent.getIntExtra(LockPrefs.PrefKeys.INTENT_SOURCE_KEY, -1))

        val lock = Robolectric.buildActivity(PasscodeLockActivity::class.java, lockIntent).setup().get()
        enter(lock, R.id.key_one, R.id.key_three, R.id.key_nine, R.id.key_seven)
        assertTrue(lock.isFinishing)
    }

    /** Changing the passcode asks for the old one, refuses it as the new one, then takes a new one entered twice. */
    @Test
    fun changeTakesOldThenNewPasscode() {
        freshLock()
        LockSettings.setPasscode("2580")
        val settings = Robolectric.buildActivity(PasscodeSettingsActivity::class.java).setup().get()
        settings.requireViewById<android.view.View>(R.id.change_passcode_layout).performClick()
        val request = shadowOf(settings).nextStartedActivityForResult
        val lock = Robolectric.buildActivity(PasscodeLockActivity::class.java, request.intent).setup().get()
        enter(lock, R.id.key_two, R.id.key_five, R.id.key_eight, R.id.key_zero)
        // Lets a second of posted work run after the old passcode is accepted, before the new
        // passcode is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Typing the old passcode again as the new one is refused with the same-as-old message.
        enter(lock, R.id.key_two, R.id.key_five, R.id.key_eight, R.id.key_zero)
        assertEquals(lock.getString(R.string.applock_same_as_old_passcode), lock.requireViewById<TextView>(R.id.message_text).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        enter(lock, R.id.key_one, R.id.key_three, R.id.key_nine, R.id.key_seven)
        enter(lock, R.id.key_one, R.id.key_three, R.id.key_nine, R.id.key_seven)
        assertTrue(lock.isFinishing)
        // readStoredPin returns the saved value, so the confirmed 1397 has replaced 2580.
        assertEquals("1397", lock.readStoredPin())
        shadowOf(settings).receiveResult(request.intent, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
        assertEquals(settings.getString(R.string.passcode_changed_toast), ShadowToast.getTextOfLatestToast())
    }

    /** A forgotten passcode, confirmed on the lock screen: the passcode is cleared and the user signed out to sign in again. */
    @Test
    fun forgottenPasscodeClearsItAndSignsOut() {
        val app = freshLock()
        val sdk = signIn(app)
        val lock = lockScreen(app, "2580")
        lock.requireViewById<android.view.View>(R.id.forgot_passcode_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog fragment is looked up by the tag that the lock screen shows it with, after
        // idling so that its transaction has run.
        val confirm = lock.supportFragmentManager.findFragmentByTag("ForgotPasscodeDialog") as DialogFragment
        confirm.requireView().requireViewById<android.view.View>(R.id.dialog_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lock.isFinishing)
        assertEquals(LockPrefs.PrefKeys.STATUS_UNSET, LockPrefs.getIntPref(LockPrefs.PrefKeys.PASSCODE_STATUS_KEY))
        assertNull(sdk.getCurrentUser())
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The sixth wrong passcode ends the tries: on the notice's OK the passcode is cleared and the user signed out. */
    @Test
    fun sixWrongPasscodesSignOut() {
        val app = freshLock()
        val sdk = signIn(app)
        val lock = lockScreen(app, "2580")
        // One wrong entry per allowed attempt, each followed by two seconds of looper time, sets
        // the attempt-limit flag.
        repeat(LockSettings.getMaxAttempts()) {
            enter(lock, R.id.key_one, R.id.key_one, R.id.key_one, R.id.key_one)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        assertTrue(LockPrefs.getBooleanPref(LockPrefs.PrefKeys.ATTEMPTS_LIMIT_KEY, false))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lock.isFinishing)
        assertEquals(LockPrefs.PrefKeys.STATUS_UNSET, LockPrefs.getIntPref(LockPrefs.PrefKeys.PASSCODE_STATUS_KEY))
        assertNull(sdk.getCurrentUser())
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The lock screen as the app shows it over a locked screen, with this passcode set. */
    private fun lockScreen(app: MyApplication, passcode: String): PasscodeLockActivity {
        // The passcode is stored before the screen is built, so the screen checks entries against
        // it.
        LockSettings.setPasscode(passcode)
        val intent = Intent(app, PasscodeLockActivity::class.java)
            .putExtra(LockPrefs.PrefKeys.INTENT_SOURCE_KEY, LockPrefs.RequestCodes.REQUEST_SEVENTH)
        return Robolectric.buildActivity(PasscodeLockActivity::class.java, intent).setup().get()
    }

    private fun signIn(app: MyApplication): IAMOAuth2SDKImpl {
        val sdk = IAMOAuth2SDK.getInstance(app) as IAMOAuth2SDKImpl
        // Saving a user with a refresh token and an access token valid for an hour marks the
        // account signed in without any server.
        sdk.saveUserAndToken(UserData("43", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        return sdk
    }

    /** The app makes its lock once a process (AppLockManager) and these statics outlive a test: a fresh start's state. */
    private fun freshLock(): MyApplication {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The manager is dropped and the app's services are set up again only when LockPrefs still
        // points at another application object. Within one application they are reused.
        if (LockPrefs.appContext !== app) {
            AppLockManager.appLockManager = null
            app.initServices()
        }
        // Puts back a corner radius of -1, undoing any value an earlier test set on this
        // singleton.
        StyleConfig.getInstance().setCornerRadius(-1)
        // Clears any unlock left by an earlier test, so the lock is asked for again.
        AppLockActivityCallbacks.resetUnlockState()
        return app
    }

    /**
     * Clicks each key view in turn and fails if one is missing from the screen.
     */
    private fun enter(lock: PasscodeLockActivity, vararg keys: Int) {
        for (key in keys) lock.requireViewById<android.view.View>(key).performClick()
    }
}
