package com.zoho.shapes.editor.bboxView.bboxConnectorView

import com.zoho.shapes.editor.ITalkToZoomView

object ZoomCoordinateHelper {
    // Scales a value by the view's zoom and adds the given offset; zoomScale names the zoom getter in the null check.
    @JvmStatic
    fun zoomToCoordinate(view: ITalkToZoomView, zoomScale: String, value: Float, offset: Float): Float {
        // A null zoom scale throws an exception naming the zoomScale label instead of producing a
        // bad coordinate.
        val scale: Number = view.getZoomScale() ?: throw NullPointerException("$zoomScale must not be null")
        return scale.toFloat() * value + offset
    }

}
