package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.MainActivity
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
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast

/** Jobs 2 to 4 from the app's own screens: sign-in (and with Google) from the join screen, sign-out from the settings. */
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

    /** Job 2: the join screen's "Sign in", the page's redirect: the account is stored and the home greets it. */
    @Test
    fun signInFromJoinScreenReachesHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.requireViewById<View>(R.id.btnSignIn).performClick()
        signInOnPageReachesHome(splash, shadowOf(splash).nextStartedActivity)
    }

    /**
     * Job 3: the join screen's "Sign in with Google". The device here has no credential service to give a Google account
     * (GoogleSignInActivity's first step), so the SDK goes on with the accounts page's Google sign-in: its redirect signs
     * the account in as the page's does.
     */
    @Test
    fun googleSignInFromJoinScreenReachesHome() {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.requireViewById<View>(R.id.btnGoogleSignIn).performClick()
        var tab: Intent? = null
        repeat(300) { if (tab == null) { shadowOf(Looper.getMainLooper()).idle(); tab = shadowOf(splash).nextStartedActivity ?: run { Thread.sleep(10); null } } }
        assertEquals("GOOGLE", Uri.parse(tab!!.getStringExtra(ChromeTabActivity.EXTRA_URL)).getQueryParameter("provider"))
        signInOnPageReachesHome(splash, tab)
    }

    private fun signInOnPageReachesHome(splash: SplashActivity, tabIntent: Intent?) {
        signInOnPage(tabIntent)
        var home: Intent? = null
        repeat(300) { if (home == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); home = shadowOf(splash).nextStartedActivity } }
        assertEquals(MainActivity::class.java.name, home!!.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        assertEquals(main.getString(R.string.home_signed_in_as, "Bo"), main.requireViewById<TextView>(R.id.homeAccount).text.toString())
        val sdk = IAMOAuth2SDK.getInstance(splash)
        sdk.logoutAndRemove(sdk.getCurrentUser(), object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutSuccess() {}
            override fun onLogoutFailed() {}
        })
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

    companion object {
        /** The accounts page that [tabIntent] opens in the browser tab: Bo signs in there, and its redirect comes back to the app. */
        fun signInOnPage(tabIntent: Intent?) {
            val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, tabIntent).setup()
            val page = shadowOf(tab.get()).nextStartedActivity.data!!
            tab.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(AccountsServer.signInPage(page.getQueryParameter("redirect_uri")!!, "bo@example.com", "Bo"))))
        }
    }
}
