/*
 * Paints a shape's layers from DrawingData: each layer gets its own saved layer bounded by its
 * frame, in which fill paths, stroke paths and overlay rectangles are drawn before the layer is
 * restored. Inner-shadow layers take an extra pass: paths are shifted by the negative path
 * transform and drawn, shifted back, then drawn again in DST_OUT so the second copy cuts into the
 * first. When animation is enabled, the animation path is drawn last with a CLEAR paint. hasFill
 * and hasStroke are plain flags kept for callers and are not read while drawing.
 */
package com.zoho.shapes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.zoho.shapes.AnimationPathListener;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShapeCanvas extends View implements AnimationPathListener {

    /**
     * Set through setAnimationAvailable; when true, onDraw erases along path after all layers.
     */
    boolean      isAnimationAvailable = false;
    @Nullable
    private Paint paint;
    @Nullable
    private Path  path;
    private boolean hasStroke = false;
    private boolean hasFill = false;

    public ColorTweaksProtos.ColorTweaks colorTweaks;

    private DrawingData drawingData;

    /**
     * Reused for every translation and reset before each use.
     */
    Matrix transformMatrix = new Matrix();

    PorterDuffXfermode srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    PorterDuffXfermode dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public ShapeCanvas(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeCanvas(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor creates the CLEAR paint and the path and sets drawing data; the other
     * two leave all three null.
     */
    public ShapeCanvas(Context context, DrawingData drawingData) {
        super(context);
        paint = new Paint();
        // CLEAR erases the pixels under the animation path instead of painting over them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        path = new Path();
        this.drawingData = drawingData;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if(!isInLayout()) {
            if (drawingData == null)
                return;

            for (@Nullable DrawingLayer mergeInfo : drawingData) {
                if (mergeInfo != null) {

                    // Reset to SRC_OVER on every layer because the inner-shadow branch leaves
                    // these paints in DST_OUT at the end of its pass.
                    ShapeUtil.setPorterDuffXFerMode(mergeInfo.getFillPaints(), srcOverMode);
                    ShapeUtil.setPorterDuffXFerMode(mergeInfo.getStrokePaints(), srcOverMode);

                    if (mergeInfo.isInnerShadow()) {

                        // Draw the shape shifted by the path transform, then punch it out with DST_OUT below
                        canvas.saveLayer(mergeInfo.getFrame().left - mergeInfo.getPathTransform().first, mergeInfo.getFrame().top - mergeInfo.getPathTransform().second, mergeInfo.getFrame().right - mergeInfo.getPathTransform().first, mergeInfo.getFrame().bottom - mergeInfo.getPathTransform().second, null, Canvas.ALL_SAVE_FLAG);
                        transformMatrix.reset();
                        // Paths are moved in place; the opposite translation further down returns
                        // them to their original coordinates, so repeated frames do not drift.
                        transformMatrix.postTranslate(-mergeInfo.getPathTransform().first, -mergeInfo.getPathTransform().second);
                        ShapeUtil.transform(mergeInfo.getFillPaths(), transformMatrix);
                        ShapeUtil.transform(mergeInfo.getStrokePaths(), transformMatrix);

                        // The original fill paints are kept so picture inner-shadow paints can be
                        // swapped in for the shifted pass only and restored afterwards.
                        ArrayList<Paint> fillPaints = mergeInfo.getFillPaints();

                        if (mergeInfo.isPictureInnerShadow() && mergeInfo.hasPictureInnerShadowFillPaints()) {
                            mergeInfo.setFillPaints(mergeInfo.getPictureInnerShadowFillPaints());
                        }

                        drawFill(canvas, mergeInfo);
                        drawStroke(canvas, mergeInfo);

                        if (mergeInfo.isPictureInnerShadow()) {
                            mergeInfo.setFillPaints(fillPaints);
                        }

                        transformMatrix.reset();
                        transformMatrix.postTranslate(mergeInfo.getPathTransform().first, mergeInfo.getPathTransform().second);
                        ShapeUtil.transform(mergeInfo.getFillPaths(), transformMatrix);
                        ShapeUtil.transform(mergeInfo.getStrokePaths(), transformMatrix);

                        // The second draw at the original position in DST_OUT removes the overlap,
                        // leaving only the part of the shifted copy outside the shape.
                        ShapeUtil.setPorterDuffXFerMode(mergeInfo.getFillPaints(), dstOutMode);
                        ShapeUtil.setPorterDuffXFerMode(mergeInfo.getStrokePaints(), dstOutMode);

                    } else {
                        canvas.saveLayer(mergeInfo.getFrame().left, mergeInfo.getFrame().top, mergeInfo.getFrame().right, mergeInfo.getFrame().bottom, null, Canvas.ALL_SAVE_FLAG);
                    }

                    // For an inner shadow this is the cutting DST_OUT pass; otherwise it is the
                    // normal SRC_OVER draw.
                    drawFill(canvas, mergeInfo);
                    drawStroke(canvas, mergeInfo);
                    drawOverlay(canvas, mergeInfo);
                    // Restoring composites the layer onto the canvas, so DST_OUT only erases this
                    // layer's own pixels, not earlier layers.
                    canvas.restore();
                }
            }

            if (isAnimationAvailable) {
                canvas.drawPath(path, paint);
            }
        }
    }

    private void drawFill(Canvas canvas, DrawingLayer mergeInfo) {
        if (mergeInfo == null)
            return;

        if (mergeInfo.hasFillPaints() && mergeInfo.hasFillPaths()) {
            ArrayList<Paint> fillPaints = mergeInfo.getFillPaints();
            // A single visible paint is used for every fill path; with several paints, paint i
            // pairs with path i and paints beyond the path count are skipped, so 3 paints and 2
            // paths skip the third paint.
            if (fillPaints.size() == 1 && fillPaints.get(0).getAlpha() != 0) {
                for (Path fillPath : mergeInfo.getFillPaths()) {
                    canvas.drawPath(fillPath, fillPaints.get(0));
                }
            } else if (fillPaints.size() > 1) {
                for (int i = 0; i < fillPaints.size(); i++) {
                    if (fillPaints.get(i).getAlpha() != 0 && mergeInfo.getFillPaths().size() > i) {
                        canvas.drawPath(mergeInfo.getFillPaths().get(i), fillPaints.get(i));
                    }
                }
            }
        }
    }

    private void drawOverlay(Canvas canvas, DrawingLayer mergeInfo) {
        if (mergeInfo == null)
            return;

        if (mergeInfo.hasOverlayPaints()) {
            for (Paint overlayPaint : mergeInfo.getOverlayPaints()) {
                if (mergeInfo.isInnerShadow()) {
                    // For an inner shadow, overlay rectangles are shifted by the same offset as
                    // the layer bounds.
                    canvas.drawRect(mergeInfo.getFrame().left - mergeInfo.getPathTransform().first, mergeInfo.getFrame().top - mergeInfo.getPathTransform().second, mergeInfo.getFrame().right - mergeInfo.getPathTransform().first, mergeInfo.getFrame().bottom - mergeInfo.getPathTransform().second, overlayPaint);
                } else {
                    canvas.drawRect(mergeInfo.getFrame(), overlayPaint);
                }
            }
        }
    }

    private void drawStroke(Canvas canvas, DrawingLayer mergeInfo) {
        if (mergeInfo == null)
            return;

        if (mergeInfo.hasStrokePaints() && mergeInfo.hasStrokePaths()) {
            ArrayList<Paint> strokePaints = mergeInfo.getStrokePaints();
            // Same pairing rule as drawFill; in the multi-paint case a null stroke paint is also
            // skipped.
            if (strokePaints.size() == 1 && strokePaints.get(0).getAlpha() != 0) {

                for (Path strokePath : mergeInfo.getStrokePaths()) {
                    canvas.drawPath(strokePath, strokePaints.get(0));
                }
            } else if (strokePaints.size() > 1) {

                for (int i = 0; i < strokePaints.size(); i++) {
                    if (strokePaints.get(i) != null && strokePaints.get(i).getAlpha() != 0 && mergeInfo.getStrokePaths().size() > i) {
                            canvas.drawPath(mergeInfo.getStrokePaths().get(i), strokePaints.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void setAnimationAvailable(boolean animationAvailable) {
        isAnimationAvailable = animationAvailable;
        // Clears the stored path so an earlier animation path is not erased again after toggling.
        path.reset();
    }

    @Override
    public void setAnimationPath(@NonNull Path path) {
        // Keeps the caller's Path object itself, so later changes to it show on the next draw.
        this.path = path;
    }

    public DrawingData getDrawingData() {
        return drawingData;
    }

    public void setDrawingData(DrawingData drawingData) {
        this.drawingData = drawingData;
    }

    public boolean hasStroke() {
        return hasStroke;
    }

    public boolean hasFill() {
        return hasFill;
    }

    public void setHasFill(boolean hasFill) {
        this.hasFill = hasFill;
    }

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
    }
}
