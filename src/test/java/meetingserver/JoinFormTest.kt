/*
 * Drives the app's home screen under Robolectric against the inherited test server: a signed-in
 * user types a started meeting's key into the join form, and each test checks both what the form
 * shows and what the server records. typedKeyOnTheForm does the setup in a fixed order
 * (application context, a saved user and token, a meeting created and then started on the server,
 * the home activity built and its join tapped), hands the key and the form dialog to the test
 * body, and tears everything down even when the body throws. session reads the server's own
 * session JSON directly, so attendee counts come from the server rather than from the app. Joining
 * runs asynchronously, so each check goes through await with a block that stays null until the
 * wanted state appears.
 */
package meetingserver

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import com.google.android.material.textfield.TextInputLayout
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 8 from the home by a typed key: the home's join opens the credential screen, which asks for what the meeting needs. */
@RunWith(RobolectricTestRunner::class)
class JoinFormTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The SDK behind MeetingHandlerImpl.handler; the tests read isConnected on it, and teardown
     * stops the handler that holds it.
     */
    private val sdk = MeetingHandlerImpl.handler.getSdk()

    /** The stand-in's session at [path], after POSTing [body] there when one is given. */
    private fun session(path: String, body: String? = null): JSONObject = (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
        // With a body the call is a JSON POST; with none the connection stays a plain GET, which
        // the attendee lookups use.
        if (body != null) {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading inputStream is what sends the request; a reply without a "session" object makes
        // getJSONObject throw.
        JSONObject(inputStream.reader().readText()).getJSONObject("session")
    }

    /** Signs user A in, starts a meeting with [settings], opens the home's credential screen and types the meeting's key there. */
    private fun typedKeyOnTheForm(settings: String, test: (key: String, form: Dialog) -> Unit) {
        AppContextHolder.setApplicationContext(context)
        sdk.setDisplayName("")
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        // settings is spliced in as JSON members, so it must read like "password":"s3cret" or
        // "isLocked":true.
        val key = session("/api/v1/7/sessions.json", """{"session":{"topic":"Plan",$settings}}""").getString("meetingKey")
        // Posting the key to this endpoint starts the meeting, so the form finds it running.
        session("/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            home.get().findViewById<View>(R.id.homeJoin)!!.performClick()
            // Idling the main looper lets the join tap's posted work run and the credential dialog
            // show.
            shadowOf(Looper.getMainLooper()).idle()
            val form = ShadowDialog.getLatestDialog()
            form.findViewById<EditText>(R.id.meeting_key_edittext)!!.setText(key)
            test(key, form)
        } finally {
            // The activity is destroyed before the handler stops and the user signs out, so
            // nothing on the screen is left using a stopped SDK.
            home.pause().stop().destroy()
            MeetingHandlerImpl.handler.stop()
            signOut()
        }
    }

    private fun Dialog.join() = findViewById<View>(R.id.done_icon)!!.performClick()

    /**
     * The error is null while the field shows none, which keeps await polling.
     */
    private fun Dialog.error(id: Int) = findViewById<TextInputLayout>(id)!!.error?.toString()

    /**
     * A session with no attendees array counts as 0.
     */
    private fun attendees(key: String) = session("/api/v1/7/sessions/$key.json").optJSONArray("attendees")?.length() ?: 0

    /** With no password and a wrong one the form says so on its password field and nobody joins; with the right one user A joins. */
    @Test
    fun passwordProtectedMeetingIsJoinedWithItsPasswordOnly() = typedKeyOnTheForm(""""password":"s3cret"""") { key, form ->
        form.join()
        // The first submit has an empty password field.
        assertEquals(context.getString(R.string.join_password_needed), await { form.error(R.id.password_layout) })
        form.findViewById<EditText>(R.id.password_edittext)!!.setText("wrong")
        form.join()
        // The takeIf makes await wait for the wrong-password text, not accept the password-needed
        // text that is still showing from the first submit.
        assertEquals(context.getString(R.string.join_password_wrong),
            await { form.error(R.id.password_layout)?.takeIf { it == context.getString(R.string.join_password_wrong) } })
        assertEquals(0, attendees(key))
        form.findViewById<EditText>(R.id.password_edittext)!!.setText("s3cret")
        form.join()
        // Connecting comes first, then the form closes; both are waited for before the server is
        // read.
        await { sdk.isConnected().takeIf { it } }
        await { (!form.isShowing).takeIf { it } }
        val attendee = session("/api/v1/7/sessions/$key.json").getJSONArray("attendees").getJSONObject(0)
        // "A" is the display name saved in the UserData at sign-in.
        assertEquals("A" to "attendee", attendee.getString("name") to attendee.getString("role"))
    }

    /** A locked meeting's knock waits until the host lets it in, then user A joins. */
    @Test
    fun lockedMeetingIsJoinedOnceTheHostLetsTheKnockIn() = typedKeyOnTheForm(""""isLocked":true""") { key, form ->
        form.join()
        await { form.findViewById<android.widget.TextView>(R.id.progress_text)!!.text?.toString()
            ?.takeIf { it == context.getString(R.string.join_knock_waiting) } }
        // Ten rounds, each moving the main looper 5 seconds on (50 seconds of looper time, about
        // half a second real), give the app's knock polling many turns while the knock is still
        // not admitted.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
        assertFalse(sdk.isConnected())
        assertEquals(0, attendees(key))
        // The knock's id is the key with "-1"; the admit is repeated on each poll, and the looper
        // is moved on so the app's next knock check sees it.
        await { server.admit(key, "$key-1"); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); sdk.isConnected().takeIf { it } }
        assertEquals(1, attendees(key))
    }
}
