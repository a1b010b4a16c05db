/*
 * Builds a SlideState for one slide from its id, selected shapes and snap-to-object flag.
 */
package com.zoho.shapes.editor.renderer

object CreateSlideState {

  fun getSlideState(slideId: String, selectedShapesList : Set<String>, isSelected: Boolean) = SlideState(
    selectedShapesList = selectedShapesList.toMutableSet(),
    currentSlideID = slideId,
    snapdetails = SnapDetails(isObjectEnabled = isSelected)
  )
}
