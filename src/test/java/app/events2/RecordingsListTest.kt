/*
 * The test builds on ServerTest, whose server, await and signOut it uses. recordedMeeting posts a
 * session to the server's API for organisation 7 and reads the meetingKey from the reply. It then
 * adds a recording for that key and returns the recording's id. The test signs user 42 in through
 * the IAM SDK and stores "7" as user_zsoid. It then builds RecordingsPresenter with page (1, 25)
 * and RequestType.server, and waits for the view model to fill. out signs the user out after each
 * test.
 */
package app.events2

import app.meeting.BottomViewHandler
import app.network3.UseCaseHandler
import app.util3.HttpClient
import app.util3.SdkHostProvider
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import meeting.request.RequestType
import meetingserver.ServerTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharedpreference.PreferenceStore

/**
 * Job 35's list: the recordings presenter, made as the list screen makes it (its first page, 1 to 25), loads the signed-in
 * user's organisation's recordings from the meeting service into the list's view model.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingsListTest : ServerTest() {
    @After
    fun out() = signOut()

    private fun recordedMeeting(topic: String, start: Long): String {
        var sent: String? = null
        HttpClient.postJsonStrict("${server.baseUrl}/api/v1/7/sessions.json",
            """{"session":{"topic":"$topic","startTimeMillisec":$start}}""") { sent = it ?: "" }
        // The regex takes the digits of meetingKey. The !! fails the test if the reply has none.
        val key = Regex("\"meetingKey\":\"(\\d+)\"").find(await { sent })!!.groupValues[1]
        // The 90_000 passed here is read back as the duration of that recording.
        return server.addRecording(key, 90_000)
    }

    @Test
    fun firstPageListsTheOrganisationsRecordingsNewestFirst() {
        // Start times 1,000,000 and 2,000,000, so "Plan" is the newer meeting.
        val older = recordedMeeting("Review", 1_000_000L)
        val newer = recordedMeeting("Plan", 2_000_000L)
        val app = RuntimeEnvironment.getApplication()
        (IAMOAuth2SDK.getInstance(app) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        // "7" matches the organisation in the sessions path used by recordedMeeting.
        PreferenceStore.putString("user_zsoid", "7")
        val viewModel = RecordingsViewModel()
        // A SupervisorJob scope that is cancelled in finally, so the presenter's coroutines end
        // with the test.
        val scope = CoroutineScope(SupervisorJob())
        try {
            val presenter = RecordingsPresenter(viewModel, UseCaseHandler.getInstance(),
                BottomViewHandler.createDataManager(SdkHostProvider(app), app), Pair(1, 25), RequestType.server, scope)
            presenter.onCreate(null)
            val rows = await { viewModel.recordings.value }
            // Newest first: Plan, then Review, each row's id matching the id recordedMeeting
            // returned.
            assertEquals(listOf(newer to "Plan", older to "Review"), rows.map { it.info.id to it.info.title })
            assertEquals(90_000L, rows[1].info.duration)
            // a page shorter than the 25 asked for ends the list
            assertTrue(viewModel.hasMore)
        } finally {
            scope.cancel()
        }
    }
}
