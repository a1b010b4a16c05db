package meetingserver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.ixvalor.fragment.InviteFragment
import com.google.android.material.textfield.TextInputLayout
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.CredentialActivity
import com.zoho.meeting.view.activity.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sharedpreference.PreferenceStore
import ui.handlers.DeeplinkRouterActivity

/** Controls of the home and the join screens that ended at a gap, run from the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class HomeControlsTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val sdk = MeetingHandlerImpl.handler.getSdk()

    @After
    fun stopSdk() {
        MeetingHandlerImpl.handler.stop()
        signOut()
    }

    private fun session(path: String, body: String? = null): JSONObject = (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
        setRequestProperty("Content-Type", "application/json")
        body?.let { requestMethod = "POST"; doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
        JSONObject(inputStream.reader().readText()).getJSONObject("session")
    }

    private fun signIn() {
        AppContextHolder.setApplicationContext(context)
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
    }

    /** The meeting's join link opened from outside: the router and the screens it hands on to, up to the one [reached]. */
    private fun openJoinLink(key: String, reached: (Activity) -> Boolean): MutableList<ActivityController<out Activity>> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.nimbus-com.example/meeting/join?key=$key"))
        val screens = mutableListOf<ActivityController<out Activity>>(Robolectric.buildActivity(DeeplinkRouterActivity::class.java, link).setup())
        try {
            while (!reached(screens.last().get())) {
                val next = shadowOf(screens.last().get()).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                screens += Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup()
            }
        } catch (e: Throwable) {
            screens.reversed().forEach { it.pause().stop().destroy() }
            throw e
        }
        return screens
    }

    /** Job 22 from a listed meeting's more control: it shows (it had no image, so no size) and opens the meeting's invite. */
    @Test
    @Config(qualifiers = "h800dp")
    fun listedMeetingsMoreControlOpensItsInvite() {
        signIn()
        val key = session("/api/v1/7/sessions.json", """{"session":{"topic":"Review","startTimeMillisec":${System.currentTimeMillis() + 3600000}}}""")
            .getString("meetingKey")
        PreferenceStore.putString("user_zsoid", "7")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val row = await { home.get().requireViewById<RecyclerView>(R.id.homeMeetings).findViewHolderForAdapterPosition(0)?.itemView }
            val more = row.findViewById<View>(R.id.ic_more)!!
            assertTrue(more.width > 0 && more.height > 0)
            more.performClick()
            val sheet = await { home.get().supportFragmentManager.findFragmentByTag("InviteFragment") as? InviteFragment }
            assertEquals(key, sheet.binding.tvMeetingKey.text.toString())
        } finally {
            home.pause().stop().destroy()
        }
    }

    /**
     * Job 8 by a join link (a signed-in user): the meeting's password, which the link does not carry, is asked on the home's
     * credential screen once the join is refused; typed there, it joins user A (the join ended at "something went wrong").
     */
    @Test
    fun joinLinkOfAProtectedMeetingAsksItsPassword() {
        signIn()
        sdk.setDisplayName("")
        val key = session("/api/v1/7/sessions.json", """{"session":{"topic":"Plan","password":"s3cret"}}""").getString("meetingKey")
        session("/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""") // its host starts it
        val screens = openJoinLink(key) { it is MainActivity }
        try {
            val form = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.password_layout) != null } }
            assertEquals(context.getString(R.string.join_password_needed),
                await { form.findViewById<TextInputLayout>(R.id.password_layout)!!.error?.toString() })
            form.findViewById<EditText>(R.id.password_edittext)!!.setText("s3cret")
            form.findViewById<View>(R.id.done_icon)!!.performClick()
            await { sdk.isConnected().takeIf { it } }
            val attendee = session("/api/v1/7/sessions/$key.json").getJSONArray("attendees").getJSONObject(0)
            assertEquals("A" to "attendee", attendee.getString("name") to attendee.getString("role"))
        } finally {
            screens.reversed().forEach { it.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Job 5 by a join link to a password-protected meeting: the signed-out guest's join screen asks the meeting's password
     * beside the name (the link carries none; the join was refused), and the guest joins with it.
     */
    @Test
    fun guestJoinsAProtectedMeetingByLinkWithItsPassword() {
        AppContextHolder.setApplicationContext(context)
        val key = session("/api/v1/7/sessions.json", """{"session":{"topic":"Plan","password":"s3cret"}}""").getString("meetingKey")
        session("/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""")
        val screens = openJoinLink(key) { it is CredentialActivity }
        try {
            val credential = screens.last().get()
            credential.requireViewById<EditText>(R.id.credentialName).setText("Gus")
            credential.requireViewById<EditText>(R.id.password_edittext).setText("s3cret")
            credential.requireViewById<View>(R.id.credentialJoin).performClick()
            await { sdk.isConnected().takeIf { it } }
            assertEquals("Gus", session("/api/v1/7/sessions/$key.json").getJSONArray("attendees").getJSONObject(0).getString("name"))
        } finally {
            screens.reversed().forEach { it.pause().stop().destroy() }
        }
    }
}
