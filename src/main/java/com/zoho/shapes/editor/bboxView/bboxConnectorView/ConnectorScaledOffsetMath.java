/*
 * Scales a point's distance from an origin, adds an offset, then divides by a ratio.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView;

/** {@code ((payload - origin) / scale + offset) / ratioDivisor} */
public final class ConnectorScaledOffsetMath {
    public static float scaleOffsetRatio(float payload, float origin, float scale, float offset, float ratioDivisor) {
        // Payload 50, origin 10, scale 4, offset 2 and divisor 3 give (10 + 2) / 3 = 4.
        return ((payload - origin) / scale + offset) / ratioDivisor;
    }
}
