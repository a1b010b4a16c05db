package com.zoho.shapes.editor.bboxView;

import android.content.Context;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zoho.shapes.editor.ITalkToZoomView;
import com.zoho.shapes.editor.perceiver.BBoxEventListener;

/**
 * Base of the selection boxes (shape, connector, table cell, table adjustment): the box is drawn
 * bBoxPadding inside the view so its handles fit around the shape. Handle sizes are in dp at the
 * zoom the box is made at, so they look the same at every zoom. It passes taps, double taps and
 * long presses of its gesture detector to the box listener.
 */
public class BBoxView extends FrameLayout implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    public enum BBoxTouchMode {
        NONE, DRAG, ROTATE, ANCHOR,
        TOP_LEFT, TOP_MIDDLE, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_MIDDLE, BOTTOM_RIGHT,
        MODIFIER_FIRST, MODIFIER_SECOND, MODIFIER_THIRD, MODIFIER_FOURTH,
        HEADEND_POINT, TAILEND_POINT,
        TOP_MIDDLE_CONNECTOR_POINT, MIDDLE_LEFT_CONNECTOR_POINT, MIDDLE_RIGHT_CONNECTOR_POINT, BOTTOM_MIDDLE_CONNECTOR_POINT
    }

    /** Where the rotate anchor stands: above the top edge, or out from the top-right corner. */
    public enum BBoxDesign { ANCHOR_ON_TOP, ANCHOR_ON_CORNER }

    /** The extreme point of a rotated shape that a handle drag follows. */
    public enum ShapeTouchMode {
        TOP_MOST, BOTTOM_MOST, LEFT_MOST, RIGHT_MOST, TOP_LEFT_MOST, TOP_RIGHT_MOST, BOTTOM_LEFT_MOST, BOTTOM_RIGHT_MOST
    }

    /** The product the editor runs in; the whiteboard shows connection points, so its anchor is on the corner. */
    public enum ProductName {
        SHOW(BBoxDesign.ANCHOR_ON_TOP), REMOTE_BOARD(BBoxDesign.ANCHOR_ON_CORNER);

        private final BBoxDesign bBoxDesign;

        ProductName(BBoxDesign bBoxDesign) {
            this.bBoxDesign = bBoxDesign;
        }

        public BBoxDesign getBBoxDesign() {
            return bBoxDesign;
        }
    }

    private final String shapeID;
    private final ITalkToZoomView iTalkToZoomView;
    private boolean snapEnable;
    private final float radiusDisp;
    private final float radiusTouch;
    private final float strokeWidth;
    private final float bBoxPadding;
    protected GestureDetector gDetector;
    protected BBoxEventListener bBoxEventListener;
    protected boolean doubleTapConfirmed;

    /**
     * @param isLateral a box with row and column bars beside it (the table adjustment view), drawn
     *                  45 to 80 px outside the box, so its padding is a fixed 100 px
     */
    public BBoxView(Context context, String shapeID, boolean snapEnable, ITalkToZoomView iTalkToZoomView, boolean isLateral) {
        super(context);
        this.shapeID = shapeID;
        this.snapEnable = snapEnable;
        this.iTalkToZoomView = iTalkToZoomView;
        float zoom = iTalkToZoomView.getZoomScale();
        radiusDisp = dp(5) / zoom;
        radiusTouch = dp(16) / zoom;
        strokeWidth = dp(1) / zoom;
        // the rotate anchor stands 6 radii above the top edge
        bBoxPadding = isLateral ? 100f : 8 * radiusDisp;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public String getShapeID() {
        return shapeID;
    }

    public ITalkToZoomView getITalkToZoomView() {
        return iTalkToZoomView;
    }

    public boolean isSnapEnable() {
        return snapEnable;
    }

    public void setSnapEnable(boolean snapEnable) {
        this.snapEnable = snapEnable;
    }

    public float getRadiusDisp() {
        return radiusDisp;
    }

    public float getRadiusTouch() {
        return radiusTouch;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getBBoxPadding() {
        return bBoxPadding;
    }

    public BBoxEventListener getBBoxEventListener() {
        return bBoxEventListener;
    }

    public void setBBoxEventListener(BBoxEventListener bBoxEventListener) {
        this.bBoxEventListener = bBoxEventListener;
    }

    public boolean isDoubleTapConfirmed() {
        return doubleTapConfirmed;
    }

    public void setDoubleTapConfirmed(boolean doubleTapConfirmed) {
        this.doubleTapConfirmed = doubleTapConfirmed;
    }

    public void reDrawBBoxView() {
        invalidate();
    }

    /** The handle under the touch; a box without handles has none. */
    public BBoxTouchMode obtainTouchMode(MotionEvent event) {
        return BBoxTouchMode.NONE;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (bBoxEventListener != null) {
            bBoxEventListener.onBBoxLongPress(shapeID);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (bBoxEventListener != null) {
            bBoxEventListener.onBBoxSingleTapConfirmed(shapeID, false);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        doubleTapConfirmed = true;
        if (bBoxEventListener != null) {
            bBoxEventListener.onBBoxDoubleTap(e.getRawX(), e.getRawY(), shapeID);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
