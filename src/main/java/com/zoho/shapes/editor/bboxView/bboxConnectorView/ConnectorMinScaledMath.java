package com.zoho.shapes.editor.bboxView.bboxConnectorView;

/** {@code (length - min(a, b) + offset) / scale} */
public final class ConnectorMinScaledMath {
    public static float scaledMinOffset(float a, float b, float length, float offset, float scale) {
        // Example: a 4, b 9, length 20, offset 2, scale 2 gives 18 / 2 = 9.
        return (length - Math.min(a, b) + offset) / scale;
    }
}
