package com.zoho.shapes.editor

import android.content.Context
import android.widget.FrameLayout
import com.zoho.common.ElementCategoryProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SelectionType
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView

class EditableArea(
    context: Context
) :
    FrameLayout(context),
    ShapeEventListener,
    ZoomViewListener,
    SlideRenderer,
    ShapeView.AutoFitListener {

    // all generated event type will pass through this event loop
    override fun handleEvent(viewEventType: ViewEventType) {
        when (viewEventType) {
            is ViewEventType.None -> {}

            // block touch event in Anchor Down
            is ViewEventType.Anchor.Down -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            is ViewEventType.Shape.Down -> {
                parent.requestDisallowInterceptTouchEvent(true)
                isShapeEditing = true
            }

            is ViewEventType.Shape.Move -> {
                parent.requestDisallowInterceptTouchEvent(true)
                // An inner shape of a group is being dragged. The `!!` assumes every inner-shape
                // event carries its base parent id, and that id must resolve to a GroupShapeView
                // or the cast throws.
                if (currentSlideState.selectedInnerShapeID != null && viewEventType.id == currentSlideState.selectedInnerShapeID) {
                    val shape = getShapeByID(
                        viewEventType.baseParentShapeId!!, true
                    ) as GroupShapeView
                    // Inner shapes of smart elements and smart diagrams never move on their own;
                    // the drag is dropped for them.
                    if ((shape.isSmartElement() || shape.isSmartDiagram()).not()) {
                        onShapeMove(viewEventType.id, viewEventType.diffX, viewEventType.diffY, false)
                    }
                } else {
                    // Outside inner-shape editing, a drag on any child moves the topmost parent,
                    // or the shape itself when it has no parent.
                    val baseParentShapeID = viewEventType.baseParentShapeId ?: viewEventType.id
                    if (currentSlideState.selectedShapesList.isNotEmpty()) {
                        onShapeMove(baseParentShapeID, viewEventType.diffX, viewEventType.diffY)
                    } else {
                        // With nothing selected, the drag pans the zoom view instead of moving a
                        // shape.
                        iTalkToZoomView.translate(viewEventType.diffX, viewEventType.diffY)
                    }

                }
            }

            is ViewEventType.Shape.Up -> {
                // The end event goes to the id that the Move branch moved: the inner shape when it
                // is the selected inner shape, otherwise its base parent.
                val id =
                    if (currentSlideState.selectedInnerShapeID == null || viewEventType.id != currentSlideState.selectedInnerShapeID) (viewEventType.baseParentShapeId
                        ?: viewEventType.id) else viewEventType.id
                onShapeEventEnded(id, false)
                // Cleared only on Shape.Up, so onBBoxDown keeps returning false for the whole of a
                // gesture that started on a shape.
                isShapeEditing = false
            }

            // case when user single tap up in a text box of table
            is ViewEventType.Table.SingleTapUp -> {
                if (currentSlideState.selectionType is SelectionType.Cursor) {
                    setFocusAndZoomToCursorLocation(
                        getShapeByID(viewEventType.childId, true),
                        viewEventType.rawX,
                        viewEventType.rawY
                    )
                }
            }

            // case when user double tap on a text box of table
            is ViewEventType.Table.DoubleTapConfirmed -> {
                isShapeEditing = true
                setFocusAndZoomToCursorLocation(
                    getShapeByID(viewEventType.childId, true),
                    viewEventType.rawX,
                    viewEventType.rawY
                )
            }

            // case when user double tap on a shape or on a shape inside a group shape
            is ViewEventType.Shape.DoubleTapConfirmed -> {
                viewEventType as ViewEventType.Shape.DoubleTapConfirmed
                val baseParentShape = getShapeByID(viewEventType.id, true)
                // With no base parent, or a parent that is not a group, focus always goes to the
                // tapped shape. For a group, the first double tap only focuses when the conditions
                // below hold.
                val shouldGoInsideGroup = viewEventType.baseParentShapeId?.let {
                    val shape = getShapeByID(it, true)
                    if (shape?.getShapeType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                        val isInnerShapeSelected = currentSlideState.selectedInnerShapeID != null
                        val isFollower = (shape as GroupShapeView).groupShape.category.type ==
                                ElementCategoryProtos.ElementCategory.ElementCategoryType.FOLLOWER
                        // inside a group shape, focus only when an inner shape is already selected
                        // or when the group is a follower element
                        isInnerShapeSelected || isFollower
                    } else true
                } ?: true
                if (shouldGoInsideGroup) {
                    setFocusAndZoomToCursorLocation(
                        baseParentShape,
                        viewEventType.rawX,
                        viewEventType.rawY
                    )
                }
            }

            is ViewEventType.BBox.DoubleTapConfirmed -> {
                viewEventType as ViewEventType.BBox.DoubleTapConfirmed
                setFocusAndZoomToCursorLocation(
                    getShapeByID(viewEventType.id, true),
                    viewEventType.rawX,
                    viewEventType.rawY
                )
            }

            is ViewEventType.Shape.Rotate -> {
                parent.requestDisallowInterceptTouchEvent(true)
                val baseParentShapeIdOrId =
                    (viewEventType.baseParentShapeId ?: viewEventType.id)
                onShapeRotate(
                    baseParentShapeIdOrId,
                    viewEventType.angle,
                    viewEventType.rotationalAnglePoint
                )
            }

            is ViewEventType.Slide.DoubleTapConfirmed -> {
                reDrawBBox()
            }

            is ViewEventType.Shape.ZoomEnd -> {
                iTalkToZoomView.endZoom()
            }

            is ViewEventType.Slide.ZoomEnd -> {
                reDrawBBox()
            }

            is ViewEventType.Shape.ZoomBegin -> {
                iTalkToZoomView.startZoom()
                // Interception is allowed again here, unlike the other shape gestures, so the
                // parent can take a pinch that starts on a shape.
                parent.requestDisallowInterceptTouchEvent(false)
            }

            is ViewEventType.Slide.LongPressDown -> {
                // The first argument gives the drag phase: 0 for down, 1 for move, 2 for up. The
                // same codes go to dragSelectionView below.
                dragEventSelection(
                    0,
                    viewEventType.x,
                    viewEventType.y,
                    viewEventType.showDragToast
                )
            }

            is ViewEventType.Slide.LongPressAndDrag -> {
                dragEventSelection(
                    1,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.Slide.LongPressDragUp -> {
                dragEventSelection(
                    2,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.Slide.DragSelectionDown -> {
                iTalkToZoomView.dragSelectionView.onDragEvent(
                    0,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.Slide.DragSelectionMove -> {
                iTalkToZoomView.dragSelectionView.onDragEvent(
                    1,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.Slide.DragSelectionUp -> {
                iTalkToZoomView.dragSelectionView.onDragEvent(
                    2,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.WhiteBoardLayout.ReRenderCommentsLayout -> commentsContainer.reScaleCommentsLayout()

            is ViewEventType.Shape.ResetShapeTouchListener -> {
                currentSlideState.selectedShapesList.forEach {
                    // Every selected id is assumed to still have a view; an id with no view throws
                    // here.
                    val shape = getShapeByID(it, false)!!
                    if (shape is GroupShapeView) {
                        editorContainer.addNewShapeTouchListener(shape)
                    }
                }
            }

            is ViewEventType.Shape.SingleTapUp -> {
                if (currentSlideState.selectionType is SelectionType.Cursor) {
                    viewEventType as ViewEventType.Shape.SingleTapUp
                    setFocusAndZoomToCursorLocation(
                        getShapeByID(viewEventType.id, true),
                        viewEventType.rawX,
                        viewEventType.rawY
                    )
                }
            }
        }
    }

    private lateinit var connectorPointsMap: ConnectorPointsMap
    private var iAppsEventListener: IAppsEventListener? = null
    private var isShapeEditing = false
    private var wasPopUpVisible = false

    // editor event listener i.e listener for shapes view to the editor area
    private var editorEventListener: EditorEventListener
    private var iTalkToZoomView: ITalkToZoomView
    private var currentSlideState: SlideState

    override fun indicesOfAllShapesList(): List<Int> {
        // Child indices come from the top of the z-order down. For example, with 3 children the
        // list is [2, 1, 0].
        return (editorContainer.childCount - 1 downTo 0).toList()
    }

    override fun indicesOfSelectedShapesList(): List<Int> {
        val selectedIndices = mutableListOf<Int>()

        for (index in editorContainer.childCount - 1 downTo 0) {
            // Every child of editorContainer has to be a BaseShapeView, or the cast throws.
            val view = editorContainer.getChildAt(index) as BaseShapeView
            if (currentSlideState.selectedShapesList.contains(view.shapeId))
                // The indices come out top-first, in the same order as indicesOfAllShapesList.
                selectedIndices.add(index)
        }
        return selectedIndices
    }

    override fun insertNewCommentThreads(commentThreadsPosition: List<CommentThreadPosition>) {
        commentsContainer.insertNewCommentListPosition(
            commentThreadsPosition,
            editorEventListener::onCommentThreadClicked
        )
    }

    override fun onBBoxConnectorModified(shapeID: String, transform: TransformProtos.Transform?, modifiersList: ArrayList<Float>?) {
        // Both arguments are nullable in the signature, but a null value throws here.
        onConnectorModified(shapeID, transform!!, modifiersList!!)

        // Re-render the bbox of the modified connector.
        val shapeView = getShapeByID(shapeID, true)
        if (shapeView is ConnectorView) {
            (bboxContainer.getBboxByID(shapeID) as? BBoxConnectorView)?.reRender(shapeView)
        }
    }

    override fun onBBoxDoubleTap(rawX: Float, rawY: Float, shapeID: String) {
        val editorEventListener = this.editorEventListener
        editorEventListener.onEventTriggered(
            ViewEventType.BBox.DoubleTapConfirmed(rawX, rawY, shapeID, currentSlideState.currentSlideID!!)
        )
    }

    override fun onBBoxModifiersBeingResized(shapeID: String, modifiersList: ArrayList<Float>) {
        // The pop-up is hidden while the modifiers change. onBBoxDown records whether it was
        // showing in wasPopUpVisible.
        hidePopUp()
        editorEventListener.onShapeModifiersBeingResized(shapeID, modifiersList)

        // Fake update the connectors connected to the resized shape.
        if (bboxContainer.getBboxByID(shapeID)!! !is BBoxNewConnectorView) {
            connectorPointsMap.updateShapeModifiers(shapeID, modifiersList)
            fakeUpdateConnectedConnectors()
        }

        // trigger while performing event for FakeUpdate
        iAppsEventListener?.performEvent(
            OnEventType.OnFakeUpdate.UpdateShapeModifiers(shapeID, modifiersList)
        )
    }

    override fun onBBoxModifiersResizeEventEnded(shapeID: String?, modifiersList: ArrayList<Float>?) {
        // The connector data is read once for each listener. Both calls happen after the resize
        // ends, so both see the final state.
        editorEventListener.onShapeModifiersUpdated(shapeID, modifiersList, getUpdatedConnectorData())
        iAppsEventListener?.performEvent(
            OnEventType.OnEventEnded.UpdateShapeModifiers(shapeID!!, modifiersList!!, getUpdatedConnectorData())
        )
    }

    override fun onBBoxDown(shapeID: String, touchMode: BBoxView.BBoxTouchMode, delta: Float): Boolean {
        // The pop-up state is taken at the very start of the touch, before later events can hide
        // it.
        wasPopUpVisible = this.editorEventListener.isPopUpVisible()

        // Update the initial attributes of the BBoxShapeViews of the other selected
        // shapes as soon as the BBoxView down event is triggered.
        currentSlideState.selectedShapesList.forEach {
            val shape = getShapeByID(it, true)
            if (shape == null) {
                // A selected id without a view stops the gesture at once rather than leaving its
                // bbox out of the drag.
                throw NullPointerException("The shape is missing...  $it")
            }

            val bboxShapeView = (bboxContainer.getBboxByID(it) as? BBoxShapeView)
            if (shape.shapeId != shapeID) {
                bboxShapeView?.setInitialDimen()
                bboxShapeView?.onBBoxDown(touchMode, delta)
            }
        }

        this.editorEventListener.onEventTriggered(
            ViewEventType.BBox.Down(
                currentSlideState.currentSlideID!!,
                this.x,
                this.y,
                touchMode,
            )
        )
        // While a shape gesture is in progress, false is returned so the bbox does not take this
        // touch.
        return !isShapeEditing
    }

    override fun onBBoxLongPress(shapeID: String) {
        this.editorEventListener.onEventTriggered(
            ViewEventType.BBox.LongPressDown(
                shapeID, currentSlideState.currentSlideID!!
            )
        )
    }
}
