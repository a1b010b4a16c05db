/*
 * Turns a modifier edit on one shape, plus recomputed connector geometry, into collaboration
 * document operations. execute groups the work by space. The edited shape's modifiers go under the
 * space that contains it, and each connector goes under the active space or under the frame named
 * in its key. Each space that ends up with modifiers or connectors is passed to
 * buildModifierOperations with a document or frame location. That method emits modifier update or
 * insert components and connector diff components, then converts them into DocumentOperations,
 * which are returned in one DeltaState.
 */
package app.insert

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import whiteboard.editor.viewmodel.EditorState
import app.element.ElementInfo
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.util.ShapeObjectUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * shapeID names the shape whose modifiers are edited, and modifiersList holds its new values.
 * updatedConnectorData maps connector keys to their new ConnectorData; keys of connectors in the
 * active space contain no "_".
 */
@ExperimentalCoroutinesApi
@FlowPreview
class ConnectorModifierOperation(val shapeID: String, val modifiersList: ArrayList<Float>, val updatedConnectorData: HashMap<String,ConnectorData>) :
    DocumentOperation {


    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val elementInfoMap = stateProvider.elementMap()
        val activeSpace = stateProvider.currentSlideId()
        val spaceSpecificUpdatedConnectorData = hashMapOf<String, HashMap<String, List<Float>>>()
        val documentOperations = mutableListOf<CollaborationProtos.DocumentOperation>()


        // The !! throws a NullPointerException when no containing space is found for shapeID, so
        // the shape must be reachable from elementInfoMap.
        val startingSpaceId = WhiteBoardShapeUtil.findContainingSpaceId(elementInfoMap, shapeID, activeSpace)!!
        // If shapeID sits in a frame, this entry lands under the frame id and later yields a
        // FrameLocation; otherwise it falls under the active space and yields a DocumentLocation.
        spaceSpecificUpdatedConnectorData[startingSpaceId] = hashMapOf(shapeID to modifiersList.toList())
        // keys of connectors outside the active space are "<connectorId>_<spaceId>"
        updatedConnectorData.forEach { (adj, data) ->
           if(adj.contains("_"))
           {
               // Only the second segment is taken, so "c7_f2" gives "f2", and a key such as
               // "c7_f2_x" also gives "f2".
               val spaceId = adj.split("_")[1]
                val prvList = spaceSpecificUpdatedConnectorData[spaceId]
                if(prvList == null)
                {
                    // Registers the space with an empty modifier map; its connectors are still
                    // sent below.
                    spaceSpecificUpdatedConnectorData[spaceId] = hashMapOf()
                }
            }
            else
            {
                val prvList = spaceSpecificUpdatedConnectorData[activeSpace]
                if(prvList == null)
                {
                    spaceSpecificUpdatedConnectorData[activeSpace] = hashMapOf()
                }
            }
        }

        // A space with neither modifier entries nor collected connectors yields no operations.
        spaceSpecificUpdatedConnectorData.forEach { (spaceId,hashMap) ->

            if(spaceId != activeSpace)
            {
                val frameId = spaceId
                val connectorDatasCopy : HashMap<String,ConnectorData> = hashMapOf()
                // Keys are matched by the space id after the "_", and the "<connectorId>_" part
                // is stripped so the remaining id fits the frame's child map.
                updatedConnectorData.filter { it.key.split("_").getOrNull(1) == frameId }
                    .forEach { (key, value) ->
                        val id = key.split("_")[0]
                        connectorDatasCopy[id] = value
                    }
                if(hashMap.isNotEmpty() || connectorDatasCopy.isNotEmpty()) {
                    val op = buildModifierOperations(
                        elementInfoMap,
                        hashMap,
                        connectorDatasCopy,
                        DeltaLocation.FrameLocation(spaceId)
                    )

                    documentOperations.addAll(op)
                }
            }
            else
            {
                // Keys without "_" are passed unchanged. With a DocumentLocation they must resolve
                // directly in elementInfoMap, because the fallback child map is empty there.
                val connectorDatasCopy = updatedConnectorData.filter { !it.key.contains("_") }
                if(hashMap.isNotEmpty() || connectorDatasCopy.isNotEmpty()) {
                    val op = buildModifierOperations(
                        elementInfoMap,
                        hashMap,
                        connectorDatasCopy,
                        DeltaLocation.DocumentLocation(activeSpace)
                    )

                    documentOperations.addAll(op)
                }


            }
        }

        // The same selection and active space are given for both UiState arguments.
        return DeltaState(
            documentOperations,
            UiState(stateProvider.selectedShapeIds(), activeSpace),
            UiState(stateProvider.selectedShapeIds(), activeSpace)
        )

    }


    fun buildModifierOperations(
        elementInfoMap:Map<String,ElementInfo>,
        modifierValues: Map<String,List<Float>>,   connectorDatasCopy : Map<String,ConnectorData>,
        deltaLocation: DeltaLocation
    ): List<CollaborationProtos.DocumentOperation> {
        val deltaComponentList = mutableListOf<ComponentOperation>()
        val prefix: String
        val shapeMap: Map<String,ElementInfo.SingleShapeElement>
        val modifierPath : String
        if (deltaLocation is DeltaLocation.DocumentLocation) {
            prefix = "2,3"
            shapeMap = mapOf()
            modifierPath = "3,"
        } else  {
            deltaLocation as DeltaLocation.FrameLocation
            // A FrameLocation requires its frameId to be an ElementInfo.Frame in elementInfoMap. A
            // missing entry throws NullPointerException, and any other element type throws
            // ClassCastException.
            shapeMap = (elementInfoMap[deltaLocation.frameId]!! as ElementInfo.Frame).childElements
            prefix = "3,4"
            modifierPath = ""
        }

        for ((adj, modifierList) in modifierValues) {

            val elementInfo = elementInfoMap[adj] ?: shapeMap[adj]!!
            val elementInfoEntry = elementInfo as ElementInfo.SingleShapeElement

            // The path joins the location prefix, the shape's array index and a type-specific
            // tail. For example, a SHAPE at index 5 gives "2,3,arr:5,3,2,2,4,2,2" at document
            // level and "3,4,arr:5,2,2,4,2,2" in a frame. Any type other than the three listed
            // throws.
            val path = when (elementInfoEntry.shapeObject.type) {
                ShapeNodeType.SHAPE -> "$prefix,arr:${elementInfoEntry.index},${modifierPath}2,2,4,2,2"
                ShapeNodeType.PICTURE -> "$prefix,arr:${elementInfoEntry.index},${modifierPath}3,5,4,2,2"
                ShapeNodeType.CONNECTOR -> "$prefix,arr:${elementInfoEntry.index},${modifierPath}4,2,4,2,2"
                else -> throw RuntimeException("modifier editing Not supported yet for type ${elementInfoEntry.shapeObject.type}")
            }

            // getShapeProps must return props for the shape; a null result throws here.
            val shapeProperties = ShapeObjectUtil.getShapeProps(elementInfoEntry.shapeObject)!!
            val oldModifiers = shapeProperties.geom.preset.modifiersList

            // Each index becomes an update carrying the old value where the shape already has a
            // modifier at that index, and an insert otherwise. With two old modifiers and three
            // new values, indices 0 and 1 are updates and index 2 is an insert, each at
            // "<path>,arr:<index>".
            modifiersList.forEachIndexed { index, value ->

                val prv = oldModifiers!!.getOrNull(index)
                if(prv != null)
                {
                    deltaComponentList.add(
                        ComponentOperation.LeafNodeUpdateComponent("$path,arr:$index",value.toString(),prv.toString())
                    )
                }
                else
                {
                    deltaComponentList.add(
                        ComponentOperation.LeafNodeInsertComponent("$path,arr:$index",value.toString())
                    )
                }



            }


        }

        connectorDatasCopy.forEach {
                (adj, connectorData) ->
            val startingConnectedLocBuilder =
                NonVisualConnectorDrawingProps.Connection.newBuilder()
            // Both connections copy the connected shape id and connector index straight from the
            // ConnectorData's start and end info.
            startingConnectedLocBuilder.id = connectorData.startConnectedConnectorInfo.shapeId
            startingConnectedLocBuilder.index = connectorData.startConnectedConnectorInfo.connectorIndex

            val endingConnectedLocBuilder =
                NonVisualConnectorDrawingProps.Connection.newBuilder()
            endingConnectedLocBuilder.id = connectorData.endConnectedConnectorInfo.shapeId
            endingConnectedLocBuilder.index = connectorData.endConnectedConnectorInfo.connectorIndex


            val newTransform = TransformProtos.Transform.newBuilder()
            newTransform.posBuilder.left = connectorData.left
            newTransform.posBuilder.top = connectorData.top
            newTransform.dimBuilder.width = connectorData.width
            newTransform.dimBuilder.height = connectorData.height
            newTransform.fliph = connectorData.flipH
            newTransform.flipv = connectorData.flipV
            // rotate keeps the truncated integer while rotAngle keeps the float, so a rotation of
            // 45.7 gives 45 and 45.7.
            newTransform.rotate = connectorData.rotation.toInt()
            newTransform.rotAngle = connectorData.rotation


            val elementInfo = elementInfoMap[adj] ?: shapeMap[adj]!!
            val elementInfoEntry = elementInfo as ElementInfo.SingleShapeElement
            // buildDiffComponents receives the new transform, preset, modifiers and both
            // connections together with the connector's current shapeObject and index. Its
            // components are appended after all modifier components.
            val connectorOp =
                DocumentOperationsUtil.Companion.buildDiffComponents(
                    newTransform.build(),
                    connectorData.presetType,
                    connectorData.modifierList,
                    startingConnectedLocBuilder.build(),
                    endingConnectedLocBuilder.build(),
                    elementInfoEntry.shapeObject, elementInfoEntry.index,
                    deltaLocation
                )

            deltaComponentList.addAll(connectorOp)

        }

        return DocumentOperationsUtil.Companion.toDocumentOperations(
            deltaComponentList,
            deltaLocation
        )



    }


}
