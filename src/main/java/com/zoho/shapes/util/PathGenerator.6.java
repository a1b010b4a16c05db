package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;

import app.path.ops.PathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class PathGenerator {

    private static PathInfo circle_quote(float x, float y, float width, float height, ArrayList<Float> adjustValues, int index) {
        float centerX = 0.5f * width;
        float centerY = 0.5f * height;
        float radiusX = 0.4f * width;
        float radiusY = 0.4f * height;
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();
        float minValue = Math.min(width, height);
        // The quote marks sit at the two ends of this arc on the 0.4-size ellipse; the first pair
        // is placed around the start point and the second around the end point.
        float[] ellipseCoordinates = getEllipseCoordinates(3.6651914f, 0.5235988f, radiusX, radiusY, centerX, centerY);
        float startX = ellipseCoordinates[0];
        float startY = ellipseCoordinates[1];
        float endX = ellipseCoordinates[2];
        float endY = ellipseCoordinates[3];
        // The ring is drawn as two separate arcs with gaps between them, and the quote marks are
        // drawn in those gaps.
        float[] firstArc = getEllipseCoordinates(4.0142574f, 0.2617994f, radiusX, radiusY, centerX, centerY);
        float[] secondArc = getEllipseCoordinates(0.87266463f, 3.403392f, radiusX, radiusY, centerX, centerY);
        Path circlePath = new Path();
        circlePath.moveTo(firstArc[0], firstArc[1]);
        float firstArcEndX = firstArc[2];
        float firstArcEndY = firstArc[3];
        Boolean arcFlag = Boolean.FALSE;
        JSONObject arcCurve = PathUtil.getArcCurve(radiusX, radiusY, firstArcEndX, firstArcEndY, arcFlag, arcFlag, firstArc[0], firstArc[1]);
        try {
            drawEllipseCurve(arcCurve, circlePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        circlePath.moveTo(secondArc[0], secondArc[1]);
        float secondArcEndX = secondArc[2];
        float secondArcEndY = secondArc[3];
        JSONObject arcCurve2 = PathUtil.getArcCurve(radiusX, radiusY, secondArcEndX, secondArcEndY, arcFlag, arcFlag, secondArc[0], secondArc[1]);
        try {
            circlePath = drawEllipseCurve(arcCurve2, circlePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        strokePaths.add(circlePath);
        Path quotesPath = new Path();
        // Each mark is a filled head of radius 0.05 of the smaller side, with a curled tail,
        // spanning from 0.01 to 0.06 of the smaller side beside its anchor point.
        quotesPath.moveTo(startX - (0.06f * minValue), startY);
        float quoteRadius = minValue * 0.05f;
        float quoteGap = 0.01f * minValue;
        JSONObject arcCurve3 = PathUtil.getArcCurve(quoteRadius, quoteRadius, startX - quoteGap, startY - (0.0375f * minValue), arcFlag, arcFlag, (startX - (0.06f * minValue)), startY);
        try {
            quotesPath = drawEllipseCurve(arcCurve3, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(startX - quoteGap, startY - (0.01875f * minValue));
        float tailRadiusX = 0.025f * minValue;
        float tailRadiusY = 1.5f * tailRadiusX;
        JSONObject arcCurve4 = PathUtil.getArcCurve(tailRadiusX, tailRadiusY, startX - (minValue * 0.0375f), startY, Boolean.TRUE, arcFlag, startX - quoteGap, startY - (0.01875f * minValue));
        try {
            quotesPath = drawEllipseCurve(arcCurve4, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(startX - quoteGap, startY);
        quotesPath.lineTo(startX - quoteGap, startY + (0.0375f * minValue));
        quotesPath.lineTo(startX - (0.06f * minValue), startY + (0.0375f * minValue));
        quotesPath.close();
        quotesPath.moveTo(startX + quoteGap, startY);
        JSONObject arcCurve5 = PathUtil.getArcCurve(quoteRadius, quoteRadius, (0.06f * minValue) + startX, startY - (0.0375f * minValue), arcFlag, arcFlag, startX + quoteGap, startY);
        try {
            quotesPath = drawEllipseCurve(arcCurve5, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(startX + (0.06f * minValue), startY - (0.01875f * minValue));
        JSONObject arcCurve6 = PathUtil.getArcCurve(tailRadiusX, tailRadiusY, (minValue * 0.0375f) + startX, startY, Boolean.TRUE, arcFlag, startX + (0.06f * minValue), startY - (0.01875f * minValue));
        try {
            quotesPath = drawEllipseCurve(arcCurve6, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(startX + (0.06f * minValue), startY);
        quotesPath.lineTo(startX + (0.06f * minValue), startY + (0.0375f * minValue));
        quotesPath.lineTo(startX + quoteGap, startY + (0.0375f * minValue));
        quotesPath.close();
        quotesPath.moveTo(endX - quoteGap, endY);
        JSONObject arcCurve7 = PathUtil.getArcCurve(quoteRadius, quoteRadius, endX - (0.06f * minValue), endY + (0.0375f * minValue), arcFlag, arcFlag, endX - quoteGap, endY);
        try {
            quotesPath = drawEllipseCurve(arcCurve7, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(endX - (0.06f * minValue), (0.01875f * minValue) + endY);
        JSONObject arcCurve8 = PathUtil.getArcCurve(tailRadiusX, tailRadiusY, endX - (minValue * 0.035f), endY, Boolean.TRUE, arcFlag, endX - (0.06f * minValue), endY + (0.01875f * minValue));
        try {
            quotesPath = drawEllipseCurve(arcCurve8, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(endX - (0.06f * minValue), endY);
        quotesPath.lineTo(endX - (0.06f * minValue), endY - (0.0375f * minValue));
        quotesPath.lineTo(endX - quoteGap, endY - (0.0375f * minValue));
        quotesPath.close();
        quotesPath.moveTo((0.06f * minValue) + endX, endY);
        JSONObject arcCurve9 = PathUtil.getArcCurve(quoteRadius, quoteRadius, endX + quoteGap, endY + (0.0375f * minValue), arcFlag, arcFlag, (0.06f * minValue) + endX, endY);
        try {
            quotesPath = drawEllipseCurve(arcCurve9, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(endX + quoteGap, (0.01875f * minValue) + endY);
        JSONObject arcCurve10 = PathUtil.getArcCurve(tailRadiusX, tailRadiusY, (minValue * 0.035f) + endX, endY, Boolean.TRUE, arcFlag, endX + quoteGap, endY + (0.01875f * minValue));
        try {
            quotesPath = drawEllipseCurve(arcCurve10, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(endX + quoteGap, endY);
        // The last mark closes through addTriangle rather than lineTo and close.
        PathUtils.addTriangle(quotesPath, endX + quoteGap, endY - (0.0375f * minValue), (0.06f * minValue) + endX, endY - (0.0375f * minValue));
        fillPaths.add(quotesPath);
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(strokePaths);
        // The text box is inset 0.12 of the smaller side in x and 0.075 in y from the two quote
        // anchors, so the text stays clear of the marks.
        pathInfo.setTextBox(new RectF((0.12f * minValue) + startX, (0.075f * minValue) + startY, endX - (0.12f * minValue), endY - (0.075f * minValue)));
        // Connectors use the plain bounding rectangle, not the ring.
        pathInfo.setConnectors(getRectConnectorPoints(width, height, x, y));
        return pathInfo;
    }

    private static PathInfo circular_arrow(float x, float y, float width, float height, ArrayList<Float> adjustValues, int index) {
        float innerStartX;
        float innerStartY;
        float innerEndX;
        float innerEndY;
        float tipX;
        float tipY;
        float innerBarbX;
        float innerBarbY;
        float outerShaftX;
        float outerShaftY;
        Path path = new Path();
        float thicknessAdjust = adjustValues.get(0).floatValue();
        float headAngle = adjustValues.get(1).floatValue();
        float endAngle = adjustValues.get(2).floatValue();
        float startAngle = adjustValues.get(3).floatValue();
        float headSize = adjustValues.get(4).floatValue();
        float thickness = 0.25f - thicknessAdjust;
        // The head tip sits headAngle past the arc's end angle, wrapped into one turn; for example
        // headAngle 0.5 and endAngle 6.0 give a tip angle of about 0.22 radians.
        float tipAngle = (float) ((headAngle + endAngle) % 6.2831846);
        // The back angle points half a turn away from the tip, so the barb and shaft points taken
        // between backAngle and tipAngle fall on opposite sides of the arc end.
        float backAngle = (float) ((tipAngle + 3.1415923) % 6.2831846);
        float maxLimit = MathUtil.maxLimit(width, height);
        float centerX = 0.5f * width;
        float centerY = 0.5f * height;
        float halfThickness = thickness / 2.0f;
        float outerRadiusX;
        float outerRadiusY;
        // When headSize is below half the thickness, the band has no room for a separate head, so
        // the outer edge runs on the full half-size ellipse and the head collapses to a single
        // triangle.
        if (headSize < halfThickness) {
            outerRadiusX = centerX;
            outerRadiusY = centerY;
        } else {
            // Otherwise the band is centred on an ellipse pulled in by headSize times the limit,
            // and the outer edge lies half a thickness outside that centre line.
            float offset = maxLimit * headSize;
            float halfWidth = (maxLimit * thickness) / 2.0f;
            outerRadiusY = (centerY - offset) + halfWidth;
            outerRadiusX = (centerX - offset) + halfWidth;
        }
        float[] ellipseCoordinates = getEllipseCoordinates(startAngle, endAngle, outerRadiusX, outerRadiusY, centerX, centerY);
        float outerStartX = ellipseCoordinates[0];
        float outerStartY = ellipseCoordinates[1];
        float outerEndX = ellipseCoordinates[2];
        float outerEndY = ellipseCoordinates[3];
        // The large-arc flag comes from the start and end angles, so sweeps over half a turn draw
        // the long way round and the band does not flip to the short side.
        Boolean largeArc = isLargeArc(startAngle, endAngle);
        path.moveTo(outerStartX, outerStartY);
        Boolean arcFlag = Boolean.FALSE;
        JSONObject arcCurve = PathUtil.getArcCurve(outerRadiusX, outerRadiusY, outerEndX, outerEndY, arcFlag, largeArc, outerStartX, outerStartY);
        try {
            path = drawEllipseCurve(arcCurve, path);
            float innerRadiusX;
            float innerRadiusY;
            if (headSize < halfThickness) {
                // In the narrow-head case the inner edge sits twice the head offset inside the
                // half-size ellipse.
                float inset = maxLimit * 2.0f * headSize;
                innerRadiusX = centerX - inset;
                innerRadiusY = centerY - inset;
            } else {
                float offset = maxLimit * headSize;
                float halfWidth = (maxLimit * thickness) / 2.0f;
                innerRadiusX = (centerX - offset) - halfWidth;
                innerRadiusY = (centerY - offset) - halfWidth;
            }
            float[] innerCoordinates = getEllipseCoordinates(startAngle, endAngle, innerRadiusX, innerRadiusY, centerX, centerY);
            innerStartX = innerCoordinates[0];
            innerStartY = innerCoordinates[1];
            innerEndX = innerCoordinates[2];
            innerEndY = innerCoordinates[3];
            float headOffset = maxLimit * headSize;
            float midRadiusY = centerY - headOffset;
            float midRadiusX = centerX - headOffset;
            float[] tipCoordinates = getEllipseCoordinates(startAngle, tipAngle, midRadiusX, midRadiusY, centerX, centerY);
            tipX = tipCoordinates[2];
            tipY = tipCoordinates[3];
            float[] midCoordinates = getEllipseCoordinates(startAngle, endAngle, midRadiusX, midRadiusY, centerX, centerY);
            float midEndX = midCoordinates[2];
            float midEndY = midCoordinates[3];
            // The barb points are one head offset from the centre-line end, on the back and tip
            // sides, so the head width scales with headSize.
            float[] barbCoordinates = getEllipseCoordinates(backAngle, tipAngle, headOffset, headOffset, midEndX, midEndY);
            innerBarbX = barbCoordinates[0];
            innerBarbY = barbCoordinates[1];
            float outerBarbX = barbCoordinates[2];
            float outerBarbY = barbCoordinates[3];
            float shaftHalfWidth = (thickness * maxLimit) / 2.0f;
            // The shaft points use the same directions but only half the band width, so they meet
            // the outer and inner edges of the band at its end.
            float[] shaftCoordinates = getEllipseCoordinates(backAngle, tipAngle, shaftHalfWidth, shaftHalfWidth, midEndX, midEndY);
            float innerShaftX = shaftCoordinates[0];
            float innerShaftY = shaftCoordinates[1];
            outerShaftX = shaftCoordinates[2];
            outerShaftY = shaftCoordinates[3];
            float arcRadiusX;
            float arcRadiusY;
            if (headSize < halfThickness) {
                arcRadiusX = centerX;
                arcRadiusY = centerY;
            } else {
                arcRadiusX = midRadiusX + shaftHalfWidth;
                arcRadiusY = midRadiusY + shaftHalfWidth;
            }
            // A failure while drawing the head or the inner arc keeps the points computed so far.
            try {
                // Only the wide head draws a short closing arc from the outer end to the shaft and
                // then steps out to the outer barb; the narrow case goes straight to the tip.
                if (headSize >= halfThickness) {
                    path = drawEllipseCurve(PathUtil.getArcCurve(arcRadiusX, arcRadiusY, outerShaftX, outerShaftY, arcFlag, arcFlag, outerEndX, outerEndY), path);
                    path.lineTo(outerBarbX, outerBarbY);
                }
                path.lineTo(tipX, tipY);
                if (headSize < halfThickness) {
                    path.lineTo(innerBarbX, innerBarbY);
                }
                if (headSize >= halfThickness) {
                    path.lineTo(innerBarbX, innerBarbY);
                    path.lineTo(innerShaftX, innerShaftY);
                    path.lineTo(innerEndX, innerEndY);
                }
                Boolean innerLargeArc = isLargeArc(startAngle, endAngle);
                // The inner edge is walked back from end to start with the sweep flag set, the
                // reverse of the outer arc, so the two edges and the head enclose one closed band.
                JSONObject arcCurve3 = PathUtil.getArcCurve(innerRadiusX, innerRadiusY, innerStartX, innerStartY, Boolean.TRUE, innerLargeArc, innerEndX, innerEndY);
                path = drawEllipseCurve(arcCurve3, path);
                path.close();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            innerStartX = 0.0f;
            innerStartY = 0.0f;
            innerEndX = 0.0f;
            innerEndY = 0.0f;
            tipX = 0.0f;
            tipY = 0.0f;
            innerBarbX = 0.0f;
            innerBarbY = 0.0f;
            outerShaftX = 0.0f;
            outerShaftY = 0.0f;
        }
        // Handle order is shaft, tip, outer start, inner barb; callers that read handles by index
        // depend on this order.
        ArrayList<PointF> handles = new ArrayList<>(Arrays.asList(new PointF(outerShaftX, outerShaftY), new PointF(tipX, tipY), new PointF(outerStartX, outerStartY), new PointF(innerBarbX, innerBarbY)));
        float fullTurn = (float) Math.toRadians(360.0d);
        float sweepDelta = endAngle - startAngle;
        // The sweep is kept positive by adding one full turn when the end angle is below the start
        // angle.
        float sweep = ifElse(sweepDelta, sweepDelta, sweepDelta + fullTurn);
        // If the sweep passes angle zero, the band reaches the shape's right edge, so right
        // becomes the full width; otherwise it is the largest x among the four band corners.
        float rightCheck = sweep - (fullTurn - startAngle);
        float maxStartX = outerStartX > innerEndX ? outerStartX : innerEndX;
        float maxEndX = outerEndX > innerStartX ? outerEndX : innerStartX;
        float right = ifElse(rightCheck, width, maxStartX > maxEndX ? maxStartX : maxEndX);
        double start = startAngle;
        // Each side repeats the same test at its quarter-turn angle: 90 degrees for the bottom,
        // 180 for the left and 270 for the top, adding a full turn when the angle difference goes
        // negative.
        float bottomAngle = (float) (Math.toRadians(90.0d) - start);
        float bottomCheck = sweep - ifElse(bottomAngle, bottomAngle, (float) (Math.toRadians(450.0d) - start));
        float maxStartY = outerStartY > innerEndY ? outerStartY : innerEndY;
        float maxEndY = outerEndY > innerStartY ? outerEndY : innerStartY;
        float bottom = ifElse(bottomCheck, height, maxStartY > maxEndY ? maxStartY : maxEndY);
        float leftAngle = (float) (Math.toRadians(180.0d) - start);
        float leftCheck = sweep - ifElse(leftAngle, leftAngle, (float) (Math.toRadians(540.0d) - start));
        float minStartX = outerStartX < innerEndX ? outerStartX : innerEndX;
        float minEndX = outerEndX < innerStartX ? outerEndX : innerStartX;
        float left = ifElse(leftCheck, 0.0f, minStartX < minEndX ? minStartX : minEndX);
        float topAngle = (float) (Math.toRadians(270.0d) - start);
        float topCheck = sweep - ifElse(topAngle, topAngle, (float) (Math.toRadians(630.0d) - start));
        float minStartY = outerStartY < innerEndY ? outerStartY : innerEndY;
        float minEndY = outerEndY < innerStartY ? outerEndY : innerStartY;
        float top = ifElse(topCheck, 0.0f, minStartY < minEndY ? minStartY : minEndY);
        // Connector angles face outward from the band ends: the start faces 90 degrees before the
        // start angle and the end faces 90 degrees past the end angle.
        float startDegrees = (float) (Math.toDegrees(start) - 90.0d);
        float endDegrees = (float) (Math.toDegrees(endAngle) + 90.0d);
        Float[][] connectorPoints = new Float[3][];
        connectorPoints[0] = new Float[]{(float) ((outerStartX + innerStartX) * 0.5d), (float) ((outerStartY + innerStartY) * 0.5d), startDegrees};
        connectorPoints[1] = new Float[]{(float) ((outerEndX + innerEndX) * 0.5d), (float) ((outerEndY + innerEndY) * 0.5d), endDegrees};
        // The third connector sits at the centre and points halfway between the two end
        // directions.
        connectorPoints[2] = new Float[]{centerX, centerY, (float) ((startDegrees + endDegrees) * 0.5d)};
        ArrayList<Float[]> connectors = new ArrayList<>(Arrays.asList(connectorPoints));
        RectF rectF = new RectF(left, top, right, bottom);
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(new ArrayList<>(Collections.singleton(path)));
        pathInfo.setStrokePaths(new ArrayList<>(Collections.singleton(path)));
        pathInfo.setTextBox(rectF);
        pathInfo.setConnectors(connectors);
        pathInfo.setHandles(handles);
        return pathInfo;
    }

}
