package app.insert

import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import whiteboard.editor.viewmodel.EditorState.StateProvider
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.shapes.NonVisualConnectorDrawingPropsProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.util.ShapeObjectUtil
import app.element.ElementInfo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Every constructor value goes unchanged to buildDiffComponents, except transform, which is
 * rebased when shapeID names a child inside a frame.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class ConnectorUseCase(
    val shapeID: String,
    val transform: TransformProtos.Transform,
    val presetType: String,
    val modifiersList: List<Float>,
    val startConnection: NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Connection,
    val endConnection: NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Connection
) :
    DocumentOperation {
    override fun execute(stateProvider: StateProvider): DeltaState {
        val elementMap = stateProvider.elementMap()
        val spaceId = stateProvider.currentSlideId()
        val selection = stateProvider.selectedShapeIds()
        var newTransform: TransformProtos.Transform
        val deltaLocation: DeltaLocation

        // find the shape on which the connector is put.
        // An id of the form "<childId>_<frameId>" points to a shape inside a frame.
        val existingShapeInfo = if (shapeID.contains("_")) {
            // For "child_frame", splitId[0] is the child id and splitId[1] the frame id; an id
            // with more underscores splits into more parts, and only the first two are used.
            val splitId = shapeID.split("_")
            // The !! and the cast throw if the frame id is absent from the element map or maps to
            // something other than a Frame.
            val parentFrame = elementMap[splitId[1]]!! as ElementInfo.Frame
            newTransform = WhiteBoardShapeUtil.toRelativeTransform(ShapeObjectUtil.getShapeProps(parentFrame.shapeObject).transform, transform)
            deltaLocation = DeltaLocation.FrameLocation(splitId[1])
            parentFrame.childElements[splitId[0]]!!
        } else {
            newTransform = transform
            deltaLocation = DeltaLocation.DocumentLocation(spaceId)
            // A missing id gives null here, and casting null to this non-null type throws.
            elementMap[shapeID] as ElementInfo.SingleShapeElement
        }
        val connectorOperationBuilder = DocumentOperationsUtil.buildDiffComponents(
            newTransform,
            presetType,
            modifiersList,
            startConnection,
            endConnection,
            existingShapeInfo.shapeObject,
            existingShapeInfo.index,
            deltaLocation
        )
        val opArray = DocumentOperationsUtil.toDocumentOperations(connectorOperationBuilder, deltaLocation)
        // Selection and slide do not change, so the same UiState serves as the before and after
        // state.
        return DeltaState(opArray, UiState(selection, spaceId), UiState(selection, spaceId))
    }
}
