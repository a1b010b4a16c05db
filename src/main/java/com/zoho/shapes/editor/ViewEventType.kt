/*
 * Defines immutable event values that editor views create to report touches, gestures and editing
 * actions, grouped under sealed bases by the element they concern. The events carry ids,
 * coordinates, transforms or view references, and hold no shared state. The BBox, Slide and Table
 * bases store the slide id as currentSlideId, so a handler can read it from the base type. Shape
 * takes a slide id but does not store it, so reading it there needs a match on the subclass. None,
 * Anchor.Down and SlideThumbnail.SingleTapConfirmed are singletons with no data, and every other
 * event is a data class compared by its constructor values.
 */
package com.zoho.shapes.editor

import android.graphics.PointF
import android.view.View
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.util.Constants
import com.zoho.shapes.view.BaseShapeView

/**
 * Closed set of view events, split by what they act on (anchor, bounding box, shape, slide,
 * slide thumbnail, table, whiteboard layout). Being sealed, a `when` over these types can be
 * exhaustive without an else branch, so a new event subtype must be handled wherever such a
 * `when` is used as an expression.
 */
sealed class ViewEventType {
    /** No event. */
    object None : ViewEventType()


    /**
     * Every anchor event except Down names its anchor by anchorId. Down carries no data, so it is
     * a single shared object.
     */
    sealed class Anchor : ViewEventType() {
        object Down : Anchor()

        data class EditingStarted(
            val anchorId: String
        ) : Anchor()

        data class EditingClosed(
            val anchorId: String
        ) : Anchor()

        /**
         * Position, title and id travel in one event, so a handler can apply the move and the text
         * change together.
         */
        data class EditAnchorPositionAndText(
            val posX: Float,
            val posY: Float,
            val title: String,
            val anchorId: String
        ) : Anchor()

    }

    /**
     * The slide id is kept in the base as currentSlideId; each concrete event also declares its
     * own slideId val.
     */
    sealed class BBox(
        val currentSlideId: String,) : ViewEventType() {
        /**
         * The same string goes to BBox, so currentSlideId and slideId always hold equal values.
         */
        data class ConnectorPointDown(val slideId: String) : BBox(slideId)

        /**
         * The connector fields are open so each subclass can redeclare them as its own constructor
         * vals. Data-class equals, hashCode, copy and toString only cover primary-constructor
         * properties. The base receives the same values, so reads through ConnectorPointUp and
         * through a subclass agree.
         */
        sealed class ConnectorPointUp(
            slideId: String,
            open val connectorTransform: TransformProtos.Transform,
            open val connectorPresetType: String,
            open val connectorModifiersList: List<Float>,
            open val startConnectedConnectorInfo: ConnectedConnectorInfo
        ) : BBox(slideId) {

            /**
             * Describes the connector's end with a second ConnectedConnectorInfo rather than with
             * raw coordinates.
             */
            data class ExistingShape(
                val slideId: String,
                override val connectorTransform: TransformProtos.Transform,
                override val connectorPresetType: String,
                override val connectorModifiersList: List<Float>,
                override val startConnectedConnectorInfo: ConnectedConnectorInfo,
                val endConnectedConnectorInfo: ConnectedConnectorInfo
            ) : ConnectorPointUp(
                slideId = slideId,
                connectorTransform = connectorTransform,
                connectorPresetType = connectorPresetType,
                connectorModifiersList = connectorModifiersList,
                startConnectedConnectorInfo = startConnectedConnectorInfo
            )

            /**
             * Carries raw touch coordinates, an end point and angleOfAttachment in place of an end
             * ConnectedConnectorInfo. The trailing comma after the last parameter is valid Kotlin
             * syntax.
             */
            data class NewShapeFromUI(
                val slideId: String,
                val rawX: Float,
                val rawY: Float,
                override val connectorTransform: TransformProtos.Transform,
                override val connectorPresetType: String,
                override val connectorModifiersList: List<Float>,
                override val startConnectedConnectorInfo: ConnectedConnectorInfo,
                val endPointX: Float,
                val endPointY: Float,
                val angleOfAttachment: Float,
            ) : ConnectorPointUp(
                slideId = slideId,
                connectorTransform = connectorTransform,
                connectorPresetType = connectorPresetType,
                connectorModifiersList = connectorModifiersList,
                startConnectedConnectorInfo = startConnectedConnectorInfo
            )
        }

        /**
         * rawX and rawY default to 0F, so an event built without coordinates equals one that
         * reports a tap at (0, 0).
         */
        data class DoubleTapConfirmed(
            val rawX: Float = 0F, val rawY: Float = 0F, val id: String, val slideId: String
        ) : BBox(slideId)

        /**
         * touchMode records which BBoxView touch mode the press started in, so later handling can
         * depend on it.
         */
        data class Down(
            val slideId: String,
            val x: Float,
            val y: Float,
            val touchMode: BBoxView.BBoxTouchMode
        ) : BBox(slideId)

        data class LongPressDown(val id: String, val slideId: String) : BBox(slideId)

        /**
         * wasPopUpVisible tells whether a pop-up was showing before this tap.
         */
        data class SingleTapConfirmed(
            val id: String,
            val slideId: String,
            val isDialing: Boolean,
            val wasPopUpVisible: Boolean
        ) : BBox(slideId)
    }

    /**
     * Events mapped with Shape. Every shape event must carry a slide id; the constructor parameter
     * is not stored as a property, so each subclass keeps its own slideId field to expose it.
     */
    sealed class Shape(slideId: String) : ViewEventType() {
        /**
         * baseParentShapeId and baseShapeView default to null. Because baseShapeView is a
         * constructor property, comparing two Down events also calls equals on the views.
         */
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
         * diffX and diffY are offsets, not absolute positions. isCursorEvent defaults to false
         * unless the sender says otherwise.
         */
        data class Move(
                val diffX: Float,
                val diffY: Float,
                val id: String,
                val baseParentShapeId: String? = null,
                val slideId: String,
                val isCursorEvent: Boolean = false
        ) : Shape(slideId)

        /**
         * Carries only the slide id, so every receiver applies the reset to that whole slide.
         */
        data class ResetShapeTouchListener(val slideId: String) : Shape(slideId)

        /**
         * rotationalAnglePoint is a mutable PointF held by reference. Changing the point after the
         * event is sent also changes the event and its hashCode.
         */
        data class Rotate(
                val angle: Float,
                val rotationalAnglePoint: PointF,
                val id: String,
                val baseParentShapeId: String? = null,
                val slideId: String
        ) : Shape(slideId)

        /**
         * Carries no coordinates, only which shape, and optionally which parent, the gesture ended
         * on.
         */
        data class Up(val id: String, val baseParentShapeId: String? = null, val slideId: String) :
                Shape(slideId)

        /**
         * isPopUpAllowed defaults to true, so callers must pass false to stop a pop-up.
         */
        data class SingleTapConfirmed(
            val id: String,
            val baseParentShapeId: String? = null,
            val slideId: String,
            val isPopUpAllowed: Boolean = true
        ) : Shape(slideId)

        /**
         * rawX and rawY default to 0f, like the other tap events that carry raw coordinates.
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

        /**
         * Has the same fields as Up, but it is a separate type, so handlers can tell an ended
         * gesture from a cancelled one.
         */
        data class Cancel(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)

        /**
         * The defaults match SingleTapUp, so any coordinate that is left out reads as 0f.
         */
        data class DoubleTapConfirmed(
            val rawX: Float = 0f,
            val rawY: Float = 0f,
            val id: String,
            val baseParentShapeId: String? = null,
            val slideId: String
        ) : Shape(slideId)
    }

    /**
     * Events mapped with Slide; each one carries the id of the slide it happened on.
     */
    sealed class Slide(val currentSlideId: String) : ViewEventType() {
        /**
         * Each Slide subclass passes its slideId up, so currentSlideId equals the subclass's
         * slideId.
         */
        data class DoubleTapConfirmed(val slideId: String) : Slide(slideId)

        /**
         * showDragToast defaults to true, so the toast flag must be turned off explicitly.
         */
        data class DragSelectionDown(
            val x: Float = 0f,
            val y: Float = 0f,
            val slideId: String,
            val showDragToast: Boolean = true
        ) : Slide(slideId)

        /**
         * xPer and yPer default to 0f. isPopUpAllowed and isInsideSlide both default to true.
         */
        data class SingleTapConfirmed(val xPer: Float = 0f, val yPer: Float = 0f, val slideId: String, val isPopUpAllowed: Boolean = true, val isInsideSlide: Boolean = true) : Slide(slideId)

        data class LongPressDown(val x: Float = 0f, val y: Float = 0f, val slideId: String, val showDragToast: Boolean = true) : Slide(slideId)

        data class LongPressShowToast(val slideId: String) : Slide(slideId)

        data class LongPressDragUp(val x: Float = 0f, val y: Float = 0f, val slideId: String) : Slide(slideId)

        data class LongPressAndDrag(val x: Float = 0f, val y: Float = 0f, val slideId: String) : Slide(slideId)

        /**
         * Carries no coordinates, unlike DragSelectionMove and LongPressAndDrag.
         */
        data class Move(val slideId: String) : Slide(slideId)

        data class DragSelectionMove(val x: Float = 0f, val y: Float = 0f, val slideId: String) : Slide(slideId)

        /**
         * selectedShape is a LinkedHashSet, so ids keep their insertion order and duplicates are
         * dropped. It is mutable and held by reference.
         */
        data class DragSelectionUp(val x: Float = 0f, val y: Float = 0f, val selectedShape: LinkedHashSet<String>, val slideId: String) : Slide(slideId)

        data class ZoomBegin(val slideId: String) : Slide(slideId)
        data class ZoomEnd(val slideId: String) : Slide(slideId)
        /**
         * castZoomView is a View, so equality and hashCode here rely on that view's own equals.
         */
        data class ZoomScale(val castZoomView: View, val slideId: String) : Slide(slideId)

    }

    /**
     * The empty parentheses call the no-argument constructor, and the one subtype is an object
     * with no slide or position data.
     */
    sealed class SlideThumbnail() : ViewEventType() {
        object SingleTapConfirmed : SlideThumbnail()

    }

    /** A tap on an empty picture placeholder of the given type. */
    sealed class ImagePlaceHolder : ViewEventType() {
        /**
         * Identifies the placeholder by shapeId, with no slide id, and carries a PlaceHolderType
         * from ShapeTouchListener.
         */
        data class SingleTapConfirmed(val type: ShapeTouchListener.PlaceHolderType, val shapeId: String) : ImagePlaceHolder()
    }

    /**
     * Each table event passes its own slideId up as currentSlideId, so handlers can read the slide
     * from the base type without matching the subclass. Each subclass declares slideId in its
     * own constructor so the slide is part of its data-class equality, copy and toString.
     */
    sealed class Table(val currentSlideId: String) : ViewEventType() {
        /**
         * parentId and childId carry two ids for the tap. isPopUpAllowed defaults to true.
         */
        data class SingleTapConfirm(
            val parentId: String,
            val childId: String,
            val slideId: String,
            val isPopUpAllowed : Boolean = true
        ) : Table(slideId)

        data class DoubleTapConfirmed(val rawX: Float = 0F,
                                      val rawY: Float = 0F,
                                      val parentId: String,
                                      val childId: String,
                                      val slideId: String) : Table(slideId)

        /**
         * cellId is a List, so order is kept and duplicate ids are allowed.
         */
        data class AddCellCellSelectedList(val shapeId: String, val cellId: List<String>, val slideId: String) : Table(slideId)

        data class CornerBoxTap(val shapeId: String, val slideId: String) : Table(slideId)

        data class SingleTapUp(
            val rawX: Float = 0f,
            val rawY: Float = 0f,
            val parentId: String,
            val childId: String,
            val slideId: String,
        ) : Table(slideId)

        /**
         * rowHeights is an IntArray, and data-class equals compares arrays by reference. Two
         * events with the same heights in different arrays are therefore not equal.
         */
        data class TableRowOrColumnResize(
            val value: Float,
            val index: Int,
            val type: Constants.TableEditActions,
            val rowHeights: IntArray,
            val slideId: String
        ) : Table(slideId)

        /**
         * The nested class has the same simple name as Constants.TableEditActions. The qualified
         * type on type keeps the property pointing at the constant type rather than at this class.
         */
        data class TableEditActions(
            val type: Constants.TableEditActions,
            val slideId: String
        ) : Table(slideId)

    }

    /**
     * These events carry no slide id; they describe board position and zoom instead.
     */
    sealed class WhiteBoardLayout : ViewEventType() {
        /**
         * zoomScale defaults to 1.1f when the caller gives only left and top.
         */
        data class NavigateToPosition(val left: Float, val top: Float, val zoomScale: Float = 1.1f) : WhiteBoardLayout()
        /**
         * Has the same fields as TriggerLiveBoardPosition, but because they are different classes,
         * the two are never equal.
         */
        data class UpdateBoardPosition(val left: Float, val top: Float,val right: Float,val bottom: Float, val zoomScale: Float) : WhiteBoardLayout()
        /**
         * Carries only a zoom scale, with no position.
         */
        data class ReRenderCommentsLayout(val zoomScale: Float) : WhiteBoardLayout()
        data class TriggerLiveBoardPosition(val left: Float, val top: Float,val right: Float,val bottom: Float, val zoomScale: Float) : WhiteBoardLayout()

    }
}
