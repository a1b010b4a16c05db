package com.zoho.whiteboardeditor.view

import Show.Fields.GeometryField.PresetShapeGeometry
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.canvas.event.EditorAction
import app.meeting.components.WhiteBoardAuthHelper
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil
import app.whiteboard.Whiteboard
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.EditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.AppResources
import whiteboard.WhiteboardServerStandIn
import whiteboard.waitFor
import whiteboard.editor.viewmodel.EditorState
import java.time.Duration

/** Whiteboard formatting: in the editor screen, a colour tapped in the fill tab's palette fills the selected shape. */
@RunWith(RobolectricTestRunner::class)
class FillColorFragmentTest {
    private val shape = ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT)
        .setShapeObject(WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f))
    private val server = WhiteboardServerStandIn(
        ProjectData.newBuilder().setId("board2")
            .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1").addElements(shape))
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId("chat2").setAuthor("u1")))
            .build()
    )

    @After
    fun stopServer() = server.stop()

    @Test
    fun paletteColourFillsTheSelectedShape() {
        val app = RuntimeEnvironment.getApplication()
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), WhiteBoardAuthHelper(app, "board2"))
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", "board2").putExtra("wmsService", "WB")
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val editor = ViewModelProvider(activity)[EditorState::class.java]
        waitFor { editor.getState().value!!.projectData is UiState.Content }
        editor.handleAction(EditorAction.ShapeAction.SelectionAction.SelectAllShapes)

        val fillTab = FillColorFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fillTab).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val palette = fillTab.requireView().findViewById<RecyclerView>(AppResources.ViewIds.colorList)!!
        waitFor { palette.childCount > 2 }
        // The third swatch is the palette's red.
        palette.getChildAt(2).performClick()

        val filled = (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.getElements(0)
        val hsb = filled.shapeObject.shape.props.getFills(0).solid.color.hsb
        assertEquals(listOf(0f, 0.85f, 0.9f), listOf(hsb.hue, hsb.saturation, hsb.brightness))
        waitFor { server.deltas.isNotEmpty() }
        assertEquals("doc1", server.deltas.poll()!!.getDocOp(0).mutateDocument.mDocId.substringBefore("_"))
    }
}
