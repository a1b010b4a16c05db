package com.zoho.whiteboardeditor.view

import Show.Fields.GeometryField.PresetShapeGeometry
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.canvas.event.EditorAction
import app.meeting.components.WhiteBoardAuthHelper
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil
import app.whiteboard.Whiteboard
import com.google.android.material.button.MaterialButton
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.EditorActivity
import com.zoho.whiteboardeditor.colorPalette.WhiteBoardColorPicker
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
import whiteboard.editor.viewmodel.EditorState
import whiteboard.waitFor

/**
 * The stroke's custom colour: in the editor screen, with the shape selected, the colour picker (StrokeCustomColorFragment
 * on its navigation destination) shows the shape's stroke colour, and a colour dragged in its square and applied strokes
 * the shape and reaches the server as a delta.
 */
@RunWith(RobolectricTestRunner::class)
class StrokeCustomColorTest {
    private val shape = ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT)
        .setShapeObject(WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f))
    private val server = WhiteboardServerStandIn(
        ProjectData.newBuilder().setId("board4")
            .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1").addElements(shape))
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId("chat4").setAuthor("u1")))
            .build()
    )

    /** The editor's navigation host stands in for the test: destinations are only kept on the back stack. */
    @Navigator.Name("stack")
    private class StackNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun pickedColourStrokesTheSelectedShape() {
        val app = RuntimeEnvironment.getApplication()
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), WhiteBoardAuthHelper(app, "board4"))
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", "board4").putExtra("wmsService", "WB")
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val editor = ViewModelProvider(activity)[EditorState::class.java]
        waitFor { editor.getState().value!!.projectData is UiState.Content }
        editor.handleAction(EditorAction.ShapeAction.SelectionAction.SelectAllShapes)

        val navController = NavController(activity)
        navController.navigatorProvider.addNavigator(StackNavigator())
        val graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        val picker = navController.navigatorProvider.getNavigator<StackNavigator>("stack").createDestination()
        picker.id = AppResources.ViewIds.colorPickerFragment
        graph.addDestination(picker)
        graph.setStartDestination(picker.id)
        navController.graph = graph
        val host = FrameLayout(activity).apply { id = android.R.id.custom }
        activity.addContentView(host, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        Navigation.setViewNavController(host, navController)
        val fragment = StrokeCustomColorFragment()
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        val view = fragment.requireView()
        waitFor { view.findViewById<TextView>(AppResources.ViewIds.hexText)!!.text.toString() == "#000000" }

        // Drag from the square's middle to its top left corner (white) and apply.
        val square = view.findViewById<WhiteBoardColorPicker>(AppResources.ViewIds.colorPicker)!!.getChildAt(0) as WhiteBoardColorPicker.ColorSquare
        val x = (square.originX + square.squareWidth / 2).toFloat()
        val y = (square.originY + square.squareHeight / 2).toFloat()
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        square.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 0f, 0f, 0))
        square.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("#FFFFFF", view.findViewById<TextView>(AppResources.ViewIds.hexText)!!.text.toString())
        view.findViewById<MaterialButton>(AppResources.ViewIds.updateColorBtn)!!.performClick()

        val stroke = {
            (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.getElements(0)
                .shapeObject.shape.props.getStrokes(0).fill.solid.color.hsb.let { listOf(it.saturation, it.brightness) }
        }
        waitFor { server.deltas.isNotEmpty() && stroke() == listOf(0f, 1f) }
        assertEquals(listOf(0f, 1f), stroke())
        assertEquals("doc1", server.deltas.poll()!!.getDocOp(0).mutateDocument.mDocId.substringBefore("_"))
    }
}
