/*
 * Sends a post-session rating through PostSessionFeedbackViewModel to a local MeetingServer, then
 * reads the session back to check what the server stored. call makes a raw HTTP request and
 * returns the reply's "session" object. submit fires a Submit action and pumps the main looper
 * until the model reaches Done. The test submits twice on one session, first with a blank comment
 * and then with text, and checks the rating and the last feedback entry.
 */
package postsession.feedback

import app.util3.SdkHostProvider
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import meetingserver.MeetingServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Job 36: the post-session sheet's rating reaches the meeting service, with its comment or with none typed. */
@RunWith(RobolectricTestRunner::class)
class PostSessionFeedbackTest {
    /**
     * When a body is given it is sent as JSON. The reply is parsed and only its "session" object
     * is returned.
     */
    private fun call(method: String, url: String, body: String? = null) = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = method
        if (body != null) { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.write(body.toByteArray()) }
        JsonParser.parseString(inputStream.readBytes().decodeToString()).asJsonObject.getAsJsonObject("session")
    }

    private fun submit(model: PostSessionFeedbackViewModel, comment: String) {
        model.onAction(FeedbackAction.Submit(SessionRating.GOOD, comment, "app", emptyList()))
        // Up to 100 rounds of idling the main looper and sleeping 50 ms give the send about five
        // seconds. If it is still not Done after that, the assert below fails on whatever state
        // remains.
        repeat(100) { if (model.state.value !is FeedbackState.Done) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        // Done(true) marks a send that succeeded.
        assertEquals(FeedbackState.Done(true), model.state.value)
    }

    @Test
    fun ratingWithCommentIsSent() = MeetingServer().use { server ->
        val app = RuntimeEnvironment.getApplication()
        val key = call("POST", "${server.baseUrl}/api/v1/7/sessions.json", "{\"topic\":\"Sync\"}")["meetingKey"].asString
        val config = FeedbackConfig(server.baseUrl, key, "tk", "2.11.10", null, "host", "", "", "r1", "", "", "7", "14", false, false, false)
        // A comment of only spaces still sends the rating.
        submit(PostSessionFeedbackViewModel(config, SdkHostProvider(app), app), "  ")
        // SessionRating.GOOD is stored as the rating "3".
        assertEquals("3", call("GET", "${server.baseUrl}/api/v1/7/sessions/$key.json").getAsJsonArray("feedback").single().asJsonObject["rating"].asString)
        submit(PostSessionFeedbackViewModel(config, SdkHostProvider(app), app), "Echo on my side")
        // last() is needed because the session now holds both submissions, with the second after
        // the first.
        val sent = call("GET", "${server.baseUrl}/api/v1/7/sessions/$key.json").getAsJsonArray("feedback").last().asJsonObject
        assertEquals("3 Echo on my side", sent["rating"].asString + " " + sent["comment"].asString)
    }
}
