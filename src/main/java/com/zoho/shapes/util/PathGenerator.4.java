package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import geometry.PathShapes;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PathGenerator {


    private static PathInfo bent_arrow(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {

        ArrayList<Path> outerPaths = new ArrayList<>();
        Path arrowPath = new Path();

        float wd2 = Math.min(r, b);

        Float[] f1 = {0f, 0f, 0f};
        Float[] f2 = {0f, 0f, 0f};
        Float[] f3 = {0f, 0f, 0f};
        Float[] f4 = {0f, 0f, 0f};

        float[] dValues = BentArrowMod(adjValues, r, b, adjValuesArrayLength);
        float th = dValues[0];
        float a2 = dValues[1];
        float a3 = dValues[2];
        float ah = dValues[3];

        double halfTh = th * 0.5;
        float dy1 = (float) (a2 - halfTh);
        float dx2 = (float) halfTh;
        float y4 = 0;
        // The inner bend radius is the head height minus the shaft thickness, never below zero.
        // For example, ah = 40 and th = 25 give y3 = 15 and x4 = 40.
        float y3 = Math.max(ah - th, 0.0F);
        float x4 = th + y3;
        float dx3 = r - a3;
        float th2 = dy1 + th;
        float ah2 = dy1 + ah;
        float bottom = t + b;

        arrowPath.moveTo(l, bottom);
        arrowPath.lineTo(l, t + ah2);
        float ah2dy1 = ah2 - dy1;
        float ah2_dy1 = th2 + dy1;
        float arcTop = t + dy1;
        // The bend is a quarter arc from 180° to 270°. Its box is twice the outer bend radius (ah2
        // - dy1) on each side, with its top edge on the top of the shaft.
        arrowPath.arcTo(new RectF(l, arcTop, Math.abs(ah2dy1) * 2 + l, Math.abs(ah2dy1) * 2 + arcTop), 180, 90);
        float x3 = l + dx3;
        arrowPath.lineTo(x3, arcTop);
        arrowPath.lineTo(x3, t);
        float tipX = l + r;
        float lineToAndSum = ShapePathMath.lineToAndSum(t, a2, arrowPath, tipX, t, ah2_dy1);
        arrowPath.lineTo(x3, lineToAndSum);
        float th2y = t + th2;
        arrowPath.lineTo(x3, th2y);
        float x4l = l + x4;
        arrowPath.lineTo(x4l, th2y);
        // The inner bend is drawn with a negative sweep, from 270° back to 180°, so it runs
        // opposite to the outer bend as the outline returns. y3 is clamped at zero, so when the
        // head is no taller than the shaft the inner bend shrinks to a point.
        arrowPath.arcTo(new RectF(x4l - y3, th2y, x4l + y3, y3 * 2f + th2y), 270, -90);
        float xsum = l + th;
        arrowPath.lineTo(xsum, bottom);
        arrowPath.close();

        ArrayList<PointF> pathAnchors = PathListCollector.addPathToList(outerPaths, arrowPath);

        // create vector anchor points

        PointF pathAnchor1 = new PointF();
        pathAnchor1.x = xsum;
        pathAnchor1.y = bottom;
        // The anchors are filled through PointF objects that addPoint returns. Each returned point
        // gets its coordinates after the call, so the order of these assignments decides the
        // anchor order.
        PointF anchor = ShapePointCollector.addPoint(pathAnchors, pathAnchor1);
        anchor.x = tipX;
        anchor.y = lineToAndSum;

        PointF pathAnchor2 = ShapePointCollector.addPoint(pathAnchors, anchor);
        pathAnchor2.x = x3;
        pathAnchor2.y = t;
        PointF pathAnchor3 = ShapePointCollector.addPoint(pathAnchors, pathAnchor2);
        pathAnchor3.x = l + ah;
        pathAnchor3.y = t;
        // Only the last anchor is added directly. The earlier ones are expected to be stored by
        // the addPoint calls.
        pathAnchors.add(pathAnchor3);

        // create vector guide points
        ArrayList<Float[]> pathGuides = new ArrayList<>();
        f1[0] = dx3;
        f1[1] = y4;
        f1[2] = 270f;
        pathGuides.add(f1);
        f2[0] = dx3;
        f2[1] = ah2_dy1;
        f2[2] = 90f;
        pathGuides.add(f2);
        f3[0] = dx2;
        f3[1] = b;
        f3[2] = 90f;
        pathGuides.add(f3);
        f4[0] = r;
        f4[1] = a2;
        f4[2] = 0f;
        pathGuides.add(f4);

        // The guides and the boundary are given relative to the shape's own box, so l and t are
        // left out of them.
        RectF boundary = new RectF(0, 0, r, b);
        return PathInfoFactory.createPathInfo(outerPaths, outerPaths, pathAnchors, boundary, pathGuides);
    }

    private static PathInfo bent_up_arrow(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {

        ArrayList<Path> outerPaths = new ArrayList<>();
        Path arrowPath = new Path();
        Float[] f1 = {0f, 0f, 0f};
        Float[] f2 = {0f, 0f, 0f};
        Float[] f3 = {0f, 0f, 0f};
        Float[] f4 = {0f, 0f, 0f};
        Float[] f5 = {0f, 0f, 0f};
        Float[] f6 = {0f, 0f, 0f};

        float[] dValues = BentUpArrowMod(adjValues, r, b, adjValuesArrayLength);
        float th = dValues[0];
        float a2 = dValues[1];
        float a3 = dValues[2];

        float aw2 = 2 * a2;
        // dx2 is the gap between the edge of the head and the edge of the shaft. For example, a2 =
        // 30 gives aw2 = 60, and with th = 20 that makes dx2 = 20.
        float dx2 = (float) ((aw2 - th) * 0.5);
        float y2 = b - th;
        float x1 = r - aw2;
        float x2 = x1 + dx2;
        float x3 = a2 + x1;
        float x4 = r - dx2;
        float y2t = t + y2;

        arrowPath.moveTo(l, y2t);
        float bottom = t + b;
        arrowPath.lineTo(l, bottom);
        float x4l = l + x4;
        arrowPath.lineTo(x4l, bottom);
        float y1t = t + a3;
        arrowPath.lineTo(x4l, y1t);
        float right = l + r;
        arrowPath.lineTo(right, y1t);
        float sumHoriz = PathLineOffsetCalculator.lineToAndSum(l, x3, arrowPath, t, l, x1);
        arrowPath.lineTo(sumHoriz, y1t);
        float x2l = x2 + l;
        arrowPath.lineTo(x2l, y1t);
        arrowPath.lineTo(x2l, y2t);
        arrowPath.close();

        ArrayList<PointF> pathAnchors = PathListCollector.addPathToList(outerPaths, arrowPath);

        // create vector anchor points
        PointF pathAnchor1 = new PointF();
        pathAnchor1.x = l;
        pathAnchor1.y = y2t;
        PointF anchor = ShapePointCollector.addPoint(pathAnchors, pathAnchor1);
        anchor.x = sumHoriz;
        anchor.y = t;

        PointF pathAnchor2 = ShapePointCollector.addPoint(pathAnchors, anchor);
        pathAnchor2.x = right;
        pathAnchor2.y = y1t;
        pathAnchors.add(pathAnchor2);

        // The boundary covers only the horizontal leg, from y2 down to the bottom and out to the
        // right edge of the shaft.
        RectF boundary = new RectF(0, y2, x4, b);
        float midY = (y2 + b) * 0.5F;

        // create vector guide points
        ArrayList<Float[]> pathGuides = new ArrayList<>();
        f1[0] = r;
        f1[1] = a3;
        f1[2] = 0f;
        pathGuides.add(f1);

        f2[0] = x4;
        f2[1] = (a3 + b) * 0.5F;
        f2[2] = 0f;
        pathGuides.add(f2);

        f3[0] = x4 * 0.5F;
        f3[1] = b;
        f3[2] = 90f;
        pathGuides.add(f3);

        f4[0] = 0f;
        f4[1] = midY;
        f4[2] = 180f;
        pathGuides.add(f4);

        f5[0] = x1;
        f5[1] = a3;
        f5[2] = 180f;
        pathGuides.add(f5);

        f6[0] = x3;
        f6[1] = 0f;
        f6[2] = 270f;
        pathGuides.add(f6);

        return PathInfoFactory.createPathInfo(outerPaths, outerPaths, pathAnchors, boundary, pathGuides);
    }

    private static PathInfo bevel(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {

        ArrayList<Path> pathslist = new ArrayList<>();
        ArrayList<Path> outlinePaths = new ArrayList<>();
        ArrayList<PointF> pathAnchors = new ArrayList<>();
        ArrayList<Float[]> pathGuides = new ArrayList<>();

        Float[] f1 = {0f, 0f, 0f};
        Float[] f2 = {0f, 0f, 0f};
        Float[] f3 = {0f, 0f, 0f};
        Float[] f4 = {0f, 0f, 0f};
        Float[] f5 = {0f, 0f, 0f};
        Float[] f6 = {0f, 0f, 0f};
        Float[] f7 = {0f, 0f, 0f};
        Float[] f8 = {0f, 0f, 0f};

        // x1 and y1 are the far corners of the inner face. Each is the full size minus the bevel
        // inset. For example, r = 100, b = 80 and an inset of 10 give x1 = 90 and y1 = 70.
        float x1 = r - getCoordinates(adjValues.get(0), r, b);
        float y1 = b - getCoordinates(adjValues.get(0), r, b);

        Path path = new Path();
        // The paths are added in a fixed order, which the drawing code may rely on: the inner
        // face, then the left, top, right and bottom bevel faces.
        path.moveTo(0 + l + getCoordinates(adjValues.get(0), r, b), t + getCoordinates(adjValues.get(0), r, b));
        float lineToAndSum = ShapePathMath.lineToAndSum(t, getCoordinates(adjValues.get(0), r, b), path, x1 + l, t, y1);
        path.lineTo(x1 + l, lineToAndSum);
        path.lineTo(0 + l + getCoordinates(adjValues.get(0), r, b), lineToAndSum);
        pathslist.add(path);


        Path path2 = new Path();
        path2.moveTo(l, t);
        path2.lineTo(getCoordinates(adjValues.get(0), r, b) + l, getCoordinates(adjValues.get(0), r, b) + t);
        float lineToAndSum1 = PathLineOffsetCalculator.lineToAndSum(l, getCoordinates(adjValues.get(0), r, b), path2, lineToAndSum, t, b);
        path2.lineTo(l, lineToAndSum1);
        pathslist.add(path2);

        Path path3 = new Path();
        path3.moveTo(l, t);
        path3.lineTo(l + r, t);
        path3.lineTo(x1 + l, t + getCoordinates(adjValues.get(0), r, b));
        path3.lineTo(getCoordinates(adjValues.get(0), r, b) + l, t + getCoordinates(adjValues.get(0), r, b));
        pathslist.add(path3);


        Path path4 = new Path();
        path4.moveTo(l + r, t);
        path4.lineTo(l + r, lineToAndSum1);
        path4.lineTo(x1 + l, lineToAndSum);
        path4.lineTo(x1 + l, getCoordinates(adjValues.get(0), r, b) + t);
        pathslist.add(path4);

        Path path5 = new Path();
        path5.moveTo(r + l, lineToAndSum1);
        path5.lineTo(0 + l, lineToAndSum1);
        path5.lineTo(getCoordinates(adjValues.get(0), r, b) + l, lineToAndSum);
        path5.lineTo(x1 + l, lineToAndSum);
        pathslist.add(path5);

        // outline: outer and inner rectangles, then the four corner diagonals
        Path path6 = new Path();
        path6.moveTo(0 + l, t);
        path6.lineTo(0 + l, lineToAndSum1);
        // addTriangle here completes the outer rectangle. The inner rectangle and the four corner
        // diagonals are then drawn as separate subpaths.
        PathShapes.addTriangle(path6, l + r, lineToAndSum1, l + r, t);
        path6.moveTo(getCoordinates(adjValues.get(0), r, b) + l, getCoordinates(adjValues.get(0), r, b) + t);
        path6.lineTo(getCoordinates(adjValues.get(0), r, b) + l, lineToAndSum);
        path6.lineTo(x1 + l, lineToAndSum);
        path6.lineTo(x1 + l, getCoordinates(adjValues.get(0), r, b) + t);
        path6.close();
        path6.moveTo(0 + l, t);
        path6.lineTo(getCoordinates(adjValues.get(0), r, b) + l, getCoordinates(adjValues.get(0), r, b) + t);
        path6.moveTo(l, lineToAndSum1);
        path6.lineTo(getCoordinates(adjValues.get(0), r, b) + l, lineToAndSum);
        path6.moveTo(l + r, lineToAndSum1);
        path6.lineTo(x1 + l, lineToAndSum);
        path6.moveTo(l + r, t);
        path6.lineTo(x1 + l, getCoordinates(adjValues.get(0), r, b) + t);
        outlinePaths.add(path6);

        // create vector anchors
        PointF pathAnchor1 = new PointF();
        pathAnchor1.x = getCoordinates(adjValues.get(0), r, b) + l;
        pathAnchor1.y = t;
        pathAnchors.add(pathAnchor1);

        // The boundary is the inner face, set in shape-local coordinates.
        RectF boundary = new RectF(getCoordinates(adjValues.get(0), r, b), getCoordinates(adjValues.get(0), r, b), x1, y1);

        // Create vector guides
        f1[0] = r;
        f1[1] = 0.5f * b;
        f1[2] = 0f;
        pathGuides.add(f1);

        f2[0] = x1;
        f2[1] = 0.5f * b;
        f2[2] = 0f;
        pathGuides.add(f2);

        f3[0] = 0.5f * r;
        f3[1] = b;
        f3[2] = 90f;
        pathGuides.add(f3);

        f4[0] = 0.5f * r;
        f4[1] = y1;
        f4[2] = 90f;
        pathGuides.add(f4);

        f5[0] = 0f;
        f5[1] = 0.5f * b;
        f5[2] = 180f;
        pathGuides.add(f5);

        f6[0] = getCoordinates(adjValues.get(0), r, b);
        f6[1] = 0.5f * b;
        f6[2] = 180f;
        pathGuides.add(f6);

        f7[0] = 0.5f * r;
        f7[1] = 0f;
        f7[2] = 270f;
        pathGuides.add(f7);

        f8[0] = 0.5f * r;
        f8[1] = getCoordinates(adjValues.get(0), r, b);
        f8[2] = 270f;
        pathGuides.add(f8);

        return PathInfoFactory.createPathInfo(pathslist, outlinePaths, pathAnchors, boundary, pathGuides);
    }


    private static PathInfo block_arc(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {
        ArrayList<Path> pathslist = new ArrayList<>();  // draw shape
        Path path = new Path();

        float stAng = adjValues.get(0);
        float swAng = adjValues.get(1);
        float a = getCoordinates(adjValues.get(2), r, b, 0.5f, 'x');

        // outer ellipse radii
        float widthAdjVal = (float) (r * 0.5);
        float heightAdjVal = (float) (b * 0.5);

        float[] outerEllipse = getEllipseCoordinates(stAng, swAng, widthAdjVal, heightAdjVal);
        float startX = outerEllipse[0], startY = outerEllipse[1];
        float endX = outerEllipse[2], endY = outerEllipse[3];
        Boolean isLargeArc = isLargeArc(stAng, swAng);

        float dstAng1 = (float) Math.toRadians(360);
        float x2 = 0, y2 = 0;
        float x3 = 0, y3 = 0;

        // Full-ring case: only a zero start angle with a sweep of exactly 6.283185 (the float
        // value of 2π) takes this branch, and both sides must match bit for bit. Any other
        // full-circle sweep goes down the arc branch.
        if ((stAng == 0f) && (swAng == 6.283185F)) {
            path.moveTo(0, heightAdjVal);
            path.addOval(l, t, r, b, Path.Direction.CW);
            path.moveTo(a, heightAdjVal);
            // The inner oval is inset by a on every side and added in the same CW direction as the
            // outer one. Whether the hole shows depends on the fill type of the path.
            path.addOval(a + l, a + t, r - a, b - a, Path.Direction.CW);
        } else {
            // start point of outer ellipse
            float x1 = l + startX;
            float y1 = t + startY;
            path.moveTo(x1, y1);

            // outer arc as bezier curves
            JSONObject bezierArray = PathUtil.getArcCurve(widthAdjVal, heightAdjVal, l + endX, t + endY, false, isLargeArc, x1, y1);
            try {
                // If the curve JSON cannot be parsed, the exception is only printed. The path
                // keeps whatever it held before that arc, and construction continues.
                path = drawEllipseCurve(bezierArray, path);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // inner ellipse radii
            float innerWidth = Math.abs(widthAdjVal - a);
            float innerHeight = Math.abs(heightAdjVal - a);
            // The inner radii are the outer radii reduced by the thickness a. Math.abs keeps them
            // non-negative when a is larger than half the width or height. For example, r = 200, b
            // = 100 and a = 30 give outer radii 100 and 50 and inner radii 70 and 20.
            float[] innerEllipse = getEllipseCoordinates(stAng, swAng, innerWidth, innerHeight, widthAdjVal, heightAdjVal);

            // The inner points are read in the opposite order to the outer ones. The inner arc
            // starts at the outer arc's end angle and runs back to its start angle, so the ring
            // closes as a single outline.
            x3 = innerEllipse[0];
            y3 = innerEllipse[1];
            x2 = innerEllipse[2];
            y2 = innerEllipse[3];
            // start point of inner ellipse
            float a1 = l + x2;
            float b1 = t + y2;
            // This straight segment joins the end of the outer arc to the start of the inner arc.
            // close() then adds the matching segment at the start angle.
            path.lineTo(a1, b1);

            // The true flag runs the inner arc in the reverse direction to the outer one, which
            // was drawn with false. If both ran the same way, the two arcs would not meet end to
            // end.
            JSONObject bezierInnerArray = PathUtil.getArcCurve(innerWidth, innerHeight, l + x3, t + y3, true, isLargeArc, a1, b1);
            try {
                path = drawEllipseCurve(bezierInnerArray, path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        path.close();
        pathslist.add(path);

        // bounds for left, right, top, bottom
        float swingAng = swAng - stAng;
        // When the end angle is below the start angle, the sweep is wrapped by adding 2π. This
        // assumes mathIfElse picks its second argument for a positive test value.
        float sweep = mathIfElse(swingAng, swingAng, swingAng + dstAng1);

        float dstAng = (float) (Math.toRadians(90) - stAng);
        // Each of these sweep tests checks whether the arc passes a compass angle: 90° for the
        // bottom, 270° for the top and 180° for the left. Where it does, the bound becomes the box
        // edge. Otherwise the bound comes from the four arc end points.
        float maxYSweep = sweep - mathIfElse(dstAng, dstAng, (float) (Math.toRadians(450) - stAng));
        float topAngle1 = startY > y2 ? startY : y2;
        float topAngle2 = endY > y3 ? endY : y3;
        float topAng = topAngle1 > topAngle2 ? topAngle1 : topAngle2;

        dstAng = (float) (Math.toRadians(270) - stAng);
        float minYSweep = sweep - mathIfElse(dstAng, dstAng, (float) (Math.toRadians(630) - stAng));
        float longangle1 = startY < y2 ? startY : y2;
        float longangle2 = endY < y3 ? endY : y3;
        float botang = longangle1 < longangle2 ? longangle1 : longangle2;

        dstAng = (float) (Math.toRadians(180) - stAng);
        float minXSweep = sweep - mathIfElse(dstAng, dstAng, (float) (Math.toRadians(540) - stAng));
        float lftangle1 = startX < x2 ? startX : x2;
        float lftangle2 = endX < x3 ? endX : x3;
        float left = mathIfElse(minXSweep, 0f, lftangle1 < lftangle2 ? lftangle1 : lftangle2);
        float top = mathIfElse(minYSweep, 0f, botang);
        float bottom = mathIfElse(maxYSweep, b, topAng);

        // The 0° (right) test is done without the wrap guard used for the other three directions.
        float maxXSweep = sweep - (dstAng1 - stAng);
        float right1 = startX > x2 ? startX : x2;
        float right2 = endX > x3 ? endX : x3;
        float right = mathIfElse(maxXSweep, r, right1 > right2 ? right1 : right2);

        // create vector anchor points
        ArrayList<PointF> pathAnchors = new ArrayList<>();
        PointF pathAnchor = new PointF();
        pathAnchor.x = l + startX;
        pathAnchor.y = t + startY;
        PointF point = ShapePointCollector.addPoint(pathAnchors, pathAnchor);
        point.x = l + x2;
        point.y = t + y2;
        pathAnchors.add(point);

        RectF boundary = new RectF(left, top, right, bottom);

        // create vector guide points
        ArrayList<Float[]> pathGuides = new ArrayList<>();
        // The guide angles are the arc angles turned by ±90°, so each guide stands perpendicular
        // to the radius at its end.
        float stDeg = (float) (Math.toDegrees(stAng) - 90);
        float midAng = (float) (Math.toDegrees(swAng) + 90);
        Float[] f1 = {(startX + x3) * 0.5f, (startY + y3) * 0.5f, stDeg};
        pathGuides.add(f1);
        Float[] f2 = {(endX + x2) * 0.5f, (endY + y2) * 0.5f, midAng};
        pathGuides.add(f2);
        Float[] f3 = {widthAdjVal, heightAdjVal, (stDeg + midAng) * 0.5f};
        pathGuides.add(f3);

        return PathInfoFactory.createPathInfo(pathslist, pathslist, pathAnchors, boundary, pathGuides);
    }

    private static PathInfo border_callout1(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {
        // The three bordered callouts differ only in the count of leader segments (1, 2 or 3) they
        // pass to computeCallout. The size of the adjustment array is not passed on.
        return computeCallout(l, t, r, b, adjValues, 1, false, true);
    }

    private static PathInfo border_callout2(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {
        return computeCallout(l, t, r, b, adjValues, 2, false, true);
    }

    private static PathInfo border_callout3(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {
        return computeCallout(l, t, r, b, adjValues, 3, false, true);
    }
}
