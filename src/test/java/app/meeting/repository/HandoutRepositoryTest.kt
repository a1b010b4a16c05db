/*
 * Builds a handout repository on the app's real data manager and feeds it two socket events
 * directly through onWmsMessage. The first adds a PDF handout; the second marks it shared with a
 * file server and a service name. The test then reads the listed handouts, starts a download of
 * the shared one and inspects the request recorded by Robolectric's DownloadManager shadow. The
 * share event names the id that the add event introduced.
 */
package app.meeting.repository

import android.app.DownloadManager
import android.content.Context
import app.event.MeetingEvent
import app.meeting.BottomViewHandler
import app.meeting.api2.MeetingAPIDataSource
import app.meeting.request.ContentType
import app.meeting.request.HandoutItem
import app.meeting.request.UserType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import meeting.result.MeetingResult
import meetingserver.HostAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** Job 32: a handout the host adds and shares over the meeting's socket is listed as shared and downloads from the share's server. */
@RunWith(RobolectricTestRunner::class)
class HandoutRepositoryTest {
    @Test
    fun sharedHandoutIsListedAndDownloadedFromItsServer() {
        val context: Context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob())
        val dataManager = BottomViewHandler.createDataManager(HostAuth(), context)
        // The params are handed over as a lambda, so the repository reads these session details
        // when it needs them rather than at construction.
        val params = HandoutSessionParams("1234", "7", "x_tok_digest", "9", UserType.PARTICIPANT, "inst")
        val repository = HandoutRepositoryImpl(scope, MeetingAPIDataSource(dataManager, scope), dataManager, { params }, context)
        repository.onWmsMessage(MeetingEvent.HandoutItemsAdded(listOf(HandoutItem("h1", "10", ContentType.PDF, "notes", "uds", "zfs1", "pdf", false, null))), true)
        repository.onWmsMessage(MeetingEvent.HandoutItemsShared(listOf("h1"), "https://files.test", "svc"), true)
        val listed = (repository.getHandoutsResult() as MeetingResult.Success).data.value
        assertEquals(listOf("h1" to true), listed.map { it.handoutId to it.isShared })
        repository.startDownload(listed[0])
        assertEquals(DownloadState.Downloading, repository.states.value["h1"]?.state)
        // Reads back request 0 through the DownloadManager shadow to check the URI the repository
        // enqueued.
        val request = Shadow.extract<ShadowDownloadManager>(context.getSystemService(DownloadManager::class.java)).getRequest(0L)
        // Only the part before x-cli-msg is compared, so the client message appended after it does
        // not affect the check. The expected URL joins the share's server, the handout's zfs1 id
        // and the svc service.
        assertEquals("https://files.test/public?event-id=zfs1&x-service=svc", Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).uri.toString().substringBefore("&x-cli-msg="))
        // Cancelling the supervisor scope ends whatever coroutines the repository and data source
        // launched in it.
        scope.cancel()
    }
}
