/*
 * Computes a connector's height divided by a divisor, plus an offset.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView;

/** {@code height / divisor + offset} */
public final class ConnectorHeightMath {
    public static float heightRatioOffset(ConnectorEditingData connectorData, float divisor, float offset) {
        // Height 100, divisor 4 and offset 2 give 27.
        return connectorData.getHeight() / divisor + offset;
    }
}
