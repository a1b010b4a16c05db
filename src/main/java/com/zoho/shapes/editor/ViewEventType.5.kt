package com.zoho.shapes.editor

/**
 * Closed hierarchy of editor view events; because it is sealed, a `when` over it can be
 * exhaustive, so adding a subtype forces every such `when` to handle it.
 */
sealed class ViewEventType {

    // Events raised on a slide; each one carries the id of the slide it happened on.
    sealed class Slide(open val slideId: String) : ViewEventType() {

        /**
         * xPer and yPer are named as fractions of the slide rather than pixels, unlike x and y on
         * the long-press events.
         */
        data class SingleTapConfirmed(val xPer: Float = 0f, val yPer: Float = 0f, override val slideId: String, val isPopUpAllowed: Boolean = true, val isInsideSlide: Boolean = true) : Slide(slideId)

        data class LongPressDown(val x: Float = 0f, val y: Float = 0f, override val slideId: String, val showDragToast: Boolean = true) : Slide(slideId)

        data class LongPressShowToast(override val slideId: String) : Slide(slideId)

        data class LongPressDragUp(val x: Float = 0f, val y: Float = 0f, override val slideId: String) : Slide(slideId)

        data class LongPressAndDrag(val x: Float = 0f, val y: Float = 0f, override val slideId: String) : Slide(slideId)

        data class Move(override val slideId: String) : Slide(slideId)

        data class DragSelectionMove(val x: Float = 0f, val y: Float = 0f, override val slideId: String) : Slide(slideId)

        /**
         * selectedShape is a LinkedHashSet, so each id appears once and iteration follows the
         * order ids were added.
         */
        data class DragSelectionUp(val x: Float = 0f, val y: Float = 0f, val selectedShape: LinkedHashSet<String>, override val slideId: String) : Slide(slideId)
    }
}
