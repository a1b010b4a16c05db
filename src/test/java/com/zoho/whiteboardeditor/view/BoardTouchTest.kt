package com.zoho.whiteboardeditor.view

import Show.Fields.GeometryField.PresetShapeGeometry
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.canvas.event.EditorAction.ShapeAction
import app.meeting.components.WhiteBoardAuthHelper
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil
import app.whiteboard.Whiteboard
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.OperationType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.renderer.SlidePopupVisibility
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import whiteboard.CrashHandlerKeeper
import meetingserver.WhiteboardServer
import whiteboard.boardServer
import whiteboard.editor.viewmodel.EditorState
import whiteboard.waitFor
import java.time.Duration
import kotlin.math.sqrt

/**
 * Whiteboard editing by touch: in the editor screen, a tap on a shape of the board selects it and a drag of the
 * selected shape moves it (a selection box shows), and the move reaches the server as a delta; its box's corner handle
 * resizes it; a long press and drag on the empty board selects the shapes its box spans; Delete in a tapped shape's
 * popup removes it; Paste in the empty board's popup inserts the clipboard's text as a text box; a connection point dragged
 * onto another shape (on its right, even level with it, or, the connector's box flipping, on its left) connects the two; what is typed over a
 * new text box stands in the box and reaches the server; in a shape's text, Enter starts a new paragraph and the text
 * popup's Paste puts the clipboard's text at the cursor. The board's popup still to show when the editor closes throws nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoardTouchTest {
    private val shapeObject = WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, 40f, 40f)
    private lateinit var server: WhiteboardServer
    private lateinit var screen: ActivityController<EditorActivity>

    @After
    fun stopServer() = server.close()

    /** Its sandbox's app start installs its own crash handler process-wide: the other sandboxes' tests get theirs back. */
    companion object {
        @BeforeClass @JvmStatic fun keepCrashHandler() = CrashHandlerKeeper.keep()

        @AfterClass @JvmStatic fun restoreCrashHandler() = CrashHandlerKeeper.restore()
    }

    /** The editor screen on a board of its own (board, its chat) served by the stand-in, once its slide shows. */
    private fun openBoard(board: String, chat: String, document: Document.Builder): Pair<EditorActivity, EditorState> {
        server = boardServer(ProjectData.newBuilder().setId(board)
            .addDocDatas(DocumentData.newBuilder().setDocument(document)
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId(chat).setAuthor("u1")))
            .build())
        val app = RuntimeEnvironment.getApplication()
        Whiteboard.initialize(app, Whiteboard.UserAgent("Meeting", "1.0", "14", "Robolectric", "JVM", "test"), WhiteBoardAuthHelper(app, board))
        val intent = Intent(app, EditorActivity::class.java).putExtra("ResourceId", board).putExtra("wmsService", "WB")
        screen = Robolectric.buildActivity(EditorActivity::class.java, intent).setup()
        val activity = screen.get()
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun tap(root: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, x, y)
        touch(root, MotionEvent.ACTION_UP, down, x, y)
        idle()
    }

    /** A finger put down at (x, y) (held for a long press if asked), moved by (dx, dy) in five steps and lifted. */
    private fun drag(root: View, x: Float, y: Float, dx: Float, dy: Float, longPress: Boolean = false) {
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, x, y)
        if (longPress) idle()
        for (step in 1..5) touch(root, MotionEvent.ACTION_MOVE, down, x + step * dx / 5, y + step * dy / 5)
        touch(root, MotionEvent.ACTION_UP, down, x + dx, y + dy)
        idle()
    }

    /** The editor screen on a board of its own holding these shapes, once their views show. */
    private fun openBoardWith(board: String, vararg shapes: ShapeObject.Builder): Triple<View, EditorState, List<BaseShapeView>> {
        val (activity, editor) = openBoard(board, "chat-$board", Document.newBuilder().setId("doc-$board").apply {
            shapes.forEach { addElements(ScreenOrShapeElement.newBuilder().setType(ScreenOrShapeElement.ElementObjectType.OBJECT).setShapeObject(it)) }
        })
        val root = activity.window.decorView
        waitFor { views(root).filterIsInstance<BaseShapeView>().count() == shapes.size }
        idle()
        return Triple(root, editor, views(root).filterIsInstance<BaseShapeView>().toList())
    }

    /** As [openBoardWith], with its first shape tapped (selected, its popup open). */
    private fun openBoardAndTapFirst(board: String, vararg shapes: ShapeObject.Builder): Triple<View, EditorState, BaseShapeView> {
        val (root, editor, shown) = openBoardWith(board, *shapes)
        val at = IntArray(2).also(shown[0]::getLocationInWindow)
        tap(root, at[0] + shown[0].width / 2f, at[1] + shown[0].height / 2f)
        return Triple(root, editor, shown[0])
    }

    private fun square(left: Float, top: Float) = WhiteBoardShapeUtil.buildPresetObject(PresetShapeGeometry.RECT, left, top, width = 80f, height = 80f)

    private fun EditorState.document() = (getState().value!!.projectData as UiState.Content).data.docDatasList[0].document

    @Test
    fun tappedShapeIsSelectedAndDraggedShapeMoves() {
        val (root, editor, shown) = openBoardWith("board5", shapeObject)
        val shape = shown[0]
        val at = IntArray(2).also { shape.getLocationInWindow(it) }
        val x = at[0] + shape.width / 2f
        val y = at[1] + shape.height / 2f
        val id = ShapeObjectUtil.getShapeId(shapeObject)

        tap(root, x, y)
        assertEquals(setOf(id), editor.getState().value!!.slideState.selectedShapesList)
        assertEquals(1, find<EditableArea>(root)!!.bboxContainer.childCount)

        drag(root, x, y, 50f, 50f)
        waitFor { server.deltas.isNotEmpty() }
        val moved = editor.document().getElements(0).shapeObject.shape.props.transform.pos
        assertTrue(moved.left > 40f && moved.top > 40f)
    }

    @Test
    fun selectedShapesCornerHandleDraggedResizesIt() {
        val (root, editor, shape) = openBoardAndTapFirst("board9", square(100f, 100f))
        val at = IntArray(2).also(shape::getLocationInWindow)
        server.deltas.clear()

        // The selection box's bottom-right handle, at the shape's corner, dragged 40 px out.
        drag(root, at[0] + shape.width.toFloat(), at[1] + shape.height.toFloat(), 40f, 40f)
        waitFor { server.deltas.isNotEmpty() }
        val transform = editor.document().getElements(0).shapeObject.shape.props.transform
        assertEquals(listOf(100f, 100f, 120f, 120f), listOf(transform.pos.left, transform.pos.top, transform.dim.width, transform.dim.height))
    }

    @Test
    fun longPressAndDragOnEmptyBoardSelectsTheShapesItSpans() {
        val shapes = listOf(square(100f, 100f), square(220f, 100f), square(100f, 360f))
        val (root, editor, shown) = openBoardWith("board7", *shapes.toTypedArray())
        val at = IntArray(2).also(shown[0]::getLocationInWindow)

        // A long press on the empty board left of and above the first two shapes, then a drag past their far corner.
        drag(root, at[0] - 30f, at[1] - 30f, 250f, 130f, longPress = true)
        assertEquals(shapes.take(2).map { ShapeObjectUtil.getShapeId(it) }.toSet(), editor.getState().value!!.slideState.selectedShapesList)
    }

    @Test
    fun deleteInTappedShapesPopupRemovesItAndReachesServer() {
        val shapes = listOf(square(100f, 100f), square(220f, 100f))
        // A tap selects the shape and opens its popup, which offers Delete and no table or format painter items.
        val (root, editor) = openBoardAndTapFirst("board8", *shapes.toTypedArray())
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val offered = views(popup).mapNotNull { it.contentDescription?.toString() }.toList()
        assertTrue("Delete" in offered && offered.none { it in listOf("Format painter", "Add row below", "Add column right") })
        server.deltas.clear()
        views(popup).first { it.contentDescription == "Delete" }.performClick()
        idle()

        assertEquals(1, views(root).filterIsInstance<BaseShapeView>().count())
        assertEquals(listOf(ShapeObjectUtil.getShapeId(shapes[1])), editor.document().elementsList.map { ShapeObjectUtil.getShapeId(it.shapeObject) })
        waitFor { server.deltas.isNotEmpty() }
        val sent = server.deltas.flatMap { it.docOpList }.flatMap { it.mutateDocument.contentOp.componentList }
        assertTrue(sent.any { it.opType == OperationType.DELETE })
    }

    @Test
    fun pasteInEmptyBoardsPopupInsertsTheClipboardsTextAsTextBox() {
        val (root, editor, shown) = openBoardWith("board10", square(100f, 100f))
        val at = IntArray(2).also(shown[0]::getLocationInWindow)
        root.context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("notes", "Agenda"))

        // A tap on the empty board opens the board's popup.
        tap(root, at[0] + 150f, at[1] + 200f)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        views(popup).first { it.contentDescription == "Paste" }.performClick()
        idle()

        waitFor { views(root).filterIsInstance<ShapeEditText>().any { it.text.toString() == "Agenda" } }
        val elements = editor.document().elementsList
        assertEquals(2, elements.size)
        assertEquals(listOf("Agenda"), elements[1].shapeObject.shape.textBody.parasList.flatMap { para -> para.portionsList.map { it.t } })
        waitFor { server.deltas.isNotEmpty() }
    }

    @Test
    fun closingTheEditorBeforeTheBoardsPopupShowsThrowsNothing() {
        val (root, editor, shown) = openBoardWith("board15", square(100f, 100f))
        val at = IntArray(2).also(shown[0]::getLocationInWindow)
        // A tap on the empty board: once the double-tap timeout confirms it, the state shows the board's popup, whose
        // showing the board posts.
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, at[0] + 150f, at[1] + 200f)
        touch(root, MotionEvent.ACTION_UP, down, at[0] + 150f, at[1] + 200f)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        val looper = shadowOf(Looper.getMainLooper())
        val popup = { editor.getState().value!!.slideState.contextPopupVisibility }
        while (popup() !is SlidePopupVisibility.Visible && !looper.isIdle) looper.runOneTask()
        assertTrue(popup() is SlidePopupVisibility.Visible)

        // The editor closes first; the posted showing then finds the board out of its window.
        screen.pause().stop().destroy()
        idle()
    }

    /**
     * The first of [shapes] tapped, a finger dragged from its selection box's connection point by [drag] (given the box and
     * where it stands in the window): a connector joining the first shape to the second reaches the server.
     */
    private fun assertDragConnectsThem(board: String, shapes: List<ShapeObject.Builder>, drag: (View, BBoxView, IntArray) -> Unit) {
        val (root, editor) = openBoardAndTapFirst(board, *shapes.toTypedArray())
        server.deltas.clear()
        val box = find<EditableArea>(root)!!.bboxContainer.getChildAt(0) as BBoxView
        drag(root, box, IntArray(2).also(box::getLocationInWindow))

        waitFor { server.deltas.isNotEmpty() }
        val ends = editor.document().elementsList.map { it.shapeObject }.filter { it.type == ShapeNodeType.CONNECTOR }
            .map { it.connector.nvOProps.nvODProps.let { props -> props.start.id to props.end.id } }
        assertEquals(listOf(ShapeObjectUtil.getShapeId(shapes[0]) to ShapeObjectUtil.getShapeId(shapes[1])), ends)
    }

    @Test
    fun dragFromSelectedShapesConnectionPointToAnotherShapeConnectsThem() =
        // The selection box's right connection point (drawn beside its right edge), dragged onto the other shape's left one.
        assertDragConnectsThem("board11", listOf(square(100f, 250f), square(240f, 250f))) { root, box, boxAt ->
            val x = boxAt[0] + box.width - box.bBoxPadding + 3 * sqrt(2f) * box.radiusDisp
            drag(root, x, boxAt[1] + box.height / 2f + 3f, 60f, 0f)
        }

    @Test
    fun levelDragFromSelectedShapesConnectionPointToAnotherShapeConnectsThem() =
        // The right connection point dragged straight across, level with it, so the connector's box starts with no height.
        assertDragConnectsThem("board21", listOf(square(100f, 250f), square(240f, 250f))) { root, box, boxAt ->
            val x = boxAt[0] + box.width - box.bBoxPadding + 3 * sqrt(2f) * box.radiusDisp
            drag(root, x, boxAt[1] + box.height / 2f, 60f, 0f)
        }

    @Test
    fun dragFromSelectedShapesLeftConnectionPointToShapeOnItsLeftConnectsThem() =
        // The selection box's left connection point, dragged leftwards onto the other shape by a finger that wobbles up and
        // down a little (the connector's box flips at each step).
        assertDragConnectsThem("board14", listOf(square(240f, 250f), square(100f, 250f))) { root, box, boxAt ->
            val x = boxAt[0] + box.bBoxPadding - 3 * sqrt(2f) * box.radiusDisp
            val y = boxAt[1] + box.height / 2f + 3f
            val down = SystemClock.uptimeMillis()
            touch(root, MotionEvent.ACTION_DOWN, down, x, y)
            for (step in 1..6) touch(root, MotionEvent.ACTION_MOVE, down, x - 10f * step, y + if (step % 2 == 0) 4f else -4f)
            touch(root, MotionEvent.ACTION_UP, down, x - 60f, y)
            idle()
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

    /** A square on a board of its own, tapped and double-tapped (its text cursor shows), with "Hi" typed into it. */
    private fun typeHiIntoSquare(board: String): Triple<View, EditorState, ShapeEditText> {
        val (root, editor, shape) = openBoardAndTapFirst(board, square(100f, 100f))
        val at = IntArray(2).also(shape::getLocationInWindow)
        for (i in 1..2) {
            val down = SystemClock.uptimeMillis()
            touch(root, MotionEvent.ACTION_DOWN, down, at[0] + 40f, at[1] + 40f)
            touch(root, MotionEvent.ACTION_UP, down, at[0] + 40f, at[1] + 40f)
        }
        idle()
        val box = find<ShapeEditText>(root)!!
        box.onCreateInputConnection(EditorInfo())!!.commitText("Hi", 1)
        idle()
        waitFor { server.deltas.isNotEmpty() }
        server.deltas.clear()
        return Triple(root, editor, box)
    }

    private fun EditorState.paragraphs() = document().getElements(0).shapeObject.shape.textBody.parasList.map { para -> para.portionsList.joinToString("") { it.t } }

    @Test
    fun enterInShapesTextStartsNewParagraph() {
        val (_, editor, box) = typeHiIntoSquare("board12")

        val input = box.onCreateInputConnection(EditorInfo())!!
        input.commitText("\n", 1)
        idle()
        input.commitText("Yo", 1)
        idle()

        assertEquals(listOf("Hi", "Yo"), editor.paragraphs())
        assertEquals("Hi\nYo", box.text.toString())
        waitFor { server.deltas.size >= 2 }
    }

    @Test
    fun pasteInShapesTextPopupInsertsClipboardsTextAtCursor() {
        val (root, editor, box) = typeHiIntoSquare("board13")
        root.context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("notes", "Zed"))

        // The text cursor's popup (its insertion action mode), as a tap on the cursor opens it.
        box.startActionMode(box.customInsertionActionModeCallback, ActionMode.TYPE_FLOATING)
        idle()
        views(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).first { it.contentDescription == "Paste" }.performClick()
        idle()

        assertEquals(listOf("HiZed"), editor.paragraphs())
        waitFor { server.deltas.isNotEmpty() }
        val sent = server.deltas.flatMap { it.docOpList }.flatMap { it.mutateDocument.contentOp.componentList }.flatMap { it.textList }
        assertTrue(sent.any { it.at == OperationType.INSERT && it.value.value.contains("Zed") })
    }

    @Test
    fun longPressOnChineseTextSelectsTheCharacterUnderIt() {
        val (_, _, box) = typeHiIntoSquare("board16")
        box.onCreateInputConnection(EditorInfo())!!.commitText("\u65E5\u672C", 1)
        idle()

        // Past the text's end: the last character, the second Chinese one.
        box.onLongPress(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.width * 10f, box.height * 10f, 0))
        assertEquals("\u672C", box.text.substring(box.selectionStart, box.selectionEnd))
    }
}
