/*
 * Draws a vertically flipped copy of another view and fades it with a DST_IN gradient mask,
 * producing a reflection. Alpha, position and the height passed to setHeight shape the gradient in
 * updatePaint; distance is only stored and exposed through getDistance.
 */
package com.zoho.shapes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

public class MirrorView extends View {

    private View child;
    private float distance;
    private Paint paint;
    private float height;
    private float position;
    private int alpha;

    public MirrorView(Context context, View child, float distance, float position, int alpha) {
        super(context);
        // A hardware layer gives the view its own offscreen buffer, so the DST_IN mask acts only
        // on the mirrored pixels drawn into it.
        setLayerType (View.LAYER_TYPE_HARDWARE, null);
        this.distance = distance;
        this.child = child;
        this.position = position;
        this.alpha = alpha;
        setWillNotDraw(false);
        updatePaint();
    }

    /**
     * The paint and its DST_IN mode are created once; every later call only replaces the gradient
     * shader.
     */
    private void updatePaint() {
        if (this.paint == null) {
            this.paint = new Paint();
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        // Vertical fade mask that keeps the reflection only near its top
        LinearGradient shader = new LinearGradient(0, 0, 0.0000001f, height != 0 ? height * position : position, Color.argb(alpha, 0, 0, 0), 0, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }


    public float getDistance() {
        return distance;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!isInLayout()) {
            if (child != null) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                canvas.save();
                // Flips about the horizontal centre line of the child's layout size, so the
                // child's layout params must be set; the centre uses integer division.
                canvas.scale(1, -1, layoutParams.width / 2, layoutParams.height / 2);
                child.draw(canvas);
                canvas.restore();
                // With DST_IN, the mirrored pixels keep only the mask's alpha, so the reflection
                // fades out downward.
                canvas.drawRect(0, 0, layoutParams.width, layoutParams.height, paint);
            }
        }
    }

    /**
     * The only setter that rebuilds the gradient, so it also applies alpha and position changed by
     * setMirrorViewProps.
     */
    public void setHeight(float height, View child) {
        this.height = height;
        this.child = child;
        updatePaint();
    }

    public void setMirrorViewProps(int alpha, float position, float distance) {
        this.alpha = alpha;
        this.position = position;
        // The cast drops the fraction, so 12.7 is stored as 12.0.
        this.distance = (int) distance;
    }
}
