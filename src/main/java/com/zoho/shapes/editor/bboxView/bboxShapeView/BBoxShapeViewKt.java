package com.zoho.shapes.editor.bboxView.bboxShapeView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Drawing helpers for the shape bounding box views. */
public final class BBoxShapeViewKt {
    /** Draws an axis-aligned square centered at {@code (cx, cy)} with side {@code size}. */
    static void drawSquare(Canvas canvas, float cx, float cy, float size, Paint paint) {
        float half = size / 2;
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
    }

    /** Draws a diamond (rhombus) centered at {@code (cx, cy)} with diagonal radius {@code size}. */
    static void drawDiamond(Canvas canvas, float cx, float cy, float size, Paint paint) {
        // A new Path is built on each call, so diamonds never share segments.
        Path diamond = new Path();
        diamond.moveTo(cx, cy - size);
        diamond.lineTo(cx - size, cy);
        // The helper first draws the bottom vertex (cx, cy + size) into the path. Its result, cx +
        // size, then becomes the right vertex's x. The vertices therefore run top, left, bottom,
        // right.
        diamond.lineTo(ShapePathMath.lineToAndSum(cy, size, diamond, cx, cx, size), cy);
        diamond.close();
        canvas.drawPath(diamond, paint);
    }

    /** Draws a 3-stroke lightning-bolt style symbol anchored at {@code (cx, cy)}. */
    static void drawThunder(Canvas canvas, float cx, float cy, float size, Paint paint) {
        // The bolt reaches size / 5 on either side of cx and size / 3.5 above and below cy. For
        // example, size 35 gives 10 vertically.
        canvas.drawLine(cx - size / 5, cy, cx, cy - size / 3.5f, paint);           // upper segment
        canvas.drawLine(cx + size / 5, cy, cx - size / 5, cy, paint);              // horizontal segment
        canvas.drawLine(cx + size / 5, cy, cx, cy + size / 3.5f, paint);           // lower segment
    }
}
