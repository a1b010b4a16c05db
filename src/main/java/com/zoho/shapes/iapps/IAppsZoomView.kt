/*
 * A FrameLayout that answers ITalkToZoomView queries as an unscaled host, with the zoom scale
 * fixed at 1. Position queries read window coordinates through getLocationInWindow. getLocation
 * measures this view itself, while getEditorContainerLocation searches the children for an
 * EditableArea and measures its editorContainer. getSlideLeftTop builds on that lookup, so the
 * slide origin it reports depends on an EditableArea having been added as a child.
 */
package com.zoho.shapes.iapps

import android.content.Context
import android.graphics.PointF
import android.view.ActionMode
import android.widget.FrameLayout
import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.PictureCustomCropView
import com.zoho.shapes.editor.container.StylusContainer
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.view.DragSelectionView

class IAppsZoomView(context: Context): FrameLayout(context),ITalkToZoomView{

    override fun setZoomViewListener(zoomViewListener: ZoomViewListener) {
        //not yet implemented
    }


    override fun getSlideLeftTop(): PointF {
        // Reuses the editor container lookup, so with no EditableArea child the result is (0, 0).
        val location = getEditorContainerLocation()
        // Converts the int pair to floats, e.g. [16, 200] becomes PointF(16.0, 200.0).
        return PointF(location[0].toFloat(), location[1].toFloat())
    }

    override fun startZoom() {
        //not yet implemented
    }

    override fun endZoom() {
        //not yet implemented
    }

    override fun scrollToMakeVisible(x: Float, y: Float) {
        //not yet implemented
    }


    override fun getScribbleContainer(): ScribbleContainer? {
        //not yet implemented
        return null
    }

    override fun getDragSelectionView(): DragSelectionView? {
        //not yet implemented
        return null
    }

    /**
     * Constant scale of 1, so multiplying coordinates by it leaves them unchanged.
     */
    override fun getZoomScale(): Float {
        return 1F
    }

    override fun getLocation(): IntArray {
        val location = intArrayOf(0, 0)
        // Fills the array with this view's left and top in window coordinates, e.g. [40, 120].
        this.getLocationInWindow(location)
        return location
    }

    override fun getDimensionX(): Float? {
        TODO("Not yet implemented")
    }

    override fun getDimensionY(): Float? {
        TODO("Not yet implemented")
    }

    override fun getDeviceScale(): Float {
        TODO("Not yet implemented")
    }

    override fun getStylusContainer(): StylusContainer? {
        TODO("Not yet implemented")
    }

    override fun startZoomViewActionMode(callback: ActionMode.Callback): ActionMode? {
        //not yet implemented
        return null
    }

    override fun translate(x: Float, y: Float) {
        //not yet implemented
    }

    override fun getEditorContainerLocation(): IntArray {
        val location = intArrayOf(0, 0)
        (0 until childCount).forEach { i ->
            val childView = getChildAt(i)
            // Every child is checked, and each EditableArea overwrites the array, so with two such
            // children the last one's position wins; with none, the initial [0, 0] is returned.
            if ((childView is EditableArea)) {
                childView.editorContainer.getLocationInWindow(location)
            }
        }
        return location
    }

    override fun onShapeDoubleTap(x: Float, y: Float) {
        //not yet implemented
    }

    override fun getEditorContainerLocationFromScreen(): IntArray? {
        TODO("Not yet implemented")
    }

    override fun onDeleteViewUpdateLayout() {
        //not yet implemented
    }

    override fun getPictureCustomCropView(): PictureCustomCropView? {
        return null
    }

    override fun onShapeRemoveTextFocus() {
        //not yet implemented
    }

    override fun updateMenuState(canInsertNewSlide: Boolean) {
        //not yet implemented
    }

    override fun updateViewOnKeyStroke(cursorPosition: Array<Float>) {
        //not yet implemented
    }

    override fun resetSlide() {
        //not yet implemented
    }


}
