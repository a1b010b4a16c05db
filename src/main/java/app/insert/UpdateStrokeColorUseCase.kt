/*
 * Turns a chosen HSB color into document edits that recolor the stroke of every selected element
 * on the current slide. For each selected shape id it finds the matching element in the document's
 * element list and emits leaf updates or an insert, each addressed by that element's index. Shapes
 * and connectors get their first stroke's hue, saturation and brightness overwritten, and shapes
 * whose stroke fill is NONE are first switched to a solid fill and a solid stroke. Pictures are
 * updated the same way, or given a new stroke if they have none. The collected operations are
 * wrapped as a delta for the current slide.
 */
package app.insert

import Show.Fields
import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import whiteboard.editor.viewmodel.EditorState
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.FillProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.SolidFillProtos
import com.zoho.shapes.StrokeProtos
import com.zoho.shapes.util.ShapeObjectUtil
import inject.Injectable

/**
 * colors is read by position as hue, saturation and brightness, so it must hold at least three
 * values, or execute throws when it reaches the first eligible element.
 */
@Injectable
internal class UpdateStrokeColorUseCase(private val colors: List<Float>) :
    DocumentOperation {

    /**
     * Reads the selection and the document once and writes nothing itself: every edit is returned
     * as an operation in the delta.
     */
    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val componentOperations =
            ArrayList<ComponentOperation>()
        val shapeIdList = stateProvider.selectedShapeIds()
        val documentData = stateProvider.documentData()
        // Each selected id triggers a full scan of the element list, so a repeated id yields its
        // operations twice, and an id with no matching element yields none.
        for (shapeId in shapeIdList) {
            // elementIndex is the element's position in elementsList and becomes the arr: segment
            // of every path below, so the operations address the document as it is read here.
            documentData.document.elementsList.forEachIndexed { elementIndex, element ->
                if (ShapeObjectUtil.getShapeId(element.shapeObject) == shapeId) {
                    // Shapes and connectors are assumed to carry at least one stroke, because
                    // strokesList[0] throws on an empty list; only the picture branch checks for
                    // this.
                    if (element.shapeObject.hasShape() || element.shapeObject.hasConnector()) {
                        // The current fill type and stroke type are captured before any change so
                        // that they can be sent as the previous values in the updates below.
                        val shapeFillTypeEnum: Fields.FillField.FillType =
                            ShapeObjectUtil.getShapeProps(element.shapeObject).strokesList[0].fill.type
                        val shapeStrokeTypeEnum: Fields.StrokeField.StrokeType =
                            ShapeObjectUtil.getShapeProps(element.shapeObject).strokesList[0].type
                        // A shape without a stroke fill first gets a solid fill and a solid stroke
                        if (shapeFillTypeEnum == Fields.FillField.FillType.NONE &&
                            element.shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE
                        ) {
                            // Each LeafNodeUpdateComponent gets the target path, then the new
                            // value, then the value currently in the document. These two paths fix
                            // the segment to 2, which fits the shape-only condition above.
                            componentOperations.add(
                                ComponentOperation.LeafNodeUpdateComponent(
                                    "2,3,arr:$elementIndex,3,2,2,9,arr:0,4,1",
                                    Fields.FillField.FillType.SOLID.name,
                                    shapeFillTypeEnum.name
                                )
                            )
                            componentOperations.add(
                                ComponentOperation.LeafNodeUpdateComponent(
                                    "2,3,arr:$elementIndex,3,2,2,9,arr:0,1",
                                    Fields.StrokeField.StrokeType.SOLID.name,
                                    shapeStrokeTypeEnum.name
                                )
                            )
                        }
                        // The old HSB values are read whether or not the fill was NONE. For
                        // example, with colors [200, 0.5, 0.8], a NONE-filled shape yields five
                        // operations: fill type, stroke type, then hue 200, saturation 0.5 and
                        // brightness 0.8.
                        val shapeProp = ShapeObjectUtil.getShapeProps(element.shapeObject)
                        val hsbModel = shapeProp.strokesList[0].fill.solid.color.hsb
                        // Connectors keep their properties under a different path segment than shapes
                        val shapeIndex = if (element.shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR) 4 else 2
                        // The three color updates share one path prefix and differ only in the
                        // last segment: 1, 2 and 3 for hue, saturation and brightness.
                        componentOperations.add(
                            ComponentOperation.LeafNodeUpdateComponent(
                                "2,3,arr:$elementIndex,3,$shapeIndex,2,9,arr:0,4,2,1,5,1",
                                this.colors[0].toString(),
                                hsbModel.hue.toString()
                            )
                        )
                        componentOperations.add(
                            ComponentOperation.LeafNodeUpdateComponent(
                                "2,3,arr:$elementIndex,3,$shapeIndex,2,9,arr:0,4,2,1,5,2",
                                this.colors[1].toString(),
                                hsbModel.saturation.toString()
                            )
                        )
                        componentOperations.add(
                            ComponentOperation.LeafNodeUpdateComponent(
                                "2,3,arr:$elementIndex,3,$shapeIndex,2,9,arr:0,4,2,1,5,3",
                                this.colors[2].toString(),
                                hsbModel.brightness.toString()
                            )
                        )
                    } else if (element.shapeObject.hasPicture()) {
                        // Pictures use their own fixed path prefix instead of shapeIndex. An
                        // existing first stroke has its color changed in place with three updates.
                        if (ShapeObjectUtil.getShapeProps(element.shapeObject).strokesList.isNotEmpty()) {
                            val hsbModel = ShapeObjectUtil.getShapeProps(element.shapeObject)
                                .strokesList[0].fill.solid.color.hsb
                            componentOperations.add(
                                ComponentOperation.LeafNodeUpdateComponent(
                                    "2,3,arr:$elementIndex,3,3,5,9,arr:0,4,2,1,5,1",
                                    this.colors[0].toString(),
                                    hsbModel.hue.toString()
                                )
                            )
                            componentOperations.add(
                                ComponentOperation.LeafNodeUpdateComponent(
                                    "2,3,arr:$elementIndex,3,3,5,9,arr:0,4,2,1,5,2",
                                    this.colors[1].toString(),
                                    hsbModel.saturation.toString()
                                )
                            )
                            componentOperations.add(
                                ComponentOperation.LeafNodeUpdateComponent(
                                    "2,3,arr:$elementIndex,3,3,5,9,arr:0,4,2,1,5,3",
                                    this.colors[2].toString(),
                                    hsbModel.brightness.toString()
                                )
                            )
                        } else {
                            // A picture without a stroke gets a new solid stroke in the chosen color
                            val strokeProp = StrokeProtos.Stroke.newBuilder()
                                .setType(Fields.StrokeField.StrokeType.SOLID)
                                .setFill(
                                    FillProtos.Fill.newBuilder().setType(Fields.FillField.FillType.SOLID)
                                        .setSolid(
                                            SolidFillProtos.SolidFill.newBuilder().setColor(
                                                ColorProtos.Color.newBuilder().setColorModelRep(ColorProtos.Color.ColorModelRepresentation.HSB)
                                                    .setType(ColorProtos.Color.ColorReference.CUSTOM).setHsb(
                                                        ColorProtos.Color.HSBModel.newBuilder().setHue(colors[0])
                                                            .setSaturation(colors[1]).setBrightness(colors[2])
                                                    )
                                            )
                                        )
                                ).build()
                            // Without a stroke, the whole Stroke message is inserted at position 0
                            // of the stroke list as a single operation, so there is no previous
                            // value to record.
                            componentOperations.add(
                                ComponentOperation.InsertComponent("2,3,arr:$elementIndex,3,3,5,9,arr:0", strokeProp)
                            )
                        }
                    }
                }
            }
        }
        // All operations are tied to the current slide's document location, including the case
        // where none were collected because no selected element qualified.
        val docOperations = DocumentOperationsUtil.toDocumentOperations(
            componentOperations, DocumentOperationsUtil.DeltaLocation.DocumentLocation(stateProvider.currentSlideId())
        )
        // Both UiState values carry the same selection and slide, since recoloring changes
        // neither.
        return DeltaState(
            docOperations,
            UiState(shapeIdList, stateProvider.currentSlideId()),
            UiState(shapeIdList, stateProvider.currentSlideId())
        )
    }
}
