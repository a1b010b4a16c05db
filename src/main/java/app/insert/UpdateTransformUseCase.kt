/*
 * Turns a batch of edited shape transforms and recomputed connector data into collaboration
 * document operations for the current slide. For each shape id in the transform map, it finds the
 * shape in the first document's element list and compares its stored transform field by field.
 * Every differing field becomes a leaf update that carries the new and old value, with a path
 * chosen by node type. Connectors that are resized, flipped or rotated lose their stored start and
 * end connections, and connectors that only move lose an end whose target shape is not moving with
 * them. Entries from the connector data map then add diff components from DocumentOperationsUtil,
 * and the combined list is wrapped, with selection and slide state, in a DeltaState.
 */
package app.insert

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import inject.Injectable
import whiteboard.editor.viewmodel.EditorState.StateProvider
import app.element.ElementInfo
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState
import app.util.roundTo0DigitsAfterDecimal
import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.util.ShapeObjectUtil
import java.util.HashMap

/**
 * Holds two inputs keyed by id. updatedTransforms maps a shape id to its new transform, and
 * updatedConnectorData maps an element id, later looked up in stateProvider.elementMap(), to
 * recomputed connector geometry and connections. A shape id may appear in both maps; it then gets
 * operations from both loops of execute.
 */
@Injectable
class UpdateTransformUseCase(
    private val updatedTransforms: HashMap<String, TransformProtos.Transform>,
    private val updatedConnectorData: HashMap<String, ConnectorData>,
) : DocumentOperation {

    /**
     * Builds operations in two passes that append to one componentOperations list: first the
     * per-field transform diffs and connection deletions, then the connector data diffs. The list
     * order is kept when it is converted, so every transform update precedes every connector-data
     * component.
     */
    override fun execute(stateProvider: StateProvider): DeltaState {
        val componentOperations = mutableListOf<ComponentOperation>()
        // Only the first document entry is searched, and an empty docDatasList makes the [0]
        // lookup throw.
        val elementsList = stateProvider.projectData().docDatasList[0].document.elementsList
        stateProvider.selectedShapeIds()
        for (shapeID in updatedTransforms.keys) {
            // The non-null assertion cannot fail here, because the loop walks this map's own keys
            // and nothing in this method removes them.
            val updatedShapeObjectTransform = updatedTransforms[shapeID]!!
            // The pair's first value is the shape's position in elementsList, which is spliced
            // into every path below as arr:<index>; the second is the shape itself, asserted
            // non-null with !! throughout.
            val shapeInfo = WhiteBoardShapeUtil.findShapeWithIndex(elementsList, shapeID)
            val oldTransform: TransformProtos.Transform =
                ShapeObjectUtil.getTransform(shapeInfo.second)
            // Old values are read from the stored shape before any update, so each leaf update can
            // carry the previous value alongside the new one.
            val oldLeft =
                oldTransform.pos.left.toString()
            val updatedLeft = updatedShapeObjectTransform.pos.left
            // Each path depends only on node type and the shape's index; the four types differ in
            // the segments right after arr:<index>,3. For a SHAPE at index 4, this yields
            // "2,3,arr:4,3,2,2,1,5,1".
            val leftPath = when (shapeInfo.second!!.type) {
                ShapeNodeType.CONNECTOR -> {
                    "2,3,arr:${shapeInfo.first},3,4,2,1,5,1"
                }
                ShapeNodeType.SHAPE -> {
                    "2,3,arr:${shapeInfo.first},3,2,2,1,5,1"
                }
                ShapeNodeType.PICTURE -> {
                    "2,3,arr:${shapeInfo.first},3,3,5,1,5,1"
                }
                ShapeNodeType.GRAPHICFRAME -> {
                    "2,3,arr:${shapeInfo.first},3,6,2,1,5,1"
                }
                else -> {
                    // Any node type other than the four listed aborts the whole execute call with
                    // no operations returned, even for shapes already processed in the loop.
                    throw RuntimeException("not handled yet")
                }
            }
            // The equality test is exact, with no rounding, so even a fractional change to left
            // emits an update.
            if (oldTransform.pos.left != updatedShapeObjectTransform.pos.left) {
                componentOperations.add(
                    ComponentOperation.LeafNodeUpdateComponent(
                        leftPath,
                        updatedLeft.toString(),
                        oldLeft
                    )
                )
            }

            // The top path shares the left path's prefix and differs only in its last segment, 2
            // instead of 1.
            val topPath = when (shapeInfo.second!!.type) {
                ShapeNodeType.CONNECTOR -> {
                    "2,3,arr:${shapeInfo.first},3,4,2,1,5,2"
                }
                ShapeNodeType.SHAPE -> {
                    "2,3,arr:${shapeInfo.first},3,2,2,1,5,2"
                }
                ShapeNodeType.PICTURE -> {
                    "2,3,arr:${shapeInfo.first},3,3,5,1,5,2"
                }
                ShapeNodeType.GRAPHICFRAME -> {
                    "2,3,arr:${shapeInfo.first},3,6,2,1,5,2"
                }
                else -> {
                    throw RuntimeException("not handled yet")
                }
            }
            // Unlike left and width, both top values are stringified up front; the emitted
            // operation is the same either way.
            val oldTop = oldTransform.pos.top.toString()
            val updatedTop = updatedShapeObjectTransform.pos.top.toString()
            if (oldTransform.pos.top != updatedShapeObjectTransform.pos.top) {
                componentOperations.add(
                    ComponentOperation.LeafNodeUpdateComponent(
                        topPath,
                        updatedTop,
                        oldTop
                    )
                )
            }
            // Width and height paths end in 4,1 and 4,2, the same pattern that left and top follow
            // with 5,1 and 5,2.
            val widthPath = when (shapeInfo.second!!.type) {
                ShapeNodeType.CONNECTOR -> {
                    "2,3,arr:${shapeInfo.first},3,4,2,1,4,1"
                }
                ShapeNodeType.SHAPE -> {
                    "2,3,arr:${shapeInfo.first},3,2,2,1,4,1"
                }
                ShapeNodeType.PICTURE -> {
                    "2,3,arr:${shapeInfo.first},3,3,5,1,4,1"
                }
                ShapeNodeType.GRAPHICFRAME -> {
                    "2,3,arr:${shapeInfo.first},3,6,2,1,4,1"
                }
                else -> {
                    throw RuntimeException("not handled yet")
                }
            }
            val oldWidth =
                oldTransform.dim.width.toString()
            val updatedWidth = updatedShapeObjectTransform.dim.width
            // Width is compared exactly here but rounded in the connector checks below, so a tiny
            // width change can emit this update while leaving the connector's connections in
            // place.
            if (oldTransform.dim.width != updatedShapeObjectTransform.dim.width) {
                componentOperations.add(
                    ComponentOperation.LeafNodeUpdateComponent(
                        widthPath,
                        updatedWidth.toString(),
                        oldWidth
                    )
                )
            }
            val heightPath = when (shapeInfo.second!!.type) {
                ShapeNodeType.CONNECTOR -> {
                    "2,3,arr:${shapeInfo.first},3,4,2,1,4,2"
                }
                ShapeNodeType.SHAPE -> {
                    "2,3,arr:${shapeInfo.first},3,2,2,1,4,2"
                }
                ShapeNodeType.PICTURE -> {
                    "2,3,arr:${shapeInfo.first},3,3,5,1,4,2"
                }
                ShapeNodeType.GRAPHICFRAME -> {
                    "2,3,arr:${shapeInfo.first},3,6,2,1,4,2"
                }
                else -> {
                    throw RuntimeException("not handled yet")
                }
            }
            val oldHeight =
                oldTransform.dim.height.toString()
            val updatedHeight = updatedShapeObjectTransform.dim.height
            if (oldTransform.dim.height != updatedShapeObjectTransform.dim.height) {
                componentOperations.add(
                    ComponentOperation.LeafNodeUpdateComponent(
                        heightPath,
                        updatedHeight.toString(),
                        oldHeight
                    )
                )
            }
            // The flip and rotation paths stop one segment earlier than the position and size
            // paths and end in a single field number: 2 for fliph, 3 for flipv, 1 for rotate and 9
            // for rotAngle.
            val flipHPath = when (shapeInfo.second!!.type) {
                ShapeNodeType.CONNECTOR -> {
                    "2,3,arr:${shapeInfo.first},3,4,2,1,2"
                }
                ShapeNodeType.SHAPE -> {
                    "2,3,arr:${shapeInfo.first},3,2,2,1,2"
                }
                ShapeNodeType.PICTURE -> {
                    "2,3,arr:${shapeInfo.first},3,3,5,1,2"
                }
                ShapeNodeType.GRAPHICFRAME -> {
                    "2,3,arr:${shapeInfo.first},3,6,2,1,2"
                }
                else -> {
                    throw RuntimeException("not handled yet")
                }
            }
            val oldFlipH = oldTransform.fliph
            val updatedFlipH = updatedShapeObjectTransform.fliph
            // The flags are written as their string forms, for example "true" for the new value
            // and "false" for the old one.
            if (oldTransform.fliph != updatedShapeObjectTransform.fliph) {
                componentOperations.add(
                    ComponentOperation.LeafNodeUpdateComponent(
                        flipHPath,
                        updatedFlipH.toString(),
                        oldFlipH.toString()
                    )
                )
            }

            val flipVPath = when (shapeInfo.second!!.type) {
                ShapeNodeType.CONNECTOR -> {
                    "2,3,arr:${shapeInfo.first},3,4,2,1,3"
                }
                ShapeNodeType.SHAPE -> {
                    "2,3,arr:${shapeInfo.first},3,2,2,1,3"
                }
                ShapeNodeType.PICTURE -> {
                    "2,3,arr:${shapeInfo.first},3,3,5,1,3"
                }
                ShapeNodeType.GRAPHICFRAME -> {
                    "2,3,arr:${shapeInfo.first},3,6,2,1,3"
                }
                else -> {
                    throw RuntimeException("not handled yet")
                }
            }
            val oldFlipV = oldTransform.flipv
            val updatedFlipV = updatedShapeObjectTransform.flipv
            if (oldTransform.flipv != updatedShapeObjectTransform.flipv) {
                componentOperations.add(
                    ComponentOperation.LeafNodeUpdateComponent(
                        flipVPath,
                        updatedFlipV.toString(),
                        oldFlipV.toString()
                    )
                )
            }

            // Despite its name, this holds the path for the rotate field, not a rotation value.
            val rotate =
                when (shapeInfo.second!!.type) {
                    ShapeNodeType.CONNECTOR -> {
                        "2,3,arr:${shapeInfo.first},3,4,2,1,1"
                    }
                    ShapeNodeType.SHAPE -> {
                        "2,3,arr:${shapeInfo.first},3,2,2,1,1"
                    }
                    ShapeNodeType.PICTURE -> {
                        "2,3,arr:${shapeInfo.first},3,3,5,1,1"
                    }
                    ShapeNodeType.GRAPHICFRAME -> {
                        "2,3,arr:${shapeInfo.first},3,6,2,1,1"
                    }
                    else -> {
                        throw RuntimeException("not handled yet")
                    }
                }
            val oldRotate = oldTransform.rotate
            val updatedRotate = updatedShapeObjectTransform.rotate
            if (oldTransform.rotate != updatedShapeObjectTransform.rotate) {
                componentOperations.add(
                    ComponentOperation.LeafNodeUpdateComponent(
                        rotate,
                        updatedRotate.toString(),
                        oldRotate.toString()
                    )
                )
            }
            // rotAngle has its own path and comparison apart from rotate, so a change to either
            // field alone produces exactly one of the two updates.
            val rotAnglePath =
                when (shapeInfo.second!!.type) {
                    ShapeNodeType.CONNECTOR -> {
                        "2,3,arr:${shapeInfo.first},3,4,2,1,9"
                    }
                    ShapeNodeType.SHAPE -> {
                        "2,3,arr:${shapeInfo.first},3,2,2,1,9"
                    }
                    ShapeNodeType.PICTURE -> {
                        "2,3,arr:${shapeInfo.first},3,3,5,1,9"
                    }
                    ShapeNodeType.GRAPHICFRAME -> {
                        "2,3,arr:${shapeInfo.first},3,6,2,1,9"
                    }
                    else -> {
                        throw RuntimeException("not handled yet")
                    }
                }
            val oldRotAngle = oldTransform.rotAngle
            val updatedRotAngle = updatedShapeObjectTransform.rotAngle
            if (oldTransform.rotAngle != updatedShapeObjectTransform.rotAngle) {
                componentOperations.add(
                    ComponentOperation.LeafNodeUpdateComponent(
                        rotAnglePath,
                        updatedRotAngle.toString(),
                        oldRotAngle.toString()
                    )
                )
            }
            // A connector whose size, flip or rotation changed loses both of its end connections
            if (shapeInfo.second!!.type == ShapeNodeType.CONNECTOR &&
                (oldTransform.dim.width.roundTo0DigitsAfterDecimal()
                        != updatedShapeObjectTransform.dim.width.roundTo0DigitsAfterDecimal() ||
                        oldTransform.dim.height.roundTo0DigitsAfterDecimal() !=
                        updatedShapeObjectTransform.dim.height.roundTo0DigitsAfterDecimal() ||
                        oldTransform.fliph != updatedShapeObjectTransform.fliph ||
                        oldTransform.flipv != updatedShapeObjectTransform.flipv ||
                        oldTransform.rotate != updatedShapeObjectTransform.rotate ||
                        oldTransform.rotAngle != updatedShapeObjectTransform.rotAngle)
            ) {
                // The delete carries the stored start connection as its old value, so the removed
                // data is available in the operation. The start and end paths are fixed for
                // connectors and differ only in their last segment, 2 or 3.
                if (shapeInfo.second!!.connector.nvOProps.nvODProps.hasStart()) {
                    val startPath = "2,3,arr:${shapeInfo.first},3,4,1,2,2"
                    componentOperations.add(
                        ComponentOperation.DeleteComponent(
                            startPath,
                            shapeInfo.second!!.connector.nvOProps.nvODProps.start
                        )
                    )
                }
                // The end is checked on its own, so a connector with only one connection gets only
                // one delete.
                if (shapeInfo.second!!.connector.nvOProps.nvODProps.hasEnd()) {
                    val endPath = "2,3,arr:${shapeInfo.first},3,4,1,2,3"
                    componentOperations.add(
                        ComponentOperation.DeleteComponent(
                            endPath,
                            shapeInfo.second!!.connector.nvOProps.nvODProps.end
                        )
                    )
                }
            } else if (shapeInfo.second!!.type == ShapeNodeType.CONNECTOR &&
                (oldTransform.dim.width.roundTo0DigitsAfterDecimal() ==
                        updatedShapeObjectTransform.dim.width.roundTo0DigitsAfterDecimal() &&
                        oldTransform.dim.height.roundTo0DigitsAfterDecimal() ==
                        updatedShapeObjectTransform.dim.height.roundTo0DigitsAfterDecimal() &&
                        oldTransform.fliph == updatedShapeObjectTransform.fliph &&
                        oldTransform.flipv == updatedShapeObjectTransform.flipv &&
                        oldTransform.rotate == updatedShapeObjectTransform.rotate &&
                        oldTransform.rotAngle == updatedShapeObjectTransform.rotAngle)
            ) {
                // A moved connector keeps an end only if the shape it is attached to moves along
                if (shapeInfo.second!!.connector.nvOProps.nvODProps.hasStart() &&
                    !updatedTransforms.keys
                        .contains(shapeInfo.second!!.connector.nvOProps.nvODProps.start.id)
                    && (oldTransform.pos.left.roundTo0DigitsAfterDecimal()
                            != updatedShapeObjectTransform.pos.left.roundTo0DigitsAfterDecimal() ||
                            oldTransform.pos.top.roundTo0DigitsAfterDecimal() !=
                            updatedShapeObjectTransform.pos.top.roundTo0DigitsAfterDecimal())
                ) {
                    // This is reached only when the rounded left or top changed and the start
                    // shape is not among the shapes being moved in this batch. For example, moving
                    // a connector together with the shape at its start keeps the start connection
                    // but drops an unmoved end.
                    val startPath = "2,3,arr:${shapeInfo.first},3,4,1,2,2"
                    componentOperations.add(
                        ComponentOperation.DeleteComponent(
                            startPath,
                            shapeInfo.second!!.connector.nvOProps.nvODProps.start
                        )
                    )
                }
                // Mirrors the start check, using the end connection's shape id.
                if (shapeInfo.second!!.connector.nvOProps.nvODProps.hasEnd() &&
                    !updatedTransforms.keys
                        .contains(shapeInfo.second!!.connector.nvOProps.nvODProps.end.id)
                    && (oldTransform.pos.left.roundTo0DigitsAfterDecimal()
                            != updatedShapeObjectTransform.pos.left.roundTo0DigitsAfterDecimal() ||
                            oldTransform.pos.top.roundTo0DigitsAfterDecimal() !=
                            updatedShapeObjectTransform.pos.top.roundTo0DigitsAfterDecimal())
                ) {
                    val endPath = "2,3,arr:${shapeInfo.first},3,4,1,2,3"
                    componentOperations.add(
                        ComponentOperation.DeleteComponent(
                            endPath,
                            shapeInfo.second!!.connector.nvOProps.nvODProps.end
                        )
                    )
                }
            }
        }
        // Each entry rebuilds the connector's full geometry and both connections from
        // ConnectorData, and leaves the diff against the stored shape object to
        // buildDiffComponents.
        for (connectorInfo in updatedConnectorData.entries) {
            val startConnectorProps = NonVisualConnectorDrawingProps.Connection.newBuilder()
            // Both connections are always built from the start and end info, even where a shape
            // has no connection there.
            startConnectorProps.id = connectorInfo.value.startConnectedConnectorInfo.shapeId
            startConnectorProps.index = connectorInfo.value.startConnectedConnectorInfo.connectorIndex
            val endConnectorProps = NonVisualConnectorDrawingProps.Connection.newBuilder()
            endConnectorProps.id = connectorInfo.value.endConnectedConnectorInfo.shapeId
            endConnectorProps.index = connectorInfo.value.endConnectedConnectorInfo.connectorIndex
            // The transform is assembled from the ConnectorData fields rather than taken from
            // updatedTransforms.
            val transform = TransformProtos.Transform.newBuilder()
            transform.posBuilder.left = connectorInfo.value.left
            transform.posBuilder.top = connectorInfo.value.top
            transform.dimBuilder.width = connectorInfo.value.width
            transform.dimBuilder.height = connectorInfo.value.height
            transform.fliph = connectorInfo.value.flipH
            transform.flipv = connectorInfo.value.flipV
            // rotate keeps only the integer part of the rotation, while rotAngle keeps the full
            // value. A rotation of 45.7 gives rotate 45 and rotAngle 45.7, and toInt truncates
            // toward zero, so -30.5 gives -30.
            transform.rotate = connectorInfo.value.rotation.toInt()
            transform.rotAngle = connectorInfo.value.rotation
            // The cast throws if the key has no entry in elementMap or maps to another element
            // kind, which aborts the whole execute call.
            val elementInfo =
                stateProvider.elementMap()[connectorInfo.key] as ElementInfo.SingleShapeElement
            // The index from the element map places the diff paths, and the stored shapeObject
            // supplies the old values to compare against.
            val operations = DocumentOperationsUtil.buildDiffComponents(
                transform.build(),
                connectorInfo.value.presetType,
                connectorInfo.value.modifierList,
                startConnectorProps.build(),
                endConnectorProps.build(),
                elementInfo.shapeObject,
                elementInfo.index,
                DeltaLocation.DocumentLocation(stateProvider.currentSlideId())
            )
            // These components follow all components from the first loop, including any connection
            // deletions emitted there for the same connector.
            componentOperations.addAll(operations)
        }
        val operations = mutableListOf<CollaborationProtos.DocumentOperation>()
        // All component operations from both loops are converted together against the current
        // slide's location.
        val componentOperation = DocumentOperationsUtil.toDocumentOperations(
            componentOperations,
            DeltaLocation.DocumentLocation(stateProvider.currentSlideId())
        )
        operations.addAll(componentOperation)
        // Both UiState values are built from the same selection and slide, read at this moment, so
        // applying or reverting this delta leaves selection and slide as they are.
        return DeltaState(
            operations,
            UiState(
                stateProvider.selectedShapeIds(),
                stateProvider.currentSlideId()
            ),
            UiState(
                stateProvider.selectedShapeIds(),
                stateProvider.currentSlideId()
            ),
        )
    }
}
