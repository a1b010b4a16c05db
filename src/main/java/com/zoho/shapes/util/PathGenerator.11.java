package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.PathLineUtils;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import app.path.ops.PathUtils;

/**
 * Builds the outline, stroke and connector data for flowchart and ribbon shapes; every method
 * takes a bounding box plus the shape's adjustment fractions and returns a PathInfo.
 */
public class PathGenerator {

    /**
     * Adjustments are read as fractions: index 0 scales the projected end height, index 1 half the
     * width for the lean, index 2 the ribbon height. All three must be present or get() throws.
     */
    private static PathInfo curved_up_ribbon(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        final ArrayList<Path> paths = new ArrayList<>();
        final ArrayList<Path> strokePaths = new ArrayList<>();
        float projectedRibbonEndHeight = (float) (adjustments.get(0) * height);
        float leaning = (float) (adjustments.get(1) * width * 0.5);
        float ribbonHeight = (float) (adjustments.get(2) * height);
        float o = (float) (width * 0.5);
        float p = (float) (width * 0.125);
        float q2x = (float) ((1 - adjustments.get(0)) * 0.5 * height);
        float q2y = (projectedRibbonEndHeight - q2x);
        // A projected end height below the half-way gap would give a negative lower bound;
        // clamping to zero keeps the limit range from starting below the top edge.
        if (q2y < 0) q2y = 0;
        // The ribbon height is held between q2y and the projected end height, so the arcs below
        // cannot cross the band's own edges.
        float w = limit(ribbonHeight, q2y, projectedRibbonEndHeight);
        float l = o - leaning;               // corner1.x
        float tailX = l + p;
        float offsetF = width - tailX;
        float l1 = width - l;
        float h1 = width - p;
        // l2 is the coefficient of the parabola y = l2 * x * (1 - x / width) used for the curved
        // band. With zero width it is forced to 0 so the shape collapses flat instead of dividing
        // by zero. Example: w = 40, width = 200 gives l2 = 0.8, and at x = 100 the curve rises 0.8
        // * (100 - 50) = 40, exactly w.
        float l2 = width != 0 ? 4 * w / width : 0;
        // q is the parabola's rise at the tail's inner x, so q3 is where the tail meets the band.
        float q = l2 * (tailX - (width != 0 ? (tailX * tailX) / width : 0));
        float q3 = height - q;
        float g = (float) (tailX * 0.5);
        float offsetC = width - g;
        float b = (projectedRibbonEndHeight - w);
        // l3 is the same parabola evaluated at the left fold, so the fold lines meet the curve at
        // its actual height.
        float l3 = l2 * (l - (width != 0 ? (l * l) / width : 0));
        float q1 = b + l3;
        float ry = height - q1;
        float m = w + b - q1 + w + b;
        float m1 = height - m;
        float ffx = height - projectedRibbonEndHeight;
        float diffy = height - l2 * g;
        float lly = height - ((float) (w * 0.875) + ffx) / 2;
        float lFy = height - (l3 + ffx);
        float m2 = height - (q1 + ffx);
        float halfL = (float) (l * 0.5);
        float m4 = height - (l2 * halfL + ffx);
        float offsetHalfL = width - halfL;
        float m5 = height - (m + ffx);
        float pp = q + b;
        float ry3 = height - pp;
        // Guarded against pp being zero; in that case tr falls back to the full height.
        float tr = height - (pp != 0 ? (projectedRibbonEndHeight * projectedRibbonEndHeight / pp) : 0);

        // Filled outline of the ribbon
        Path path = new Path();
        float startY = top + height;
        path.moveTo(left, startY);
        // Control points are computed in shape-local coordinates and offset by left/top when they
        // are added, so every segment follows that pattern.
        float[] cp = toCubicControlPoints(0, height, g, diffy, tailX, q3);
        float tailAbsX = left + tailX;
        float w2y = top + q3;
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], tailAbsX, w2y);
        float lAbsX = left + l;
        float f1y = top + ry;
        path.lineTo(lAbsX, f1y);
        cp = toCubicControlPoints(l, ry, o, m1, l1, ry);
        float l1AbsX = left + l1;
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, f1y);
        float offsetFAbsX = left + offsetF;
        path.lineTo(offsetFAbsX, w2y);
        cp = toCubicControlPoints(offsetF, q3, offsetC, diffy, width, height);
        float rect_right = left + width;
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], rect_right, startY);
        float h1AbsX = left + h1;
        float w2yy = top + lly;
        path.lineTo(h1AbsX, w2yy);
        float height_top = top + projectedRibbonEndHeight;
        path.lineTo(rect_right, height_top);
        cp = toCubicControlPoints(width, projectedRibbonEndHeight, offsetHalfL, m4, l1, lFy);
        float lFyAbs = top + lFy;
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, lFyAbs);
        float m2Abs = top + m2;
        path.lineTo(l1AbsX, m2Abs);
        cp = toCubicControlPoints(l1, m2, o, m5, l, m2);
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], lAbsX, m2Abs);
        path.lineTo(lAbsX, lFyAbs);
        cp = toCubicControlPoints(l, lFy, halfL, m4, 0, projectedRibbonEndHeight);
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], left, height_top);
        float s = left + p;
        path.lineTo(s, w2yy);
        path.close();
        paths.add(path);

        // Shaded back part of the ribbon
        Path path1 = new Path();
        float ry3Abs = top + ry3;
        path1.moveTo(tailAbsX, ry3Abs);
        path1.lineTo(tailAbsX, w2y);
        path1.lineTo(lAbsX, f1y);
        cp = toCubicControlPoints(l, ry, o, m1, l1, ry);
        path1.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, f1y);
        path1.lineTo(offsetFAbsX, w2y);
        path1.lineTo(offsetFAbsX, ry3Abs);
        cp = toCubicControlPoints(offsetF, ry3, o, tr, tailX, ry3);
        path1.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], tailAbsX, ry3Abs);
        path1.close();
        paths.add(path1);

        // Stroke path: outline plus the fold lines
        Path shapeScaleX = new Path();
        shapeScaleX.moveTo(left, startY);
        cp = toCubicControlPoints(0, height, g, diffy, tailX, q3);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], tailAbsX, w2y);
        shapeScaleX.lineTo(lAbsX, f1y);
        cp = toCubicControlPoints(l, ry, o, m1, l1, ry);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, f1y);
        shapeScaleX.lineTo(offsetFAbsX, w2y);
        cp = toCubicControlPoints(offsetF, q3, offsetC, diffy, width, height);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], rect_right, startY);
        shapeScaleX.lineTo(h1AbsX, w2yy);
        shapeScaleX.lineTo(rect_right, height_top);
        cp = toCubicControlPoints(width, projectedRibbonEndHeight, offsetHalfL, m4, l1, lFy);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, lFyAbs);
        shapeScaleX.lineTo(l1AbsX, m2Abs);
        cp = toCubicControlPoints(l1, m2, o, m5, l, m2);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], lAbsX, m2Abs);
        shapeScaleX.lineTo(lAbsX, lFyAbs);
        cp = toCubicControlPoints(l, lFy, halfL, m4, 0, projectedRibbonEndHeight);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], left, height_top);
        shapeScaleX.lineTo(s, w2yy);
        shapeScaleX.close();

        // Each moveTo starts a new subpath, so the fold lines are drawn as separate strokes and do
        // not link to the outline.
        shapeScaleX.moveTo(tailAbsX, ry3Abs);
        shapeScaleX.lineTo(tailAbsX, w2y);
        shapeScaleX.moveTo(offsetFAbsX, w2y);
        shapeScaleX.lineTo(offsetFAbsX, ry3Abs);
        shapeScaleX.moveTo(lAbsX, f1y);
        shapeScaleX.lineTo(lAbsX, lFyAbs);
        shapeScaleX.moveTo(l1AbsX, lFyAbs);
        shapeScaleX.lineTo(l1AbsX, f1y);
        shapeScaleX.close();

        // Handles are collected from the stroke path first; the three adjustment handles are
        // appended after them in adjustment order.
        ArrayList<PointF> handlesList = PathListAppender.addPathToList(strokePaths, shapeScaleX);

        PointF handle = new PointF();
        handle.x = left + o;
        handle.y = top + ffx;
        // addPoint returns the object to fill for the next handle. The handle for adjustment 0
        // sits at the projected end, the handle for adjustment 1 at the lean at the top edge, and
        // the handle for adjustment 2 at the ribbon height on the left edge.
        PointF handle1 = ShapePointCollector.addPoint(handlesList, handle);
        handle1.x = lAbsX;
        handle1.y = top;
        PointF handle2 = ShapePointCollector.addPoint(handlesList, handle1);
        handle2.x = left;
        handle2.y = top + w;
        handlesList.add(handle2);

        RectF ltwhRectShape3 = new RectF(l, m2, l1, ffx);

        // Connector entries are {x, y, angle} in local coordinates, with 270 pointing up, 180
        // left, 90 down and 0 right.
        ArrayList<Float[]> shapes = new ArrayList<>();
        Float[] cwaAngle = new Float[3];
        cwaAngle[0] = o;
        cwaAngle[1] = 0f;
        cwaAngle[2] = 270f;
        shapes.add(cwaAngle);

        shapes.add(new Float[]{p, lly, 180f});

        Float[] cwaAngle1 = new Float[3];
        cwaAngle1[0] = o;
        cwaAngle1[1] = ffx;
        cwaAngle1[2] = 90f;
        shapes.add(cwaAngle1);

        shapes.add(new Float[]{h1, lly, 0f});

        return PathInfoFactory.createPathInfo(paths, strokePaths, handlesList, ltwhRectShape3, shapes);
    }


    /**
     * The parallelogram leans right by 20% of the width at the top and 20% at the bottom, so the
     * text rect spans 20% to 80%.
     */
    private static PathInfo data(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        final float left_skewed = 0.20f * width;
        final float right_skewed = 0.80f * width;

        ArrayList<Path> paths = new ArrayList<>();
        Path strokePath = new Path();
        strokePath.moveTo(left + left_skewed, top);
        strokePath.lineTo(left + width, top);
        strokePath.lineTo(left + right_skewed, top + height);
        strokePath.lineTo(left, top + height);
        strokePath.close();

        paths.add(strokePath);

        RectF ltwhRect = new RectF(left_skewed, 0, right_skewed, height);

        float rightConnectorX = 0.90f * width;
        float bottomConnectorX = 0.40f * width;
        float halfHeight = height * 0.5f;
        float halfWidth = width * 0.5f;

        ArrayList<Float[]> additionalShapes = new ArrayList<>();
        additionalShapes.add(new Float[]{halfWidth, 0f, 270f});
        // The connectors sit on the slanted sides, not on the box edges. For example, the right
        // connector at 0.9 * width is the midpoint of the edge that runs from width down to 0.8 *
        // width.
        additionalShapes.add(new Float[]{0.6f * width, 0f, 270f});
        additionalShapes.add(new Float[]{0.1f * width, halfHeight, 180f});
        additionalShapes.add(new Float[]{bottomConnectorX, height, 90f});
        additionalShapes.add(new Float[]{halfWidth, height, 90f});
        additionalShapes.add(new Float[]{rightConnectorX, halfHeight, 0f});

        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, ltwhRect, additionalShapes);

        return pathInfo;
    }

    private static PathInfo decagon(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        ArrayList<Path> paths = new ArrayList<>();

        float half_height = (float) (0.5 * height);
        float half_width = (float) (0.5 * width);
        float angle36 = (float) Math.toRadians(36);
        float angle72 = (float) Math.toRadians(72);
        float delWbyTwo = (float) (half_width * Math.cos(angle36));
        float delNwbyTwo = (float) (half_width * Math.cos(angle72));

        float leftX1 = half_width - delWbyTwo;    // start and end of the 1st vertical slant
        float leftX2 = half_width - delNwbyTwo;     // end and start of the 2nd vertical slant
        float rightX2 = half_width + delNwbyTwo;
        float rightX1 = half_width + delWbyTwo;

        // 1.05146 stretches the vertical radius so that the ten vertices, taken at angles of 36
        // and 72 degrees, still reach the top and bottom edges.
        float apothem = (float) (half_height * 1.05146);
        // delNwbyTwo and delWbyTwo are reused here for vertical offsets; their earlier horizontal
        // values have already been used in leftX and rightX.
        delNwbyTwo = (float) (apothem * Math.sin(angle72));
        delWbyTwo = (float) (apothem * Math.sin(angle36));

        float apothemY1X1 = half_height - delNwbyTwo;
        float apothemY2X1 = half_height - delWbyTwo;

        float apothemY1X2 = half_height + delNwbyTwo;
        float apothemY2X2 = half_height + delWbyTwo;

        Path strokePath = new Path();
        strokePath.moveTo(left, half_height);
        strokePath.lineTo(leftX1 + left, apothemY2X1 + top);
        strokePath.lineTo(leftX2 + left, apothemY1X1 + top);
        strokePath.lineTo(rightX2 + left, apothemY1X1 + top);
        strokePath.lineTo(rightX1 + left, apothemY2X1 + top);

        // lineToAndSum draws the right-hand vertex and returns the y used by both lower slanted
        // vertices, so those two stay level.
        float cntY = PathLineUtils.lineToAndSum(top, half_height, strokePath, width + left, top, apothemY2X2);

        strokePath.lineTo(rightX1 + left, cntY);
        strokePath.lineTo(rightX2 + left, apothemY1X2 + top);
        strokePath.lineTo(leftX2 + left, apothemY1X2 + top);
        strokePath.lineTo(leftX1 + left, cntY);

        strokePath.close();
        paths.add(strokePath);

        ArrayList<Float[]> additionalPaths = new ArrayList<>();
        additionalPaths.add(new Float[]{rightX1, apothemY2X1, 0f});
        additionalPaths.add(new Float[]{width, half_height, 0f});
        additionalPaths.add(new Float[]{rightX1, apothemY2X2, 0f});
        additionalPaths.add(new Float[]{rightX2, apothemY1X2, 90f});
        additionalPaths.add(new Float[]{leftX2, apothemY1X2, 90f});
        additionalPaths.add(new Float[]{leftX1, apothemY2X2, 180f});
        additionalPaths.add(new Float[]{0f, half_height, 180f});
        additionalPaths.add(new Float[]{leftX1, apothemY2X1, 180f});
        additionalPaths.add(new Float[]{leftX2, apothemY1X1, 270f});
        additionalPaths.add(new Float[]{rightX2, apothemY1X1, 270f});

        // The text rect is the band between the inner left and right vertices.
        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, new RectF(leftX1, apothemY2X1, rightX1, apothemY2X2), additionalPaths);

        return pathInfo;
    }

    private static PathInfo decision(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {

        // Decision is a diamond with no adjustment handles; shapeId is passed on as 0 because
        // diamond ignores it.
        PathInfo diamondPathInfo = diamond(left, top, width, height, adjustments, 0);
        diamondPathInfo.setHandles(null);

        return diamondPathInfo;
    }

    private static PathInfo delay(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        ArrayList<Path> paths = new ArrayList<>();
        Path strokePath = new Path();
        strokePath.moveTo(left, top);
        strokePath.lineTo(left + width/2, top);
        // Two 90-degree arcs in the full bounding oval draw the right half-round, from the top
        // centre through the right edge to the bottom centre.
        strokePath.arcTo(new RectF(left, top, left + width, top + height), 270, 90);
        strokePath.arcTo(new RectF(left, top, left + width, top + height), 0, 90);
        strokePath.moveTo(left + width/2, top + height);
        strokePath.lineTo(left, top + height);
        strokePath.lineTo(left, top);

        paths.add(strokePath);

        // close() is called after the path is already in the list, which still affects it, since
        // the list holds the same Path object.
        strokePath.close();

        // The text rect is bounded by points on the ellipse at 225 and 45 degrees, so it stays
        // inside the rounded side.
        float[] secondHalfCircleCorners = getEllipseCoordinates((float) Math.toRadians(225), (float) Math.toRadians(45), (float) (0.5 * width), (float) (0.5 * height));
        RectF secondHalfCircleLTWHRect = new RectF(0, secondHalfCircleCorners[0], secondHalfCircleCorners[1], secondHalfCircleCorners[2]);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, secondHalfCircleLTWHRect, getRectConnectorPoints(width, height, left, top));

    }

    private static PathInfo diagonal_stripe(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        final ArrayList<Path> paths = new ArrayList<>();
        final Path strokePath = new Path();

        // Adjustment 0 is a single fraction applied to both height and width, so the cut stays at
        // the same relative place on both edges.
        float stripeWidth = adjustments.get(0) * height;
        float stripeHeight = adjustments.get(0) * width;

        strokePath.moveTo(left, top + stripeWidth);
        strokePath.lineTo(left + stripeHeight, top);
        strokePath.lineTo(width, top);
        strokePath.lineTo(left, height);
        strokePath.close();
        ArrayList<PointF> handlesList = new ArrayList<>();
        PointF point1 = new PointF();
        point1.x = left;
        point1.y = top + stripeWidth;
        handlesList.add(point1);

        paths.add(strokePath);

        float centreX = (float) (stripeHeight * 0.5);
        float centreX2 = (float) ((stripeHeight + width) * 0.5);
        float centreY = (float) (stripeWidth * 0.5);
        float centreY2 = (float) ((stripeWidth + height) * 0.5);

        // The text rect runs from the origin to the midpoints of the stripe's far diagonal.
        RectF rect = new RectF((float)(0), (float)(0), (float)(centreX2), (float)(centreY2));
        ArrayList<Float[]> cwaList = new ArrayList<>();

        Float[] cwaAngle = new Float[3];
        cwaAngle[0] = (float) (width * 0.5);
        cwaAngle[1] = (float) (height * 0.5);
        cwaAngle[2] = 0f;
        cwaList.add(cwaAngle);

        Float[] cwaAngle1 = new Float[3];
        cwaAngle1[0] = 0f;
        cwaAngle1[1] = centreY2;
        cwaAngle1[2] = 180f;
        cwaList.add(cwaAngle1);

        Float[] cwaAngle2 = new Float[3];
        cwaAngle2[0] = centreX;
        cwaAngle2[1] = centreY;
        cwaAngle2[2] = 180f;
        cwaList.add(cwaAngle2);

        Float[] cwaAngle3 = new Float[3];
        cwaAngle3[0] = centreX2;
        cwaAngle3[1] = 0f;
        cwaAngle3[2] = 270f;
        cwaList.add(cwaAngle3);

        return PathInfoFactory.createPathInfo(paths, paths, handlesList, rect, cwaList);

    }

    private static PathInfo diamond(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {

        ArrayList<Path> paths = new ArrayList<>();
        Path stroke = new Path();

        // midX and midY are averages of origin and extent. They give the true centre only when
        // left and top are zero; the connector points use them as local coordinates.
        float midX = (width + left)/2;
        float midY = (top + height)/2;

        stroke.moveTo(midX, top);
        stroke.lineTo(width, midY);
        PathUtils.addTriangle(stroke, midX, height, left, midY);
        paths.add(stroke);

        // The text rect is the inner quarter-inset box, which always lies inside the diamond.
        float diamondTop = (float) (height * 0.25);
        float diamondLeft = (float) (width * 0.25);
        float diamondBottom = height - diamondTop;
        float diamondRight = width - diamondLeft;

        RectF geomRect = new RectF(diamondLeft, diamondTop, diamondRight, diamondBottom);

        ArrayList<Float[]> cwaList = new ArrayList<>();
        Float[] cwaAngle3 = new Float[3];
        cwaAngle3[0] = midX;
        cwaAngle3[1] = 0f;
        cwaAngle3[2] = 270f;
        cwaList.add(cwaAngle3);

        cwaList.add(new Float[]{0f, midY, 180f});

        Float[] cwaAngle4 = new Float[3];
        cwaAngle4[0] = midX;
        cwaAngle4[1] = height;
        cwaAngle4[2] = 90f;
        cwaList.add(cwaAngle4);

        cwaList.add(new Float[]{width, midY, 0f});

        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, geomRect, cwaList);

        return pathInfo;
    }

    private static PathInfo direct_access_storage(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        ArrayList<Path> paths = new ArrayList<>();
        Path strokePath = new Path();
        // The end caps are ellipses about 16.09% of the width wide, measured as a radius;
        // 0.83912037 is the complementary x where the right cap begins.
        float verticalCylinderPath = (float) (width * 0.16087963);
        float rightDelta = (float) (0.83912037 * width);
        // The right cap is drawn as a full ellipse in two counter-clockwise halves, so its left
        // side shows as the visible front rim.
        strokePath.arcTo(new RectF(left + width - verticalCylinderPath *2, top, left + width, top + height), 270, -180);
        strokePath.arcTo(new RectF(left + width - verticalCylinderPath *2, top, left + width, top + height), 90, -180);
        strokePath.moveTo(rightDelta, top);
        strokePath.lineTo(verticalCylinderPath, top);
        strokePath.arcTo(new RectF(left, top, left + verticalCylinderPath * 2, top + height), 270, -180);
        strokePath.lineTo(left+rightDelta, top+height);
        strokePath.arcTo(new RectF(left + width - verticalCylinderPath *2, top, left + width, top + height), 90, 180);
        paths.add(strokePath);

        float zeroWidth = width * 0.0f;
        RectF centralRect = new RectF((float)(rightDelta), (float)(0), (float)(zeroWidth), (float)(height));

        ArrayList<Float[]> cwaCircleAngle = getRectConnectorPoints(width, height, left, top);
        Float[] cwaAngle5 = new Float[3];
        cwaAngle5[0] = zeroWidth;
        cwaAngle5[1] = height * 0.5f;
        cwaAngle5[2] = 270f;
        cwaCircleAngle.add(cwaAngle5);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, centralRect, cwaCircleAngle);
    }

    private static PathInfo display(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        ArrayList<Path> paths = new ArrayList<>();
        Path strokePath = new Path();
        // The point on the left and the rounded right end each take one sixth of the width; the
        // arc rect is half a sixth plus a sixth wide, starting that far from the right edge.
        float cvX = (float) (width * 0.166667);
        float cvX1 = width - cvX;
        float cvX2 = cvX/2;
        strokePath.moveTo(left, top + 0.5f * height);
        strokePath.lineTo(left + cvX, top);
        strokePath.lineTo(left + cvX1, top);
        strokePath.arcTo(new RectF(left + width - (cvX2 + cvX), top, width + left, top + height), 270, 90);
        strokePath.arcTo(new RectF(left + width - (cvX2 + cvX), top, width + left, top + height), 0, 90);
        strokePath.lineTo(left + cvX, top+height);
        strokePath.close();
        paths.add(strokePath);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, new RectF((float)(cvX), (float)(0), (float)(cvX1), (float)(height)), getRectConnectorPoints(width, height, left, top));
    }


}
