package com.zoho.shapes.editor

/**
 * Utility method to divide timeToSubtract by the current zoom scale
 * of the view; message names the zoom scale expression when it is null
 */
fun divideByZoomScale(view: ITalkToZoomView, message: String, timeToSubtract: Float): Float {
    // Read once so the null check and the division use the same value.
    val zoomScale: Number? = view.zoomScale
    if (zoomScale == null) {
        throw NullPointerException("$message must not be null")
    }
    // For example, 10f at zoom scale 2 gives 5f. A zoom scale of zero gives Infinity or NaN, with
    // no exception.
    return timeToSubtract / zoomScale.toFloat()
}

/** The receiver divided by the view's current zoom scale (the form the scribble container calls). */
fun Float.divideByZoomScale(view: ITalkToZoomView): Float = divideByZoomScale(view, "getZoomScale(...)", this)
