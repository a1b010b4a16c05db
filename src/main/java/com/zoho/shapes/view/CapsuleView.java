/*
 * Frame layout that, while animation is enabled, forces itself visible on each draw and paints the
 * held path with a CLEAR paint, wiping the pixels it covers. setAnimationAvailable resets the held
 * path, so supply the path through setAnimationPath after enabling, or it is emptied. The padding
 * values are only stored and returned here.
 */
package com.zoho.shapes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import androidx.annotation.NonNull;

import com.zoho.shapes.AnimationPathListener;

public class CapsuleView extends SingleLayerFrameLayout implements AnimationPathListener {
    // condition to clip path
    private boolean isAnimationAvailable = false;
    private Path path = new Path();
    private Paint paint = new Paint();
    private float paddingX;
    private float paddingY;

    public CapsuleView(@NonNull Context context) {
        super(context);
        // CLEAR makes drawPath with this paint wipe the covered pixels to transparent instead of
        // adding colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClipChildren(false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The erase follows super.dispatchDraw, so it also removes the children's pixels inside
        // the path.
        super.dispatchDraw(canvas);

        //this variable is set for animation purpose
        if (isAnimationAvailable) {
            setVisibility(View.VISIBLE);
            canvas.drawPath(path, paint);
        }
    }

    public float getPaddingX() {
        return paddingX;
    }

    public float getPaddingY() {
        return paddingY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!isInLayout()) {
            // skip drawing while a layout pass is in progress
            super.onDraw(canvas);

            //this variable is set for animation purpose
            if (isAnimationAvailable) {
                setVisibility(View.VISIBLE);
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override
    public void setAnimationAvailable(boolean animationAvailable) {
        this.isAnimationAvailable = animationAvailable;
        path.reset();
    }

    @Override
    public void setAnimationPath(Path path) {
        // Stores the caller's Path itself, so a later setAnimationAvailable call resets that same
        // object.
        this.path = path;
    }

    public void setPaddingValue(float paddingX, float paddingY) {
        this.paddingX = paddingX;
        this.paddingY = paddingY;
    }
}
