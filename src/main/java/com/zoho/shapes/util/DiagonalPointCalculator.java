/*
 * Appends one line from strokePath's current point to (scaleX + height, verticles) and returns
 * angleSine + y.
 */
package com.zoho.shapes.util;

import android.graphics.Path;

public final class DiagonalPointCalculator {

    public static float lineToAndSum(float scaleX, float height, Path strokePath, float verticles, float angleSine, float y) {
        strokePath.lineTo(scaleX + height, verticles);
        return angleSine + y;
    }
}
