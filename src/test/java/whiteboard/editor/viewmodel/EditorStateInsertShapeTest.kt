package whiteboard.editor.viewmodel

import Show.Fields.GeometryField.PresetShapeGeometry
import android.os.Looper
import app.canvas.event.EditorAction
import app.collab.delta.CompositeDeltaData
import app.collab.delta.DeltaSource
import app.document.operations.DocumentOperationApplier
import app.route.ShortCode
import app.shape.selection.Result2
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil.ConnectorTailType
import app.shape.selection.WhiteBoardShapeUtil.TextType
import app.transform.DeltaState
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import editor.repository.EditorRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15, whiteboard editing: a shape inserted through the editor's view model lands in the document and is selected. */
@RunWith(RobolectricTestRunner::class)
class EditorStateInsertShapeTest {
    /** Keeps the project in memory and applies operations with the document operation applier. */
    private class LocalRepository(var project: ProjectData) : EditorRepository {
        val deltas = PublishSubject.create<CompositeDeltaData>()
        val applied = ArrayList<DeltaState>()
        val published = ArrayList<DeltaState>()
        override fun deltas(): Observable<CompositeDeltaData> = deltas
        override fun canUndo() = applied.isNotEmpty()
        override fun canRedo() = false
        override suspend fun loadProject(resourceId: String, wmsService: ShortCode, clientId: String?) = Result2.Success(project)
        override fun applyOperations(deltaState: DeltaState) {
            val builder = project.toBuilder()
            for (op in deltaState.docOpsList) {
                val docId = op.mutateDocument.mDocId.substringBefore("_")
                val doc = builder.docDatasBuilderList.first { it.document.id == docId }.documentBuilder
                val applied = DocumentOperationApplier.applyComponents(op.mutateDocument.contentOp.componentList, doc, null)
                doc.clear().mergeFrom(applied)
            }
            project = builder.build()
            applied.add(deltaState)
            deltas.onNext(CompositeDeltaData(project, deltaState.newUiState, DeltaSource.OWN_DELTA))
        }
        override fun publishOperations(deltaState: DeltaState) { published.add(deltaState) }
        override fun undo() {}
        override fun redo() {}
        override fun stopEditing() {}
        override fun registerPicture(clientKey: String, filePath: String, fileName: String, documentId: String, shouldAddedToLibrary: String, clientParams: String) {}
        override suspend fun preparePictureUpload(clientKey: String, libraryImageId: Long, projectId: String) = false
        override fun clear() {}
    }

    private fun loadedEditor(repository: LocalRepository): EditorState {
        val editor = EditorState(repository)
        editor.loadProject("board1")
        val deadline = System.currentTimeMillis() + 5000
        while (editor.getState().value!!.projectData !is UiState.Content && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return editor
    }

    private val project = ProjectData.newBuilder()
        .addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc1")))
        .build()

    @Test
    fun insertedShapeIsInTheDocumentAndSelected() {
        val repository = LocalRepository(project)
        val editor = loadedEditor(repository)

        editor.handleAction(EditorAction.ShapeAction.InsertShape(PresetShapeGeometry.RECT, ConnectorTailType.NO_TAIL_HEAD))

        val elements = repository.project.docDatasList[0].document.elementsList
        assertEquals(1, elements.size)
        assertEquals(ShapeNodeType.SHAPE, elements[0].shapeObject.type)
        val state = editor.getState().value!!
        assertEquals(setOf(ShapeObjectUtil.getShapeId(elements[0].shapeObject)), state.slideState.selectedShapesList)
        assertEquals(1, repository.published.size)
        assertEquals(true, state.isUndoEnabled)
    }

    @Test
    fun fontColourReachesTheInsertedTextsPortions() {
        val repository = LocalRepository(project)
        val editor = loadedEditor(repository)
        editor.handleAction(EditorAction.ShapeAction.InsertTextShapeObject(TextType.NORMAL_TEXT))
        editor.handleAction(EditorAction.ShapeAction.TextUpdateAction.UpdateCustomFontColor(listOf(0f, 1f, 1f)))

        val portions = repository.project.docDatasList[0].document.getElements(0).shapeObject.shape.textBody.parasList.flatMap { it.portionsList }
        assertEquals(true, portions.any { it.t.isNotEmpty() })
        for (portion in portions.filter { it.t.isNotEmpty() }) {
            assertEquals(listOf(0f, 1f, 1f), portion.props.fill.solid.color.hsb.let { listOf(it.hue, it.saturation, it.brightness) })
        }
    }
}
