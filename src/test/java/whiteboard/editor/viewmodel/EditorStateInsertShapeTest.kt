/*
 * Builds EditorState directly, with no activity, over EditorRepositoryImpl with a
 * WhiteboardApiClient and an OkHttp client, against a local board server holding project board1
 * with one document, doc1. loadedEditor loads the project and waits for content, and elements
 * reads the first document's elements from the current state on each call. Tests send actions
 * through handleAction and check the state, the undo and redo flags, and the deltas the server
 * received; one test posts a delta as another author through send. The last test runs
 * InsertScribbleUseCase against a hand-made StateProvider and never uses the server.
 */
package whiteboard.editor.viewmodel

import app.meeting.components.WhiteBoardAuthHelper
import Show.Fields.GeometryField.PresetShapeGeometry
import android.graphics.Color
import app.canvas.event.DrawingTool
import app.canvas.event.EditorAction
import app.element.ElementInfo
import app.insert.InsertScribbleUseCase
import app.insert.TextStyleOperation
import app.network2.WhiteboardApiClient
import app.shape.selection.TextIndexUtil
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil.ConnectorTailType
import app.shape.selection.WhiteBoardShapeUtil.TextType
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import editor.repository.EditorRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import v80.TextStyleConstants
import whiteboard.boardServer
import whiteboard.send
import whiteboard.waitFor

/**
 * Job 40, whiteboard editing: through the editor's view model and the app's collaboration repository, a shape
 * inserted lands in the document, is selected, is sent to the server as a delta and is undone.
 */
@RunWith(RobolectricTestRunner::class)
class EditorStateInsertShapeTest {
    /**
     * One document, doc1, with collaboration id chat1 and author u1; the scribble test also uses
     * this project as its provider's data.
     */
    private val project = ProjectData.newBuilder().setId("board1")
        .addDocDatas(
            DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1"))
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId("chat1").setAuthor("u1"))
        )
        .build()
    /**
     * Built per test instance, so each test's editor reaches a fresh server through the
     * whiteboard.baseUrl property that boardServer sets.
     */
    private var server = boardServer(project)

    /**
     * Stops the server after each test, so no port or server threads carry over.
     */
    @After
    fun stopServer() = server.close()

    /**
     * The same OkHttp client goes to the API client and to the repository.
     */
    private fun loadedEditor(): EditorState {
        val client = OkHttpClient()
        val editor = EditorState(EditorRepositoryImpl(WhiteboardApiClient(client), WhiteBoardAuthHelper(RuntimeEnvironment.getApplication(), "doc1"), client, RuntimeEnvironment.getApplication()))
        editor.loadProject("board1")
        // waitFor stops silently after ten seconds, so a load that never finishes fails later, in
        // the cast inside elements.
        waitFor { editor.getState().value!!.projectData is UiState.Content }
        return editor
    }

    /**
     * Reads afresh from the state each time; the cast throws if the project state has left
     * Content.
     */
    private fun elements(editor: EditorState) =
        (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.elementsList

    @Test
    fun insertedShapeIsInTheDocumentSelectedSentAndUndone() {
        val editor = loadedEditor()

        // No wait follows, so the checks below expect the insert to show in the state as soon as
        // handleAction returns.
        editor.handleAction(EditorAction.ShapeAction.InsertShape(PresetShapeGeometry.RECT, ConnectorTailType.NO_TAIL_HEAD))

        val inserted = elements(editor)
        assertEquals(1, inserted.size)
        assertEquals(ShapeNodeType.SHAPE, inserted[0].shapeObject.type)
        val state = editor.getState().value!!
        // Only the new shape is selected: the selection is compared to a set holding its id alone.
        assertEquals(setOf(ShapeObjectUtil.getShapeId(inserted[0].shapeObject)), state.slideState.selectedShapesList)
        assertEquals(true, state.isUndoEnabled)
        // The delta reaches the server asynchronously, hence the wait before it is polled.
        waitFor { server.deltas.isNotEmpty() }
        // poll removes the delta from the server's queue, so later waits only see deltas sent
        // after this point.
        assertEquals("doc1_2", server.deltas.poll()!!.getDocOp(0).mutateDocument.mDocId)

        // Undo removes the only element, which turns redo on.
        editor.handleAction(EditorAction.ToolbarAction.Undo)

        assertEquals(0, elements(editor).size)
        assertTrue(editor.getState().value!!.isRedoEnabled)

        editor.handleAction(EditorAction.ToolbarAction.Redo)

        // Redo restores the one element that undo removed.
        assertEquals(1, elements(editor).size)
    }

    @Test
    fun anotherParticipantsDeltaReachesTheDocument() {
        val editor = loadedEditor()
        // The rectangle's delta is used below as the other participant's change.
        editor.handleAction(EditorAction.ShapeAction.InsertShape(PresetShapeGeometry.RECT, ConnectorTailType.NO_TAIL_HEAD))
        waitFor { server.deltas.isNotEmpty() }
        // Another participant's copy of that change reaches the server; the editor's next change is answered with it too.
        server.send("board1", server.deltas.poll()!!.toBuilder().setUniqueId("other").setAuthor("u3").build())

        editor.handleAction(EditorAction.ShapeAction.InsertShape(PresetShapeGeometry.OVAL, ConnectorTailType.NO_TAIL_HEAD))
        // Expected count: the editor's rectangle (1), the other author's copy of that insert (2),
        // then the oval (3).
        waitFor { elements(editor).size == 3 }

        assertEquals(3, elements(editor).size)
        // The remote change is not the editor's own: it stays out of the undo history.
        editor.handleAction(EditorAction.ToolbarAction.Undo)
        // Undo removes only the oval, so 3 drops to 2 and the remote copy stays.
        assertEquals(2, elements(editor).size)
    }

    @Test
    fun fontColourReachesTheInsertedTextsPortions() {
        val editor = loadedEditor()
        editor.handleAction(EditorAction.ShapeAction.InsertTextShapeObject(TextType.NORMAL_TEXT))
        // The colour is given as three floats in hue, saturation, brightness order, the order the
        // loop below reads back.
        editor.handleAction(EditorAction.ShapeAction.TextUpdateAction.UpdateCustomFontColor(listOf(0f, 1f, 1f)))

        val portions = elements(editor)[0].shapeObject.shape.textBody.parasList.flatMap { it.portionsList }
        // Guards the loop below: with no non-empty portion it would check nothing and pass.
        assertEquals(true, portions.any { it.t.isNotEmpty() })
        for (portion in portions.filter { it.t.isNotEmpty() }) {
            assertEquals(listOf(0f, 1f, 1f), portion.props.fill.solid.color.hsb.let { listOf(it.hue, it.saturation, it.brightness) })
        }
    }

    @Test
    fun superscriptIsTurnedOffByItsSecondTap() {
        val editor = loadedEditor()
        editor.handleAction(EditorAction.ShapeAction.InsertTextShapeObject(TextType.NORMAL_TEXT))
        val superscript = EditorAction.ShapeAction.TextUpdateAction.UpdateTextFontWeight(TextStyleOperation.TextOpType.SUPERSCRIPT, TextStyleConstants.textStyleName)
        // Collects the distinct baselines of non-empty portions, so mixed baselines would show up
        // as more than one value.
        fun baselines() = elements(editor)[0].shapeObject.shape.textBody.parasList.flatMap { it.portionsList }.filter { it.t.isNotEmpty() }.map { it.props.baseline }.distinct()

        editor.handleAction(superscript)
        // The first tap sets a 0.3 baseline on every non-empty portion.
        assertEquals(listOf(0.3f), baselines())
        editor.handleAction(superscript)
        // The second tap of the same action returns every baseline to 0.
        assertEquals(listOf(0f), baselines())
    }

    @Test
    fun aScribbleDrawnInsideAFrameIsInsertedIntoTheFrame() {
        // A frame with id frame1 at left and top 50, 500 wide and 500 high, so it spans 50 to 550
        // on both axes.
        val frame = ShapeObject.newBuilder().setType(ShapeNodeType.SHAPE).apply {
            shapeBuilder.nvOPropsBuilder.nvDPropsBuilder.id = "frame1"
            shapeBuilder.propsBuilder.transformBuilder.posBuilder.setLeft(50f).setTop(50f)
            shapeBuilder.propsBuilder.transformBuilder.dimBuilder.setWidth(500f).setHeight(500f)
        }.build()
        // The stroke's bounds, 100 to 150 on both axes, lie inside the frame's span; it holds a
        // single point marked FIRST.
        val stroke = ScribbleContainer.ScribbledData(ScribbleContainer.CustomRectF(100f, 100f, 150f, 150f)).apply {
            add(ScribbleContainer.CustomPointF(100f, 100f, ScribbleContainer.CustomPointF.PointType.FIRST))
        }
        // Provider with no components, no selection, insert position 0 and one element, the frame,
        // under frame1.
        val state = object : EditorState.StateProvider {
            override fun components() = emptyList<TextIndexUtil.UiComponentData>()
            override fun findElement(elementId: String): ElementInfo? = null
            override fun insertPosition() = 0f
            override fun selectedShapeIds() = mutableSetOf<String>()
            override fun documentData() = project.getDocDatas(0)
            override fun projectData() = project
            override fun elementMap(): Map<String, ElementInfo> = mapOf("frame1" to ElementInfo.Frame("frame1", frame, emptyMap()))
            override fun currentSlideId() = "doc1"
        }

        // The use case runs straight against the provider; single() fails if it produces more or
        // fewer than one document operation.
        val op = InsertScribbleUseCase(DrawingTool.PenTool(2f), Color.BLACK, Color.BLACK, stroke).execute(state).docOpsList.single().mutateDocument

        // The operation targets "frame1_3", a frame1 id, not the slide "doc1".
        assertEquals("frame1_3", op.mDocId)
        // Exactly one component, the scribble, is added by the operation.
        assertEquals(1, op.contentOp.componentCount)
        // The parsed shape's left is 50, the frame's own left, not the stroke's 100, within a 0.01
        // tolerance.
        assertEquals(50f, ShapeObject.parseFrom(op.contentOp.getComponent(0).value.inBytes.value).shape.props.transform.pos.left, 0.01f)
    }
}
