/*
 * Works like CapsuleView without the padding values: while animation is enabled, each draw pass
 * makes the view visible and paints the held path with a CLEAR paint, wiping the covered pixels.
 * setAnimationAvailable resets the held path, so supply the path after enabling.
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

public class ChartElementCoupleView extends SingleLayerFrameLayout implements AnimationPathListener {
    //condition to clip path
    private boolean isAnimationAvailable = false;
    private Path path = new Path();
    private Paint paint = new Paint();

    public ChartElementCoupleView(@NonNull Context context) {
        super(context);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClipChildren(false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after super.dispatchDraw, so the erase also covers the children that were just
        // drawn.
        super.dispatchDraw(canvas);

        //this variable is set for animation purpose
        if (isAnimationAvailable) {
            setVisibility(View.VISIBLE);
            canvas.drawPath(path, paint);
        }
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
        // Resets the object last passed to setAnimationPath, because that method keeps the
        // caller's reference, so the caller's Path is emptied too.
        path.reset();
    }

    @Override
    public void setAnimationPath(Path path) {
        this.path = path;
    }
}
