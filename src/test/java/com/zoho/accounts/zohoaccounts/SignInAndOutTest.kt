package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.SettingActivity
import com.zoho.meeting.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 2 and 4 from the app's own screens: sign-in from the join screen, sign-out from the settings. */
@RunWith(RobolectricTestRunner::class)
class SignInAndOutTest {
    /** The join screen's "Sign in" opens the accounts page; the stand-in server refuses the code and the user is told. */
    @Test
    fun signInFromJoinScreenShowsRefusal() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.requireViewById<View>(R.id.btnSignIn).performClick()
        val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        tab.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.zoho.meeting://?code=1000.x")))
        repeat(200) { if (ShadowToast.getLatestToast() == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(splash.getString(R.string.IncomingActivity_message_33), ShadowToast.getTextOfLatestToast())
        assertFalse(IAMOAuth2SDK.getInstance(splash).isUserSignedIn())
    }

    /** The settings' sign-out forgets the account and its tokens and goes back to the launcher. */
    @Test
    fun signOutFromSettingsClearsStoredUser() {
        val sdk = IAMOAuth2SDK.getInstance(RuntimeEnvironment.getApplication()) as IAMOAuth2SDKImpl
        sdk.saveUserAndToken(UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.requireViewById<View>(R.id.settingSignOut).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sdk.getCurrentUser())
        assertNull(DBHelper.getInternalToken("42", "RT").token)
        assertEquals(SplashActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
