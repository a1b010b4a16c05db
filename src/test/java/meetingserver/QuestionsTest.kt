/*
 * Creates a webinar and a participant token over HTTP with HttpClient and stores them in
 * MeetingApiUtils.meetingDataLocal. It then submits, lists and fetches one question through
 * MeetingApiUtils. Every call answers through a callback, so each result goes into a local
 * variable, and await polls it until it is set.
 */
package meetingserver

import app.question.QuestionPayload
import app.util3.HttpClient
import app.util3.MeetingApiUtils
import auth.ChatServiceProvider
import com.zoho.meeting.data.Question
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.signaling.MeetingData

/** Job 31, a webinar's Q&A through MeetingApiUtils: a question sent is kept with its meeting, asked by its token's participant. */
@RunWith(RobolectricTestRunner::class)
class QuestionsTest : ServerTest() {
    /**
     * Blocks until the callback runs. A null reply becomes an empty object, so the wait still ends
     * and JSONObject can parse it.
     */
    private fun post(url: String, json: String): JSONObject {
        var reply: String? = null
        HttpClient.postJsonStrict(url, json) { reply = it ?: "{}" }
        return JSONObject(await { reply })
    }

    @Test
    fun askedQuestionIsListedAndFoundByItsId() {
        val base = ChatServiceProvider.getBaseUrl()
        // The meeting key from this answer is also sent as the conf_id of the token request.
        val key = post("$base/api/v1/7/sessions.json", """{"session":{"topic":"Talk","type":"webinar"}}""").getJSONObject("session").getString("meetingKey")
        val token = post("$base/api/v1/av/participant/token?conf_id=$key&email=ann@x.org", "{}").getString("token")
        // Both ids get the key. It is set before the question calls, since they take no meeting
        // key of their own.
        MeetingApiUtils.meetingDataLocal = MeetingData(key, key, token, "", "", "ann@x.org", null, mediaId = null, pwd = null)
        var sent: String? = null
        MeetingApiUtils.submitQuestion("", QuestionPayload.buildAnonymousQuestion(token, "Slides?", false)) { sent = it }
        // The id comes from the submit answer's question object and is used for the detail lookup
        // below.
        val id = JSONObject(await { sent }).getJSONObject("question").getString("questionId")
        var listed: List<Question>? = null
        MeetingApiUtils.getQuestions(null) { listed = it }
        assertEquals(listOf("Slides?" to "ann@x.org"), await { listed }.map { it.question to it.questionedBy })
        var found: JSONObject? = null
        // Passes the base URL explicitly; the answer's question object must hold the submitted
        // text.
        MeetingApiUtils.getQuestionDetail(id, null, base) { found = it }
        assertEquals("Slides?", await { found }.getJSONObject("question").getString("question"))
    }
}
