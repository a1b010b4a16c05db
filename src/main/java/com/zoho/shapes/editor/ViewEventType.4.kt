package com.zoho.shapes.editor

/**
 * Closed set of view events, split by what they act on, so a `when` over these types can be
 * exhaustive and any new event subtype must be handled wherever such a `when` is used as an
 * expression.
 */
sealed class ViewEventType {

    /**
     * Events mapped with Shape
     */

    sealed class Shape(private val slideId: String) : ViewEventType() {

        /**
         * The base class keeps slideId private, so read the slide from the subtype's own slideId
         * property.
         */
        data class Up(val id: String, val baseParentShapeId: String? = null, val slideId: String) :
                Shape(slideId)

        data class SingleTapConfirmed(
            val id: String,
            val baseParentShapeId: String? = null,
            val slideId: String,
            val isPopUpAllowed: Boolean = true
        ) : Shape(slideId)

        /**
         * Raw coordinates default to zero, which cannot be told apart from a real tap at the
         * screen origin.
         */
        data class SingleTapUp(
            val rawX: Float = 0f,
            val rawY: Float = 0f,
            val id: String,
            val baseParentShapeId: String? = null,
            val slideId: String
        ) : Shape(slideId)

        /**
         *  Triggered when zooming begins for [id].
         **/
        data class ZoomBegin(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)

        /**
         * Triggered when zooming ends for [id].
         **/
        data class ZoomEnd(val id: String, val slideId: String) : Shape(slideId)
    }

    /**
     * Events mapped with Slide
     */

    sealed class Slide(val currentSlideId: String) : ViewEventType() {

        /**
         * The same slide id is exposed both as slideId and as currentSlideId.
         */
        data class DoubleTapConfirmed(val slideId: String) : Slide(slideId)

        data class DragSelectionDown(
            val x: Float = 0f,
            val y: Float = 0f,
            val slideId: String,
            val showDragToast: Boolean = true
        ) : Slide(slideId)
    }
}
