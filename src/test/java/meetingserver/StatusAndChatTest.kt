/*
 * Robolectric tests that call the app's own API clients against the test server: the user-details
 * lookup, the auto-join status poll and the meeting-chat parameters. Sessions are created through
 * post(), which sends JSON with HttpClient, waits for the callback's reply and returns the reply's
 * "session" object. The first test saves a signed-in user, and the sign-out after each test clears
 * that user again.
 */
package meetingserver

import app.meeting.BottomViewHandler
import app.meeting.request.KeyValidationHandler
import app.meeting.request.NullableStatusResponse
import app.network3.Result2
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import auth.ApiClientHolder
import auth.ChatServiceProvider
import autojoin.AutoJoinState
import autojoin.SessionStateMapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.data.ZsoAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import meeting.request.MeetingKeyRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher's user details, the auto-join poll and the meeting chat's set-up, as the app's own code asks them. */
@RunWith(RobolectricTestRunner::class)
class StatusAndChatTest : ServerTest() {
    /**
     * Signs out after every test, so the user saved in the first test does not stay signed in.
     */
    @After
    fun stop() = signOut()

    private fun post(url: String, json: String): JSONObject {
        var reply: String? = null
        // A null reply is stored as "{}", which makes getJSONObject("session") throw, so a failed
        // post fails the test and does not hang it.
        HttpClient.postJsonStrict(url, json) { reply = it ?: "{}" }
        return JSONObject(await { reply }).getJSONObject("session")
    }

    /** Job 1: the launcher's user details name the signed-in user's organisation: its own from the start, then the one its settings were saved in. */
    @Test
    fun userInfoNamesTheUsersOrganisation() {
        val sdk = IAMOAuth2SDK.getInstance(RuntimeEnvironment.getApplication()) as IAMOAuth2SDKImpl
        sdk.saveUserAndToken(UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        // A local function, so each call fetches again; the second call therefore sees the
        // settings saved in between.
        fun zsoid() = Gson().fromJson(ApiClientHolder.meetingApi()!!.getZsoid(false).execute().body(), ZsoAuth::class.java).userDetails!!.zsoid
        assertNotNull(zsoid())
        // Saving settings under organisation "7" for user "42" is what changes the zsoid the next
        // lookup reports.
        ApiClientHolder.meetingApi()!!.updateSettings("7", "42", JsonObject().apply { addProperty("timezone", "UTC") }).execute()
        // After the save the zsoid must be 7, the organisation the settings were saved in.
        assertEquals(7L, zsoid())
    }

    /** Job 13: the auto-join poll sees a scheduled meeting wait, then started by its host; an unknown key fails. */
    @Test
    fun autoJoinPollFollowsTheHost() {
        // The start time is set one hour (3,600,000 ms) ahead, so the meeting is scheduled and has
        // not started yet.
        val key = post(ChatServiceProvider.getBaseUrl() + "/api/v1/7/sessions.json",
            """{"session":{"topic":"Plan","startTimeMillisec":${System.currentTimeMillis() + 3600000}}}""").getString("meetingKey")
        val poll = BottomViewHandler.createDataManager(HostAuth(), RuntimeEnvironment.getApplication())
        // runBlocking takes only the first result of the poll's flow, so each call gives one fresh
        // status.
        fun state(key: String) = runBlocking { poll.fetchPage(MeetingKeyRequest("", key, server.baseUrl, true)).first() }
        // The cast fails the test if the poll returns a Failure, and the !! fails it if the
        // payload is null.
        fun mapped(key: String) = SessionStateMapper().toSessionState(((state(key) as Result2.Success<NullableStatusResponse>).response.payload)!!, false)
        assertEquals(AutoJoinState.NotStarted(true), mapped(key))
        // Posting just the existing key to the session URL starts that meeting, which the next
        // assertion checks.
        post(MeetingApiUtils.getSessionUrl(), """{"session":{"meetingKey":"$key"}}""")
        assertEquals(AutoJoinState.SessionStarted(false), mapped(key))
        // Key "999" was never created, so the poll's Failure must carry INVALID_KEY.
        assertEquals(KeyValidationHandler.Companion.ErrorCode2.INVALID_KEY, (state("999") as Result2.Failure).errorMessage.error)
    }

    /** Job 21: each user asking for a meeting's chat is made one guest of the one chat kept for it. */
    @Test
    fun meetingChatKeepsOneGuestAUser() {
        val key = post(ChatServiceProvider.getBaseUrl() + "/api/v1/7/sessions.json", """{"session":{"topic":"Sync"}}""").getString("meetingKey")
        fun ask(token: String) = ApiClientHolder.meetingApi()!!.getChatParams(key, token, null, null, null, null, null).execute().body()!!
        fun token(email: String): String {
            var reply: String? = null
            // The format arguments go in as base URL, meeting key and email, in that order,
            // matching the constant's placeholders.
            HttpClient.postJsonStrict(String.format(MeetingApiUtils.PARTICIPANT_TOKEN_EMAIL_URL, server.baseUrl, key, email), "{}") { reply = it ?: "{}" }
            return JSONObject(await { reply }).getString("token")
        }
        // Ann's token is kept so the same token can be asked again below.
        val annToken = token("ann@x")
        val ann = ask(annToken)
        val bob = ask(token("bob@x"))
        assertEquals("Sync", ann.publicChat!!.chatTitle)
        // Both users must get the same entity id, the single chat kept for the meeting, but
        // different guest ids.
        assertEquals(ann.entityId, bob.entityId)
        assertNotEquals(ann.guestId, bob.guestId)
        // Asking again with the same token must return the same guest URL, so no second guest is
        // made.
        assertEquals(ann.guestUrl, ask(annToken).guestUrl)
        // A key with no session must get HTTP 404.
        assertEquals(404, ApiClientHolder.meetingApi()!!.getChatParams("999", "ann", null, null, null, null, null).execute().code())
    }
}
