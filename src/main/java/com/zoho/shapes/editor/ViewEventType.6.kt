package com.zoho.shapes.editor

import android.view.View

/**
 * Closed hierarchy of view events; since every subclass is declared in this file, a `when` over it
 * can be exhaustive without an else branch.
 */
sealed class ViewEventType() {

    sealed class Slide(slideId: String) : ViewEventType() {
        data class ZoomBegin(val slideId: String) : Slide(slideId)
        data class ZoomEnd(val slideId: String) : Slide(slideId)
        data class ZoomScale(val castZoomView: View, val slideId: String) : Slide(slideId)
    }

    sealed class SlideThumbnail() : ViewEventType() {
        object SingleTapConfirmed : SlideThumbnail()

    }

    /**
     * Each table event passes its own slideId up as currentSlideId, so handlers can read the slide
     * from the base type without matching the subclass.
     */
    sealed class Table(val currentSlideId: String) : ViewEventType() {
        data class SingleTapConfirm(
            val parentId: String,
            val childId: String,
            val slideId: String,
            val isPopUpAllowed : Boolean = true
        ) : Table(slideId)


        /**
         * rawX and rawY default to 0 when no touch position is supplied.
         */
        data class DoubleTapConfirmed(val rawX: Float = 0F,
                                      val rawY: Float = 0F,
                                      val parentId: String,
                                      val childId: String,
                                      val slideId: String) : Table(slideId)

        data class AddCellCellSelectedList(val shapeId: String, val cellId: List<String>, val slideId: String) : Table(slideId)

        data class CornerBoxTap(val shapeId: String, val slideId: String) : Table(slideId)
    }
}
