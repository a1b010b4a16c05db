/*
 * Drives the whiteboard start path against the test meeting server, from an HTTP session start to
 * an open editor showing the board. A POST creates a session and returns its meeting key, a
 * one-shape project is stored under wb-<key>, and the whiteboard base URL property is set to the
 * server's whiteboard endpoint. A repository built on a signed-in data manager gets session info
 * that carries a participant token fetched from the server. FetchClientMeetingAction then resolves
 * the board id, and MeetingDetailsShower launches the editor. The test builds that editor from the
 * launched intent and waits until the board's editable area holds exactly one child.
 */
package app.meeting.repository

import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.editor.remoteBoard.InfiniteViewGroup
import com.zoho.shapes.editor.remoteBoard.WhiteBoardZoomView
import Show.Fields.GeometryField.PresetShapeGeometry
import android.content.Intent
import android.view.ViewGroup
import app.exceptions.RetryInfo
import app.meeting.BottomViewHandler
import app.meeting.api2.MeetingAPIDataSource
import app.meeting.request.SessionTokenRequest
import app.meeting.request.UserType
import app.meeting.usecase.FetchClientMeetingAction
import app.network3.Result2
import app.meeting.usecase.MeetingDetailsShower
import app.session.model.AudioRoute
import app.session.model.DeviceInfo
import app.session.model.MeetingDetails
import app.session.model.MuteAction
import app.session.model.ParticipantRole
import app.session.model.SessionInfo
import app.session.model.StreamType
import app.session.model.User
import app.session.model.UserMediaInfo
import app.shape.selection.WhiteBoardShapeUtil
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.EditorActivity
import com.zoho.whiteboardeditor.view.WhitebordEditorFragment
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import meeting.WhiteboardData
import meeting.model.MeetingParams
import meeting.model.SessionToken
import meeting.model.SessionType
import meeting.request.CredentialRequest
import meeting.request.RequestType
import meeting.result.MeetingResult
import meetingserver.HostAuth
import meetingserver.ServerTest
import network.state.NetworkConnectivityObserver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import whiteboard.waitFor

/** Whiteboard in a meeting: the host's start reaches a participant, whose permission the meeting server gives and whose editor opens the board. */
@RunWith(RobolectricTestRunner::class)
class WhiteboardStartTest : ServerTest() {
    @After
    fun forgetBoard() {
        // The property is process-wide and outlives a Robolectric test, so leaving it set would
        // point later tests in the same JVM at this server.
        System.clearProperty("whiteboard.baseUrl")
    }

    @Test
    fun startedWhiteboardOpensForAParticipant() = runBlocking {
        // Creating the session over plain HTTP makes the server assign the meeting key, and every
        // later id in the test is built from that key.
        val start = URL("${server.baseUrl}/meeting/api/v0/session.json").openConnection() as HttpURLConnection
        start.requestMethod = "POST"
        start.doOutput = true
        start.outputStream.use { it.write("""{"session":{"topic":"Board","presenter_email":"ann@host.test"}}""".toByteArray()) }
        // The key is read from session.meetingKey in the JSON reply; if either field is missing,
        // getJSONObject or getString throws and the test fails here.
        val key = JSONObject(start.inputStream.reader().readText()).getJSONObject("session").getString("meetingKey")
        // A single preset RECT object is the project's only element, which is why the editor
        // container is later expected to hold exactly one child.
        val shape = ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT)
            .setShapeObject(WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f))
        // The project id has to be wb-<key>, because that is the id the fetch is asserted to
        // return and the ResourceId the editor intent must carry.
        server.whiteboard.put(ProjectData.newBuilder().setId("wb-$key")
            .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1").addElements(shape))).build())
        // This is set after the project is stored and before anything is fetched, so later
        // whiteboard requests in this test go to this server's whiteboard endpoint.
        System.setProperty("whiteboard.baseUrl", server.whiteboard.baseUrl)

        val app = RuntimeEnvironment.getApplication()
        // Unconfined runs the repository's coroutines on the calling thread until their first
        // suspension, and SupervisorJob keeps one failing child from cancelling the others.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val dataManager = BottomViewHandler.createDataManager(HostAuth("Bearer signed-in"), app)
        val repository = MeetingRepositoryRTCPImpl(scope, MeetingAPIDataSource(dataManager, scope), RetryInfo(0, null, null),
            NetworkConnectivityObserver(app), dataManager)
        val token = (dataManager.fetchDevices(CredentialRequest("", RequestType.server, key, UserType.PARTICIPANT, "bob@guest.test")).first()
            as Result2.Success<SessionTokenRequest>).response.sessionToken.token
        val params = MeetingParams.create("bob@guest.test")
        val media = UserMediaInfo(StreamType.AUDIO, MuteAction.MUTE, false)
        // The same key serves as both meeting and session id, and the fetched token appears both
        // in the SessionToken and in the MeetingDetails.
        repository.sessionInfo = SessionInfo(key, SessionToken("bob@guest.test", token), params, key,
            User("Bob", ParticipantRole.PARTICIPANT, media, media.copy(type = StreamType.VIDEO), AudioRoute.NONE),
            DeviceInfo("Robolectric", "JVM", "android", "14", "1.0"), false,
            meetingDetails = MeetingDetails(key, "Board", 0, "UTC", 0, 0, "UTC", "Ann", token, params = params, mediaId = null,
                pwd = null, instanceId = "", zsoid = "", isLocked = false, sessionType = SessionType.MEETING))

        // The host's whiteboard start names its client id; the participant fetches and shows the board (whiteBoardStart's path).
        val fetched = FetchClientMeetingAction("ann@host.test", repository).invoke() as MeetingResult.Success<WhiteboardData>
        // The fetched id must equal the project stored above, or the editor would be asked for a
        // board the server does not hold.
        assertEquals("wb-$key", fetched.data.whiteboardId)
        MeetingDetailsShower(repository).show(app, fetched.data)

        // Robolectric records started activities instead of running them, and nextStartedActivity
        // returns the intent the show call produced.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals("wb-$key", intent.getStringExtra("ResourceId"))
        // setup() takes the activity through create, start and resume, after which the editor
        // fragment is expected in android.R.id.content.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content) as WhitebordEditorFragment
        val view = editor.requireView() as ViewGroup
        // The board is reached along a fixed path: zoom view, then infinite group, then editable
        // area, each the first child of the one before. A missing level or an unexpected type
        // yields null instead of throwing.
        val board = { ((view.getChildAt(0) as? WhiteBoardZoomView)?.getChildAt(0) as? InfiniteViewGroup)?.getChildAt(0) as? EditableArea }
        // The board loads asynchronously, so waitFor polls for the single shape; the assert that
        // follows then reports the actual count if it differs.
        waitFor { board()?.editorContainer?.childCount == 1 }
        assertEquals(1, board()!!.editorContainer.childCount)
        // Cancelling the scope stops the repository's coroutines before the test returns.
        scope.cancel()
    }
}
