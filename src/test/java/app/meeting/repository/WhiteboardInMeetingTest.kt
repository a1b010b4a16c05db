package app.meeting.repository

import Show.Fields.GeometryField.PresetShapeGeometry
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.collab.delta.ComponentOperation.LeafNodeUpdateComponent
import app.collab.delta.DocumentOperationsUtil
import app.shape.selection.WhiteBoardShapeUtil
import com.zoho.collaboration.CollaborationProtos.DocumentDelta
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.shapes.view.BaseShapeView
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.EditorActivity
import java.time.Duration
import meetingserver.RtcServerTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import whiteboard.send

/**
 * Job 40 in a meeting: a signed-in member and the host are in a meeting, and the host starts the whiteboard (the meeting's
 * WMS frame): the member's editor opens over the session screen on the board, its socket joins the board's session at the
 * stand-ins (the settings whiteboard.baseUrl and whiteboard.wmsUrl), the host's move of the board's shape shows in the
 * member's editor, and the host's stop closes it. The editor's main thread idles throughout.
 */
@RunWith(RobolectricTestRunner::class)
class WhiteboardInMeetingTest : RtcServerTest() {
    @After
    fun forgetBoard() {
        System.clearProperty("whiteboard.baseUrl")
        System.clearProperty("whiteboard.wmsUrl")
    }

    /** Runs the main looper's due tasks, failing if they do not end within 10 s (a task that posts itself again without end). */
    private fun idles() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + 10_000_000_000L
        while (!looper.isIdle) {
            looper.runOneTask()
            assertTrue("the main thread never idles", System.nanoTime() < end)
        }
    }

    /** Waits for [done] as the clock steps 100 ms at a time, the main looper idling at each step. */
    private fun <T> responsive(done: () -> T?): T {
        repeat(200) {
            done()?.let { return it }
            Thread.sleep(20)
            ShadowSystemClock.advanceBy(Duration.ofMillis(100))
            idles()
        }
        throw AssertionError("no answer")
    }

    private fun shapes(view: View): List<BaseShapeView> = (view as? BaseShapeView)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shapes(group.getChildAt(it)) } }.orEmpty()

    private fun leftOf(view: View) = IntArray(2).also(view::getLocationInWindow)[0]

    /**
     * The host starts the board with a shape on it: the member's editor opens over its session [screen], its socket joins the
     * board at the stand-ins, and the host's move of the shape shows there; the host's stop closes it.
     */
    private fun hostsMoveShows(screen: SessionActivityV1, key: String) {
        System.setProperty("whiteboard.baseUrl", withWms.whiteboard.baseUrl)
        System.setProperty("whiteboard.wmsUrl", "wss://${wms.domain}.${wms.subdomain}")
        val shape = ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT)
            .setShapeObject(WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f))
        withWms.whiteboard.put(ProjectData.newBuilder().setId("wb-$key").addDocDatas(DocumentData.newBuilder()
            .setDocument(Document.newBuilder().setId("doc1").addElements(shape))
            .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId("chat-$key").setAuthor("host@host.test"))).build())

        withWms.startWhiteboard(key)
        val opened = responsive { shadowOf(screen).nextStartedActivity }
        assertEquals(EditorActivity::class.java.name, opened.component!!.className)
        val editor = Robolectric.buildActivity(EditorActivity::class.java, opened).setup()
        val root = editor.get().window.decorView
        val before = leftOf(responsive { shapes(root).singleOrNull() })
        responsive { withWms.whiteboard.sessions("wb-$key").singleOrNull() }

        // The host's device moves the shape 100 to the right: its editor's delta for the move, sent to the board's server.
        val move = DocumentOperationsUtil.toDocumentOperations(listOf(LeafNodeUpdateComponent("2,3,arr:0,3,2,2,1,5,1", "140.0", "40.0")),
            DocumentOperationsUtil.DeltaLocation.DocumentLocation("doc1"))
        withWms.whiteboard.send("wb-$key", DocumentDelta.newBuilder().setAuthor("host@host.test").setUniqueId("host-device")
            .setDocumentId("doc1").addAllDocOp(move).build())
        responsive { shapes(root).singleOrNull()?.takeIf { leftOf(it) > before } }

        withWms.startWhiteboard(key, started = false)
        responsive { editor.get().isFinishing.takeIf { it } }
        editor.pause().stop().destroy()
        idles()
    }

    @Test
    fun hostsWhiteboardOpensForAMemberShowsTheHostsMoveAndItsStopClosesIt() = guestWithHost { screen, _, key, _ -> hostsMoveShows(screen, key) }

    /** Job 40 for a guest with nobody signed in, in session by the meeting's link: its editor opens read-only, its socket as the board's guest. */
    @Test
    fun hostsWhiteboardShowsTheHostsMoveToAGuestWithNobodySignedIn() = guestByLink { screen, _, key, _, _ -> hostsMoveShows(screen, key) }
}
