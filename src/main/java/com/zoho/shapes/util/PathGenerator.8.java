package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import geometry.AngleOffsetHelper;
import geometry.PolarCoordinates;
import paths.PathFactory;

/**
 * Builds the fill and stroke paths, handles, text box and connectors of the preset shapes.
 */
public class PathGenerator {

    /**
     * This includes path generation for drawing the callout with small cloud elevation; can be applied to cloud callout shape
     *
     * @param left       &nbsp;x-coordinate of the origin of the rectangular bounding box of the shape(top-left)
     * @param top        &nbsp;y-coordinate of the origin of the rectangular bounding box of the shape(top-left)
     * @param width      width of the shape
     * @param height     height of the shape
     * @param adjustment adjustment value for the shape
     * @return the path info (fill and stroke paths, handles, text box and connectors) for the given params
     */

    private static PathInfo cloud_callout(float left, float top, float width, float height, ArrayList<Float> adjustment, int direction_type) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path path = new Path();
        // the cloud outline is laid out on a 21600 x 21600 grid
        float factorX = width / 21600.0f;
        float factorY = height / 21600.0f;
        try {
            // Every arc ends where the next begins and the last returns to this start point, so
            // the outline is one closed loop.
            path.moveTo(left + 1950.0f * factorX, top + 7185.0f * factorY);
            Boolean isXAxisRotationRequired = false;
            Boolean isSweepComplementAngle = false;
            path = drawEllipseCurve(PathUtil.getArcCurve((float) (factorX * 3376.5), 4595.0f * factorY, left + 7005.0f * factorX, top + 2580.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 1950.0f * factorX, top + 7185.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2666.50f * factorX, (float) (3633.5 * factorY), left + 11250.0f * factorX, top + 1665.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 7005.0f * factorX, top + 2580.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2182.50f * factorX, (float) (2972.5 * factorY), left + 14910.0f * factorX, top + 1170.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 11250.0f * factorX, top + 1665.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2428.50f * factorX, (float) (3297.5 * factorY), left + 19140.0f * factorX, top + 2715.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 14910.0f * factorX, top + 1170.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2666.50f * factorX, (float) (3636.5 * factorY), left + 20895.0f * factorX, top + 7665.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 19140.0f * factorX, top + 2715.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(3387.5f * factorX, 4610.0f * factorY, left + 18690.0f * factorX, top + 15045.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 20895.0f * factorX, top + 7665.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2893.50f * factorX, (float) (3933.5 * factorY), left + 14280.0f * factorX, top + 18330.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 18690.0f * factorX, top + 15045.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.0f * factorX, (float) (4607.5 * factorY), left + 8235.0f * factorX, top + 19545.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 14280.0f * factorX, top + 18330.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(3860.00f * factorX, (float) (5271.5 * factorY), left + 2910.0f * factorX, top + 17640.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 8235.0f * factorX, top + 19545.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2180.00f * factorX, 2959.0f * factorY, left + 1080.0f * factorX, top + 12690.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 2910.0f * factorX, top + 17640.0f * factorY), path);
            Path resultPath = drawEllipseCurve(PathUtil.getArcCurve(2172.50f * factorX, (float) (2972.5 * factorY), left + 1950.0f * factorX, top + 7185.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 1080.0f * factorX, top + 12690.0f * factorY), path);

            fillPaths.add(resultPath);
            strokePaths.add(resultPath);

            path = new Path();
            // This moveTo goes onto the outline path already added to fill and stroke, not onto
            // the new inner path, so the first inner arc starts where this move leaves off.
            resultPath.moveTo(left + 2340.00f * factorX, top + 13080.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2172.50f * factorX, (float) (2972.5 * factorY), left + 1080.0f * factorX, top + 12690.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 2340.0f * factorX, top + 13080.0f * factorY), path);
            path.moveTo(left + 3465.00f * factorX, top + 17445.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2180.00f * factorX, 2959.0f * factorY, left + 2910.0f * factorX, top + 17640.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 3465.0f * factorX, top + 17445.0f * factorY), path);
            path.moveTo(left + 8235.00f * factorX, top + 19545.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.0f * factorX, (float) (4607.5 * factorY), left + 7905.0f * factorX, top + 18675.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 8235.0f * factorX, top + 19545.0f * factorY), path);
            path.moveTo(left + 14400.00f * factorX, top + 17370.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.0f * factorX, (float) (4607.5 * factorY), left + 14280.0f * factorX, top + 18330.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 14400.0f * factorX, top + 17370.0f * factorY), path);
            path.moveTo(left + 17070.00f * factorX, top + 11475.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2892.50f * factorX, (float) (3933.5 * factorY), left + 18690.0f * factorX, top + 15045.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 17070.0f * factorX, top + 11475.0f * factorY), path);
            path.moveTo(left + 20895.00f * factorX, top + 7665.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2666.50f * factorX, (float) (3636.5 * factorY), left + 20175.0f * factorX, top + 9015.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 20895.0f * factorX, top + 7665.0f * factorY), path);
            path.moveTo(left + 19140.00f * factorX, top + 2715.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2428.50f * factorX, (float) (3297.5 * factorY), left + 19200.0f * factorX, top + 3345.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 19140.0f * factorX, top + 2715.0f * factorY), path);
            path.moveTo(left + 14550.00f * factorX, top + 1980.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2428.50f * factorX, (float) (3297.5 * factorY), left + 14910.0f * factorX, top + 1170.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 14550.0f * factorX, top + 1980.0f * factorY), path);
            path.moveTo(left + 11040.00f * factorX, top + 2340.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2182.50f * factorX, (float) (2972.5 * factorY), left + 11250.0f * factorX, top + 1665.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 11040.0f * factorX, top + 2340.0f * factorY), path);
            path.moveTo(left + 7005.00f * factorX, top + 2580.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.50f * factorX, 4595.0f * factorY, left + 7650.0f * factorX, top + 3270.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 7005.0f * factorX, top + 2580.0f * factorY), path);
            path.moveTo(left + 2070.00f * factorX, top + 7890.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.50f * factorX, 4595.0f * factorY, left + 1950.0f * factorX, top + 7185.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 2070.0f * factorX, top + 7890.0f * factorY), path);
            // The inner arcs are stroked only; keeping them out of fillPaths stops them from
            // splitting the cloud fill.
            strokePaths.add(path);
        } catch (JSONException je) {
            je.printStackTrace();
        }

        /*handles*/
        float cx = width * 0.5f;
        float cy = height * 0.5f;
        // The adjustment values are fractions of the shape size, so the handle offset from the
        // centre is in pixels relative to the box origin.
        float x = adjustment.get(0) * width;
        float y = adjustment.get(1) * height;
        float hx1 = cx + x;
        float hy1 = cy + y;
        /*bubble*/
        float tanX = MathUtil.cosTan(cy, x, y);
        float tanY = MathUtil.sinTan(cx, x, y);
        float dx = cx + MathUtil.cosTan(cx, tanX, tanY);
        float dy = cy + MathUtil.sinTan(cy, tanX, tanY);
        float eX = dx - hx1;
        float eY = dy - hy1;
        float widthPixel = (float) Math.sqrt(Math.pow(eX, 2) + Math.pow(eY, 2));
        // w is one third of the tail length left after subtracting the bubble diameters, so it is
        // the gap spacing between consecutive bubbles.
        float w = (widthPixel - getCoordinates(11f / 36f, width, height)) * 1 / 3;
        float x1 = getCoordinates(1f / 12f, width, height);
        float x2 = getCoordinates(2f / 9f, width, height);
        // A zero widthPixel means the handle sits where the tail meets the cloud; the offsets are
        // forced to 0 there so the division never yields NaN and all bubbles collapse onto the
        // handle.
        float hx2 = hx1 + ((widthPixel == 0) ? 0 : (w + x1) * eX / widthPixel);
        float hy2 = hy1 + ((widthPixel == 0) ? 0 : (w + x1) * eY / widthPixel);
        // The third bubble lies twice the spacing further along the same unit direction (eX, eY) /
        // widthPixel as the second.
        float hx3 = hx1 + ((widthPixel == 0) ? 0 : (x2 + 2 * w) * eX / widthPixel);
        float hy3 = hy1 + ((widthPixel == 0) ? 0 : (x2 + 2 * w) * eY / widthPixel);
        float x3 = getCoordinates(7f / 126f, width, height);
        float x4 = getCoordinates(1f / 36f, width, height);

        // the three bubbles share one path, growing from the handle towards the cloud
        Path subPath = new Path();
        // Each bubble is drawn by moving to its leftmost point and closing a full circle, so the
        // circle centre is shifted right by its radius from the handle point.
        float circleX1 = left + (hx1 + x4);
        float circleY1 = top + hy1;
        subPath.moveTo(circleX1 - x4, circleY1);
        subPath = drawCircle(x4, x4, circleX1, circleY1, subPath);
        subPath.close();

        float circleX2 = left + (hx2 + x3);
        float circleY2 = top + hy2;
        subPath.moveTo(circleX2 - x3, circleY2);
        subPath = drawCircle(x3, x3, circleX2, circleY2, subPath);
        subPath.close();

        float circleX3 = left + (hx3 + x1);
        float circleY3 = top + hy3;
        subPath.moveTo(circleX3 - x1, circleY3);
        subPath = drawCircle(x1, x1, circleX3, circleY3, subPath);
        subPath.close();

        fillPaths.add(subPath);
        strokePaths.add(subPath);

        ArrayList<Float[]> connectors = new ArrayList<>();
        Float[] connector1 = new Float[3];
        connector1[0] = 67.00f * factorX;
        connector1[1] = height * 0.5f;
        connector1[2] = 180.0f;
        Float[] connector2 = new Float[3];
        connector2[0] = width * 0.5f;
        connector2[1] = 21577.00f * factorY;
        connector2[2] = 90.0f;
        Float[] connector3 = new Float[3];
        connector3[0] = 21582.00f * factorX;
        connector3[1] = height * 0.5f;
        connector3[2] = 0.0f;
        Float[] connector4 = new Float[3];
        connector4[0] = width * 0.5f;
        connector4[1] = 1235.00f * factorY;
        connector4[2] = 270.0f;

        // Connectors are added in the order right, bottom, left, top; each entry is x, y and the
        // outward angle in degrees.
        connectors.add(connector3);
        connectors.add(connector2);
        connectors.add(connector1);
        connectors.add(connector4);

        // Text bounds are relative to the shape origin, unlike the paths, which include left and
        // top.
        RectF textBound = new RectF(2977.00f * factorX, 3262.00f * factorY, 17087.00f * factorX, 17337.00f * factorY);

        ArrayList<PointF> handles = new ArrayList<>();
        PointF handle = new PointF();
        // The only handle is the centre of the smallest bubble, which is the tip of the callout
        // tail.
        handle.x = circleX1;
        handle.y = circleY1;
        handles.add(handle);

        return PathInfoBuilder.createPathInfo(fillPaths, strokePaths, handles, textBound, connectors);
    }

    /**
     * This includes path generation for drawing the collate shape
     *
     * @param x          &nbsp;x-coordinate of the origin of the rectangular bounding box of the shape(top-left)
     * @param y          &nbsp;y-coordinate of the origin of the rectangular bounding box of the shape(top-left)
     * @param width      width of the shape
     * @param height     height of the shape
     * @param adjustment adjustment value for the shape
     * @return the path info (fill paths, text box and connectors) for the given params
     */

    private static PathInfo collate(float x, float y, float width, float height, ArrayList<Float> adjustment, int direction_type) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        // The corners are joined in a crossing order, so the path forms two triangles meeting at
        // the centre, an hourglass.
        Path path = PathFactory.createPath(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x, y + height);
        path.lineTo(x + width, y + height);
        path.close();

        fillPaths.add(path);

        float centerX = (float) (width * 0.5);
        ArrayList<Float[]> connectors = new ArrayList<>();
        Float[] emptyFloatObject = new Float[3];
        emptyFloatObject[0] = centerX;
        emptyFloatObject[1] = 0.0f;
        emptyFloatObject[2] = 270.0f;
        Float[] albumFloatObject = new Float[3];
        albumFloatObject[0] = centerX;
        albumFloatObject[1] = (float) (height * 0.5);
        albumFloatObject[2] = 270.0f;
        Float[] calendarFloatObject = new Float[3];
        calendarFloatObject[0] = centerX;
        calendarFloatObject[1] = height;
        calendarFloatObject[2] = 90.0f;
        // Connector entries are x, y and the outward angle in degrees, relative to the shape
        // origin.
        connectors.add(emptyFloatObject);
        connectors.add(albumFloatObject);
        connectors.add(calendarFloatObject);
        RectF textRect = new RectF((float) (width * 0.25), (float) (0.25 * height), (float) (width * 0.75), (float) (0.75 * height));

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, fillPaths, textRect, connectors);
    }

    private static float[] computeArrowCalloutValues(List<Float> adjustment, float width, float height, boolean byHeight, boolean isCalloutOn, boolean hasOnePoint, int index) {
        float minSide = Math.min(width, height);
        char axisName = byHeight ? 'y' : 'x';
        char axisToUseForLineWidth = byHeight ? 'x' : 'y';
        float dw2 = getCoordinates(adjustment.get(2), width, height, 1f, axisName);
        float pathSize = byHeight ? height : width;
        float dh2 = adjustment.get(3) * pathSize;

        // dh2 is capped so it never exceeds the length left after the head depth, counted twice
        // when there are two ends; for example pathSize 100 and dw2 30 with one point allow at
        // most 40.
        if (hasOnePoint)
            dh2 = Math.min(dh2, pathSize - dw2 * 2);
        else
            dh2 = Math.min(dh2, pathSize - dw2);

        // The clamped value is written back into the adjustment list only for the handle currently
        // being dragged, so the handle stays on the shape.
        if (index == 3) {
            float c3 = dh2 / pathSize;
            adjustment.set(3, c3);
        }

        // The two cases measure from opposite ends; the box edge or the arrow depth is flipped so
        // it is counted from the far side.
        if (isCalloutOn) {
            dh2 = pathSize - dh2;
        } else {
            dw2 = pathSize - dw2;
        }

        float wd2 = getCoordinates(adjustment.get(1), width, height, 0.5f, axisToUseForLineWidth);
        // The shaft width is limited to twice the head width adjustment, keeping the shaft no
        // wider than the head.
        float hd3 = getCoordinates(adjustment.get(0), width, height, (double) adjustment.get(1) * 2);

        // Adjustment 0 is stored as a fraction of the shorter side, matching how getCoordinates
        // reads it back.
        if (index == 0) {
            float c1 = hd3 / minSide;
            adjustment.set(0, c1);
        }

        // hd3 is halved so edge2 and edge3 lie symmetrically around the centre line.
        hd3 = hd3 * 0.5f;

        float size = byHeight ? width : height;
        float center = (float) (size * 0.5);
        float edge1 = center - wd2;
        float edge2 = center - hd3;
        float edge3 = center + hd3;
        float edge4 = center + wd2;

        // The order of the returned values is fixed; callers read them by position.
        return new float[]{dh2, dw2, edge1, edge2, edge3, edge4};
    }

    private static float[] computeArrowValues(ArrayList<Float> adjustment, float width, float height, int index) {

        float minSide = Math.min(width, height);

        float a2 = getCoordinates(adjustment.get(1), width, height);
        // The shaft width may reach at most twice the head width adjustment.
        float dx1 = getCoordinates(adjustment.get(0), width, height, (double) adjustment.get(1) * 2);

        if (index == 0) {
            float c1 = dx1 / minSide;
            adjustment.set(0, c1);
        }
        // The head length limit shrinks as the head width grows, since it is capped at 0.5 minus
        // adjustment 1.
        float dy2 = getCoordinates(adjustment.get(2), width, height, 0.5 - adjustment.get(1));

        if (index == 2) {
            float c2 = dy2 / minSide;
            adjustment.set(2, c2);
        }

        float center = (float) (dx1 * 0.5);

        return new float[]{a2, center, dy2};
    }

    private static PathInfo computeCallout(float left, float top, float width, float height, ArrayList<Float> adjustment, int boxedType, boolean drawVerticalLines, boolean isOutLineAvailable) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> lines = new ArrayList<>();
        Path path = PathFactory.createPath(left, top);
        path.lineTo(left + width, top);
        path.lineTo(left + width, top + height);
        path.lineTo(left, top + height);
        path.close();

        fillPaths.add(path);

        if (isOutLineAvailable)
            lines.add(path);

        // Adjustment pairs are stored y first, then x, each as a fraction of the shape height or
        // width.
        float calloutX = adjustment.get(1) * width;
        float calloutY = adjustment.get(0) * height;
        float boxEdgeX = adjustment.get(3) * width;
        float boxEdgeY = adjustment.get(2) * height;

        ArrayList<PointF> handles = new ArrayList<>();
        PointF handle1 = new PointF();
        handle1.x = left + calloutX;
        handle1.y = top + calloutY;
        // The same PointF is reused for the second handle after the first one is collected.
        handle1 = com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector.addPoint(handles, handle1);
        handle1.x = left + boxEdgeX;
        handle1.y = top + boxEdgeY;
        handles.add(handle1);

        Path callout = new Path();
        callout.moveTo(left + calloutX, top + calloutY);
        callout.lineTo(left + boxEdgeX, top + boxEdgeY);
        // Types 2 and 3 add one more leader segment and handle, and type 3 another, so they need
        // at least 6 and 8 adjustment values.
        if (boxedType == 2 || boxedType == 3) {
            float partBoxEdgeX = adjustment.get(5) * width;
            float partBoxEdgeY = adjustment.get(4) * height;

            callout.lineTo(left + partBoxEdgeX, top + partBoxEdgeY);
            handles.add(new PointF(left + partBoxEdgeX, top + partBoxEdgeY));
        }
        if (boxedType == 3) {
            float partBoxEdgeX = adjustment.get(7) * width;
            float partBoxEdgeY = adjustment.get(6) * height;

            callout.lineTo(left + partBoxEdgeX, top + partBoxEdgeY);
            handles.add(new PointF(left + partBoxEdgeX, top + partBoxEdgeY));
        }
        // The vertical line runs through the callout point over the full height of the box.
        if (drawVerticalLines) {
            callout.moveTo(left + calloutX, top);
            callout.lineTo(left + calloutX, top + height);
        }
        lines.add(callout);

        RectF textBound = new RectF(0.0f, 0.0f, width, height);
        PathInfo info = new PathInfo();
        info.setFillPaths(fillPaths);
        info.setStrokePaths(lines);
        info.setHandles(handles);
        info.setTextBox(textBound);
        // Connectors come from the rectangle, so the callout tip is never a connection point.
        info.setConnectors(getRectConnectorPoints(width, height, left, top));
        return info;
    }

    private static float[] computeCurvedArrowValues(List<Float> adjustment, float width, float height, Boolean isUp, int index) {

        float pathSize = height * 0.5f;
        if (isUp)
            pathSize = width * 0.5f;

        float minSide = Math.min(width, height);

        char axisName = isUp ? 'x' : 'y';
        float dh2 = getCoordinates(adjustment.get(1), width, height, 0.5f, axisName);

        if (index == 1) {
            float c1 = dh2 / minSide;
            adjustment.set(1, c1);
        }
        float dw = getCoordinates(adjustment.get(0), width, height, (double) adjustment.get(1));

        if (index == 0) {
            float c0 = dw / minSide;
            adjustment.set(0, c0);
        }
        // Each arm length is half the relevant side minus a quarter of the shaft and head widths
        // together.
        float len = pathSize - (float) ((dw + dh2) * 0.25);

        float dr = 2 * len;

        // The square root is NaN when dw exceeds dr; it is not guarded here.
        float s = (float) Math.sqrt(dr * dr - dw * dw);
        // A zero dr would divide by zero, so the scaled values fall back to 0.
        float sx = (dr != 0) ? s * width / dr : 0;
        float sy = (dr != 0) ? s * height / dr : 0;
        float shw = (width != 0) ? (isUp ? sy : sx) / width : 0;

        // For the upward case shw is measured against the height instead of the width.
        if (isUp)
            shw = (height != 0) ? sy / height : 0;

        axisName = isUp ? 'y' : 'x';
        float dx3 = getCoordinates(adjustment.get(2), width, height, shw, axisName);

        if (index == 2) {
            float c2 = dx3 / minSide;
            adjustment.set(2, c2);
        }

        // The last value is sy for the upward case and sx otherwise; callers depend on this order.
        return new float[]{dw, dh2, dx3, len, isUp ? sy : sx};
    }

    private static float[] computeEllipticCoords(float rx, float ry, float cx, float cy, float startDeg, float endDeg) {
        float startRad = (float) Math.toRadians(startDeg);
        float endRad = (float) Math.toRadians(endDeg);

        float startX = (float) (cx - rx * Math.cos(startRad));
        float startY = (float) AngleOffsetHelper.calculateOffset(startRad, ry, cy);

        float[] pointOnEllipse = new float[]{0, 0};
        // The angle sum is taken modulo 360 although it is in radians.
        float shiftedEnd = (startRad + endRad) % (float) 360;
        pointOnEllipse[0] = (float) (startX + rx * Math.cos(shiftedEnd));
        pointOnEllipse[1] = (float) PolarCoordinates.calculatePosition(shiftedEnd, ry, startY);

        return pointOnEllipse;
    }

    private static PathInfo cross(float left, float top, float width, float height, ArrayList<Float> adjustment, int direction_type) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();

        // crossDiff is the depth of each corner cut, taken from the shorter side.
        float crossDiff = getCoordinates(adjustment.get(0), width, height);

        float reverseCrossDiffWidth = width - crossDiff;
        float reverseCrossDiffHeight = height - crossDiff;

        path.moveTo(left + crossDiff, top);
        path.lineTo(left + reverseCrossDiffWidth, top);
        path.lineTo(left + reverseCrossDiffWidth, top + crossDiff);
        path.lineTo(left + width, top + crossDiff);
        // The helper draws the right arm's lower edge and returns the y used for the left arm's
        // bottom edge.
        float crossBottom = PathHorizontalLineDrawer.drawHorizontalLines(top, reverseCrossDiffHeight, path, left + width, left + reverseCrossDiffWidth);
        path.lineTo(left + reverseCrossDiffWidth, top + height);
        path.lineTo(left + crossDiff, top + height);
        path.lineTo(left + crossDiff, crossBottom);
        path.lineTo(left, crossBottom);
        path.lineTo(left, top + crossDiff);
        path.lineTo(left + crossDiff, top + crossDiff);
        path.close();

        ArrayList<PointF> handles = new ArrayList<>();
        PointF handle = new PointF();
        handle.x = left + crossDiff;
        handle.y = top + 0.0f;
        handles.add(handle);

        fillPaths.add(path);

        // The sign of width minus height picks which arm holds the text: the horizontal arm for
        // wide shapes and the vertical arm for tall ones.
        float diff = width - height;

        float textLeft = mathIfElse(diff, 0.0f, crossDiff);
        float textRight = mathIfElse(diff, width, reverseCrossDiffWidth);
        float textTop = mathIfElse(diff, crossDiff, 0.0f);
        float textBottom = mathIfElse(diff, reverseCrossDiffHeight, height);

        RectF textBound = new RectF(textLeft, textTop, textRight, textBottom);

        return PathInfoBuilder.createPathInfo(fillPaths, fillPaths, handles, textBound, getRectConnectorPoints(width, height, left, top));
    }

}
