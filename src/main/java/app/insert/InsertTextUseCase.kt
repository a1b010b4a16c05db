/*
 * Builds one text shape of the given type and font size at the state provider's insert position
 * and inserts it into the current slide's element list. It selects only that new shape and records
 * the prior selection in the old UI state.
 */
package app.insert

import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.whiteboard.DocumentProtos

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import whiteboard.editor.viewmodel.EditorState.StateProvider
import app.shape.selection.WhiteBoardShapeUtil
import app.shape.selection.WhiteBoardShapeUtil.TextType
import app.transform.DeltaState
import app.transform.UiState

import inject.Injectable
import javax.inject.Singleton

@Injectable
@Singleton
class InsertTextUseCase(private val textType: TextType, val fontSize: Int) : DocumentOperation {

    override fun execute(stateProvider: StateProvider): DeltaState {
        val oldSelections = stateProvider.selectedShapeIds()
        // Takes the first doc data entry; index 0 on an empty list throws.
        val document = stateProvider.projectData().docDatasList[0].document

        // The insert position is used for both left and top of the text box.
        val screenSize = stateProvider.insertPosition()
        val currentSpaceId = stateProvider.currentSlideId()

        val shapeBuilder = WhiteBoardShapeUtil.buildTextShape(screenSize,
            screenSize, textType, fontSize)

        val shapeObject = shapeBuilder.build()

        val element = DocumentProtos.Document.ScreenOrShapeElement.newBuilder().also {
            it.type = DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT
            it.shapeObject = shapeObject
        }.build()

        val docOps = listOf(ComponentOperation.InsertComponent(
            "2,3,arr:${document.elementsCount}", element))

        val loc = DeltaLocation.DocumentLocation(currentSpaceId)
        val opsFinal = DocumentOperationsUtil.toDocumentOperations(docOps, loc)

        val shapeIds = mutableSetOf<String>()
        // The shape's ID is not chosen here, so it is read back from the built object to select
        // the new text.
        shapeIds.add(ShapeObjectUtil.getShapeId(shapeObject))

        val newUiState = UiState(shapeIds, currentSpaceId)

        return DeltaState(
            opsFinal,
            oldUiState = UiState(oldSelections, currentSpaceId),
            newUiState = newUiState
        )
    }

}
