/*
 * Subtracts a scaled, offset distance from an origin from a length.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView;

/** {@code length - (payload - origin + offset) / scale} */
public final class ConnectorInverseScaleMath {
    public static float invertScaledOffset(float payload, float origin, float offset, float scale, float length) {
        // Payload 30, origin 10, offset 5, scale 5 and length 100 give 100 - 25/5 = 95.
        return length - (payload - origin + offset) / scale;
    }
}
