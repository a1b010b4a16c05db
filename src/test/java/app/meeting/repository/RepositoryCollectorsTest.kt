/*
 * Pushes values into a MeetingRepositoryRTCPImpl through the collectors the repository uses for
 * the RTC client's streams. Results are read back through the repository's own observers and
 * through the use case and view model built on it. The repository is built lazily on an unconfined
 * supervisor scope. The lock test instead uses the repository held by MeetingInjection, clearing
 * the injection before and after. The scope is cancelled after each test, ending whatever the
 * collectors launched.
 */
package app.meeting.repository

import android.content.Context
import app.event.MeetingEvent
import app.exceptions.RetryInfo
import app.meeting.BottomViewHandler
import app.meeting.api2.MeetingAPIDataSource
import app.meeting.base.MeetingBaseViewModel
import app.meeting.base.MeetingListener
import app.meeting.components.ActiveBadge
import app.meeting.usecase.ObserveParticipantsUseCase
import app.meeting3.BandwidthNotifierData
import app.meeting3.BandwidthNotifierData.BandwidthOperation
import app.meeting3.RtcpMeetingRequest
import app.participants.MeetingActionType
import app.session.SessionConfig
import app.session.model.KnockingParticipant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import meeting.BandwidthAction
import meeting.LockAction
import meeting.dialog.MeetingDialog
import meeting.injection.MeetingInjection
import meeting.mapper.toLayoutAction
import meeting.result.MeetingResult
import meetingserver.HostAuth
import network.state.NetworkConnectivityObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The meeting repository's collectors of the RTC client's streams, run on the repository the app builds. */
@RunWith(RobolectricTestRunner::class)
class RepositoryCollectorsTest {
    /**
     * Unconfined runs the work the collectors start straight away on the test thread, up to its
     * first suspension, so assertions can follow the emits directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * The repository is lazy, so the lock and conversion tests, which never touch it, build none.
     */
    private val repository: MeetingRepositoryRTCPImpl by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val dataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), context)
        MeetingRepositoryRTCPImpl(scope, MeetingAPIDataSource(dataManager, scope), RetryInfo(0, null, null),
            NetworkConnectivityObserver(context), dataManager)
    }

    @After
    fun tearDown() = scope.cancel()

    /** Participants: a waiting-room request reaches the host's knock list (pending) and lights the participants badge. */
    @Test
    fun aWaitingRoomRequestReachesTheHostsKnockList() = runBlocking {
        // The observer collects a one-item flow of knock requests into the repository, launched on
        // the test's scope.
        KnockRequestsObserver(flowOf(listOf(RtcpMeetingRequest("RT_1_knock17", "Ann"))), SessionConfig(), repository).observe(scope)
        // first() takes the current knock list, which already holds the request because collection
        // ran unconfined.
        val knocks = (ObserveParticipantsUseCase(repository).observeParticipants() as MeetingResult.Success).data.first()
        assertEquals(listOf("RT_1_knock17" to "Ann"), knocks.map { it.knockId to it.name })
        assertEquals(KnockingParticipant.KnockType.PENDING, knocks.single().type)
        val badges = (repository.observeParticipantInfo() as MeetingResult.Success).data.first()
        assertTrue(ActiveBadge.PARTICIPANTS in badges)
    }

    /** Participants: the meeting locked (the socket's push), the host's lock toggle unlocks it. */
    @Test
    fun theLockToggleUnlocksALockedMeeting() = runBlocking {
        // Clears any injected repository first, so initMeetingRepository builds a fresh one that
        // receives the MeetingLocked event.
        MeetingInjection.clear()
        WmsEventCollector(MeetingInjection.initMeetingRepository(scope, HostAuth("Bearer signed-in")) as MeetingRepositoryRTCPImpl).emit(MeetingEvent.MeetingLocked)
        var action: LockAction? = null
        // A dynamic proxy stands in for MeetingListener. It records the LockAction passed to
        // onSetMeetingLock and returns null from every method.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeetingListener::class.java)) { _, m, a ->
            if (m.name == "onSetMeetingLock") action = a[0] as LockAction; null
        } as MeetingListener
        // The view model is given only the listener, so the locked state it acts on is expected to
        // come from the repository set through MeetingInjection above.
        MeetingBaseViewModel(listener).toggleMeetingLock()
        // The injection is cleared before the assertion, so a failure does not leave the injected
        // repository behind for later tests.
        MeetingInjection.clear()
        assertEquals(LockAction.UNLOCK, action)
    }

    /** Audio/video call: a weak network turns video off (acknowledged once per change); its recovery offers video back. */
    @Test
    fun throttlingDisablesVideoOnceAndRecoveryOffersItBack() = runBlocking {
        var acknowledged = 0
        // Each notice counts calls to its first callback, which serves as the acknowledgement. Its
        // second callback does nothing.
        fun notice(operation: BandwidthOperation) = BandwidthNotifierData(operation, { acknowledged++ }, {})
        val collector = ThrottlingCollector(repository)
        collector.emit(notice(BandwidthOperation.DISABLE_VIDEO))
        // A repeated DISABLE_VIDEO is not a change. The count staying at 1 shows it is not
        // acknowledged again.
        collector.emit(notice(BandwidthOperation.DISABLE_VIDEO))
        assertEquals(1, acknowledged)
        assertTrue(repository.isVideoDisabledByThrottling)
        collector.emit(notice(BandwidthOperation.RECOVERED))
        // RECOVERED is a change. It is acknowledged, taking the count to 2, and it clears the
        // throttling flag and queues the dialog offering video back.
        assertEquals(2, acknowledged)
        assertEquals(false, repository.isVideoDisabledByThrottling)
        assertEquals(listOf(MeetingDialog.VideoUnMuteDialog(MeetingActionType.BETTER_NETWORK)), repository.observeDialogs().value)
    }

    /** Audio/video call: each throttling action converts to the RTCP operation that maps back to it. */
    @Test
    fun eachBandwidthActionConvertsToItsOperation() {
        // Round trip for every entry: action to RTCP operation, wrapped in notifier data with
        // empty callbacks, then back through toLayoutAction. The two mappings must therefore be
        // inverses for all values.
        for (action in BandwidthAction.entries) {
            assertEquals(action, BandwidthNotifierData(action.toRTCPBandwidthOperation(), {}, {}).toLayoutAction())
        }
    }
}
