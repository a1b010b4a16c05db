package com.zoho.shapes.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Arc and adjust-value helpers for the preset shape paths.
 */
public class PathUtil {

    /**
     * The elliptical arc with radii rx and ry that runs from (startX, startY) to (endX, endY), in
     * the form Path.arcTo takes: the bounds of the whole ellipse (rect_left, rect_top, rect_right,
     * rect_bot) and startAngle/sweepAngle in degrees, clockwise on screen. Of the arcs that join the
     * two points, counterClockwise picks the one drawn counter-clockwise (else clockwise) and
     * largeArc the one longer than half the ellipse. Radii too small to join the points are scaled
     * up just enough. Example: rx = ry = 10 from (0, -10) to (0, 10), clockwise, gives the box
     * (-10, -10, 10, 10), startAngle -90 and sweepAngle 180, through (10, 0).
     */
    public static JSONObject getArcCurve(float rx, float ry, float endX, float endY, boolean counterClockwise,
                                         boolean largeArc, float startX, float startY) {
        double radiusX = Math.abs(rx);
        double radiusY = Math.abs(ry);
        double halfDx = (startX - endX) / 2.0;
        double halfDy = (startY - endY) / 2.0;
        double centerX = (startX + endX) / 2.0;
        double centerY = (startY + endY) / 2.0;
        double startAngle = 0;
        double sweepAngle = 0;
        if (radiusX > 0 && radiusY > 0 && (halfDx != 0 || halfDy != 0)) {
            double lambda = (halfDx * halfDx) / (radiusX * radiusX) + (halfDy * halfDy) / (radiusY * radiusY);
            if (lambda > 1) {
                radiusX *= Math.sqrt(lambda);
                radiusY *= Math.sqrt(lambda);
            }
            double rx2 = radiusX * radiusX;
            double ry2 = radiusY * radiusY;
            double denominator = rx2 * halfDy * halfDy + ry2 * halfDx * halfDx;
            double coefficient = Math.sqrt(Math.max(0, (rx2 * ry2 - denominator) / denominator));
            boolean clockwise = !counterClockwise;
            if (largeArc == clockwise) coefficient = -coefficient;
            double offsetX = coefficient * radiusX * halfDy / radiusY;
            double offsetY = -coefficient * radiusY * halfDx / radiusX;
            centerX += offsetX;
            centerY += offsetY;
            startAngle = Math.toDegrees(Math.atan2((halfDy - offsetY) / radiusY, (halfDx - offsetX) / radiusX));
            double endAngle = Math.toDegrees(Math.atan2((-halfDy - offsetY) / radiusY, (-halfDx - offsetX) / radiusX));
            sweepAngle = endAngle - startAngle;
            if (clockwise && sweepAngle < 0) sweepAngle += 360;
            else if (!clockwise && sweepAngle > 0) sweepAngle -= 360;
        }
        JSONObject arc = new JSONObject();
        try {
            arc.put("rect_left", centerX - radiusX);
            arc.put("rect_top", centerY - radiusY);
            arc.put("rect_right", centerX + radiusX);
            arc.put("rect_bot", centerY + radiusY);
            arc.put("startAngle", startAngle);
            arc.put("sweepAngle", sweepAngle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arc;
    }

    /**
     * The quarter of an ellipse that turns a corner from (startX, startY) to (endX, endY): its radii
     * are the horizontal and vertical distances between the points, so one point lies on the
     * ellipse's widest row and the other on its tallest column. The flags are those of
     * {@link #getArcCurve}; with both false the corner is rounded clockwise.
     */
    public static JSONObject getXCurve(float startX, float startY, float endX, float endY, boolean counterClockwise,
                                       boolean largeArc) {
        return getArcCurve(Math.abs(endX - startX), Math.abs(endY - startY), endX, endY, counterClockwise, largeArc,
                startX, startY);
    }

    /**
     * Limits a brace's two adjust values (fractions: [0] the curl, [1] the middle point's place
     * along the height) and returns {middle point y, curl length}. The middle point stays inside
     * the height and the curl is at most half the distance from the middle point to the nearer
     * end, so the curls never overlap. Example: 100 x 200 with {0.5, 0.5} gives {100, 50}.
     */
    public static float[] checkBraceMax(ArrayList<Float> adjValues, float width, float height) {
        float shortSide = Math.min(width, height);
        float middle = Math.max(0f, Math.min(adjValues.get(1), 1f));
        float maxCurl = shortSide == 0 ? 0f : Math.min(1f - middle, middle) / 2f * height / shortSide;
        float curl = Math.max(0f, Math.min(adjValues.get(0), maxCurl));
        return new float[]{height * middle, shortSide * curl};
    }
}
