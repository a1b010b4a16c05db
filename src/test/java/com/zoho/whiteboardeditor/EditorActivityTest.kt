package com.zoho.whiteboardeditor

import Show.Fields.GeometryField.PresetShapeGeometry
import android.content.Intent
import android.view.ViewGroup
import app.shape.selection.WhiteBoardShapeUtil
import app.whiteboard.Whiteboard
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.view.WhitebordEditorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import whiteboard.WhiteboardServerStandIn
import whiteboard.waitFor

/** Job 15, whiteboard: the editor screen the SDK starts loads the board from the server and shows its shapes. */
@RunWith(RobolectricTestRunner::class)
class EditorActivityTest {
    private val shape = ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT)
        .setShapeObject(WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f))
    private val server = WhiteboardServerStandIn(
        ProjectData.newBuilder().setId("board1")
            .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1").addElements(shape)))
            .build()
    )

    @After
    fun stopServer() = server.stop()

    @Test
    fun editorShowsTheBoardsShapes() {
        val app = RuntimeEnvironment.getApplication()
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), server.guest)
        var loads = 0
        Whiteboard.setLoadCallback { loads++ }
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", "board1").putExtra("wmsService", "WB")
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()

        val editor = activity.supportFragmentManager.findFragmentById(android.R.id.content) as WhitebordEditorFragment
        val board = editor.requireView() as ViewGroup
        waitFor { board.childCount > 0 }

        assertEquals(1, loads)
        assertEquals(1, (board.getChildAt(0) as ViewGroup).childCount)
    }
}
