/*
 * Inserts a new flowchart shape together with the connector leading to it, as one batch of
 * collaboration operations. The shape's connection points are computed at a nominal size. The
 * point closest to the side named by rotation is picked, and the shape is offset so that this
 * point lands on (left, top). A short ELBOW_CONNECTOR3 is first flattened to zero height and
 * shifted, and the shape gets the same shift. Connector and shape each find their own container by
 * hit-testing. The connector's end is bound to the new shape's id and chosen point, and the
 * returned DeltaState selects only the shape.
 */
package app.insert

import Show.Fields.GeometryField.PresetShapeGeometry
import android.graphics.PointF
import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import app.collab.delta.DocumentOperationsUtil.DeltaLocation.DocumentLocation
import app.collab.delta.DocumentOperationsUtil.DeltaLocation.FrameLocation
import whiteboard.editor.viewmodel.EditorState
import app.element.ElementInfo
import app.shape.selection.WhiteBoardShapeUtil
import app.shape.selection.WhiteBoardShapeUtil.TextType
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PresetShapeCreator
import com.zoho.whiteboard.DocumentProtos
import java.util.UUID

/**
 * left and top give where the shape's chosen connection point should sit, rotation picks the side
 * it is entered from, and zIndex is passed on to the shape builders.
 */
class FlowChartShapeInsert(
    private val connectorTransform: TransformProtos.Transform,
    private val connectorPresetType: String,
    private val connectorModifiersList: List<Float>,
    private val startConnectedConnectorInfo: ConnectedConnectorInfo,
    private val left: Float,
    private val top: Float,
    private val shapeType: ShapeType,
    private val zIndex: Int,
    private val rotation: Float
) : DocumentOperation {

    /**
     * Preset types carry their own geometry; text types always use RECT and keep the text kind for
     * sizing and building.
     */
    sealed class ShapeType(val geometry: PresetShapeGeometry) {
        class PresetShapeType(presetShapeGeometry: PresetShapeGeometry) : ShapeType(presetShapeGeometry)
        class TextShapeType(val textType: TextType) : ShapeType(PresetShapeGeometry.RECT)
    }

    /**
     * This nominal size is used only to find connection points: presets are 200 by 200, LONG_TEXT
     * is 300 by 150, and other text is 200 by 75.
     */
    private val width = when(shapeType) {
        is ShapeType.PresetShapeType -> 200f
        is ShapeType.TextShapeType -> when(shapeType.textType) {
            TextType.LONG_TEXT -> 300f
            else -> 200f
        }
    }
    private val height = when(shapeType) {
        is ShapeType.PresetShapeType -> 200f
        is ShapeType.TextShapeType -> when(shapeType.textType) {
            TextType.LONG_TEXT -> 150f
            else -> 75f
        }
    }

    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val elements = stateProvider.elementMap()
        val currentSpaceId = stateProvider.currentSlideId()
        val selectionInfo = stateProvider.selectedShapeIds()
        val documentData = stateProvider.documentData()
        var targetId: String

        var transform: TransformProtos.Transform

        // The preset definition is looked up by geometry name, and the !! throws if the map has no
        // entry; its modifiers are copied into a new list for PathGenerator.
        val presetShape = PresetShapeCreator.getPresetShapesMap().get(shapeType.geometry.toString())!!
        val modifiers = ArrayList(presetShape.modifiersList)
        // The points come from a shape laid out at the origin, so each is an offset from its
        // top-left; each entry holds x, y and a third value that is compared with rotation below.
        val connectors = PathGenerator.getPathInfo(shapeType.geometry, 0f, 0f, width, height, modifiers, 0).connectors

       var cX = 0f
       var cY = 0f
        // rotation picks a side midpoint as the target: 0 right, 90 bottom, 180 left, and any
        // other value top. For a 200 by 75 text shape at 90 this gives (100, 75).
        when (rotation) {
            0f -> {
                //right
                cX = width
                cY = height / 2
            }

            90f -> {
                //bottom
                cX = width / 2
                cY = height
            }

            180f -> {
                //left
                cX = 0f
                cY = height / 2
            }

            else -> {
                //top
                cX = width / 2
                cY = 0f
            }
        }

        // pick the shape's connection point nearest to the incoming side
        var minRange = Float.MAX_VALUE
        var preX = Float.MAX_VALUE
        var preY = Float.MAX_VALUE
        var index = -1
        // A strictly closer point wins, and on an equal distance a point whose third value equals
        // rotation replaces the pick. An empty list leaves index at -1 and preX, preY at
        // Float.MAX_VALUE, while a null list throws here.
        connectors!!.forEachIndexed { i: Int, fs: Array<Float> ->
            val dis = MathUtil.distanceBetweenPoints(cX, cY, fs[0], fs[1])
            if (minRange > dis) {
                minRange = dis
                preX = fs[0]
                preY = fs[1]
                index = i
            } else if (minRange == dis && rotation == fs[2]) {
                preX = fs[0]
                preY = fs[1]
                index = i
            }
        }

        // This offset puts the chosen point on (left, top). With left 500, top 300 and a chosen
        // point (200, 100), the shape's top-left is (300, 200).
        var dX: Float = left - preX
        var dY: Float = top - preY
        var shapeId: String = UUID.randomUUID().toString()

        // Only an ELBOW_CONNECTOR3 less than 50 high takes this path; it is rebuilt with zero
        // height, and both connector and shape are shifted.
        if (connectorTransform.dim.height < 50 && connectorPresetType == PresetShapeGeometry.ELBOW_CONNECTOR3.toString()) {
            val flippedVertically = connectorTransform.flipv
            // rotAngle is used when set; otherwise the rotate field gives the angle.
            val rotate = if(connectorTransform.hasRotAngle()) connectorTransform.rotAngle else
                connectorTransform.rotate

            // offset of the flattened elbow connector, depending on rotation and flip
            var diffX = connectorTransform.dim.height
            var diffY = 0f
            // The shift's size is the connector's height. At 0 and 180 it becomes a vertical
            // diffY, and at other angles a horizontal diffX, with its sign set by flipv. Height 30
            // at angle 0, not flipped, gives diffX 0 and diffY -30.
            when (rotate) {
                0f -> {
                    if (!flippedVertically) {
                        diffX = -diffX
                    }
                    diffY = diffX
                    diffX = 0f
                }
                90f -> {
                    if (flippedVertically) {
                        diffX = -diffX
                    }
                    diffY = 0f
                }
                180f -> {
                    if (flippedVertically) {
                        diffX = -diffX
                    }
                    diffY = diffX
                    diffX = 0f
                }
                else -> {
                    if (!flippedVertically) {
                        diffX = -diffX
                    }
                    diffY = 0f
                }
            }

            // The shape's top-left gets the same shift as the connector.
            dX = left - preX + diffX
            dY = top - preY + diffY
            // The center of the unflattened connector box is the pivot for the rotation helper.
            val nPX = connectorTransform.pos.left + connectorTransform.dim.width / 2f
            val nPY = connectorTransform.pos.top + connectorTransform.dim.height / 2f
            val rotatePt = MathUtil.getRotatedValue(rotate.toInt(), connectorTransform.pos.left, connectorTransform.pos.top, nPX, nPY)

            // Which shift components are added to the rotated corner depends on angle and flip. At
            // angle 0 unflipped only diffX, which is 0 there, is added, so the point is unchanged.
            val rotatedPt = when (rotate) {
                0f -> {
                    if (flippedVertically) {
                        PointF(rotatePt.x + diffX, rotatePt.y + diffY)
                    } else {
                        PointF(rotatePt.x + diffX, rotatePt.y)
                    }
                }
                90f -> {
                    if (flippedVertically) {
                        PointF(rotatePt.x + diffX, rotatePt.y + diffY)
                    } else {
                        PointF(rotatePt.x, rotatePt.y + diffY)
                    }
                }
                180f -> {
                    if (flippedVertically) {
                        PointF(rotatePt.x + diffX, rotatePt.y)
                    } else {
                        PointF(rotatePt.x + diffX, rotatePt.y + diffY)
                    }
                }
                else -> {
                    if (flippedVertically) {
                        PointF(rotatePt.x, rotatePt.y + diffY)
                    } else {
                        PointF(rotatePt.x + diffX, rotatePt.y + diffY)
                    }
                }
            }

            // Half the shift moves the pivot used for the reverse rotation; hDif comes from diffX
            // and wDif from diffY.
            val hDif = diffX / 2f
            val wDif = diffY / 2f

            // Rotating by the negated angle gives the point that becomes the flattened connector's
            // left and top.
            val rotPt = MathUtil.getRotatedValue(-rotate.toInt(), rotatedPt.x, rotatedPt.y, nPX + hDif, nPY + wDif)
            // find the container under the adjusted connector
            targetId = WhiteBoardShapeUtil.findElementAtPoint(
                elements,
                currentSpaceId,
                rotPt.x + connectorTransform.dim.width / 2f,
                rotPt.y
            )
            // The flattened transform keeps width, flips and both angle fields, but its height is
            // 0.
            transform = TransformProtos.Transform.newBuilder().apply {
                posBuilder.left = rotPt.x
                posBuilder.top = rotPt.y

                dimBuilder.width = connectorTransform.dim.width
                dimBuilder.height = 0f
                fliph = connectorTransform.fliph
                flipv = connectorTransform.flipv
                setRotate(connectorTransform.rotate)
                rotAngle = connectorTransform.rotAngle
            }.build()
        } else {
            // find the container under the connector's center
            targetId = WhiteBoardShapeUtil.findElementAtPoint(
                elements,
                currentSpaceId,
                connectorTransform.pos.left + connectorTransform.dim.width / 2f,
                connectorTransform.pos.top + connectorTransform.dim.height / 2f
            )

            // In this case the connector keeps its own transform and the shape keeps the unshifted
            // offset.
            transform = connectorTransform
        }

        val connectorShapeObject = WhiteBoardShapeUtil.buildPresetObject(
            PresetShapeGeometry.valueOf(connectorPresetType), transform.pos.left,
            transform.pos.top,
            WhiteBoardShapeUtil.ConnectorTailType.ONE_SIDE_TAIL,
            width = transform.dim.width,
            height = transform.dim.height,
            flipH = transform.fliph,
            flipV = transform.flipv,
            rotation = transform.rotAngle,
        )

        connectorShapeObject.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.startBuilder.apply {
            id = startConnectedConnectorInfo.shapeId
            setIndex(startConnectedConnectorInfo.connectorIndex)
        }

        // The end is bound to the shape inserted below by its id and the chosen point index, which
        // stays -1 if no point was found.
        connectorShapeObject.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.endBuilder.apply {
            id = shapeId
            setIndex(index)
        }

        connectorShapeObject.connectorBuilder.propsBuilder.geomBuilder.presetBuilder.apply {
            addAllModifiers(connectorModifiersList)
        }

        val connectorComponentLocation:DeltaLocation
        val connectorComponents: List<ComponentOperation>
        // The slide id means a top-level OBJECT element indexed by the current element count; any
        // other id must be a frame, and the transform is made relative to it.
        if(targetId == currentSpaceId) {
            connectorComponentLocation = DocumentLocation(targetId)
            val element = DocumentProtos.Document.ScreenOrShapeElement.newBuilder().apply {
                type =
                    DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT
                setShapeObject(connectorShapeObject.build())
            }

            connectorComponents =
                listOf(
                    ComponentOperation.InsertComponent(
                        "2,3,arr:${documentData.document.elementsCount}",
                        element.build()
                    )
                )
        }
        else{
            connectorComponentLocation = FrameLocation(targetId)
            val parentFrame = elements[targetId] as ElementInfo.Frame
            val frameTransform = ShapeObjectUtil.getShapeProps(parentFrame.shapeObject).transform
            val connector = connectorShapeObject.connector
            val relativeTransform = WhiteBoardShapeUtil.toRelativeTransform(frameTransform, connector.props.transform)
            connectorShapeObject.connectorBuilder.propsBuilder.transform = relativeTransform

            connectorComponents = listOf(
                ComponentOperation.InsertComponent(
                    "3,4,arr:-1",
                    connectorShapeObject.build()
                )
            )
        }

        // ------------------------------------  shape insert   --------------------------------------

        val shapeObject = when (shapeType) {
            is ShapeType.PresetShapeType -> WhiteBoardShapeUtil.buildPresetObject(shapeType.geometry, dX, dY, color = zIndex, shapeId = shapeId)
            is ShapeType.TextShapeType -> WhiteBoardShapeUtil.buildTextShape(dX, dY, shapeType.textType, zIndex, shapeId)
        }

        // The shape finds its container from its own box center, separately from the connector, so
        // the two can end up in different containers.
        val centerX = shapeObject.shape.props.transform.pos.left + shapeObject.shape.props.transform.dim.width / 2
        val centerY = shapeObject.shape.props.transform.pos.top + shapeObject.shape.props.transform.dim.height / 2
        val componentLocation:DeltaLocation
        val components: ArrayList<ComponentOperation>
        val parentId = WhiteBoardShapeUtil.findElementAtPoint(elements, currentSpaceId, centerX, centerY)
        if(parentId == currentSpaceId) {
            componentLocation = DocumentLocation(parentId)
            val element = DocumentProtos.Document.ScreenOrShapeElement.newBuilder().apply {
                type = DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT
                setShapeObject(shapeObject.build())
            }

            components = arrayListOf(
                ComponentOperation.InsertComponent(
                    "2,3,arr:${documentData.document.elementsCount}",
                    element.build()
                )
            )
        } else {
            componentLocation = FrameLocation(parentId)
            // A non-frame or missing element makes this cast throw; otherwise the shape's
            // transform becomes relative to the frame.
            val parentFrame = elements[parentId] as ElementInfo.Frame
            val frameTransform = ShapeObjectUtil.getShapeProps(parentFrame.shapeObject).transform
            val shape = shapeObject.shape
            val relativeTransform = WhiteBoardShapeUtil.toRelativeTransform(frameTransform, shape.props.transform)
            shapeObject.shapeBuilder.propsBuilder.transform = relativeTransform

            components = arrayListOf(
                ComponentOperation.InsertComponent(
                    "3,4,arr:-1",
                    shapeObject.build()
                )
            )
        }

        // ------------------------------- Create delta for shape and connector ----------------------------

        val deltaOperations: ArrayList<CollaborationProtos.DocumentOperation> = arrayListOf()
        // With a shared container, the connector components are appended after the shape's and
        // converted once with the shape's location. Otherwise the shape's operations come first,
        // then the connector's with their own location.
        if(parentId == targetId) {
            components.addAll(connectorComponents)
            val shapeDelta = DocumentOperationsUtil.toDocumentOperations(components, componentLocation)
            deltaOperations.addAll(shapeDelta)
        }
        else {
            // separate operations for each element location
            val shapeDelta = DocumentOperationsUtil.toDocumentOperations(components, componentLocation)
            deltaOperations.addAll(shapeDelta)
            val connectorDelta = DocumentOperationsUtil.toDocumentOperations(connectorComponents, connectorComponentLocation)
            deltaOperations.addAll(connectorDelta)
        }

        // create a new selection
        val newSelection = UiState(mutableSetOf(shapeId), currentSpaceId)

        // to revert to old state
        val oldSelection = UiState(selectionInfo, currentSpaceId)
        // The new selection holds only the shape's id, not the connector's.
        return DeltaState(deltaOperations, oldSelection, newSelection)
    }
}
