package com.zoho.meeting.view.activity

import android.content.Intent
import android.net.Uri
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.ixvalor.fragment.InviteFragment
import app.util3.HttpClient
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.Start
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import java.net.HttpURLConnection
import java.net.URL
import meetingserver.ServerTest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sharedpreference.PreferenceStore
import ui.handlers.DeeplinkRouterActivity

/** The home after sign-in, and meeting links opened from outside, as the app's own start path runs them. */
@RunWith(RobolectricTestRunner::class)
class HomeAndLinkTest : ServerTest() {
    @After
    fun stop() = signOut()

    /** Job 1: a signed-in user is taken from the launcher to the home, which lists the meetings the service holds. */
    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the list gets room below the home's buttons
    fun homeListsTheUsersMeetings() {
        var sent: String? = null
        HttpClient.postJsonStrict("${server.baseUrl}/api/v1/7/sessions.json",
            """{"session":{"topic":"Review","startTimeMillisec":${System.currentTimeMillis() + 3600000}}}""") { sent = it ?: "" }
        await { sent }
        signIn()
        PreferenceStore.putString("user_zsoid", "7")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = await { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        val row = firstRow(main)
        assertEquals("Review", row.findViewById<TextView>(R.id.meeting_title)!!.text.toString())
        // Job 22: a meeting of the list opens its invite sheet with its key
        row.performClick()
        val sheet = await { main.supportFragmentManager.findFragmentByTag("InviteFragment") as? InviteFragment }
        assertTrue(sheet.binding.tvInviteLink.text.endsWith(sheet.binding.tvMeetingKey.text))
    }

    private fun firstRow(home: MainActivity): View =
        await { home.requireViewById<RecyclerView>(R.id.homeMeetings).findViewHolderForAdapterPosition(0)?.itemView }

    /**
     * Job 11 from the home list: the Start of a meeting the user hosts (a plan not stored as paid: after the checkbox
     * dialog) starts it on the server, the user its presenter, and the session screen opens.
     */
    @Test
    @Config(qualifiers = "h800dp")
    fun homeRowStartsTheHostedMeeting() {
        signIn()
        // The user's meeting, scheduled by the user (signed with the user's token, as the app's calls are)
        val key = post("/api/v1/7/sessions.json", """{"session":{"topic":"Plan","presenter":42,"startTimeMillisec":${System.currentTimeMillis() + 3600000}}}""",
            "Zoho-oauthtoken at").getString("meetingKey")
        PreferenceStore.putString("user_zsoid", "7")
        PreferenceStore.putBoolean("is_meeting_paid_and_trial_user", false)
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setApplicationContext(app)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            firstRow(home.get()).findViewById<View>(R.id.btn_list_start)!!.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(key, await { MeetingHandlerImpl.handler.getSdk().getJoinLink() }.substringAfterLast('/'))
            val held = JSONObject(URL("${server.baseUrl}/api/v1/7/sessions/$key.json").readText()).getJSONObject("session")
            assertEquals("STARTED" to "42", held.getString("status") to held.get("presenter").toString())
            assertEquals(SessionActivityV1::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
        } finally {
            home.pause().stop().destroy()
            MeetingHandlerImpl.handler.stop()
        }
    }

    /**
     * Job 8 from the home list: the Join of a meeting another user hosts, once its host started it, joins the user to it
     * (the credential screen's join on the row's key) as an attendee under the user's name.
     */
    @Test
    @Config(qualifiers = "h800dp")
    fun homeRowJoinsAnInvitedMeeting() {
        signIn()
        MeetingHandlerImpl.handler.getSdk().setDisplayName("")
        val key = post("/api/v1/7/sessions.json", """{"session":{"topic":"Sync","presenter":7,"startTimeMillisec":${System.currentTimeMillis() + 3600000}}}""")
            .getString("meetingKey")
        post("/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""") // its host starts it
        PreferenceStore.putString("user_zsoid", "7")
        AppContextHolder.setApplicationContext(RuntimeEnvironment.getApplication())
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            firstRow(home.get()).findViewById<View>(R.id.btn_list_start)!!.performClick()
            await { MeetingHandlerImpl.handler.getSdk().isConnected().takeIf { it } }
            val attendee = JSONObject(URL("${server.baseUrl}/api/v1/7/sessions/$key.json").readText()).getJSONObject("session")
                .getJSONArray("attendees").getJSONObject(0)
            assertEquals("A" to "attendee", attendee.getString("name") to attendee.getString("role"))
        } finally {
            home.pause().stop().destroy()
            MeetingHandlerImpl.handler.stop()
        }
    }

    /** The stand-in's answer (its "session") to [body] POSTed at [path], signed by [token] when one is given. */
    private fun post(path: String, body: String, token: String? = null): JSONObject =
        (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json"); token?.let { setRequestProperty("Authorization", it) }
            outputStream.use { it.write(body.toByteArray()) }
            JSONObject(inputStream.reader().readText()).getJSONObject("session")
        }

    /** Job 7: the settings of a signed-in user show the saved profile photo. */
    @Test
    fun settingsShowTheSavedPhoto() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        java.io.File(app.filesDir, "profile_pic.png").outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue(settings.requireViewById<android.widget.ImageView>(R.id.settingUserImage).drawable is android.graphics.drawable.BitmapDrawable)
    }

    private fun signIn() = (IAMOAuth2SDK.getInstance(RuntimeEnvironment.getApplication()) as IAMOAuth2SDKImpl).saveUserAndToken(
        UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
        "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))

    /** Job 9: a join link opened from outside goes through the router to the join screen, the key kept for it. */
    @Test
    fun joinLinkReachesTheJoinScreen() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.nimbus-com.example/meeting/join?key=123456789"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(RuntimeEnvironment.getApplication().packageName)
        val app = RuntimeEnvironment.getApplication()
        intent.setClassName(app, app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name)
        assertTrue(Start.launch(intent) is CredentialActivity)
        assertEquals("123456789", PreferenceStore.getString("meetingkey"))
    }

    /** Job 6: the launcher's settings button opens the settings; a signed-out user is offered no sign-out. */
    @Test
    fun launcherOpensTheSettings() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.requireViewById<android.view.View>(R.id.ivSetting).performClick()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SplashActivity::class.java.toString(), next.getStringExtra(common.Constants.IntentKeys.CALLING_ACTIVITY))
        val settings = Robolectric.buildActivity(SettingActivity::class.java, next).setup().get()
        assertEquals(android.view.View.GONE, settings.requireViewById<android.view.View>(R.id.settingSignOut).visibility)
    }

    /** Job 9, a short link: the router hands it to its screen, which finds its meeting on the server and opens the join screen with its key. */
    @Test
    fun shortLinkReachesTheJoinScreen() {
        var sent: String? = null
        HttpClient.postJsonStrict("${server.baseUrl}/api/v1/7/sessions.json", """{"session":{"topic":"Review"}}""") { sent = it ?: "" }
        val key = Regex("\"meetingKey\":\"(\\d+)\"").find(await { sent })!!.groupValues[1]
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.nimbus-com.example/$key"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        assertEquals(DeeplinkRouterActivity::class.java.name, app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name)
        val router = Robolectric.buildActivity(DeeplinkRouterActivity::class.java, intent).setup().get()
        val short = Robolectric.buildActivity(ShortenURLDeeplinkActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        assertTrue(Start.launch(await { shadowOf(short).nextStartedActivity }) is CredentialActivity)
        assertEquals(key, PreferenceStore.getString("meetingkey"))
    }

    /** A join link without a meeting key is refused: nothing opens. */
    @Test
    fun linkWithoutKeyIsRefused() {
        val activity = Robolectric.buildActivity(JoinMeetingDeeplinkActivity::class.java,
            Intent().putExtra("incomingIntent", "https://meet.nimbus-com.example/join?key=")).setup().get()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.invalid_url), ShadowToast.getTextOfLatestToast())
    }
}
