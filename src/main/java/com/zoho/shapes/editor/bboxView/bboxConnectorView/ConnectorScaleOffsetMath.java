package com.zoho.shapes.editor.bboxView.bboxConnectorView;

/** {@code scaledWithOffset(point, origin, offset, scale, baseline) = ((point - origin) + offset) / scale + baseline} */
public final class ConnectorScaleOffsetMath {
    public static float scaledWithOffset(float point, float origin, float offset, float scale, float baseline) {
        // Example: point 50, origin 10, offset 2, scale 2, baseline 1 gives 42 / 2 + 1 = 22. A
        // scale of zero gives infinity.
        return ((point - origin) + offset) / scale + baseline;
    }
}
