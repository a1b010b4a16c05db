package whiteboard.editor.viewmodel

import Show.Fields.GeometryField.PresetShapeGeometry
import android.os.Looper
import app.canvas.event.EditorAction
import app.network2.WhiteboardApiClient
import app.shape.selection.ServerUrls
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil.ConnectorTailType
import app.shape.selection.WhiteBoardShapeUtil.TextType
import app.whiteboard.AuthHelper
import app.whiteboard.CustomUiState
import app.whiteboard.Whiteboard
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zoho.collaboration.CollaborationProtos.DocumentDelta
import com.zoho.collaboration.DeltaResponseProtos.DeltaResponse
import com.zoho.collaboration.DeltaResponseProtos.SuccessResponse
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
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
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Hashtable
import java.util.concurrent.LinkedBlockingQueue

/**
 * Job 15, whiteboard editing: through the editor's view model and the app's collaboration repository, a shape
 * inserted lands in the document, is selected, is sent to the server as a delta and is undone.
 */
@RunWith(RobolectricTestRunner::class)
class EditorStateInsertShapeTest {
    private val project = ProjectData.newBuilder().setId("board1")
        .addDocDatas(
            DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1"))
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId("chat1").setAuthor("u1"))
        )
        .build()
    private val deltas = LinkedBlockingQueue<DocumentDelta>()

    /** The whiteboard server as the project's client calls it; each delta is acknowledged at the next version. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        fun reply(ex: HttpExchange, code: Int, body: ByteArray) {
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        createContext("/getdocument") { reply(it, 200, project.toByteArray()) }
        createContext("/getnimbusinfo") { reply(it, 200, """{"signature":"s1","access-policy":"p1"}""".toByteArray()) }
        createContext("/wmsserver") { reply(it, 404, ByteArray(0)) }
        createContext("/delta") { ex ->
            val form = String(ex.requestBody.readBytes()).split("&")
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val delta = DocumentDelta.parseFrom(Base64.getDecoder().decode(form.getValue("delta")))
            deltas.add(delta)
            val ack = SuccessResponse.newBuilder().addDocumentDelta(delta.toBuilder().setVersion(delta.version + 1))
            reply(ex, 200, DeltaResponse.newBuilder().setSuccess(ack).build().toByteArray())
        }
        start()
    }

    /** A guest on the board. */
    private val guest = object : AuthHelper {
        override fun getTitle() = "Board"
        override fun getOwner() = "u1"
        override fun isLoggedIn() = false
        override fun getUrl() = "http://127.0.0.1:${server.address.port}"
        override fun getChecksum() = ""
        override fun getMimeType() = "application/octet-stream"
        override fun getZuid() = "u2"
        override fun getId() = "u2"
        override fun getSize() = 0L
        override fun getAttributes() = Hashtable<Any, Any>()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun loadedEditor(): EditorState {
        val baseUrl = "http://127.0.0.1:${server.address.port}"
        ServerUrls.baseUrl = baseUrl
        Whiteboard.getCustomUiState().value = CustomUiState(baseUrl)
        val client = OkHttpClient()
        val editor = EditorState(EditorRepositoryImpl(WhiteboardApiClient(client), guest, client, RuntimeEnvironment.getApplication()))
        editor.loadProject("board1")
        waitFor { editor.getState().value!!.projectData is UiState.Content }
        return editor
    }

    private fun elements(editor: EditorState) =
        (editor.getState().value!!.projectData as UiState.Content).data.docDatasList[0].document.elementsList

    @Test
    fun insertedShapeIsInTheDocumentSelectedSentAndUndone() {
        val editor = loadedEditor()

        editor.handleAction(EditorAction.ShapeAction.InsertShape(PresetShapeGeometry.RECT, ConnectorTailType.NO_TAIL_HEAD))

        val inserted = elements(editor)
        assertEquals(1, inserted.size)
        assertEquals(ShapeNodeType.SHAPE, inserted[0].shapeObject.type)
        val state = editor.getState().value!!
        assertEquals(setOf(ShapeObjectUtil.getShapeId(inserted[0].shapeObject)), state.slideState.selectedShapesList)
        assertEquals(true, state.isUndoEnabled)
        waitFor { deltas.isNotEmpty() }
        assertEquals("doc1_2", deltas.poll()!!.getDocOp(0).mutateDocument.mDocId)

        editor.handleAction(EditorAction.ToolbarAction.Undo)

        assertEquals(0, elements(editor).size)
        assertTrue(editor.getState().value!!.isRedoEnabled)
    }

    @Test
    fun fontColourReachesTheInsertedTextsPortions() {
        val editor = loadedEditor()
        editor.handleAction(EditorAction.ShapeAction.InsertTextShapeObject(TextType.NORMAL_TEXT))
        editor.handleAction(EditorAction.ShapeAction.TextUpdateAction.UpdateCustomFontColor(listOf(0f, 1f, 1f)))

        val portions = elements(editor)[0].shapeObject.shape.textBody.parasList.flatMap { it.portionsList }
        assertEquals(true, portions.any { it.t.isNotEmpty() })
        for (portion in portions.filter { it.t.isNotEmpty() }) {
            assertEquals(listOf(0f, 1f, 1f), portion.props.fill.solid.color.hsb.let { listOf(it.hue, it.saturation, it.brightness) })
        }
    }
}
