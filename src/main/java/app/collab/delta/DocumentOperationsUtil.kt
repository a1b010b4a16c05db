package app.collab.delta

import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation
import com.zoho.collaboration.CollaborationProtos.DocumentOperation
import com.zoho.collaboration.CollaborationProtos.DocumentOperation.MutateDocument
import com.zoho.shapes.NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.TransformProtos.Transform
import com.googlecode.protobuf.format.JsonFormat
import app.collab.delta.ComponentOperation.DeleteComponent
import app.collab.delta.ComponentOperation.DeleteCustomComponent
import app.collab.delta.ComponentOperation.InsertComponent
import app.collab.delta.ComponentOperation.InsertCustomComponent
import app.collab.delta.ComponentOperation.LeafNodeInsertComponent
import app.collab.delta.ComponentOperation.LeafNodeUpdateComponent
import app.collab.delta.ComponentOperation.TextComponent
import kotlin.math.roundToInt

/**
 * The class holds no state of its own; all behaviour lives in the companion object and the nested
 * DeltaLocation hierarchy.
 */
class DocumentOperationsUtil {
    companion object{
        @Deprecated("this method generates only for the Document Level Operations", ReplaceWith("other method with same name"))
        fun toLegacyDocumentOperations(pair : Char ,components : List<ComponentOperation>, currentSpaceId : String) : List<DocumentOperation>{
            // currentSpaceId is wrapped in a DocumentLocation, so the resulting mDocId carries the
            // "_2" suffix (for example "abc" becomes "abc_2").
            return toDocumentOperations(components, DeltaLocation.DocumentLocation(currentSpaceId))
        }
        /**
         * Collects the components into a single MutateDocument operation addressed to the given location.
         */
        fun toDocumentOperations(components : List<ComponentOperation>, deltaLocation: DeltaLocation) : List<DocumentOperation>{
            // One DocumentContentOperation collects every component in list order. An empty list
            // still yields a single DocumentOperation whose content has no components.
            val documentContentOperation = DocumentContentOperation.newBuilder()
            for (component in components){
                // A fresh builder is made on each pass so fields set for one component never leak
                // into the next; the TextComponent branch ignores it.
                val componentBuilder = DocumentContentOperation.Component.newBuilder()
                when(component){
                    is LeafNodeUpdateComponent -> {
                        // An update needs a path, a new value and an old value. If any is empty,
                        // the whole conversion aborts with a RuntimeException and returns no
                        // partial result.
                        if(component.fields.isEmpty() || component.value.isEmpty() || component.oldValue.isEmpty()){
                            throw RuntimeException("one of the fields/value/oldValue is empty is leaf node update component")
                        }
                        componentBuilder.fields = component.fields
                        componentBuilder.valueBuilder.value = component.value
                        componentBuilder.valueBuilder.oldValue = component.oldValue
                        componentBuilder.opType = DocumentContentOperation.Component.OperationType.UPDATE
                        documentContentOperation.addComponent(componentBuilder.build())
                    }
                    is LeafNodeInsertComponent -> {
                        // A leaf insert carries only the new value, with no old value and no
                        // emptiness check.
                        componentBuilder.fields = component.fields
                        componentBuilder.valueBuilder.value = component.value
                        componentBuilder.opType = DocumentContentOperation.Component.OperationType.INSERT
                        documentContentOperation.addComponent(componentBuilder.build())
                    }
                    is InsertComponent -> {
                        componentBuilder.opType = DocumentContentOperation.Component.OperationType.INSERT
                        componentBuilder.fields = component.fields
                        // The inserted message is stored as raw protobuf bytes in inBytes.value,
                        // so the receiver must know the message type from the field path.
                        componentBuilder.valueBuilder.inBytesBuilder.value = component.value.toByteString()
                        documentContentOperation.addComponent(componentBuilder.build())
                    }
                    is DeleteComponent -> {
                        componentBuilder.opType = DocumentContentOperation.Component.OperationType.DELETE
                        componentBuilder.fields = component.fields
                        // The removed message's bytes go into deleteData, so the operation carries
                        // the content being removed alongside the path.
                        componentBuilder.valueBuilder.inBytesBuilder.setDeleteData(component.value.toByteString())
                        documentContentOperation.addComponent(componentBuilder.build())
                    }
                    is TextComponent -> {
                        // A TextComponent already holds fully built protobuf components; they are
                        // appended unchanged, in their own order.
                        documentContentOperation.addAllComponent(component.textComponents)
                    }
                    is DeleteCustomComponent -> {
                        componentBuilder.opType = DocumentContentOperation.Component.OperationType.DELETE
                        componentBuilder.fields = component.fields
                        // Custom components are serialized through JsonFormat and are flagged with
                        // custom, so the receiver knows how to read the bytes.
                        componentBuilder.valueBuilder.deleteData = JsonFormat.printToString(component.value)
                        componentBuilder.custom = component.custom
                        documentContentOperation.addComponent(componentBuilder.build())
                    }
                    is InsertCustomComponent -> {
                        componentBuilder.opType = DocumentContentOperation.Component.OperationType.INSERT
                        componentBuilder.fields = component.fields
                        // The inserted custom value goes into the plain value field as a JSON
                        // string. The delete branch above uses deleteData instead.
                        componentBuilder.valueBuilder.value = JsonFormat.printToString(component.value)
                        componentBuilder.custom = component.custom
                        documentContentOperation.addComponent(componentBuilder.build())
                    }
                }
            }
            val mutateDocument = MutateDocument.newBuilder()
            mutateDocument.setContentOp(documentContentOperation)
            // The target id is the location's suffixed id, for example FrameLocation("f1") gives
            // "f1_3".
            mutateDocument.setMDocId(deltaLocation.locationId)
            // The result always holds exactly one DocumentOperation, whatever the number of
            // components.
            return listOf(DocumentOperation.newBuilder().apply { setMutateDocument(mutateDocument) }.build())
        }

        /**
         * Builds the update components for a connector's transform, connections and preset geometry.
         * Returns an empty list when none of the compared values changed.
         */
        fun buildDiffComponents(transform : Transform, presetType : String, modifiersList : List<Float>, startConnection: NonVisualConnectorDrawingProps.Connection, endConnection: NonVisualConnectorDrawingProps.Connection, shapeObject : ShapeObject, slideIdx : Int, deltaLocation: DeltaLocation) : List<ComponentOperation>{
            val componentOperationsList = ArrayList<ComponentOperation>()
            val operationComponent = DocumentContentOperation.Component.newBuilder().setOpType(DocumentContentOperation.Component.OperationType.UPDATE)
            // shapeTransform is the connector's current state; the transform parameter is the
            // desired state, so each update below pairs new (transform) with old (shapeTransform).
            val shapeTransform = shapeObject.connector.props.transform
            // Tracks whether any compared value actually differs. Components are added even for
            // unchanged transform fields, and the whole list is discarded at the end if this stays
            // false.
            var updated = false

            // Only the leading path segments differ between frame and document locations. slideIdx
            // fills the arr: slot, e.g. slideIdx 2 in a frame gives "3,4,arr:2,4,2,1,5,1".
            val pos : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,1,5,1"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,1,5,1"
            }
            // All eight transform updates are always added. So if anything at all changes, the
            // result also contains updates whose new and old values are equal.
            componentOperationsList.add(LeafNodeUpdateComponent(pos,transform.pos.left.toString(),shapeTransform.pos.left.toString()))
            // Position and size are compared after rounding, so 10.4 against 10.2 (both 10) is not
            // a change, though the component keeps the unrounded strings. roundToInt throws
            // IllegalArgumentException for NaN.
            if(transform.pos.left.roundToInt() != shapeTransform.pos.left.roundToInt()){
                updated = true
            }

            val posT : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,1,5,2"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,1,5,2"
            }

            componentOperationsList.add(LeafNodeUpdateComponent(posT,transform.pos.top.toString(),shapeTransform.pos.top.toString()))
            if(transform.pos.top.roundToInt() != shapeTransform.pos.top.roundToInt()){
                updated = true
            }

            val dim : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,1,4,1"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,1,4,1"
            }
            componentOperationsList.add(LeafNodeUpdateComponent(dim,transform.dim.width.toString(),shapeTransform.dim.width.toString()))
            if(transform.dim.width.roundToInt() != shapeTransform.dim.width.roundToInt()){
                updated = true
            }

            val dimt : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,1,4,2"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,1,4,2"
            }
            componentOperationsList.add(LeafNodeUpdateComponent(dimt,transform.dim.height.toString(),shapeTransform.dim.height.toString()))
            if(transform.dim.height.roundToInt() != shapeTransform.dim.height.roundToInt()){
                updated = true
            }

            val fliph : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,1,2"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,1,2"
            }
            componentOperationsList.add(LeafNodeUpdateComponent(fliph,transform.fliph.toString(),shapeTransform.fliph.toString()))
            // Flip flags are compared exactly and serialized as "true" or "false".
            if(transform.fliph != shapeTransform.fliph){
                updated = true
            }

            val flipv : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,1,3"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,1,3"
            }
            componentOperationsList.add(LeafNodeUpdateComponent(flipv,transform.flipv.toString(),shapeTransform.flipv.toString()))
            if(transform.flipv != shapeTransform.flipv){
                updated = true
            }

            val rotate : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,1,1"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,1,1"
            }
            componentOperationsList.add(LeafNodeUpdateComponent(rotate,transform.rotate.toString(),shapeTransform.rotate.toString()))
            // Rotation values are compared directly, without the rounding used for position and
            // size.
            if(transform.rotate != shapeTransform.rotate){
                updated = true
            }

            val rotAngle : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,1,9"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,1,9"
            }
            componentOperationsList.add(LeafNodeUpdateComponent(rotAngle,transform.rotAngle.toString(),shapeTransform.rotAngle.toString()))
            if(transform.rotAngle != shapeTransform.rotAngle){
                updated = true
            }


            // The connection path is extended with ",1" for the connected id and ",2" for its
            // index when single fields are updated.
            val start : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,1,2,2"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,1,2,2"
            }

            // There are four cases. A new id with an existing start updates only the fields that
            // differ. A new id with no start inserts the whole connection. An empty id with an
            // existing start deletes it, carrying the old connection. An empty id with no start
            // adds nothing.
            if(startConnection.id.isNotEmpty()){
                if(shapeObject.connector.nvOProps.nvODProps.hasStart()){
                    if(startConnection.id != shapeObject.connector.nvOProps.nvODProps.start.id){
                        componentOperationsList.add(LeafNodeUpdateComponent("$start,1",startConnection.id,shapeObject.connector.nvOProps.nvODProps.start.id))
                        updated = true
                    }
                    if(startConnection.index != shapeObject.connector.nvOProps.nvODProps.start.index){
                        componentOperationsList.add(LeafNodeUpdateComponent("$start,2",startConnection.index.toString(),shapeObject.connector.nvOProps.nvODProps.start.index.toString()))
                        updated = true
                    }
                } else {
                    componentOperationsList.add(InsertComponent(start, startConnection))
                    updated = true
                }
            } else if(shapeObject.connector.nvOProps.nvODProps.hasStart()){
                componentOperationsList.add(DeleteComponent(start,shapeObject.connector.nvOProps.nvODProps.start))
                updated = true
            }

            val end : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,1,2,3"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,1,2,3"
            }

            // End connections follow exactly the same four cases as start connections, under the
            // end path.
            if(endConnection.id.isNotEmpty()){
                if(shapeObject.connector.nvOProps.nvODProps.hasEnd()){
                    if(endConnection.id != shapeObject.connector.nvOProps.nvODProps.end.id){
                        componentOperationsList.add(LeafNodeUpdateComponent("$end,1",endConnection.id,shapeObject.connector.nvOProps.nvODProps.end.id))
                        updated = true
                    }
                    if(endConnection.index != shapeObject.connector.nvOProps.nvODProps.end.index){
                        componentOperationsList.add(LeafNodeUpdateComponent("$end,2",endConnection.index.toString(),shapeObject.connector.nvOProps.nvODProps.end.index.toString()))
                        updated = true
                    }
                } else {
                    componentOperationsList.add(InsertComponent(end, endConnection))
                    updated = true
                }
            } else if(shapeObject.connector.nvOProps.nvODProps.hasEnd()){
                componentOperationsList.add(DeleteComponent(end, shapeObject.connector.nvOProps.nvODProps.end))
                updated = true
            }

            val presetType3 : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,4,2,1"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,4,2,1"
            }

            // The preset type is compared as the string form of the existing enum value, so
            // presetType must match that text exactly to count as unchanged.
            if(presetType != shapeObject.connector.props.geom.preset.type.toString()){
                componentOperationsList.add(LeafNodeUpdateComponent(presetType3,
                    presetType,shapeObject.connector.props.geom.preset.type.toString()))
                updated = true
            }
            val presetModifiers : String = when(deltaLocation){
                is DeltaLocation.FrameLocation -> "3,4,arr:$slideIdx,4,2,4,2,2"
                is DeltaLocation.DocumentLocation -> "2,3,arr:$slideIdx,3,4,2,4,2,2"
            }
            // Indices within the existing modifier count become updates, and later ones become
            // inserts. For example, 2 stored modifiers and a list of 3 give updates at arr:0 and
            // arr:1 and an insert at arr:2. Stored modifiers beyond the list's length produce no
            // component.
            for (i in modifiersList.indices){
                if(i < shapeObject.connector.props.geom.preset.modifiersCount){
                    componentOperationsList.add(LeafNodeUpdateComponent("$presetModifiers,arr:$i",
                        modifiersList[i].toString(), shapeObject.connector.props.geom.preset.getModifiers(i).toString()))
                    // Modifiers are compared as exact Float values, unlike the rounded position
                    // and size checks.
                    if(shapeObject.connector.props.geom.preset.getModifiers(i) != modifiersList[i]){
                        updated = true
                    }
                } else {
                    componentOperationsList.add(LeafNodeInsertComponent("$presetModifiers,arr:$i",
                        modifiersList[i].toString()))
                    updated = true
                }
            }

            // The result is all-or-nothing: either every collected component, or an empty list
            // when nothing differs.
            if(!updated){
                componentOperationsList.clear()
            }
            return componentOperationsList
        }
    }

    sealed class DeltaLocation(val locationId : String){
        /**
         * A document id "d1" becomes locationId "d1_2".
         */
        class DocumentLocation(documentId : String) : DeltaLocation("${documentId}_2")
        /**
         * A frame id "f1" becomes locationId "f1_3"; the raw frameId stays readable as a property.
         */
        class FrameLocation(val frameId : String) : DeltaLocation("${frameId}_3")
    }
}
