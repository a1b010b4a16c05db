/*
 * Sets or clears the fill of each selected shape in the current document, emitting field-path
 * operations against the shape's first fill. Each selected id is checked against every top-level
 * element, and only SHAPE elements with a matching id change; the element's index goes into every
 * path. An empty color list means clear: the first fill's type becomes NONE, and a shape with no
 * fills is left alone. A non-empty list is read as hue, saturation and brightness. An existing
 * solid fill gets three leaf updates, any other fill is switched to SOLID and given a new solid,
 * and a shape with no fills gets a whole new solid fill.
 */
package app.insert

import Show.Fields
import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import whiteboard.editor.viewmodel.EditorState.StateProvider
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.shapes.FillProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class UpdateFillColorUseCase(private val color: List<Float>) : DocumentOperation {
    override fun execute(stateProvider: StateProvider): DeltaState {

        val deltaComponents = ArrayList<ComponentOperation>()
        // find the selected shapes in the document
        val shapeIds = stateProvider.selectedShapeIds()
        val doc = stateProvider.documentData()
        shapeIds.forEach { shapeId ->
            doc.document.elementsList.forEachIndexed { index, element ->
                val shapeObject = element.shapeObject
                if (shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE && shapeObject.shape.nvOProps.nvDProps.id == shapeId) {
                    if (shapeObject.shape.props.fillsList.isNotEmpty()) {
                        // Only the first fill is read or changed; any further fills stay as they
                        // are.
                        val fillType = shapeObject.shape.props.fillsList[0].type
                        if (color.isEmpty()) {
                            val shapeFillTypePath =
                                "2,3,arr:$index,3,2,2,8,arr:0,1"
                            // setting fill type as none
                            val fillNone = fillType.name
                            deltaComponents.add(
                                ComponentOperation.LeafNodeUpdateComponent(shapeFillTypePath, "NONE", fillNone)
                            )
                        } else {
                            if (shapeObject.shape.props.fillsList.first().hasSolid()) {
                                val hsbColor = shapeObject.shape.props.fillsList[0].solid.color.hsb
                                // A fill that still holds solid data but has type NONE, such as
                                // one cleared by the branch above, is switched back to SOLID
                                // before its color is updated.
                                if (fillType == Fields.FillField.FillType.NONE) {
                                    val shapeFillTypePath =
                                        "2,3,arr:$index,3,2,2,8,arr:0,1"
                                    val oldFillType = fillType.name
                                    deltaComponents.add(
                                        ComponentOperation.LeafNodeUpdateComponent(
                                            shapeFillTypePath, "SOLID", oldFillType
                                        )
                                    )
                                }
                                // If the fill type is already solid, just set the new hue, sat, and brightness
                                val hueFieldPath = "2,3,arr:$index,3,2,2,8,arr:0,2,1,5,1"
                                // The three paths differ only in their last step, and each update
                                // records the current HSB value as its old value. Example: color
                                // [0.5, 1.0, 0.8] on a fill with hue 0.2 gives a hue update of 0.5
                                // with old value 0.2.
                                val newHue = color[0].toString()
                                val oldHue = hsbColor.hue.toString()
                                deltaComponents.add(
                                    ComponentOperation.LeafNodeUpdateComponent(hueFieldPath, newHue, oldHue)
                                )

                                val satFieldPath = "2,3,arr:$index,3,2,2,8,arr:0,2,1,5,2"
                                val newSat = color[1].toString()
                                val oldSat = hsbColor.saturation.toString()
                                deltaComponents.add(
                                    ComponentOperation.LeafNodeUpdateComponent(satFieldPath, newSat, oldSat)
                                )

                                val brightnessPath = "2,3,arr:$index,3,2,2,8,arr:0,2,1,5,3"
                                val newBrightness = color[2].toString()
                                val oldBrightness = hsbColor.brightness.toString()
                                deltaComponents.add(
                                    ComponentOperation.LeafNodeUpdateComponent(brightnessPath, newBrightness, oldBrightness)
                                )

                            } else {
                                // If it's not solid, insert a solid fill
                                val solidFill = WhiteBoardShapeUtil.buildSolidFill(color)
                                // The type switch and the solid insert both target the first fill,
                                // and the type update is listed first.
                                val shapeFillTypePath =
                                    "2,3,arr:$index,3,2,2,8,arr:0,1"
                                val oldFillType = fillType.name
                                deltaComponents.add(
                                    ComponentOperation.LeafNodeUpdateComponent(
                                        shapeFillTypePath, "SOLID", oldFillType
                                    )
                                )
                                val fillPath = "2,3,arr:$index,3,2,2,8,arr:0,2"
                                deltaComponents.add(ComponentOperation.InsertComponent(fillPath, solidFill))
                            }

                        }
                    } else if (color.isNotEmpty()) {
                        // this case comes in when the current shape has no fills.
                        val fillBuilder = FillProtos.Fill.newBuilder()
                        // The new fill has type SOLID, the solid from buildSolidFill and the
                        // EVEN_ODD rule, and it is inserted whole at the fills path.
                        fillBuilder.type = Fields.FillField.FillType.SOLID
                        fillBuilder.solid = WhiteBoardShapeUtil.buildSolidFill(color)
                        fillBuilder.rule = Fields.FillField.FillRule.EVEN_ODD
                        val solidFill = fillBuilder.build()
                        val path = "2,3,arr:" + index + ",3,2,2,8,arr:0"
                        deltaComponents.add(ComponentOperation.InsertComponent(path, solidFill))
                    }
                }
            }
        }
        val callbacks = DocumentOperationsUtil.toDocumentOperations(
            deltaComponents, DeltaLocation.DocumentLocation(stateProvider.currentSlideId())
        )

         // Selection and slide do not change, so the same UiState serves as the before and after
         // state.
         return DeltaState(callbacks, UiState(stateProvider.selectedShapeIds(), stateProvider.currentSlideId() ), UiState(stateProvider.selectedShapeIds(), stateProvider.currentSlideId() ))
    }
}
