/*
 * Checks that a WsEventCollector on a real repository turns socket events into session output. Two
 * collectors are started undispatched before any emit, so neither misses one: the first two
 * reaction lists and the first session event. Reactions are enabled through a WmsEventCollector on
 * the same repository, and the user's own reaction is set with requestToSpeak. Then two live-emoji
 * batches and a whiteboard start are emitted.
 */
package app.meeting.repository

import app.event.MeetingEvent
import app.exceptions.RetryInfo
import app.meeting.BottomViewHandler
import app.meeting.api2.MeetingAPIDataSource
import app.session.model.ZconLiveEmoji
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import meeting.MeetingReaction
import meeting.SessionEvent
import meeting.WebinarEvent
import meeting.result.MeetingResult
import meetingserver.HostAuth
import network.state.NetworkConnectivityObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presentation.util.ReactionsUtil

/** The classic socket's events reach the session: live emojis become reactions once the host allows them (this user's own echo dropped once), a whiteboard start a session event. */
@RunWith(RobolectricTestRunner::class)
class WsEventCollectorTest {
    @Test
    fun socketEventsReachTheSession() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val dataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), app)
        val repository = MeetingRepositoryRTCPImpl(scope, MeetingAPIDataSource(dataManager, scope), RetryInfo(0, null, null),
            NetworkConnectivityObserver(app), dataManager)
        val collector = WsEventCollector(repository)
        // The map's values are what the socket events carry and its keys are what the reactions
        // report; the first entry acts as this user's and the second as another's.
        val (own, other) = ReactionsUtil.emojiMap.entries.take(2)
        // UNDISPATCHED runs the collection up to its first suspension right away, so it is
        // subscribed before the emits below.
        val reactions = async(start = CoroutineStart.UNDISPATCHED) { repository.observeReactions().take(2).toList() }
        val events = async(start = CoroutineStart.UNDISPATCHED) { (repository.observeEvents() as MeetingResult.Success).data.first() }

        WmsEventCollector(repository).emit(MeetingEvent.EnableWebinarEmojiReaction(true))
        repository.requestToSpeak(own.key)
        collector.emit(WebinarEvent.ZconLiveEmojiReceived(listOf(ZconLiveEmoji(own.value, 1), ZconLiveEmoji(other.value, 3), ZconLiveEmoji("none", 2))))
        collector.emit(WebinarEvent.ZconLiveEmojiReceived(listOf(ZconLiveEmoji(own.value, 2))))
        // Trace: the first batch yields only other with 3, since own's count 1 is dropped as this
        // user's echo and "none" is not in the map. The second batch keeps own with 2, because the
        // echo is dropped only once.
        assertEquals(listOf(listOf(MeetingReaction(other.key, 3)), listOf(MeetingReaction(own.key, 2))), reactions.await())

        collector.emit(WebinarEvent.WhiteboardStarted("ann17"))
        assertEquals(SessionEvent.WhiteboardStarted("ann17"), events.await())
        scope.cancel()
    }
}
