/*
 * Declares what editor code can ask of the zoomable editor view. It covers dimensions and zoom and
 * device scales, on-screen locations, and access to the stylus, scribble, drag-selection and
 * custom-crop views. It also includes commands to start and end zoom, translate, scroll a point
 * into view, reset the slide and start an action mode.
 */
package com.zoho.shapes.editor;

import android.graphics.PointF;
import android.view.ActionMode;

import com.zoho.shapes.editor.container.StylusContainer;
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer;
import com.zoho.shapes.editor.perceiver.ZoomViewListener;
import com.zoho.shapes.view.DragSelectionView;

import org.jetbrains.annotations.NotNull;

public interface ITalkToZoomView {
    /**
     * Receives an array of boxed Float values whenever a key stroke should update the view.
     */
    void updateViewOnKeyStroke(@NotNull Float[] values);

    Float getDimensionX();

    Float getDimensionY();

    Float getZoomScale();
    Float getDeviceScale();

    void setZoomViewListener(@NotNull ZoomViewListener listener);

    StylusContainer getStylusContainer();

    ScribbleContainer getScribbleContainer();

    ActionMode startZoomViewActionMode(@NotNull ActionMode.Callback callback);

    void startZoom();

    void endZoom();

    void onDeleteViewUpdateLayout();

    DragSelectionView getDragSelectionView();

    void onShapeRemoveTextFocus();

    /**
     * Location is returned as an int array, marked not-null.
     */
    @NotNull
    int[] getLocation();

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
