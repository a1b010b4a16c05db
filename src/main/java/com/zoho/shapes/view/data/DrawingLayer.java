/*
 * Holds what is needed to draw one layer of a shape: a layer type, a transform matrix, a frame,
 * two float pairs for padding and path transform, and lists of fill, stroke, overlay and picture
 * inner-shadow paints plus fill and stroke paths. The class only stores values, and getters return
 * the same references the setters received. The has methods are the null-and-empty guards, so a
 * drawing routine can test them before iterating rather than checking for null itself.
 */
package com.zoho.shapes.view.data;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Pair;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class DrawingLayer {

    /**
     * The two shadow flags default to false, change only through their setters and are independent
     * of each other, so both may be true at once.
     */
    private boolean innerShadow = false;
    private boolean isPictureInnerShadow = false;

    /**
     * Stays null until setTransformMatrix is called, so getTransformMatrix returns null rather
     * than an identity matrix before then.
     */
    private Matrix transformMatrix;
    /**
     * An unset int defaults to 0, which equals DrawingLayerType.SHAPE, so a layer whose type is
     * never set reads as a shape layer.
     */
    private int drawingLayerType;

    /**
     * Every list starts null, and the matching has method treats null and empty alike.
     */
    private ArrayList<Paint> fillPaints;
    private ArrayList<Paint> pictureInnerShadowFillPaints;
    private ArrayList<Paint> strokePaints;
    private ArrayList<Paint> overlayPaints;

    private ArrayList<Path> fillPaths;
    private ArrayList<Path> strokePaths;

    /**
     * These pairs are stored as given; this class does no arithmetic with them.
     */
    private Pair<Float, Float> pathtransform;
    private RectF frame;
    private Pair<Float, Float> padding;


    /**
     * SOURCE retention drops the annotation at compile time, so nothing checks at runtime that an
     * int passed to setDrawingLayerType is one of these four values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawingLayerType {
        int SHAPE = 0;
        int SHADOW = 1;
        int SHAPE_REFLECTION = 2;
        int SHADOW_REFLECTION = 3;
    }

    public int getDrawingLayerType() {
        return drawingLayerType;
    }

    public ArrayList<Paint> getFillPaints() {
        return fillPaints;
    }

    public ArrayList<Path> getFillPaths() {
        return fillPaths;
    }

    public RectF getFrame() {
        return frame;
    }

    public ArrayList<Paint> getOverlayPaints() {
        return overlayPaints;
    }

    public Pair<Float, Float> getPadding() {
        return padding;
    }

    public Pair<Float, Float> getPathTransform() {
        return pathtransform;
    }

    public ArrayList<Paint> getPictureInnerShadowFillPaints() {
        return pictureInnerShadowFillPaints;
    }

    public ArrayList<Paint> getStrokePaints() {
        return strokePaints;
    }

    public ArrayList<Path> getStrokePaths() {
        return strokePaths;
    }

    public Matrix getTransformMatrix() {
        return transformMatrix;
    }

    /**
     * Example: a layer whose fillPaints was set to an empty ArrayList returns false here, the same
     * as one that was never set.
     */
    public boolean hasFillPaints() {
        return fillPaints != null && !fillPaints.isEmpty();
    }

    public boolean hasFillPaths() {
        return fillPaths != null && !fillPaths.isEmpty();
    }

    public boolean hasOverlayPaints() {
        return overlayPaints != null && !overlayPaints.isEmpty();
    }

    public boolean hasPictureInnerShadowFillPaints() {
        return pictureInnerShadowFillPaints != null && !pictureInnerShadowFillPaints.isEmpty();
    }

    public boolean hasStrokePaints() {
        return strokePaints != null && !strokePaints.isEmpty();
    }

    public boolean hasStrokePaths() {
        return strokePaths != null && !strokePaths.isEmpty();
    }

    public boolean isInnerShadow() {
        return innerShadow;
    }

    public boolean isPictureInnerShadow() {
        return isPictureInnerShadow;
    }

    public void setDrawingLayerType(int drawingLayerType) {
        this.drawingLayerType = drawingLayerType;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this layer.
     */
    public void setFillPaints(ArrayList<Paint> fillPaints) {
        this.fillPaints = fillPaints;
    }

    public void setFillPaths(ArrayList<Path> fillPaths) {
        this.fillPaths = fillPaths;
    }

    public void setFrame(RectF frame) {
        this.frame = frame;
    }

    public void setInnerShadow(boolean innerShadow) {
        this.innerShadow = innerShadow;
    }

    public void setIsPictureInnerShadow(boolean isPictureInnerShadow) {
        this.isPictureInnerShadow = isPictureInnerShadow;
    }

    public void setOverlayPaints(ArrayList<Paint> overlayPaints) {
        this.overlayPaints = overlayPaints;
    }

    public void setPadding(Pair<Float, Float> padding) {
        this.padding = padding;
    }

    public void setPathTransform(Pair<Float, Float> pathtransform) {
        this.pathtransform = pathtransform;
    }

    public void setPictureInnerShadowFillPaints(ArrayList<Paint> pictureInnerShadowFillPaints) {
        this.pictureInnerShadowFillPaints = pictureInnerShadowFillPaints;
    }

    public void setStrokePaints(ArrayList<Paint> strokePaints) {
        this.strokePaints = strokePaints;
    }

    public void setStrokePaths(ArrayList<Path> strokePaths) {
        this.strokePaths = strokePaths;
    }

    public void setTransformMatrix(Matrix transformMatrix) {
        this.transformMatrix = transformMatrix;
    }
}
