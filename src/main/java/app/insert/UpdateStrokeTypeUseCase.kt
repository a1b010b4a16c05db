/*
 * Builds collaborative edit operations that turn the outline of the selected whiteboard items on
 * or off and set its dash style. For each selected id, `execute` scans every document element,
 * matches shapes, connectors and pictures by id, and compares the first stroke's fill type and
 * stroke type with the two values given to the constructor. Differences become leaf updates
 * carrying both the new and old enum names, and a missing stroke becomes an insert of a default
 * solid stroke. The collected operations are wrapped for the current slide into a `DeltaState`,
 * together with before and after UI states.
 */
package app.insert

import whiteboard.editor.viewmodel.EditorState
import Show.Fields
import com.zoho.shapes.FillProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.StrokeProtos
import com.zoho.shapes.util.ShapeObjectUtil
import inject.Injectable
import app.collab.delta.ComponentOperation
import app.collab.delta.ComponentOperation.InsertComponent
import app.collab.delta.ComponentOperation.LeafNodeUpdateComponent
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation.DocumentLocation
import app.colors.ColorPalette
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState

/**
 * Both constructor values default to SOLID, so an instance built with no arguments shows a solid
 * outline on the selection.
 */
@Injectable
class UpdateStrokeTypeUseCase(
    val strokeFillType: Fields.FillField.FillType = Fields.FillField.FillType.SOLID,
    val strokeType: Fields.StrokeField.StrokeType = Fields.StrokeField.StrokeType.SOLID
) : DocumentOperation {
    /**
     * Reads the selection, document and slide id from `stateProvider` and returns operations
     * without changing the document itself.
     */
    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {

        // Filled by every branch below and turned into document operations only once, after all
        // selected ids have been scanned.
        val componentOperations: ArrayList<ComponentOperation> = arrayListOf()
        val selection = stateProvider.selectedShapeIds()
        val currentDoc = stateProvider.documentData()
        // Update the stroke of every selected shape, connector or picture.
        selection.forEach { shapeId ->
            val elements = currentDoc.document.elementsList
            // The element's position in `elementsList` becomes the `arr:` segment of every field
            // path. Each selected id rescans the whole list, so a selection of n ids over m
            // elements makes n times m checks.
            elements.forEachIndexed { index, element ->
                val shapeObject = element.shapeObject
                // Other node types, such as groups, are skipped, so selecting only those yields an
                // empty operation list.
                if (shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE ||
                    shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR ||
                    shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.PICTURE
                ) {
                    // Shapes and connectors are matched here. A picture whose id matches only
                    // through `picture` falls to the separate branch further down.
                    if (shapeObject.shape.nvOProps.nvDProps.id == shapeId ||
                        shapeObject.connector.nvOProps.nvDProps.id == shapeId
                    ) {

                        // The first stroke (index 0) is the only one that is read or changed. Any
                        // later strokes are left untouched.
                        val shapeProps = ShapeObjectUtil.getShapeProps(shapeObject)
                        val stroke = shapeProps.strokesList
                        val oldFillType = when {
                            // With no strokes, the outline counts as NONE. Turning it off then
                            // emits nothing, and turning it on takes the insert path.
                            stroke.isNotEmpty() -> stroke[0].fill.type
                            else -> Fields.FillField.FillType.NONE
                        }

                        // Only NONE and SOLID are mapped.
                        val newFillType = when (strokeFillType) {
                            Fields.FillField.FillType.NONE -> Fields.FillField.FillType.NONE
                            Fields.FillField.FillType.SOLID -> Fields.FillField.FillType.SOLID
                            Fields.FillField.FillType.GRADIENT -> TODO()
                            Fields.FillField.FillType.PICT -> TODO()
                            Fields.FillField.FillType.GRP -> TODO()
                            Fields.FillField.FillType.PATTERN -> TODO()
                            Fields.FillField.FillType.TEXTBOX -> TODO()
                            Fields.FillField.FillType.DEF_FILL -> TODO()
                            Fields.FillField.FillType.UNRECOGNIZED -> TODO()
                        }
                        // Turning the outline off writes only the fill type leaf of the first
                        // stroke, and only for SHAPE nodes. Connectors and pictures in this branch
                        // add no operation when the outline is switched off.
                        if (newFillType == Fields.FillField.FillType.NONE) {
                            if (oldFillType != newFillType && shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                                // For index 5 this yields "2,3,arr:5,3,2,2,9,arr:0,4,1". The fill
                                // type is changed but the stroke and its solid colour stay in the
                                // document.
                                val fieldPath = "2,3,${"arr:$index"},3,2,2,9,arr:0,${4},1"
                                componentOperations.add(
                                    LeafNodeUpdateComponent(
                                        fieldPath,
                                        newFillType.name,
                                        oldFillType.name
                                    )
                                )
                            }
                        } else {
                            // Path of the first stroke, depending on where the node keeps its properties
                            val strokePath = when (shapeObject.type) {
                                // The three paths differ only in the segment after the element's
                                // "3". When the node type is none of these three, the path is
                                // empty.
                                ShapeNodeTypeProtos.ShapeNodeType.SHAPE -> "2,3,${"arr:$index"},3,2,2,9,arr:0"
                                ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR -> "2,3,${"arr:$index"},3,4,2,9,arr:0"
                                ShapeNodeTypeProtos.ShapeNodeType.PICTURE -> "2,3,${"arr:$index"},3,3,2,9,arr:0"
                                else -> ""
                            }
                            // SOLID, SQUARE_DOT, DASH and DEF_STROKE_TYPE pass through unchanged.
                            val newStrokeType = when (strokeType) {
                                Fields.StrokeField.StrokeType.SOLID -> Fields.StrokeField.StrokeType.SOLID
                                Fields.StrokeField.StrokeType.SQUARE_DOT -> Fields.StrokeField.StrokeType.SQUARE_DOT
                                Fields.StrokeField.StrokeType.DASH -> Fields.StrokeField.StrokeType.DASH
                                Fields.StrokeField.StrokeType.DEF_STROKE_TYPE -> Fields.StrokeField.StrokeType.DEF_STROKE_TYPE
                                Fields.StrokeField.StrokeType.ROUND_DOT -> TODO()
                                Fields.StrokeField.StrokeType.LONG_DASH -> TODO()
                                Fields.StrokeField.StrokeType.DASHDOT -> TODO()
                                Fields.StrokeField.StrokeType.LONG_DASH_DOT -> TODO()
                                Fields.StrokeField.StrokeType.LONG_DASH_DOT_DOT -> TODO()
                                Fields.StrokeField.StrokeType.DASH_PATTERN -> TODO()
                                Fields.StrokeField.StrokeType.UNRECOGNIZED -> TODO()
                            }

                            // A first stroke that still holds a solid colour is edited in place
                            // rather than replaced. This keeps its width, joins and colour.
                            if (stroke.isNotEmpty() && stroke.first().fill.hasSolid()) {
                                val oldStrokeType = stroke[0].type
                                // This case arises after an earlier switch-off, which changed only
                                // the fill type and kept the solid colour. Setting the type back
                                // to SOLID restores the previous colour.
                                if (oldFillType == Fields.FillField.FillType.NONE) {
                                    val fieldPath = "$strokePath,4,1"
                                    componentOperations.add(
                                        LeafNodeUpdateComponent(
                                            fieldPath,
                                            newFillType.name,
                                            oldFillType.name
                                        )
                                    )
                                }
                                // A leaf update is emitted only on a real change. Re-applying the
                                // same dash style therefore adds nothing.
                                if (oldStrokeType != newStrokeType) {
                                    val fieldPath = "$strokePath,1"
                                    componentOperations.add(
                                        LeafNodeUpdateComponent(
                                            fieldPath,
                                            newStrokeType.name,
                                            oldStrokeType.name
                                        )
                                    )
                                }
                            } else {
                                // No solid stroke yet: insert a default one
                                val currentTheme = ColorPalette.colorThemes().last()
                                // Reached when there is no stroke, or when the first stroke's fill
                                // has no solid colour. The new stroke is always SOLID with width
                                // 2, whatever `strokeType` holds. Its colour comes from the last
                                // entry of `ColorPalette.colorThemes()`.
                                val newStroke = StrokeProtos.Stroke.newBuilder()
                                    .setType(Fields.StrokeField.StrokeType.SOLID)
                                    .setWidth(2.0f)
                                    .setJointype(Fields.StrokeField.JoinType.MITER)
                                    .setCaptype(Fields.StrokeField.CapType.FLAT)
                                    .setPosition(Fields.StrokeField.StrokePosition.CENTER)
                                    .setFill(
                                        FillProtos.Fill.newBuilder()
                                            .setType(Fields.FillField.FillType.SOLID)
                                            .setSolid(WhiteBoardShapeUtil.buildSolidFill(currentTheme))
                                            .setRule(Fields.FillField.FillRule.EVEN_ODD)
                                            .build()
                                    ).build()
                                // Inserts at `arr:0`, the same index the update paths address, so
                                // later calls find and edit this stroke.
                                componentOperations.add(InsertComponent(strokePath, newStroke))
                            }
                        }
                    } else if (shapeObject.picture.nvOProps.nvDProps.id == shapeId) {
                        // This picture branch uses "3,3,5,9" in its paths, whereas the PICTURE
                        // path above uses "3,3,2,9".
                        val shapeProperties = ShapeObjectUtil.getShapeProps(shapeObject)

                        // A picture without strokes gets the default solid stroke before
                        // `strokeFillType` is consulted. Asking for NONE on such a picture still
                        // inserts a visible outline.
                        if (shapeProperties.strokesList.isEmpty()) {
                            val currentTheme = ColorPalette.colorThemes().last()
                            val newStroke = StrokeProtos.Stroke.newBuilder()
                                .setType(Fields.StrokeField.StrokeType.SOLID)
                                .setWidth(2.0f)
                                .setJointype(Fields.StrokeField.JoinType.MITER)
                                .setCaptype(Fields.StrokeField.CapType.FLAT)
                                .setPosition(Fields.StrokeField.StrokePosition.CENTER)
                                .setFill(
                                    FillProtos.Fill.newBuilder()
                                        .setType(Fields.FillField.FillType.SOLID)
                                        .setSolid(WhiteBoardShapeUtil.buildSolidFill(currentTheme))
                                        .setRule(Fields.FillField.FillRule.EVEN_ODD)
                                        .build()
                                ).build()
                            // For index 2 this is "2,3,arr:2,3,3,5,9,arr:0".
                            val fieldPath = "2,3,${"arr:$index"},3,3,5,9,arr:0"
                            componentOperations.add(InsertComponent(fieldPath, newStroke))
                        } else {
                            val stroke = shapeProperties.strokesList
                            // The list is non-empty in this branch, so the first stroke's fill
                            // type is always used.
                            val oldFillType = when {
                                stroke.isNotEmpty() -> stroke[0].fill.type
                                else -> Fields.FillField.FillType.NONE
                            }

                            // Unlike the mapping above, every fill type other than NONE and SOLID
                            // falls back to NONE here.
                            val newFillType = when (strokeFillType) {
                                Fields.FillField.FillType.NONE -> Fields.FillField.FillType.NONE
                                Fields.FillField.FillType.SOLID -> Fields.FillField.FillType.SOLID
                                else -> Fields.FillField.FillType.NONE
                            }
                            // Only the fill type leaf changes, so the stroke's colour and width
                            // survive for a later switch-on.
                            if (newFillType == Fields.FillField.FillType.NONE) {
                                if (oldFillType != newFillType) {
                                    // The `${4}` interpolation renders as "4", giving a path
                                    // ending in ",4,1" like the one built for shapes.
                                    val fieldPath = "2,3,${"arr:$index"},3,3,5,9,arr:0,${4},1"
                                    componentOperations.add(
                                        LeafNodeUpdateComponent(
                                            fieldPath,
                                            newFillType.name,
                                            oldFillType.name
                                        )
                                    )
                                }
                            } else {
                                // The first stroke's type is compared against the requested one.
                                val oldStrokeType = when {
                                    stroke.isNotEmpty() -> stroke[0].type
                                    else -> Fields.StrokeField.StrokeType.SOLID
                                }
                                // Unsupported styles become SOLID here instead of stopping
                                // execution.
                                val newStrokeType = when (strokeType) {
                                    Fields.StrokeField.StrokeType.SOLID -> Fields.StrokeField.StrokeType.SOLID
                                    Fields.StrokeField.StrokeType.SQUARE_DOT -> Fields.StrokeField.StrokeType.SQUARE_DOT
                                    Fields.StrokeField.StrokeType.DASH -> Fields.StrokeField.StrokeType.DASH
                                Fields.StrokeField.StrokeType.DEF_STROKE_TYPE -> Fields.StrokeField.StrokeType.DEF_STROKE_TYPE
                                    else -> Fields.StrokeField.StrokeType.SOLID
                                }

                                // Re-enables an outline that was switched off, by setting its fill
                                // type back to SOLID. Unlike the shape branch, this does not check
                                // whether a solid colour is present.
                                if (oldFillType == Fields.FillField.FillType.NONE) {
                                    val fieldPath = "2,3,${"arr:$index"},3,3,5,9,arr:0,${4},1"
                                    componentOperations.add(
                                        LeafNodeUpdateComponent(
                                            fieldPath,
                                            newFillType.name,
                                            oldFillType.name
                                        )
                                    )
                                }
                                // For index 2 the path is "2,3,arr:2,3,3,5,9,arr:0,1".
                                if (oldStrokeType != newStrokeType) {
                                    val fieldPath = "2,3,${"arr:$index"},3,3,5,9,arr:0,${1}"
                                    componentOperations.add(
                                        LeafNodeUpdateComponent(
                                            fieldPath,
                                            newStrokeType.name,
                                            oldStrokeType.name
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Build the document operations for the collected changes
        val finalOp =
            DocumentOperationsUtil.toDocumentOperations(componentOperations, DocumentLocation(stateProvider.currentSlideId()))
        //Creating a new UI state
        val newUiState = UiState(selection, stateProvider.currentSlideId())
        // Both UI states use the same selection and current slide.
        val oldUiState = UiState(selection, stateProvider.currentSlideId())
        // When nothing differed, `finalOp` is built from an empty list but is still returned
        // inside the `DeltaState`.
        val deltaState = DeltaState(finalOp, oldUiState, newUiState)
        return deltaState
    }
}
