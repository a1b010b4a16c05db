package com.zoho.shapes.editor

import android.graphics.PointF
import com.zoho.shapes.view.BaseShapeView

sealed class ViewEventType {
    /**
     * Every shape event must carry a slide id; the constructor parameter is not stored as a
     * property, so each subclass keeps its own slideId field to expose it.
     */
    sealed class Shape(slideId: String) : ViewEventType() {


        data class Down(
                val id: String,
                val baseParentShapeId: String? = null,
                val slideId: String,
                val baseShapeView: BaseShapeView? = null) : Shape(slideId)


        data class LongPressDown(
                val id: String,
                val baseParentShapeId: String? = null,
                val slideId: String,
                val baseShapeView: BaseShapeView? = null) : Shape(slideId)

        /**
         * diffX and diffY are offsets rather than absolute positions; isCursorEvent defaults to
         * false.
         */
        data class Move(
                val diffX: Float,
                val diffY: Float,
                val id: String,
                val baseParentShapeId: String? = null,
                val slideId: String,
                val isCursorEvent: Boolean = false
        ) : Shape(slideId)


        data class ResetShapeTouchListener(val slideId: String) : Shape(slideId)

        /**
         * rotationalAnglePoint is a mutable PointF held by reference, so changing it after sending
         * also changes this event.
         */
        data class Rotate(
                val angle: Float,
                val rotationalAnglePoint: PointF,
                val id: String,
                val baseParentShapeId: String? = null,
                val slideId: String
        ) : Shape(slideId)


    }
}
