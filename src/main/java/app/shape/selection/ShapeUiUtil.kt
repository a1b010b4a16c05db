/*
 * Folds a set of selected shape objects into one ShapeSelectionUiModel. The model records which
 * kinds of object appear, whether all objects share the same first fill type, and whether all have
 * a visible first stroke, and it carries a map of the objects keyed by shape id.
 */
package app.shape.selection

import Show.Fields.FillField.FillType
import com.zoho.shapes.CustomGeometryProtos.CustomGeometry
import com.zoho.shapes.PropertiesProtos.Properties
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.util.ShapeObjectUtil

object ShapeUiUtil {

    /**
     * Each has* flag is re-tested only while it is false, so one matching object sets it for good.
     * An empty set returns the model's defaults with an empty map.
     */
    fun computeSelectionState(
        selectedShapeObjects: Set<ShapeObject>
    ): ShapeSelectionUiModel {
        var aggregated = ShapeSelectionUiModel()
        var commonFillType: FillType? = null
        var isFirst = true

        selectedShapeObjects.forEach { shapeObject ->

            if (!aggregated.hasShape) {
                aggregated = aggregated.copy(hasShape = shapeObject.type == ShapeNodeType.SHAPE)
            }
            if (!aggregated.hasTextBox) {
                aggregated = aggregated.copy(hasTextBox = shapeObject.hasShape() && shapeObject.shape.nvOProps.nvODProps.textbox)
            }

            if (!aggregated.hasCustomShape) {
                // Only sketch and highlighter custom geometries count as custom shapes.
                val geometryType = shapeObject.shape.props.geom.custom.type
                aggregated = aggregated.copy(
                    hasCustomShape = geometryType == CustomGeometry.CustomGeometryType.SKETCH ||
                            geometryType == CustomGeometry.CustomGeometryType.HIGHLIGHTER
                )
            }

            if (!aggregated.hasConnector) {
                aggregated = aggregated.copy(hasConnector = shapeObject.type == ShapeNodeType.CONNECTOR)
            }
            if (!aggregated.hasPicture) {
                aggregated = aggregated.copy(hasPicture = shapeObject.type == ShapeNodeType.PICTURE)
            }

            val shapeProps: Properties = ShapeObjectUtil.getShapeProps(shapeObject)

            // Only each object's first fill is compared, and an object with no fill counts as
            // NONE. For example, if the flag starts true, fills SOLID, SOLID, then none give SOLID
            // as the common type; the flag stays true after the second object and turns false at
            // the third, after which later objects are not checked. Which object counts as first
            // follows the set's iteration order.
            if (aggregated.isFillTypeSame){
                if (shapeProps.fillsList.isNotEmpty()) {
                    if (isFirst) {
                        commonFillType = shapeProps.fillsList[0].type
                    } else if (aggregated.isFillTypeSame){
                        aggregated = aggregated.copy(isFillTypeSame = commonFillType == shapeProps.fillsList[0].type)
                    }

                } else {
                    if (isFirst) {
                        commonFillType = FillType.NONE
                    } else if (aggregated.isFillTypeSame){
                        aggregated = aggregated.copy(isFillTypeSame = commonFillType == FillType.NONE)
                    }
                }
            }

            // Stays true only while every object so far has at least one stroke whose first
            // entry's fill type is not NONE. One object with no strokes, or with a NONE stroke
            // fill, makes it false for the rest of the loop.
            if (aggregated.isStrokeSetForAllShapes){
                aggregated = aggregated.copy(
                    isStrokeSetForAllShapes =
                    shapeProps.strokesList.isNotEmpty() &&
                            shapeProps.strokesList[0].fill.type != FillType.NONE)
            }

            isFirst = false
        }

        // If two objects share a shape id, the map keeps the one that comes last in iteration
        // order.
        val map = selectedShapeObjects.associateBy { ShapeObjectUtil.getShapeId(it) }

        return aggregated.copy(
            shapeObjects = map.toMutableMap()
        )
    }
}
