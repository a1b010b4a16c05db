/*
 * Summarises a shape selection: the selected shape objects keyed by string, which kinds are
 * present, and whether fill and stroke agree across them.
 */
package app.shape.selection

import com.zoho.shapes.ShapeObjectProtos

/**
 * The defaults describe an empty selection, which counts as uniform in fill type and stroke.
 */
data class ShapeSelectionUiModel(
	val shapeObjects: MutableMap<String, ShapeObjectProtos.ShapeObject> = mutableMapOf(),
	val hasShape: Boolean = false,
	val hasTextBox: Boolean = false,
	val hasCustomShape: Boolean = false,
	val hasPicture: Boolean = false,
	val hasConnector: Boolean = false,
	val isFillTypeSame: Boolean = true,
	val isStrokeSetForAllShapes: Boolean = true,
)
