/*
 * Builds the collaboration operations that insert one connector between two shapes named by
 * connection infos. execute creates a preset connector from the stored transform, geometry name
 * and modifiers, and binds its start and end. It then hit-tests the connector's bounding-box
 * center to choose a container, either the current slide or a frame. The inserts become
 * operations, returned in a DeltaState with the prior selection and a new selection holding only
 * the connector.
 */
package app.insert

import Show.Fields.GeometryField.PresetShapeGeometry
import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import app.collab.delta.DocumentOperationsUtil.DeltaLocation.DocumentLocation
import app.collab.delta.DocumentOperationsUtil.DeltaLocation.FrameLocation
import whiteboard.editor.viewmodel.EditorState
import app.element.ElementInfo
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.whiteboard.DocumentProtos
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * connectorPresetType must be the name of a PresetShapeGeometry constant, because valueOf throws
 * IllegalArgumentException for any other string.
 */
@ExperimentalCoroutinesApi @FlowPreview
class ConnectorShapeInsert(
    private val connectorTransform: TransformProtos.Transform,
    private val connectorPresetType: String,
    private val connectorModifiersList: List<Float>,
    private val startConnectedConnectorInfo: ConnectedConnectorInfo,
    private val endConnectedConnectorInfo: ConnectedConnectorInfo
) : DocumentOperation {

    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val elements = stateProvider.elementMap()
        val currentSpaceId = stateProvider.currentSlideId()
        val selectionInfo = stateProvider.selectedShapeIds()
        val documentData = stateProvider.documentData()

        // A fresh random id names the connector and is the only id in the new selection.
        var shapeId: String = UUID.randomUUID().toString()


        val shapeObject = WhiteBoardShapeUtil.buildPresetObject(
            PresetShapeGeometry.valueOf(connectorPresetType), connectorTransform.pos.left,
            connectorTransform.pos.top,
            WhiteBoardShapeUtil.ConnectorTailType.ONE_SIDE_TAIL,
            width = connectorTransform.dim.width,
            height = connectorTransform.dim.height,
            flipH = connectorTransform.fliph,
            flipV = connectorTransform.flipv,
            rotation = connectorTransform.rotAngle,
            shapeId = shapeId
        )

        // The start endpoint takes the attached shape's id and connection index from
        // startConnectedConnectorInfo; the end endpoint below does the same from
        // endConnectedConnectorInfo.
        shapeObject.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.startBuilder.apply {
            id = startConnectedConnectorInfo.shapeId
            index = startConnectedConnectorInfo.connectorIndex
        }
        shapeObject.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.endBuilder.apply {
            id = endConnectedConnectorInfo.shapeId
            index = endConnectedConnectorInfo.connectorIndex
        }

        // Protobuf addAll appends, so these modifiers follow any that buildPresetObject already
        // put on the geometry.
        shapeObject.connectorBuilder.propsBuilder.geomBuilder.presetBuilder.apply {
            addAllModifiers(connectorModifiersList)
        }

        // The hit-test point is the unrotated box center: left 100, top 40, width 200 and height
        // 60 give (200, 70).
        val centerX = connectorTransform.pos.left + connectorTransform.dim.width / 2
        val centerY = connectorTransform.pos.top + connectorTransform.dim.height / 2
        val componentLocation:DeltaLocation
        val components: List<ComponentOperation>
        var parentId = WhiteBoardShapeUtil.findElementAtPoint(elements, currentSpaceId, centerX, centerY)
        // When the hit-test returns the slide id itself, the connector is wrapped as an OBJECT
        // element and inserted at document level.
        if(parentId == currentSpaceId) {
            componentLocation = DocumentLocation(parentId)
            val element = DocumentProtos.Document.ScreenOrShapeElement.newBuilder()
                .apply {
                    type = DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT
                    setShapeObject(shapeObject.build())
                }
            // The array index in this path is the document's element count as read before this
            // insert.
            components = listOf(
                ComponentOperation.InsertComponent(
                    "2,3,arr:${documentData.document.elementsCount}",
                    element.build()
                )
            )
        } else {
            componentLocation = FrameLocation(parentId)
            // Any other id is cast to a frame, and a missing or non-frame element makes this cast
            // throw.
            val parentFrame = elements[parentId] as ElementInfo.Frame
            val frameTransform = ShapeObjectUtil.getShapeProps(parentFrame.shapeObject).transform
            val connector = shapeObject.connector
            // Inside a frame the connector's absolute transform is replaced by one relative to the
            // frame's transform.
            val relativeTransform = WhiteBoardShapeUtil.toRelativeTransform(frameTransform, connector.props.transform)
            shapeObject.connectorBuilder.propsBuilder.transform = relativeTransform

            components = listOf(
                ComponentOperation.InsertComponent(
                    "3,4,arr:-1",
                    shapeObject.build()
                )
            )
        }

        val deltaOperations = DocumentOperationsUtil.toDocumentOperations(components, componentLocation)

        // create a new selection
        val newSelection = UiState(mutableSetOf(shapeId), currentSpaceId)

        // to revert to old state
        val oldSelection = UiState(selectionInfo, currentSpaceId)
        return DeltaState(deltaOperations, oldSelection, newSelection)
    }

}
