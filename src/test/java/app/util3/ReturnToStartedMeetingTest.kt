package app.util3

import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import meetingserver.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharedpreference.PreferenceStore

/**
 * Job 10's return to the meeting: once a started meeting's details reach the SDK, the app's session state (what its
 * return-to-meeting bar shows, observeMeetingStates as onJoinFinished runs it) holds the meeting's topic and key.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnToStartedMeetingTest : ServerTest() {
    @Test
    fun startedMeetingIsFollowedByTheApp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val sdk = MeetingHandlerImpl.handler.getSdk()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            // The app's session state outlives a test: start from none, as after an earlier session's end.
            resetState()
            scope.launch { observeMeetingStates() }
            @Suppress("DEPRECATION")
            sdk.startNewMeeting(context, "", "Bo", "", null, "bo@host.test", true, SdkHostProvider(context), "Bo", "Ray", "Retro", skipAuth = true)
            val key = sdk.getJoinLink()!!.substringAfterLast('/')
            assertEquals("Retro" to key, await { ReturnToMeetingUtil.getSessionId().ifEmpty { null } } to PreferenceStore.getString("meetingkey"))
        } finally {
            scope.cancel()
            MeetingHandlerImpl.handler.stop()
        }
    }
}
