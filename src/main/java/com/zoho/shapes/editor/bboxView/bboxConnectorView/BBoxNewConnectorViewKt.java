package com.zoho.shapes.editor.bboxView.bboxConnectorView;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Drawing helpers for the connector bounding box views. */
public final class BBoxNewConnectorViewKt {
    /** Draws an axis-aligned square centered at {@code (cx, cy)} with side {@code size}. */
    static void drawSquare(Canvas canvas, float cx, float cy, float size, Paint paint) {
        // Float division keeps half pixels. Size 5 gives half 2.5, so a square centered at (10,
        // 10) spans 7.5 to 12.5.
        float half = size / 2;
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
    }
}
