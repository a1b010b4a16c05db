package com.zoho.whiteboardeditor.view

import Show.Fields.GeometryField.PresetShapeGeometry
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import app.canvas.event.EditorAction.ShapeAction
import app.meeting.components.WhiteBoardAuthHelper
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil
import app.whiteboard.Whiteboard
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.OperationType
import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ShapeEditText
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import com.zoho.whiteboardeditor.EditorActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import whiteboard.CrashHandlerKeeper
import whiteboard.WhiteboardServerStandIn
import whiteboard.editor.viewmodel.EditorState
import whiteboard.waitFor
import java.time.Duration

/**
 * Whiteboard editing by touch: in the editor screen, a tap on a shape of the board selects it and a drag of the
 * selected shape moves it (a selection box shows), and the move reaches the server as a delta; its box's corner handle
 * resizes it; a long press and drag on the empty board selects the shapes its box spans; Delete in a tapped shape's
 * popup removes it; what is typed over a new text box stands in the box and reaches the server as a delta.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoardTouchTest {
    private val shapeObject = WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f)
    private lateinit var server: WhiteboardServerStandIn

    @After
    fun stopServer() = server.stop()

    /** Its sandbox's app start installs its own crash handler process-wide: the other sandboxes' tests get theirs back. */
    companion object {
        @BeforeClass @JvmStatic fun keepCrashHandler() = CrashHandlerKeeper.keep()

        @AfterClass @JvmStatic fun restoreCrashHandler() = CrashHandlerKeeper.restore()
    }

    /** The editor screen on a board of its own (board, its chat) served by the stand-in, once its slide shows. */
    private fun openBoard(board: String, chat: String, document: Document.Builder): Pair<EditorActivity, EditorState> {
        server = WhiteboardServerStandIn(ProjectData.newBuilder().setId(board)
            .addDocDatas(DocumentData.newBuilder().setDocument(document)
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId(chat).setAuthor("u1")))
            .build())
        val app = RuntimeEnvironment.getApplication()
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), WhiteBoardAuthHelper(app, board))
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", board).putExtra("wmsService", "WB")
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val editor = ViewModelProvider(activity)[EditorState::class.java]
        waitFor { (editor.getState().value?.projectData as? UiState.Content)?.data?.id == board && editor.getState().value?.slideState?.currentSlideID != null }
        return activity to editor
    }

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    private inline fun <reified T : View> find(root: View): T? = views(root).filterIsInstance<T>().firstOrNull()

    private fun touch(root: View, action: Int, down: Long, x: Float, y: Float) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun tappedShapeIsSelectedAndDraggedShapeMoves() {
        val (activity, editor) = openBoard("board5", "chat5", Document.newBuilder().setId("doc1")
            .addElements(ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT).setShapeObject(shapeObject)))
        val root = activity.window.decorView
        waitFor { find<BaseShapeView>(root) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shape = find<BaseShapeView>(root)!!
        val at = IntArray(2).also { shape.getLocationInWindow(it) }
        val x = at[0] + shape.width / 2f
        val y = at[1] + shape.height / 2f
        val id = ShapeObjectUtil.getShapeId(shapeObject)

        val tap = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, tap, x, y)
        touch(root, MotionEvent.ACTION_UP, tap, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(setOf(id), editor.getState().value!!.slideState.selectedShapesList)
        assertEquals(1, find<EditableArea>(root)!!.bboxContainer.childCount)

        val drag = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, drag, x, y)
        for (step in 1..5) touch(root, MotionEvent.ACTION_MOVE, drag, x + step * 10f, y + step * 10f)
        touch(root, MotionEvent.ACTION_UP, drag, x + 50f, y + 50f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        waitFor { server.deltas.isNotEmpty() }
        val moved = (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.getElements(0)
            .shapeObject.shape.props.transform.pos
        assertTrue(moved.left > 40f && moved.top > 40f)
    }

    @Test
    fun selectedShapesCornerHandleDraggedResizesIt() {
        val square = WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 100f, 100f, width = 80f, height = 80f)
        val (activity, editor) = openBoard("board9", "chat9", Document.newBuilder().setId("doc9")
            .addElements(ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT).setShapeObject(square)))
        val root = activity.window.decorView
        waitFor { find<BaseShapeView>(root) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shape = find<BaseShapeView>(root)!!
        val at = IntArray(2).also(shape::getLocationInWindow)
        val tap = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, tap, at[0] + 40f, at[1] + 40f)
        touch(root, MotionEvent.ACTION_UP, tap, at[0] + 40f, at[1] + 40f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.deltas.clear()

        // The selection box's bottom-right handle, at the shape's corner, dragged 40 px out.
        val x = at[0] + shape.width.toFloat()
        val y = at[1] + shape.height.toFloat()
        val drag = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, drag, x, y)
        for (step in 1..5) touch(root, MotionEvent.ACTION_MOVE, drag, x + step * 8f, y + step * 8f)
        touch(root, MotionEvent.ACTION_UP, drag, x + 40f, y + 40f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        waitFor { server.deltas.isNotEmpty() }
        val transform = (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.getElements(0)
            .shapeObject.shape.props.transform
        assertEquals(listOf(100f, 100f, 120f, 120f), listOf(transform.pos.left, transform.pos.top, transform.dim.width, transform.dim.height))
    }

    @Test
    fun longPressAndDragOnEmptyBoardSelectsTheShapesItSpans() {
        val shapes = listOf(100f to 100f, 220f to 100f, 100f to 360f).map { (left, top) ->
            WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, left, top, width = 80f, height = 80f)
        }
        val (activity, editor) = openBoard("board7", "chat7", Document.newBuilder().setId("doc7").apply {
            shapes.forEach { addElements(ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT).setShapeObject(it)) }
        })
        val root = activity.window.decorView
        waitFor { views(root).filterIsInstance<BaseShapeView>().count() == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = views(root).filterIsInstance<BaseShapeView>().first().let { IntArray(2).also(it::getLocationInWindow) }
        val ids = shapes.map { ShapeObjectUtil.getShapeId(it) }

        // A long press on the empty board left of and above the first two shapes, then a drag past their far corner.
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, at[0] - 30f, at[1] - 30f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (step in 1..5) touch(root, MotionEvent.ACTION_MOVE, down, at[0] - 30f + step * 50f, at[1] - 30f + step * 26f)
        touch(root, MotionEvent.ACTION_UP, down, at[0] + 220f, at[1] + 100f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(setOf(ids[0], ids[1]), editor.getState().value!!.slideState.selectedShapesList)
    }

    @Test
    fun deleteInTappedShapesPopupRemovesItAndReachesServer() {
        val shapes = listOf(100f, 220f).map { WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, it, 100f, width = 80f, height = 80f) }
        val (activity, editor) = openBoard("board8", "chat8", Document.newBuilder().setId("doc8").apply {
            shapes.forEach { addElements(ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT).setShapeObject(it)) }
        })
        val root = activity.window.decorView
        waitFor { views(root).filterIsInstance<BaseShapeView>().count() == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = views(root).filterIsInstance<BaseShapeView>().first().let { IntArray(2).also(it::getLocationInWindow) }

        // A tap selects the shape and opens its popup; Delete is in the popup's overflow list.
        val tap = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, tap, at[0] + 40f, at[1] + 40f)
        touch(root, MotionEvent.ACTION_UP, tap, at[0] + 40f, at[1] + 40f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        views(popup).filterIsInstance<ImageButton>().first().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = views(popup).filterIsInstance<ListView>().first()
        val delete = views(list).first { it.contentDescription == "Delete" }
        server.deltas.clear()
        list.performItemClick(delete, list.getPositionForView(delete), 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(1, views(root).filterIsInstance<BaseShapeView>().count())
        val left = (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.elementsList
        assertEquals(listOf(ShapeObjectUtil.getShapeId(shapes[1])), left.map { ShapeObjectUtil.getShapeId(it.shapeObject) })
        waitFor { server.deltas.isNotEmpty() }
        val sent = server.deltas.flatMap { it.docOpList }.flatMap { it.mutateDocument.contentOp.componentList }
        assertTrue(sent.any { it.opType == OperationType.DELETE })
    }

    @Test
    fun textTypedIntoNewTextBoxStaysAndReachesServer() {
        val (activity, editor) = openBoard("board6", "chat6", Document.newBuilder().setId("doc6"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // A text box inserted by the state's own action (InsertTextShapeObject) comes with its text selected.
        editor.handleAction(ShapeAction.InsertTextShapeObject(WhiteBoardShapeUtil.TextType.NORMAL_TEXT))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val box = views(activity.window.decorView).filterIsInstance<ShapeEditText>().first { it.text.toString() == "Type Here" }
        waitFor { server.deltas.isNotEmpty() }
        server.deltas.clear()

        // Typed through the box's input connection, as a keyboard does: the text replaces the selection.
        box.onCreateInputConnection(EditorInfo())!!.commitText("Plan", 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("Plan", box.text.toString())
        waitFor { server.deltas.isNotEmpty() }
        val sent = server.deltas.flatMap { it.docOpList }.flatMap { it.mutateDocument.contentOp.componentList }.flatMap { it.textList }
        assertTrue(sent.any { it.at == OperationType.INSERT && it.value.value == "Plan" })
    }
}
