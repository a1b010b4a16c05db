package com.zoho.shapes.view.delegate;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.zoho.shapes.util.MathUtil;

import java.util.List;

/**
 * TouchDelegate that forwards touches inside the given bounds to a list of child views.
 * The bounds are the only area where touches are detected.
 * Touch coordinates are mapped through the view's rotation before being dispatched.
 */
public class ShowTouchDelegate extends TouchDelegate {
    private List<View> delegateViewList;
    private boolean mDelegateTargeted;
    private float rotation;
    private float unRotatedWidth;
    private float unRotatedHeight;
    private Rect mBounds;
    private Rect viewBounds = new Rect();

    /**
     * <p>Constructor</p>
     * @param bounds is the bounds of the view for the delegate.
     * @param delegateViewList is the view to which we are delegating touch actions.
     * @param rotation is the rotation in degrees of the view for the delegate.
     * @param unRotatedWidth is the actual width of the view for the delegate.
     * @param unRotatedHeight is the actual height of the view for the delegate.
     * */
    public ShowTouchDelegate(Rect bounds, List<View> delegateViewList, float rotation, float unRotatedWidth, float unRotatedHeight) {
        // An empty rect is passed to the superclass, so its own hit test never matches; mBounds
        // does the hit testing here.
        super(new Rect(), delegateViewList.get(0));
        this.delegateViewList = delegateViewList;
        this.rotation = rotation;
        this.unRotatedWidth = unRotatedWidth;
        this.unRotatedHeight = unRotatedHeight;
        this.mBounds = bounds;
        // The first view's hit rect is captured once; if that view later moves or resizes, offsets
        // use the stale rect.
        delegateViewList.get(0).getHitRect(viewBounds);
    }

    /**
     * Returns the shift that maps a point in the view's rotated frame onto its unrotated
     * coordinates.
     */
    private PointF getRotationOffset(float X, float Y) {
        float cosVal = (float) Math.abs(Math.cos(Math.toRadians(rotation)));
        float sinVal = (float) Math.abs(Math.sin(Math.toRadians(rotation)));
        PointF offset = new PointF();
        PointF centerCoord = new PointF(X, Y);
        // Each quadrant picks the corner of the rotated box that holds the unrotated origin; for
        // 30 degrees with height 100 the offset is about 50,0.
        if(rotation >= 0 && rotation < 90.0) {
            offset.x = unRotatedHeight * sinVal;
            offset.y = 0;
        } else if (rotation >= 90.0 && rotation < 180.0) {
            offset.x = unRotatedHeight * sinVal + unRotatedWidth * cosVal;
            offset.y = unRotatedHeight * cosVal;
        } else if (rotation >= 180.0 && rotation < 270.0) {
            offset.x = unRotatedWidth * cosVal;
            offset.y = unRotatedHeight * cosVal + unRotatedWidth * sinVal;
        } else {
            offset.x = 0;
            offset.y = unRotatedWidth * sinVal;
        }
        // Rotate both the corner offset and the touch point back around the view centre
        PointF rotatedOffset = MathUtil.getRotatedValue((int) -rotation, offset.x, offset.y, viewBounds.width() / 2f, viewBounds.height() / 2f);
        PointF rotatedPoint = MathUtil.getRotatedValue((int) -rotation, centerCoord.x, centerCoord.y, viewBounds.width() / 2f, viewBounds.height() / 2f);
        // The result is a delta relative to the input point, not an absolute position.
        return new PointF(rotatedPoint.x - rotatedOffset.x - X, rotatedPoint.y - rotatedOffset.y - Y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        boolean sendToDelegate = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture is claimed only if it starts inside mBounds; later events follow that
                // decision.
                mDelegateTargeted = mBounds.contains(x, y);
                sendToDelegate = mDelegateTargeted;
                break;
            case MotionEvent.ACTION_UP:
                sendToDelegate = mDelegateTargeted;
                mDelegateTargeted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                sendToDelegate = mDelegateTargeted;
                break;
            // Cancel is still forwarded so the child can reset, then the claim is cleared.
            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = mDelegateTargeted;
                mDelegateTargeted = false;
                break;
            // Uses the position of the pointer that just went down.
            case MotionEvent.ACTION_POINTER_DOWN:
                final int pX = (int) event.getX(event.getActionIndex());
                final int pY = (int) event.getY(event.getActionIndex());
                if(mBounds.contains(pX, pY)) {
                    sendToDelegate = true;
                    mDelegateTargeted = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                sendToDelegate = mDelegateTargeted;
                break;
            default:
                break;
        }
        if (sendToDelegate) {
            // A copy is shifted so the original event stays untouched for other handlers.
            MotionEvent motionEvent = MotionEvent.obtain(event);

            /*
             * The touch location is shifted by the rotation offset so that it
             * matches the coordinates of the rotated child views
             * */
            PointF rotatedPoint = getRotationOffset(event.getX() - viewBounds.left, event.getY() - viewBounds.top);
            motionEvent.offsetLocation(rotatedPoint.x - viewBounds.left, rotatedPoint.y - viewBounds.top);
            for(View delegateView : delegateViewList) {
                // The first child that consumes the event stops dispatch to the rest.
                if(delegateView.dispatchTouchEvent(motionEvent)) {
                    motionEvent.recycle();
                    return true;
                }
            }
            motionEvent.recycle();
        }
        return false;
    }
}
