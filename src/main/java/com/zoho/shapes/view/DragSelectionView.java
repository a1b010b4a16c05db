/*
 * Draws a dashed black rubber-band rectangle for drag selection. onDragEvent drives it: type 0
 * stores the anchor point and shows the box, 1 stretches the rectangle from the anchor to the
 * current point through makeRect, and 2 hides it. Each event invalidates so onDraw repaints, and
 * getRectF exposes the current rectangle.
 */
package com.zoho.shapes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zoho.shapes.events.dragselectionbox.DragEventType;

import androidx.annotation.Nullable;

public class DragSelectionView extends FrameLayout {

    private Paint paint;
    private RectF rectF;
    private float downX, downY;
    private Boolean clear;

    public DragSelectionView(Context context) {
        super(context);
        init();
    }

    public DragSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLACK);
        paint.setPathEffect(new DashPathEffect(new float[] {20, 10}, 0));
        // FrameLayout skips onDraw by default; without this the dashed box would never appear.
        setWillNotDraw(false);
        rectF = new RectF();
        // Starts hidden; clear hides the box while leaving rectF untouched.
        clear = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!clear) {
            canvas.drawRect(rectF, paint);
        }
    }

    /**
     * Normalises the anchor and current point so left <= right and top <= bottom; for example
     * anchor (100, 50) and point (40, 80) give left 40, top 50, right 100, bottom 80.
     */
    private void makeRect(float x, float y) {
        float left;
        float top;
        float right;
        float bottom;

        if (downX < x) {
            left = downX;
        } else {
            left = x;
        }
        if (downY < y) {
            top = downY;
        } else {
            top = y;
        }

        // Left is either downX or x, so right takes whichever of the two left did not; the same
        // pairing applies to top and bottom.
        if (left == downX) {
            right = x;
        } else {
            right = downX;
        }
        if (top == downY) {
            bottom = y;
        } else {
            bottom = downY;
        }
        rectF.left = left;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;
    }

    /**
     * Returns the live object that makeRect updates in place; a new drag start replaces it, so a
     * reference held earlier keeps the previous box.
     */
    public RectF getRectF() {
        return rectF;
    }

    public void onDragEvent(@DragEventType int dragEventType, float x, float y) {
        // Any other event value changes nothing but still triggers invalidate.
        switch (dragEventType) {
            case 0:
                // drag started: remember the anchor point
                clear = false;
                downX = x;
                downY = y;
                // Until the first move event, the fresh RectF is all zeros, so the visible box is
                // empty.
                rectF = new RectF();
                break;
            case 1:
                // dragging: stretch the box to the current point
                makeRect(x, y);
                break;
            case 2:
                // drag finished: hide the box
                clear = true;
                break;
        }
        invalidate();
    }
}
