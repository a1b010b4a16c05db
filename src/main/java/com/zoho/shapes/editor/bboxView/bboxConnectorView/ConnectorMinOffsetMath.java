package com.zoho.shapes.editor.bboxView.bboxConnectorView;

/** {@code offsetFromMin(a, b, length, offset) = length - min(a, b) + offset} */
public final class ConnectorMinOffsetMath {
    public static float offsetFromMin(float a, float b, float length, float offset) {
        // Example: a 4, b 9, length 20, offset 1 gives 20 - 4 + 1 = 17.
        return length - Math.min(a, b) + offset;
    }
}
