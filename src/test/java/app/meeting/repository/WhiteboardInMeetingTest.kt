package app.meeting.repository

import Show.Fields.GeometryField.PresetShapeGeometry
import android.os.Looper
import app.context.AppContextHolder
import app.event.MeetingEvent
import app.events.handlers.MeetingHandlerImpl
import app.shape.selection.WhiteBoardShapeUtil
import app.util3.ScheduleRepository
import app.util3.SdkHostProvider
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.EditorActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import meeting.result.MeetingResult
import meetingserver.ServerTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import whiteboard.WhiteboardServerStandIn

/** Job 40 in a meeting: the whiteboard a host starts opens over the session screen in the editor, and its stop closes it. */
@RunWith(RobolectricTestRunner::class)
class WhiteboardInMeetingTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private var board: WhiteboardServerStandIn? = null

    @After
    fun stopAll() {
        MeetingHandlerImpl.handler.stop()
        System.clearProperty("whiteboard.baseUrl")
        board?.stop()
    }

    @Test
    fun startedWhiteboardOpensOnTheSessionScreenAndItsStopClosesIt() {
        val controller = startMeetingScreen("Dee", "Ro", "Board")
        val screen = controller.get()
        try {
            val repository = screen.meetingRepository as MeetingRepositoryRTCPImpl
            val key = await { repository.sessionInfo }.meetingDetails.meetingKey
            val shape = ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT)
                .setShapeObject(WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f))
            board = WhiteboardServerStandIn(ProjectData.newBuilder().setId("wb-$key")
                .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1").addElements(shape))).build())
            System.setProperty("whiteboard.baseUrl", board!!.baseUrl)

            // The whiteboard start as the session's WMS hands it on (WmsDataSource's parsed message), naming its starter.
            runBlocking { WmsEventCollector(repository).emit(MeetingEvent.WhiteBoardStarted("ann@host.test")) }
            val opened = await { shadowOf(screen).nextStartedActivity }
            assertEquals(EditorActivity::class.java.name, opened.component!!.className)
            assertEquals("wb-$key", opened.getStringExtra("ResourceId"))

            val editor = Robolectric.buildActivity(EditorActivity::class.java, opened).setup()
            runBlocking { WmsEventCollector(repository).emit(MeetingEvent.WhiteBoardStopped) }
            await { editor.get().isFinishing.takeIf { it } }
            editor.pause().stop().destroy()
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
