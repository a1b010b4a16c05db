package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import outline.PathFactory;

/**
 * Builds PathInfo objects for preset shapes; coordinates passed in absolute space use left/top,
 * while text boxes and connector points are in shape-local space starting at 0,0.
 */
public class PathGenerator {

    /**
     * Each connector is {x, y, angle in degrees}, where angle 0 points right, 90 down, 180 left
     * and 270 up. The top and left entries use a fixed 0 for y or x, while bottom and right use
     * the full height or width, so the offsets only shift the centre coordinates.
     */
    private static ArrayList<Float[]> getRectConnectorPoints(float width, float height, float left, float top) {
        ArrayList shapeConnectors = new ArrayList();
        Float[] topAngle = {width / 2 + left, 0F, 270F};
        Float[] leftAngle = {0F, height / 2 + top, 180F};
        Float[] bottomAngle = {width / 2 + left, height, 90F};
        Float[] rightAngle = {width, height / 2 + top, 0F};
        shapeConnectors.add(topAngle);
        shapeConnectors.add(leftAngle);
        shapeConnectors.add(bottomAngle);
        shapeConnectors.add(rightAngle);
        return shapeConnectors;
    }

    /**
     * Returns one or two converted coordinates depending on how many adjust values are present; an
     * empty list throws because index 0 is always read.
     */
    private static float[] getRectCoordinates(ArrayList<Float> adjList, float width, float height) {
        float[] coordinates;
        float x = getCoordinates(adjList.get(0).floatValue(), width, height);
        if (adjList.size() == 1) {
            coordinates = new float[]{x};
        } else {
            coordinates = new float[]{x, getCoordinates(adjList.get(1).floatValue(), width, height)};
        }
        return coordinates;
    }

    /**
     * getTextBox() method takes the input as width and height and return RectF instance
     *
     * @param width  Width of the text box
     * @param height Height of the text box
     * @return RectF
     */
    private static RectF getTextBox(float width, float height) {
        // Takes the points at 225 and 45 degrees on the ellipse, which give the top-left and
        // bottom-right corners of the text box inscribed in it.
        float[] textBoxPoints = getEllipseCoordinates((float) Math.toRadians(225), (float) Math.toRadians(45), width, height);
        return new RectF(textBoxPoints[0], textBoxPoints[1], textBoxPoints[2], textBoxPoints[3]);
    }

    /**
     * Expects at least two adjust values; adj1 controls the thickness of the horizontal arm and
     * adj2 the thickness of the vertical arm.
     */
    private static PathInfo half_frame(float left, float top, float width, float height, ArrayList adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();
        Path path = new Path();

        float adj1 = (Float) adjList.get(0);
        float adj2 = (Float) adjList.get(1);

        float minWH = Math.min(width, height);
        // The arm width x1 is clamped to between 0 and width, expressed through minWH. If minWH is
        // 0, the upper limit becomes 0, which avoids dividing by zero.
        float x1 = minWH * limit(adj2, 0F, minWH == 0 ? 0 : (float) 1 * width / minWH) / 1;
        // The horizontal arm thickness is limited to the height left below the diagonal cut at x1.
        // For example, with width=100, height=50 and x1=20, the diagonal takes 10, so dy1 can be
        // at most 40.
        float dy1 = minWH * limit(adj1, 0F, minWH == 0 ? 0 : (float) 1 * (height - (width == 0 ? 0 : height * x1 / width)) / minWH) / 1;

        // x2 and dy2 are the points where the diagonal edge from the top right to the bottom left
        // meets each arm. They keep the ratio width:height, and each falls back to 0 when the
        // divisor is zero.
        float x2 = width - (height == 0 ? 0 : dy1 * width / height);
        float dy2 = width == 0 ? 0 : (x1 * height / width);

        float y2 = height - dy2;
        float halfX1 = x1 * 0.5f;
        float midY2 = (y2 + height) * 0.5f;
        float midX2 = (x2 + width) * 0.5f;
        float halfDy1 = dy1 * 0.5f;
        float halfHeight = height * 0.5f;
        float halfWidth = width * 0.5f;

        path.moveTo(left, top);
        path.lineTo(PathLineHelper.lineToAndSum(left, width, path, top, left, x2), top + dy1);
        path.lineTo(left + x1, top + dy1);
        path.lineTo(left, ShapePathMath.lineToAndSum(top, y2, path, left + x1, top, height));

        path.close();
        arrPaths.add(path);
        ArrayList shapePoints = new ArrayList<>();
        PointF startPoint = new PointF();
        startPoint.x = left;
        startPoint.y = top + dy1;
        // The returned point is reused and moved to the second handle before it is added. The
        // collector has already recorded the first position, so changing its fields does not alter
        // that entry.
        PointF pointOfPath1 = ShapePointCollector.addPoint(shapePoints, startPoint);
        pointOfPath1.x = left + x1;
        pointOfPath1.y = top;
        shapePoints.add(pointOfPath1);

        ArrayList connectorPoints = new ArrayList<>();
        // Connector order here is right, bottom, left, top, unlike the top-first order used by
        // getRectConnectorPoints.
        Float[] rightAngle = {midX2, halfDy1, 0F};
        Float[] bottomAngle = {halfX1, midY2, 90F};
        Float[] leftAngle = {0F, halfHeight, 180F};
        Float[] topAngle = {halfWidth, 0F, 270F};
        connectorPoints.add(rightAngle);
        connectorPoints.add(bottomAngle);
        connectorPoints.add(leftAngle);
        connectorPoints.add(topAngle);

        return PathInfoFactory.generatePathInfo(arrPaths, arrPaths, shapePoints, new RectF(0f, 0f, width, height), connectorPoints);
    }

    private static PathInfo heart(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();

        Path path = new Path();
        // The control points reach past the width, at 49/48 of it, so the lobes bulge out to the
        // bounding box. Because yOffset lies above top, the curves overshoot the top edge.
        float xOffset = width * 49 / 48;
        float smallXOffset = width * 9 / 48;
        float halfWidth = width * 0.5f;
        float quarterHeight = height / 4;
        float centerX = left + halfWidth;
        float notchY = top + quarterHeight;
        path.moveTo(centerX, notchY);

        float yOffset = -height * 1 / 3 + top;
        path.cubicTo(smallXOffset + halfWidth + left, yOffset, xOffset + halfWidth + left, notchY, centerX, top + height);

        path.cubicTo(left + (halfWidth - xOffset), notchY, left + (halfWidth - smallXOffset), yOffset, centerX, notchY);

        path.close();
        arrPaths.add(path);

        // The fixed fractions of 1/6, 5/6 and 2/3 place the text box inside the body of the heart,
        // below the notch.
        RectF textbox = new RectF(0.16666667f * width, quarterHeight, 0.8333333f * width, 0.6666667f * height);
        ArrayList<Float[]> connectorPoints = new ArrayList();
        Float[] topAngle = {halfWidth, quarterHeight, 270F};
        Float[] bottomAngle = {halfWidth, height, 90F};
        connectorPoints.add(topAngle);
        connectorPoints.add(bottomAngle);

        return HandlelessPathInfoFactory.generatePathInfoWithoutHandles(arrPaths, arrPaths, textbox, connectorPoints);
    }

    private static PathInfo heptagon(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();

        Path path = new Path();
        // The fractional constants give the vertices of a regular heptagon inside a unit box. The
        // first y value is not offset by top, so the path is correct only when top is 0.
        path.moveTo(left, height * 0.61703706f);
        path.lineTo(PathLineHelper.lineToAndSum(left, width * 0.099027775f, path, height * 0.19805555f, left, width * 0.5f), top);
        path.lineTo(PathLineHelper.lineToAndSum(left, width * 0.90092593f, path, height * 0.19805555f, left, width), height * 0.61703706f);
        path.lineTo(PathLineHelper.lineToAndSum(left, width * 0.7225f, path, height, left, width * 0.2774537f), height);
        path.close();
        arrPaths.add(path);

        RectF textbox = new RectF(width * 0.099027775f, height * 0.19805555f, width * 0.90092593f, height - height * 0.19805555f);
        ArrayList<Float[]> connectorPoints = new ArrayList();
        Float[] topRightAngle = {textbox.right, textbox.top, 0F};
        Float[] rightAngle = {width, height * 0.61703706f, 0F};
        Float[] bottomRightAngle = {width * 0.7225f, height, 90F};
        Float[] bottomLeftAngle = {width * 0.2774537f, height, 90F};
        Float[] leftAngle = {0F, height * 0.61703706f, 180F};
        Float[] topLeftAngle = {width * 0.099027775f, textbox.top, 180F};
        Float[] topCenterAngle = {width * 0.5f, 0F, 270F};
        connectorPoints.add(topRightAngle);
        connectorPoints.add(rightAngle);
        connectorPoints.add(bottomRightAngle);
        connectorPoints.add(bottomLeftAngle);
        connectorPoints.add(leftAngle);
        connectorPoints.add(topLeftAngle);
        connectorPoints.add(topCenterAngle);

        return HandlelessPathInfoFactory.generatePathInfoWithoutHandles(arrPaths, arrPaths, textbox, connectorPoints);
    }

    private static PathInfo hexagon(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList<Path> arrPaths = new ArrayList<>();
        Path path = new Path();

        float adj1 = (Float) adjList.get(0);
        // The adjust value is converted to the horizontal inset of the slanted corners. The fourth
        // argument is assumed to be the maximum fraction, which keeps the two top vertices from
        // crossing.
        float a1 = getCoordinates(adj1, width, height, 0.5f, 'x');
        float x1 = width - a1;
        float halfHeight = height * 0.5f;
        float startX = left + a1;
        float endX = left + x1;
        float midY = top + halfHeight;
        float bottom = top + height;

        path.moveTo(startX, top);
        path.lineTo(endX, top);
        path.lineTo(left + width, midY);
        path.lineTo(endX, bottom);
        path.lineTo(startX, bottom);
        path.lineTo(left, midY);

        path.close();

        arrPaths.add(path);

        // Text box inset, as a fraction of the shape size, derived from the adjust value
        float quarterWidthNeg = width * 0.5f * -1.0f * 0.5f;
        float adjWidth = adj1 * width;
        float condition = adjWidth + quarterWidthNeg;
        float dStrokeX = mathIfElse(condition, 4f, 2f);
        float dStrokeY = mathIfElse(condition, 3f, 2f);
        float inset = ((adjWidth + mathIfElse(condition, quarterWidthNeg, 0f)) / quarterWidthNeg * dStrokeY / -1.0f + dStrokeX) / 24.0f;
        float insetX = width * inset;
        float insetY = inset * height;

        RectF textbox = new RectF(insetX, insetY, width - insetX, height - insetY);
        ArrayList<Float[]> connectorPoints = new ArrayList();
        Float[] topLeftPoint1 = {a1, 0F, 270F};
        Float[] topRightPoint1 = {x1, 0F, 270F};
        Float[] rightPoint1 = {width, halfHeight, 0F};
        Float[] bottomRightPoint1 = {x1, height, 90F};
        Float[] bottomLeftPoint1 = {a1, height, 90F};
        Float[] leftPoint1 = {0F, halfHeight, 180F};

        // The top connector points are added last, after the side and bottom points, so the list
        // starts at the right point. Code that consumes connectors by index depends on this order.
        connectorPoints.add(rightPoint1);
        connectorPoints.add(bottomRightPoint1);
        connectorPoints.add(bottomLeftPoint1);
        connectorPoints.add(leftPoint1);
        connectorPoints.add(topLeftPoint1);
        connectorPoints.add(topRightPoint1);

        // There is a single handle at the top-left slanted vertex; dragging it maps back onto
        // adj1.
        ArrayList<PointF> handlePoints = new ArrayList();
        PointF topPadRightHandle = new PointF();
        topPadRightHandle.x = startX;
        topPadRightHandle.y = top;
        handlePoints.add(topPadRightHandle);
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(arrPaths);
        pathInfo.setStrokePaths(arrPaths);
        pathInfo.setTextBox(textbox);
        pathInfo.setHandles(handlePoints);
        pathInfo.setConnectors(connectorPoints);
        return pathInfo;
    }


    private static PathInfo horizontal_scroll(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        // arrPaths holds the filled scroll body and the shaded roll parts. shapePath holds only
        // the outline strokes, which are passed separately so the fill seams are not drawn.
        ArrayList arrPaths = new ArrayList(), shapePath = new ArrayList();

        float a1 = getCoordinates(adjList.get(0).floatValue(), width, height);
        // a1 is the roll diameter, d1 is its radius and d2 is a quarter of it. For example, with
        // a1=20 you get d1=10 and d2=5, and the inner curls use d2 as their half-height.
        float d1 = a1 * 0.5f;
        float a1PlusD1 = a1 + d1;
        float twoA1 = a1 + a1;
        float y3 = height - a1;
        float y4 = height - d1;
        float y5 = y3 - d1;
        float x3 = width - d1;
        Path path = new Path();
        float right = left + width;
        float d2 = a1 * 0.25f;
        float y1 = top + d1;
        path.moveTo(right, y1);
        float dx = width - x3;
        float right3 = left + x3;
        float arcLeft = right3 - dx;
        float top1 = top + a1;
        RectF firstArc = new RectF(arcLeft, y1 - dx, right, top1);
        path.arcTo(firstArc, 0, 90);//level1_1
        path.lineTo(right3, y1);
        float innerLeft = left + (width - a1);
        float innerTop = y1 - d2;
        float innerBottom = y1 + d2;
        path.arcTo(new RectF(innerLeft, innerTop, right3, innerBottom), 0, 180);//level1_2
        path.lineTo(innerLeft, top1);
        float leftD1 = left + d1;
        path.lineTo(leftD1, top1);
        float twoD1 = 2 * d1;
        float top2 = top + a1PlusD1;
        float top2Bottom = top2 + d1;
        path.arcTo(new RectF(left, top1, left + twoD1, top2Bottom), 270, -90);//level1_3
        // y4 is already measured from the shape origin, so bottomY adds top only once. Later
        // values, such as top5, follow the same convention.
        float bottomY = top + y4;
        path.lineTo(left, bottomY);
        float bottomArcTop = bottomY - d1;
        float leftA1 = left + a1;
        float bottomArcBottom = bottomY + d1;
        path.arcTo(new RectF(left, bottomArcTop, leftA1, bottomArcBottom), 180, -180);//level1_4
        float lowerEdge = PathStepHelper.lineToAndOffset(top, y3, path, leftA1, right3);
        float top5 = top + y5;
        float lowerArcTop = top5 - dx;
        path.arcTo(new RectF(arcLeft, lowerArcTop, right, lowerEdge), 90, -90);//level1_5
        path.close();

        arrPaths.add(path);

        Path path2 = new Path();
        float rollY = top + twoA1;
        path2.moveTo(leftD1, rollY);
        path2.arcTo(new RectF(left, rollY - twoD1, leftA1, rollY), 90, -90);//level2_1
        float rollCenter = rollY - d1;
        float rollTop = rollCenter - d2;
        float rollBottom = rollCenter + d2;
        path2.arcTo(new RectF(leftD1, rollTop, leftA1, rollBottom), 0, -180);//level2_2
        path2.close();
        path2.moveTo(right3, top1);
        float right3Left = right3 - d1;
        // This is a -270 degree sweep, so the arc wraps three quarters of the way around the
        // top-right roll end and draws the curl.
        path2.arcTo(new RectF(right3Left, top, right, top1), 90, -270);//level2_3
        path2.arcTo(new RectF(innerLeft, innerTop, right3, innerBottom), 180, -180);//level2_4
        path2.close();

        arrPaths.add(path2);


        Path path3 = new Path();
        path3.moveTo(left, top2);

        path3.arcTo(new RectF(left, top1, leftD1 + d1, top2Bottom), 180, 90);//level3_1
        path3.lineTo(innerLeft, top1);
        path3.lineTo(innerLeft, y1);
        path3.arcTo(new RectF(innerLeft, top, right, top1), 180, 180);//level3_2
        path3.lineTo(right, top5);
        path3.arcTo(new RectF(arcLeft, lowerArcTop, right, lowerEdge), 0, 90);//level3_3
        path3.lineTo(leftA1, lowerEdge);
        path3.lineTo(leftA1, bottomY);
        path3.arcTo(new RectF(left, bottomArcTop, leftA1, bottomArcBottom), 0, 180);//level3_4
        path3.lineTo(left, top2);
        path3.moveTo(innerLeft, top1);
        path3.lineTo(right3, top1);
        path3.arcTo(new RectF(right3Left, top, right, top1), 90, -90);//level3_5
        path3.moveTo(right3, top1);
        path3.lineTo(right3, y1);
        path3.arcTo(new RectF(innerLeft, innerTop, right3, innerBottom), 0, 180);//level3_6
        path3.moveTo(leftD1, rollY);
        path3.lineTo(leftD1, top2);
        path3.arcTo(new RectF(leftD1, rollTop, leftA1, rollBottom), 180, 180);//level3_7
        path3.arcTo(new RectF(left, top2 - d1, leftA1, top2Bottom), 0, 180);//level3_8
        path3.moveTo(leftA1, top2);
        path3.lineTo(leftA1, lowerEdge);
        shapePath.add(path3);
        // The text box stays inside the rolls, inset by a1 on the top and left and ending at x3
        // and y3.
        RectF textBox = new RectF(a1, a1, x3, y3);

        ArrayList<PointF> handlePoints = new ArrayList<>();
        PointF pointOfPath1 = new PointF();
        pointOfPath1.x = leftA1;
        pointOfPath1.y = top;
        handlePoints.add(pointOfPath1);

        Float centerX = width * 0.5f;
        Float centerY = 0.5f * height;
        ArrayList<Float[]> connectorPoints = new ArrayList<>();
        // The top and bottom connectors sit on the inner roll edges at a1 and y3, not on the outer
        // bounds. Their angles also differ from those used by the other shapes.
        Float[] topCenterAngle = {centerX, a1, 90F};
        Float[] leftAngle = {0F, centerY, 180F};
        Float[] bottomCenterAngle = {centerX, y3, 270F};
        Float[] rightAngle = {width, centerY, 0F};
        connectorPoints.add(topCenterAngle);
        connectorPoints.add(leftAngle);
        connectorPoints.add(bottomCenterAngle);
        connectorPoints.add(rightAngle);

        return PathInfoFactory.generatePathInfo(arrPaths, shapePath, handlePoints, textBox, connectorPoints);
    }


    private static PathInfo horizontal_slider(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();

        // The adjust list order is reversed here: index 1 sets the knob width as a fraction of the
        // width, and index 0 sets its position within the remaining track.
        float adj1 = (Float) adjList.get(1);
        float hexH = width * adj1;
        float midH = hexH / 2;
        float adj2 = (Float) adjList.get(0);
        // The track length excludes the knob width. With width=100, adj1=0.2 and adj2=0.5, a2 is
        // 40 and the knob spans from 40 to 60.
        float a2 = adj2 * (width - midH - midH);
        Path path = new Path();
        float x0 = a2;
        float x4 = hexH + a2;
        float y0 = 0;
        float y4 = height;
        // Four quarter arcs over the same oval trace a full ellipse without a moveTo. Because left
        // and top are not added, the knob is placed relative to the origin.
        path.arcTo(new RectF(x0, y0, x4, y4), 0, 90);
        path.arcTo(new RectF(x0, y0, x4, y4), 90, 90);
        path.arcTo(new RectF(x0, y0, x4, y4), 180, 90);
        path.arcTo(new RectF(x0, y0, x4, y4), 270, 90);
        arrPaths.add(path);

        RectF rectF = new RectF(a2, 0, x4, height);
        return HandlelessPathInfoFactory.generatePathInfoWithoutHandles(arrPaths, arrPaths, rectF, getRectConnectorPoints(width, height, 0, 0));
    }

    // $If a1 > 0 then return a2 else return a3
    private static float ifElse(float a1, float a2, float a3) {
        // The comparison is strictly greater than zero, so a value of exactly 0 selects a3.
        float ret = 0;
        if (a1 > 0) {
            ret = a2;
        } else {
            ret = a3;
        }
        return ret;
    }


    /**
     * internal_storage() method takes 6 inputs and return the PathInfo instance
     *
     * @param left            Start x-coordinate
     * @param top             Start y-coordinate
     * @param width           width of the shape
     * @param height          height of the shape
     * @param adjList         ArrayList instance
     * @param numberOfPoints
     * @return PathInfo
     */
    private static PathInfo internal_storage(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList<Path> arrPaths = new ArrayList();
        Path path = PathFactory.createPath(left, top);
        path.lineTo(left + width, top);
        path.lineTo(left + width, top + height);
        path.lineTo(left, top + height);
        path.close();

        // The dividing lines sit at one eighth of the width and height, marking the storage header
        // strip. The text box starts at these same offsets.
        float x02 = width * 0.125f;
        float y0 = height * 0.125f;
        float xR = width;

        //$Formula to calculate the Line co-ordinates of the below path
        path.moveTo(x02 + left, top);
        path.lineTo(x02 + left, top + height);
        path.moveTo(left, y0 + top);
        path.lineTo(left + width, y0 + top);
        // After the two open line segments, close() returns only to the last moveTo point, so it
        // adds a stroke back along the horizontal line.
        path.close();
        arrPaths.add(path);


        RectF textBox = new RectF(x02, y0, xR, height);

        return HandlelessPathInfoFactory.generatePathInfoWithoutHandles(arrPaths, arrPaths, textBox, getRectConnectorPoints(width, height, left, top));
    }

    // $Tells whether the arc from angle1 to angle2 (in radians) is a large arc
    private static Boolean isLargeArc(float angle1, float angle2) {
        // The result is FALSE when the sweep is under pi going forward, or over pi going backward;
        // all other cases count as large, including a sweep of exactly pi.
        Boolean value = Boolean.TRUE;
        float relativeAngle = Math.abs(angle2 - angle1);
        if (angle1 < angle2) {
            if (relativeAngle < Math.PI) {
                return Boolean.FALSE;
            }
        } else if (relativeAngle > Math.PI) {
            return Boolean.FALSE;
        }
        return value;
    }

    /**
     * isosceles_triangle() method takes 6 inputs and return the PathInfo instance
     *
     * @param left            Start x-coordinate
     * @param top             Start y-coordinate
     * @param width           width of the shape
     * @param height          height of the shape
     * @param adjList         ArrayList instance
     * @param numberOfPoints
     * @return PathInfo
     */
    private static PathInfo isosceles_triangle(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();
        Path path = new Path();

        float adj1 = (Float) adjList.get(0);
        // The apex is placed at adj1*width, so 0.5 gives a symmetric triangle and 0 gives a right
        // triangle on the left.
        float x1 = adj1 * width;

        path.moveTo(left + x1, top);
        path.lineTo(left + width, top + height);
        path.lineTo(left, top + height);
        path.close();
        ArrayList shapePoints = PathListHelper.addPathToList(arrPaths, path);
        PointF pointsPath1 = new PointF();
        pointsPath1.x = left + x1;
        pointsPath1.y = top;
        shapePoints.add(pointsPath1);

        float m2 = height * 0.5f;
        // The text box runs from the midpoint of the left edge to the midpoint of the right edge,
        // at half height, and extends to the base.
        float midX = x1 * 0.5f;
        float right = width * 0.5f + midX;
        RectF textBox = new RectF(midX, m2, right, height);

        ArrayList<Float[]> connectorPoints = new ArrayList();

        Float[] leftAngle = {midX, m2, 180F};
        Float[] bottomAngle = {0F, height, 90F};
        Float[] topCenterAngle = {x1, height, 90F};
        Float[] bottomCenter2Angle = {width, height, 90F};
        Float[] rightAngle = {right, m2, 0F};
        Float[] topRightAngle = {x1, 0F, 270F};
        connectorPoints.add(topRightAngle);
        connectorPoints.add(leftAngle);
        connectorPoints.add(bottomAngle);
        connectorPoints.add(topCenterAngle);
        connectorPoints.add(bottomCenter2Angle);
        connectorPoints.add(rightAngle);

        return PathInfoFactory.generatePathInfo(arrPaths, arrPaths, shapePoints, textBox, connectorPoints);
    }

    /**
     * left_arrow() method takes 6 inputs and return the PathInfo instance
     *
     * @param left            Start x-coordinate
     * @param top             Start y-coordinate
     * @param width           width of the shape
     * @param height          height of the shape
     * @param adjList         ArrayList instance
     * @param numberOfPoints
     * @return PathInfo
     */
    private static PathInfo left_arrow(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();
        Path path = new Path();

        float adj1 = (Float) adjList.get(0);
        // dy2 is the inset of the shaft from the top and bottom. With height=40 and adj1=0.5 it is
        // 10, so the shaft spans from 10 to 30.
        float dy2 = (height - adj1 * height) * 0.5f;
        float adj2 = (Float) adjList.get(1);
        float x1 = getCoordinates(adj2, width, height, 1f, 'x');
        float y1 = height - dy2;
        float halfHeight = height * 0.5f;

        ArrayList shapePoints = PathListHelper.addPathToList(arrPaths,
                drawArrow(width, x1, 0.0F, height, y1, dy2, 0.0F, halfHeight, left, top, path));
        PointF tailPoint = new PointF();
        tailPoint.x = left + width;
        tailPoint.y = top + dy2;
        // As in half_frame, the collected point is mutated and re-added to record the head handle
        // position.
        PointF headPoint = ShapePointCollector.addPoint(shapePoints, tailPoint);
        headPoint.x = left + x1;
        headPoint.y = top;
        shapePoints.add(headPoint);

        // The left side of the text box follows the arrowhead slope to where it meets the shaft
        // top at y=dy2. With x1=20, dy2=10 and halfHeight=20, that point is 10.
        RectF textBox = new RectF(x1 - dy2 * x1 / halfHeight, dy2, width, y1);

        Float[] topPoint = {x1, 0.0F, 270F};
        Float[] leftPoint = {0.0F, halfHeight, 180.0F};
        Float[] bottomPoint = {x1, height, 90.0F};
        Float[] rightPoint = {width, halfHeight, 0.0F};

        ArrayList<Float[]> connectorPoints = new ArrayList();
        connectorPoints.add(topPoint);
        connectorPoints.add(leftPoint);
        connectorPoints.add(bottomPoint);
        connectorPoints.add(rightPoint);

        return PathInfoFactory.generatePathInfo(arrPaths, arrPaths, shapePoints, textBox, connectorPoints);
    }

}
