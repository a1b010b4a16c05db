package com.zoho.shapes.editor.bboxView.bboxShapeView;

import android.graphics.Path;

/** Draws a line to {@code (x, y + h)} and returns {@code prevAccumulator + extra}. */
public final class ShapePathMath {
    public static float lineToAndSum(float y, float h, Path path, float x, float prevAccumulator, float extra) {
        // The path changes before the sum is returned; the sum does not depend on the path.
        path.lineTo(x, y + h);

        return prevAccumulator + extra;
    }
}
