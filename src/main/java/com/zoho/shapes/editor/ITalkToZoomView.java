package com.zoho.shapes.editor;

import android.graphics.PointF;
import android.view.ActionMode;

import com.zoho.shapes.editor.container.StylusContainer;
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer;
import com.zoho.shapes.editor.perceiver.ZoomViewListener;
import com.zoho.shapes.view.DragSelectionView;

import pi0.l_2;

/**
 * Calls the editor makes back into its zoomable container view.
 */
public interface ITalkToZoomView {
    /**
     * The array is non-null; its layout is set by the implementer.
     */
    void updateViewOnKeyStroke(@l_2 Float[] values);

    Float getDimensionX();

    Float getDimensionY();

    Float getZoomScale();
    Float getDeviceScale();

    void setZoomViewListener(@l_2 ZoomViewListener listener);

    StylusContainer getStylusContainer();

    ScribbleContainer getScribbleContainer();

    ActionMode startZoomViewActionMode(@l_2 ActionMode.Callback callback);

    void startZoom();

    void endZoom();

    void onDeleteViewUpdateLayout();

    DragSelectionView getDragSelectionView();

    void onShapeRemoveTextFocus();

    /**
     * Non-null screen position of the zoom view, as an array.
     */
    @l_2
    int[] getLocation();

    /**
     * Screen-relative location, unlike the window-relative call below.
     */
    int[] getEditorContainerLocationFromScreen();
    int[] getEditorContainerLocation();

    PictureCustomCropView getPictureCustomCropView();

    void onShapeDoubleTap(float x, float y);

    void scrollToMakeVisible(float x, float y);

    void updateMenuState(boolean isMenuCreating);

    void resetSlide();

    void translate(float dx, float dy);

    PointF getSlideLeftTop();
}
