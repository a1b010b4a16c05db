/*
 * Adds two segments at the same y, angleCoS + sy, first to x = formula and then to x =
 * exitDiagonalX, and returns that y so the caller can keep drawing at it.
 */
package com.zoho.shapes.util;

import android.graphics.Path;

public final class PathHorizontalLineDrawer {

    public static float drawHorizontalLines(float angleCoS, float sy, Path strokePath, float formula, float exitDiagonalX) {
        float newY = (angleCoS + sy);
        strokePath.lineTo(formula, newY);
        strokePath.lineTo(exitDiagonalX, newY);
        return newY;
    }
}
