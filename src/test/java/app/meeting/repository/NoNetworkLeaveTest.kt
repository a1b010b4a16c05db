/*
 * Builds the meeting repository with a real NetworkConnectivityObserver and finds the network
 * callback it registered with ConnectivityManager. The test then calls onLost and onAvailable on
 * that callback directly, checking the repository's connectionMonitorJob after each call.
 */
package app.meeting.repository

import meetingserver.HostAuth
import app.meeting.BottomViewHandler
import android.content.Context
import android.net.ConnectivityManager
import app.exceptions.RetryInfo
import app.meeting.api2.MeetingAPIDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import meeting.SessionState
import network.state.NetworkConnectivityObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Audio/video call: losing the network in a meeting starts the two-minute leave countdown; its return cancels it. */
@RunWith(RobolectricTestRunner::class)
class NoNetworkLeaveTest {
    @Test
    fun lostNetworkStartsTheLeaveCountdownAndItsReturnCancelsIt() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The Unconfined dispatcher starts the coroutines the callbacks launch right away on the
        // calling thread, so the job's state can be checked straight after each call.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val dataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), context)
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // Callbacks already registered are noted so that the one added by the new repository can
        // be isolated by set difference. single() fails if the repository added none or several.
        val earlier = connectivity.networkCallbacks.toSet()
        val repository = MeetingRepositoryRTCPImpl(scope, MeetingAPIDataSource(dataManager, scope), RetryInfo(0, null, null),
            NetworkConnectivityObserver(context), dataManager)
        // Puts the repository into an active session before the network loss is reported.
        repository.uiState.value = SessionState.Active
        val callback = (connectivity.networkCallbacks - earlier).single()
        val network = ShadowNetwork.newInstance(7)
        callback.onLost(network)
        assertEquals(true, repository.connectionMonitorJob?.isActive)
        callback.onAvailable(network)
        // Recovery is expected to cancel the job and clear the field, not leave a finished job
        // behind.
        assertNull(repository.connectionMonitorJob)
        scope.cancel()
    }
}
