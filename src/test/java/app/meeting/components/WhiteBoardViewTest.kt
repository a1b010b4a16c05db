/*
 * Starts a local board server serving a project with one document that holds a single preset
 * rectangle. It renders the whiteboard renderer inside the session activity, for a share pointing
 * at that server, and waits until the editor fragment has built its view. The server belongs to
 * each test instance. After each test, WhiteBoardView's state is released before the server is
 * closed.
 */
package app.meeting.components

import Show.Fields.GeometryField.PresetShapeGeometry
import android.view.ViewGroup
import androidx.activity.compose.setContent
import app.meeting.components2.WhiteBoardViewRenderer
import app.shape.selection.WhiteBoardShapeUtil
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.view.WhitebordEditorFragment
import meeting.ShareMaterial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import whiteboard.boardServer
import whiteboard.waitFor

/** Job 40, whiteboard in a meeting: a shared whiteboard shown in the session screen opens its board in the editor. */
@RunWith(RobolectricTestRunner::class)
class WhiteBoardViewTest {
    /**
     * The project id matches the share's resId below, so this project is the one the editor is
     * expected to load.
     */
    private val server = boardServer(
        ProjectData.newBuilder().setId("wb7")
            .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1").addElements(
                ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT)
                    .setShapeObject(WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f)))))
            .build()
    )

    @After
    fun stopServer() {
        WhiteBoardView.release()
        server.close()
    }

    @Test
    fun sharedWhiteboardOpensInTheSession() {
        val activity = Robolectric.buildActivity(SessionActivityV1::class.java).setup().get()
        val material = ShareMaterial(domainUrl = server.baseUrl, cliMessage = "", position = "0", isTPMaterial = false,
            previewUrl = "", previewCDNUrl = "", resId = "wb7", clientParams = "")
        activity.setContent { WhiteBoardViewRenderer(instanceId = 0xFFFFFFFFL, shareMaterial = material) }

        // Fragments are added and inflated asynchronously. The wait therefore ends only when some
        // fragment's root view already has children.
        waitFor { activity.supportFragmentManager.fragments.any { (it.view as? ViewGroup)?.childCount ?: 0 > 0 } }
        // single() also checks that rendering added exactly one fragment to the activity.
        val editor = activity.supportFragmentManager.fragments.single() as WhitebordEditorFragment
        assertEquals("wb7", editor.requireArguments().getString("ResourceId"))
        // The expected count of one matches the single element the served document holds.
        assertEquals(1, ((editor.requireView() as ViewGroup).getChildAt(0) as ViewGroup).childCount)
    }
}
