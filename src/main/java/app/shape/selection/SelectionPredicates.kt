/*
 * Decide from the kind flags whether a selection holds only plain shapes or only pictures.
 */
package app.shape.selection

fun ShapeSelectionUiModel.isShapeOnly() =
	!hasPicture && !hasCustomShape && !hasConnector && hasShape

fun ShapeSelectionUiModel.isPictureOnly() =
	hasPicture && !hasShape && !hasConnector
