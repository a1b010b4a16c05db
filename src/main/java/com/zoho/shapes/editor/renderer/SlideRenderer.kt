/*
 * Defines the contract the editor uses to drive a slide's view layer: rendering a slide state,
 * finding shape and anchor views by index or id, adding and removing views in the editor and
 * anchor containers, and refreshing comment, reaction and audio overlays.
 */
package com.zoho.shapes.editor.renderer

import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.CommentThreadPosition
import com.zoho.shapes.editor.ReactionsPosition
import com.zoho.shapes.editor.ViewEventType
import com.zoho.shapes.view.AnchorView
import com.zoho.shapes.view.BaseShapeView

internal interface SlideRenderer {

    /**
     * By default a render is not forced, uses index 0 and passes an empty map from shape ids to
     * integers.
     */
    fun renderSlide(
        state: SlideState,
        animate: Boolean,
        forceRender: Boolean = false,
        index: Int = 0,
        changeSizeShapeIds: Map<String, Int> = mapOf(),
    )

    fun indicesOfSelectedShapesList(): List<Int>
    fun indicesOfAllShapesList(): List<Int>
    fun getSlideID(): String

    fun insertNewCommentThreads(threadPositions: List<CommentThreadPosition>)
    fun deleteCommentListPosition(cav_id: String)

    fun reRenderCommentsContainer(threadPositions: List<CommentThreadPosition>)
    fun reRenderReaction(reactionPositions: List<ReactionsPosition>)
    fun reRenderCommentListPosition(cav_id: String, newTransform: TransformProtos.Transform)
    fun reRenderAudioView(animator_target: String)
    fun handleEvent(eventType: ViewEventType)
    /**
     * The lookups return nullable views, so callers must handle an absent shape or anchor.
     */
    fun getShapeByIndex(index: Int): BaseShapeView?
    fun getAnchorByIndex(reactionIndex: Int): AnchorView?
    fun getAnchorById(reactionId: String): AnchorView?
    fun getShapeByID(shapeID: String, isEditMode: Boolean): BaseShapeView?
    fun changeFocusCursorToShape()
    fun getCurrentSlideScale(): Float
    fun getEditorContainerLocationOnScreen(): IntArray
    fun addInnerViewToParentView(
        parentView: BaseShapeView,
        shouldAddAtindex: Int,
        shape: BaseShapeView
    )
    fun addViewToEditorContainer(shapeView: BaseShapeView, viewIndexToAdd: Int)
    fun addViewToAnchorContainer(anchorView: AnchorView, viewIndexToAdd: Int)
    fun updateHighlightedShapes()
    /**
     * Overloaded removal takes either a container position or the view itself.
     */
    fun deleteViewFromEditorContainer(index: Int)
    fun deleteViewFromEditorContainer(view:BaseShapeView)
    fun updateBBox()
    fun updateMenuState(isAnimating: Boolean)
}
