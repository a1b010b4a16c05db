package com.zoho.shapes.editor

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SelectionType
import com.zoho.shapes.editor.renderer.SlidePopupVisibility
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.editor.renderer.SnapState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.util.RenderUtil
import com.zoho.shapes.view.AudioView
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

@SuppressLint("ViewConstructor")
internal class EditableArea(
    context: Context,
    private var editorEventListener: EditorEventListener,
    private var iTalkToZoomView: ITalkToZoomView
) : FrameLayout(context), com.zoho.shapes.editor.perceiver.ShapeEventListener, ZoomViewListener,
    SlideRenderer, ShapeView.AutoFitListener {

    lateinit var getConnectorView: (ConnectorProtos.Connector) -> BaseShapeView

    override fun reDrawBBox() {
        updateSelectedShapes()
    }

    override fun reRenderAudioView(shapeId: String) {
        val selectedShapeView = getShapeInformation(shapeId, true).shapeView

        // Every child of the editor container is cast to BaseShapeView, so the container must hold
        // only shape views.
        for (indexOfView in 0 until getEditorContainer().childCount) {
            val view = getEditorContainer().getChildAt(indexOfView) as BaseShapeView
            // With no view for the given shape, every audio view is reset;
            // otherwise every audio view except the given one is reset.
            if ((selectedShapeView == null && view is AudioView) ||
                (selectedShapeView != null && (view is AudioView && view.shapeId != selectedShapeView.shapeId))
            ) {
                (view as AudioView).resetPlayer()
            }
        }
    }

    override fun reRenderCommentListPosition(shapeId: String, transform: TransformProtos.Transform) {
        getCommentsContainer().reRenderCommentListPosition(shapeId, transform)
    }

    override fun reRenderCommentsContainer(commentThreadsPosition: MutableList<CommentThreadPosition>) {
        getCommentsContainer().reRender(commentThreadsPosition, editorEventListener::onCommentClicked)
    }

    override fun reRenderReaction(reactionPositionsList: MutableList<ReactionsPosition>) {
        getReactionContainer().reRenderReactions(reactionPositionsList, editorEventListener::reRenderSticker, editorEventListener::onReactionClicked)
    }

    private var currentSlideState: SlideState = SlideState.emptyInstance
    override fun renderSlide(
        newState: SlideState,
        addAutoFitListener: Boolean,
        isReRenderNeeded: Boolean,
        width: Int,
        selectedShapeDetails: Map<String, Int>
    ) {
        // States for any other slide are ignored and never replace the stored state, so the
        // comparisons below always run against the last state of this slide.
        if (newState.currentSlideID != slideID) return

        // The old state must be kept before the swap; every step below acts only on fields that
        // differ between the two, so an unchanged field causes no redraw.
        val oldState = currentSlideState
        currentSlideState = newState
        if (newState.snapdetails.snapState == SnapState.VALUE_UPDATED) {
            if (oldState.snapdetails != newState.snapdetails ||
                oldState.guideAndGridsValue != newState.guideAndGridsValue
            ) {
                updateSelectedShapes()
            }
        }
        if (newState.isMediaInPreviewState != oldState.isMediaInPreviewState) {
            updateSelectedShapes()
        }
        if (newState.pictureViewType != oldState.pictureViewType) {
            updateSelectedShapes()
        }
        if (oldState.selectedShapesList != newState.selectedShapesList) {
            updateSelectedShapes()
            // Embed variables are reset for the shapes that were selected before the change, so
            // this uses the old list rather than the new one.
            getEditorContainer().resetEmbedVariables(oldState.selectedShapesList)
        }
        if (oldState.cellSelectedList != newState.cellSelectedList) {
            updateSelectedShapes()
        }
        if (oldState.selectedInnerShapeID != newState.selectedInnerShapeID) {
            updateSelectedShapes()
        }
        if (oldState.isGridVisible != newState.isGridVisible) {
            setIsGridVisible(newState.isGridVisible)
        }
        if (oldState.isSnapEnabled != newState.isSnapEnabled) {
            setIsSnapEnable(newState.isSnapEnabled)
        }
        if (oldState.scribbleStack != newState.scribbleStack) {
            getScribbleContainer().setScribbleMode(
                newState.isScribbleMode,
                scribbledPath = newState.currentScribbledPath,
                onEventTriggered = editorEventListener::onEventTriggered
            )
        }

        if (RenderUtil.isDeviceSupportStylus(context)) {
            // Stylus mode follows the last value in the map, and only when this slide has an entry
            // and the values changed; an empty map switches stylus mode off.
            if (newState.isStylusModeOn.containsKey(newState.currentSlideID) && oldState.isStylusModeOn.values != newState.isStylusModeOn.values) {
                getStylusContainer().setStylusMode(newState.isStylusModeOn.values.last(), editorEventListener::onEventTriggered)
            } else if (newState.isStylusModeOn.isEmpty()) {
                getStylusContainer().setStylusMode(false, editorEventListener::onEventTriggered)
            }
        }

        if (oldState.contextPopupVisibility != newState.contextPopupVisibility) {
            when (val visibility = newState.contextPopupVisibility) {
                is SlidePopupVisibility.Invisible -> hidePopUp()
                is SlidePopupVisibility.Visible -> restorePopUp(
                    visibility.x, visibility.y, visibility.menuStyle, width, selectedShapeDetails
                )
            }
        }

        if (oldState.selectionType != newState.selectionType) {
            when (newState.selectionType) {
                is SelectionType.Shape -> {
                    removeFocus()
                    // The hint is restored only when exactly one shape was selected and the
                    // previous mode was the text cursor, i.e. when leaving text editing of a
                    // single shape.
                    if (oldState.selectedShapesList.isNotEmpty() && oldState.selectedShapesList.size == 1) {
                        if (oldState.selectionType == SelectionType.Cursor()) {
                            val shapeView: BaseShapeView? = getShapeByID(oldState.selectedShapesList.first(), true)
                            shapeView?.takeIf { it is ShapeView }?.apply {
                                (shapeView as ShapeView).textContainer.setHint()
                            }
                        }
                    }
                }
                is SelectionType.Cursor -> {
                    // Focus is requested only for a single selected shape with a valid range:
                    // start not negative and not past end. An equal start and end is a plain
                    // caret.
                    if (newState.selectedShapesList.size == 1 &&
                        newState.textSelection.startIndex <= newState.textSelection.endIndex &&
                        newState.textSelection.startIndex >= 0
                    ) {
                        var id = newState.selectedShapesList.first()

                        // For a table with a selected cell, the focus target is the first selected
                        // cell, not the table itself.
                        if (getShapeByID(id, true) is TableView && newState.isCellSelected) {
                            id = newState.cellSelectedList.first()
                        }

                        // Text focus mode depends on whether the keyboard may be shown
                        val focusMode = if (newState.isAllowKeyboard) 1 else 3

                        var shapeView = getShapeByID(id, true)

                        // For a group, the selected inner shape is used when it can be found;
                        // otherwise the group view stays the target.
                        if (shapeView?.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE && newState.selectedInnerShapeID != null) {
                            shapeView = getEditorContainer().getShapeInformation(newState.selectedInnerShapeID!!, true).shapeView ?: shapeView
                        }

                        if (shapeView?.shapeType == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                            (shapeView as ShapeView).requestTextFocus(this, focusMode)
                            shapeView.textContainer.editText.updateTextSelection(
                                newState.textSelection.startIndex,
                                newState.textSelection.endIndex
                            )
                        }
                        if (shapeView?.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE && newState.selectedInnerShapeID != null) {
                            (getShapeByID(newState.selectedInnerShapeID!!, true) as ShapeView).requestTextFocus(this, focusMode)
                        }
                    }
                }
                else -> Unit
            }
        }

        if (oldState.highlightedShapesList != newState.highlightedShapesList) {
            updateHighlightedShapes()
        }
        if (oldState.textHighlightList != newState.textHighlightList) {
            updateTextHighLight()
        }
        // A non-empty text range in one shape decides whether the text menu is shown inflated or
        // deflated, following whether the slide is shrunk.
        if (newState.selectionType is SelectionType.Cursor &&
            newState.textSelection.startIndex != newState.textSelection.endIndex &&
            newState.selectedShapesList.size == 1
        ) {
            var id = newState.selectedShapesList.first()
            // The target is resolved in the same way as for focus: a selected cell of a table, or
            // the inner shape of a group.
            if (getShapeByID(id, true) is TableView) {
                if (newState.isCellSelected) {
                    id = newState.cellSelectedList.first()
                }
            } else if (getShapeByID(id, true) is GroupShapeView && newState.selectedInnerShapeID != null) {
                id = newState.selectedInnerShapeID!!
            }
            if (getShapeByID(id, true) is ShapeView) {
                if (newState.shouldSlideBeShrunk) {
                    (getShapeByID(id, true) as ShapeView).textContainer.editText.menuInflated()
                } else {
                    (getShapeByID(id, true) as ShapeView).textContainer.editText.menuDeflated()
                }
            }
        }

        // This takes the first selected shape and assumes the list is not empty; first() throws on
        // an empty list. Refocus is only applied to tables, with focus mode 0.
        if (isReRenderNeeded) {
            var id = newState.selectedShapesList.first()

            if (getShapeByID(id, true) is TableView) {
                if (newState.isCellSelected) {
                    id = newState.cellSelectedList.first()
                }

                (getShapeByID(id, true) as ShapeView).requestTextFocus(this, 0)
                (getShapeByID(id, true) as ShapeView).textContainer.editText.updateTextSelection(
                    newState.textSelection.startIndex, newState.textSelection.endIndex
                )
            }
        }

        // Passing null detaches this area, so autofit callbacks only arrive while the caller asks
        // for them.
        if (addAutoFitListener) {
            updateAutofitListener(this)
        } else {
            updateAutofitListener(null)
        }

        // In custom crop mode the single selected picture is raised above its siblings so the crop
        // handles are not hidden by overlapping shapes.
        if (currentSlideState.isPictureCustomCropModeEnabled && currentSlideState.selectedShapesList.size == 1) {
            val selectedImageView = getEditorContainer().getShapeInformation(currentSlideState.selectedShapesList.first(), false).shapeView
            selectedImageView?.bringToFront()
        }
    }

    /**
     * Asks the zoom view to scroll so that the given position becomes visible
     * @param x x position to make visible
     * @param y y position to make visible
     */
    override fun scrollOnTextCursorFocus(x: Float, y: Float) {
        iTalkToZoomView.scrollToMakeVisible(x, y)
    }

    fun setDelegate() {
        // Deferred with post so it runs after the current layout pass, when the editor container's
        // children exist.
        post {
            val callback: (String, String, BaseShapeView?, ViewGroup) -> View = { id, type, shapeView, statusLayout ->
                editorEventListener.getMediaView(id, type, shapeView, statusLayout)
            }
            // Each shape view gets the media view callback and its renderer; nothing is done when
            // the container has no children.
            getEditorContainer().childCount.takeIf { it > 0 }?.also {
                for (index in 0 until it) {
                    (getEditorContainer().getChildAt(index) as? BaseShapeView)?.apply {
                        this.callback = callback
                        setRenderer()
                    }
                }

                // Tables marked for recreation lose their child views and get the callback again;
                // the list holds child indexes and is cleared so each table is rebuilt only once.
                if (getEditorContainer().tableHasToRecreated.isNotEmpty()) {
                    getEditorContainer().tableHasToRecreated.forEach {
                        (getEditorContainer().getChildAt(it) as? BaseShapeView)?.apply {
                            removeAllViews()
                            this.callback = callback
                        }
                    }
                    getEditorContainer().tableHasToRecreated.clear()
                }
            }
        }
    }

    /**
     * All overlay containers share one set of layout params so that they line up exactly with the
     * editor container.
     */
    fun setDimensions(width: Int, height: Int) {
        val layoutParams = FrameLayout.LayoutParams(width, height)
        getEditorContainer().layoutParams = layoutParams
        getBboxContainer().layoutParams = layoutParams
        getHighlightContainer().layoutParams = layoutParams
        getAnchorContainer().layoutParams = layoutParams
        getCommentsContainer().layoutParams = layoutParams
        getReactionContainer().layoutParams = layoutParams
    }

    /**
     * Every container is moved by the same translation before resizing, keeping the selection
     * boxes, highlights, anchors, comments and reactions aligned with the shapes.
     */
    internal fun setDimensions(
        translationX: Float,
        translationY: Float,
        width: Int,
        height: Int
    ) {
        getEditorContainer().translationX = translationX
        getEditorContainer().translationY = translationY
        getBboxContainer().translationX = translationX
        getBboxContainer().translationY = translationY
        getHighlightContainer().translationX = translationX
        getHighlightContainer().translationY = translationY
        getAnchorContainer().translationX = translationX
        getAnchorContainer().translationY = translationY
        getCommentsContainer().translationX = translationX
        getCommentsContainer().translationY = translationY
        getReactionContainer().translationX = translationX
        getReactionContainer().translationY = translationY

        setDimensions(width, height)
    }

    private var iAppsEventListener: IAppsEventListener? = null

    fun setIAppsEventListener(iAppsEventListener: IAppsEventListener) {
        this.iAppsEventListener = iAppsEventListener
    }

    override fun textFormat() {
        editorEventListener.textFormat()
    }

    override fun updateBBox() {
        updateSelectedShapes()
        updateHighlightedShapes()
    }

    /** Exposed For Board*/
    internal fun updateBoardPosition(
        boardX: Float,
        boardY: Float,
        boardWidth: Float,
        boardHeight: Float,
        boardScale: Float,
        boardRotation: Float
    ) {
        // The boardRotation value is not passed on in this event.
        editorEventListener.onEventTriggered(
            ViewEventType.WhiteBoardLayout.UpdateBoardPosition(
                boardX, boardY, boardWidth, boardHeight, boardScale
            )
        )
    }

}
