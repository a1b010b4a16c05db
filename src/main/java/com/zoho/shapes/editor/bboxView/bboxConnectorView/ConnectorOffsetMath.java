package com.zoho.shapes.editor.bboxView.bboxConnectorView;

/** {@code offsetFromEdge(point, edgeStart, extent, edgeOffset) = extent - (point - edgeStart) + edgeOffset} */
public final class ConnectorOffsetMath {
    public static float offsetFromEdge(float point, float edgeStart, float extent, float edgeOffset) {
        // Example: point 30, edgeStart 10, extent 100, edgeOffset 5 gives 100 - 20 + 5 = 85.
        return extent - (point - edgeStart) + edgeOffset;
    }
}
