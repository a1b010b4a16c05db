/*
 * Marks whether one shape or several shapes are selected, as two singleton states.
 */
package com.zoho.shapes.editor.renderer

sealed class ShapeSelectionType {
    object MultipleShapeSelectionMode : ShapeSelectionType()
    object SingleShapeSelectionMode : ShapeSelectionType()
}
