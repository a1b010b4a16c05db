package com.zoho.shapes.editor

import com.zoho.shapes.util.Constants

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class ViewEventType {
    /**
     * Each subclass overrides slideId in its own constructor so the slide is part of its
     * data-class equality, copy and toString.
     */
    sealed class Table(open val slideId: String) : ViewEventType() {
        data class SingleTapUp(
            val rawX: Float = 0f,
            val rawY: Float = 0f,
            val parentId: String,
            val childId: String,
            override val slideId: String,
        ) : Table(slideId)

        /**
         * Being a data class, equality and hashCode compare rowHeights by array reference, so two
         * events holding equal heights in separate arrays are not equal.
         */
        data class TableRowOrColumnResize(
            val value: Float,
            val index: Int,
            val type: Constants.TableEditActions,
            val rowHeights: IntArray,
            override val slideId: String
        ) : Table(slideId)

        data class TableEditActions(
            val type: Constants.TableEditActions,
            override val slideId: String
        ) : Table(slideId)
    }

    sealed class WhiteBoardLayout : ViewEventType() {
        data class NavigateToPosition(val left: Float, val top: Float, val zoomScale: Float = 1.1f) : WhiteBoardLayout()
        data class UpdateBoardPosition(val left: Float, val top: Float,val right: Float,val bottom: Float, val zoomScale: Float) : WhiteBoardLayout()
        data class ReRenderCommentsLayout(val zoomScale: Float) : WhiteBoardLayout()
        data class TriggerLiveBoardPosition(val left: Float, val top: Float,val right: Float,val bottom: Float, val zoomScale: Float) : WhiteBoardLayout()
    }


}
