/*
 * Draws a line to (distance, scaleX * verticles + sy) and returns angleCoS * m + sx; for example,
 * scaleX 2, verticles 3 and sy 1 give a y of 7.
 */
package com.zoho.shapes.util;

import android.graphics.Path;

public final class PathLineCalculator {

    public static float lineToAndComputeValue(float scaleX, float verticles, float sy, Path strokePath, float distance, float angleCoS, float m, float sx) {
        strokePath.lineTo(distance, scaleX * verticles + sy);
        return angleCoS * m + sx;
    }
}
