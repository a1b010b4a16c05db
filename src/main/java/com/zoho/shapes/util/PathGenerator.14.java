package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import pathline.LinePathBuilder;
import app.path.ops.PathUtils;
import pathstart.PathFactory;

public class PathGenerator {

    /**
     * Two stacked bars: the upper one runs from y1 to y4, the lower from y5 to y2, and the gap
     * between them is 2 * y3. With height 100, dy1 = 20 and y3 = 10, that gives y1 = 20, y4 = 40,
     * y5 = 60 and y2 = 80.
     */
    private static PathInfo equal(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        Float[]  timesR = new Float[3];
        Float[]  plusR = new Float[3];
        Float[]  leftRight = new Float[3];
        Float[]  leftRightTime = new Float[3];
        Float[] plusRR = new Float[3];
        Float[] modify = new Float[3];
        float wcenter = (float) (width * 0.5);
        float hcenter = (float) (height * 0.5);
        // This call may write the clamped gap back into values when isEvenOdd is 1, so the
        // caller's list can change.
        float [] defaultValues = equalCall(values,width,height,isEvenOdd);
        float dy1 = defaultValues[0];
        float y3 = defaultValues[1];
        // Both bars span 2 * 0.36745 of the width, centered, which is about 73.5% of the width.
        float dx1 = 0.36745F * width;
        float x1 = wcenter - dx1;
        float x2 = wcenter + dx1;
        float y1 = hcenter - y3 - defaultValues[0];
        float y2 = hcenter + y3 + defaultValues[0];
        float y4 = hcenter - y3;
        float y5 = hcenter + y3;
        path.moveTo(cx + x1, cy + y1);
        path.lineTo(cx + x2, cy + y1);
        path.lineTo(cx + x2, cy + y4);
        path.lineTo(cx + x1, cy + y4);
        path.close();
        path.moveTo(cx + x1, cy + y5);
        path.lineTo(cx + x2, cy + y5);
        // Closes the lower bar, which shares x1 and x2 with the upper one.
        PathUtils.addTriangle(path, cx + x2, cy + y2, cx + x1, cy + y2);
        ArrayList<PointF> handles = PathListAppender.addPathToList(paths,  path);
        // Handle positions include cx and cy, while the textbox and connectors below stay relative
        // to the shape origin.
        PointF topHandle = new PointF();
        topHandle.x = cx;
        topHandle.y = cy + y1;
        PointF gapHandle = ShapePointCollector.addPoint(handles, topHandle);
        // The gap handle sits on the right edge, level with the bottom of the upper bar.
        gapHandle.x = cx + width;
        gapHandle.y = cy + y4;
        handles.add(gapHandle);
        // The textbox spans both bars and the gap. It must be built before y4 and y5 are
        // overwritten below.
        RectF textbox = new RectF(x1, y1, x2, y2);
        // Vertical middles of the upper and lower bars
        y4 = (y4 + y1) * 0.5f;
        y5 = (y5 + y2) * 0.5f;
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        modify[0] = x2;
        modify[1] = y4;
        modify[2] = 0f;
        connectors.add(modify);
        plusRR[0] = x2;
        plusRR[1] = y5;
        plusRR[2] = 0f;
        connectors.add(plusRR);
        leftRightTime[0] = wcenter;
        leftRightTime[1] = y2;
        leftRightTime[2] = 90f;
        connectors.add(leftRightTime);
        leftRight[0] = x1;
        leftRight[1] = y4;
        leftRight[2] = 180f;
        connectors.add(leftRight);
        plusR[0] = x1;
        plusR[1] = y5;
        plusR[2] = 180f;
        connectors.add(plusR);
        timesR[0] = wcenter;
        timesR[1] = y1;
        timesR[2] = 270f;
        connectors.add(timesR);

        return PathInfoWithHandlesFactory.createPathInfoHandles(paths, paths, textbox, handles, connectors);

    }

    /**
     * Returns {bar height, half the gap}. Both values are fractions of height. With height 100,
     * values[0] = 0.3 and values[1] = 0.5, the bar is 30, the gap is capped at 100 - 60 = 40, and
     * y3 is 20.
     */
    private static float[] equalCall(ArrayList<Float> values, float width, float height, int isEvenOdd) {
        float dy1 = values.get(0) * height;
        // The gap between the bars may not exceed what is left after both bars
        float gap = MathUtil.maxLimit(values.get(1) * height, height - 2.0F * dy1);
        // In this mode the stored adjust value is rewritten to the clamped fraction, which is 0.4
        // in the example above. A zero height makes this NaN.
        if (isEvenOdd == 1) {
            values.set(1, gap / height);
        }

        float y3 = (float) ((gap * 0.5));
        return new float[]{dy1, y3};
    }

    /**
     * Fixed outline with no adjust values, so values and isEvenOdd are ignored.
     */
    private static PathInfo explosion1(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        float wcenter =  (float) (width * 0.5);
        Float[] corner = new Float[3];
        Float[] otherPoints = new Float[3];
        // Outline coordinates are given on a 21600 x 21600 grid
        float sx = width / 21600.0F;
        float sy = height / 21600.0F;
        float x1 = sx * 4627;
        float y1 = sy * 6320;
        float x2 = sx * 16702;
        float y2 = sy * 13937;
        float y4 = sy * 13290;
        float x3 = sx * 8485;
        float y3 = sy * 8615;
        float x4 = sx * 14522;
        path.moveTo(cx + wcenter, cy + sy * 5800);

        path.lineTo(cx + x4, cy + 0f);
        path.lineTo(ScaledPathStep.lineToThenScale(sy, 5325.0F, cy, path, sx * 14155 + cx, sx, 18380.0F, cx),
                sy * 4457 + cy);
        path.lineTo(ScaledPathStep.lineToThenScale(sy, 8137.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 7315.0F, cy, path, cx + x2, sx, 21097.0F, cx), sx, 17607.0F, cx),
                sy * 10475 + cy);
        path.lineTo(cx + width, cy + y4);
        path.lineTo(ScaledPathStep.lineToThenScale(sy, 19737.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 14457.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 18095.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 12942.0F, cy, path, sx * 16837 + cx, sx, 18145.0F, cx), sx,
                14020.0F, cx), sx, 13247.0F, cx), sx, 10532.0F, cx), sy * 14935 + cy);
        path.lineTo(cx + x3, cy + height);
        path.lineTo(ScaledPathStep.lineToThenScale(sy, 17617.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 15627.0F, cy, path, sx * 7715 + cx, sx, 4762.0F, cx), sx,
                5667.0F, cx), cy + y2);
        path.lineTo(ScaledPathStep.lineToThenScale(sy, 14587.0F, cy, path, sx * 135 + cx, sx, 3722.0F, cx),
                sy * 11775 + cy);
        path.lineTo(cx, cy + y3);
        float leftX = ScaledPathStep.lineToThenScale(sy, 7617.0F, cy, path, cx + x1, sx, 370.0F, cx);
        float topY = sy * 2295 + cy;
        path.lineTo(leftX, topY);
        path.lineTo(sx * 7312 + cx, cy + y1);
        path.lineTo(sx * 8352 + cx, topY);

        path.close();
        paths.add(path);
        // The textbox and connectors use coordinates relative to the shape, without cx and cy.
        RectF  bBox1= new RectF(x1, y1, x2, y2);
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        otherPoints[0] = x4;
        Float zero = 0f;
        otherPoints[1] = zero;
        otherPoints[2] = 270f;
        connectors.add(otherPoints);
        connectors.add(new Float[]{zero, y3, 180f});
        corner[0] = x3;
        corner[1] = height;
        corner[2] = 90f;
        connectors.add(corner);
        connectors.add(new Float[]{width, y4, zero});

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths,paths, bBox1,connectors);

    }

    /**
     * Fixed outline with no adjust values, so values and isEvenOdd are ignored.
     */
    private static PathInfo explosion2(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        Float[] corner = new Float[3];
        Float[] otherPoints = new Float[3];
        // Outline coordinates are given on a 21600 x 21600 grid
        float sx = width / 21600.0F;
        float sy = height / 21600.0F;
        float x1 = sx * 5372;
        float y1 = sy * 6382;
        float x2 = sx * 14640;
        float y2 = sy * 15935;
        float x3 = sx * 9722;
        float y3 = sy * 1887;
        float y4 = sy * 12877;
        float x4 = sx * 11612;
        float y5 = sy * 18842;
        float y6 = sy * 6645;
        path.moveTo(sx * 11462 + cx, sy * 4342 + cy);
        path.lineTo(sx * 14790 + cx, cy);
        float rightX = ScaledPathStep.lineToThenScale(sy, 3172.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 5777.0F, cy, path, sx * 14525 + cx, sx, 18007.0F, cx), sx,
                16380.0F, cx);
        path.lineTo(rightX, sy * 6532 + cy);
        path.lineTo(cx + width, cy + y6);
        path.lineTo(rightX,
                ScaledPathStep.lineToThenScale(sy, 11290.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 9402.0F, cy, path, sx * 16985 + cx, sx, 18270.0F, cx), sy,
                12310.0F, cy));
        path.lineTo(sx * 18877 + cx, sy * 15632 + cy);
        float lowerX = ScaledPathStep.lineToThenScale(sy, 14350.0F, cy, path, cx + x2, sx, 14942.0F, cx);
        float lowerY = sy * 17370 + cy;
        path.lineTo(lowerX, lowerY);
        path.lineTo(ShapePathMath.lineToAndSum(cy, y2, path, sx * 12180 + cx, cx, x4), cy + y5);
        path.lineTo(sx * 9872 + cx, lowerY);
        path.lineTo(ScaledPathStep.lineToThenScale(sy, 18125.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 19712.0F, cy, path, sx * 8700 + cx, sx, 7527.0F, cx), sx,
                4917.0F, cx), cy + height);
        path.lineTo(ScaledPathStep.lineToThenScale(sy, 17825.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 18240.0F, cy, path, sx * 4805 + cx, sx, 1285.0F, cx), sx,
                3330.0F, cx), sy * 15370 + cy);
        path.lineTo(cx, cy + y4);
        path.lineTo(ScaledPathStep.lineToThenScale(sy, 11592.0F, cy, path, sx * 3935 + cx, sx, 1172.0F, cx),
                sy * 8270 + cy);
        path.lineTo(ShapePathMath.lineToAndSum(cy, y1, path,
                ScaledPathStep.lineToThenScale(sy, 3625.0F, cy, path,
                ScaledPathStep.lineToThenScale(sy, 7817.0F, cy, path, cx + x1, sx, 4502.0F, cx), sx, 8550.0F, cx),
                cx, x3), cy + y3);
        path.close();
        paths.add(path);
        // The textbox and connectors use coordinates relative to the shape, without cx and cy.
        RectF  bBox2= new RectF(x1, y1, x2, y2);
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        otherPoints[0] = x3;
        otherPoints[1] = y3;
        otherPoints[2] = 270f;
        connectors.add(otherPoints);
        Float zero = 0f;
        connectors.add(new Float[]{zero, y4, 180f});
        corner[0] = x4;
        corner[1] = y5;
        corner[2] = 90f;
        connectors.add(corner);
        connectors.add(new Float[]{width, y6, zero});

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths,paths, bBox2, connectors);
    }

    /**
     * Triangle with its apex at the top center. The textbox covers the middle half of the width in
     * the lower half of the height.
     */
    private static PathInfo extract(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        path.moveTo(width / 2.0F + cx, cy);
        path.lineTo(cx, height + cy);
        path.lineTo(width + cx, height + cy);
        path.close();
        paths.add(path);
        Float[] corner = new Float[3];
        Float[] timeY = new Float[3];
        Float[] plusX = new Float[3];
        Float[] plusX2 = new Float[3];
        float x1 = (float) (width * 0.25);
        float x5 = (float) (width * 0.75);
        float y1 = (float) (height * 0.5);
        float x2 = (float) (width * 0.5);
        RectF bBox2 = new RectF(x1, y1, x5, height);
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        // GP1
        plusX2[0] = x2;
        plusX2[1] = 0f;
        plusX2[2] = 270f;
        connectors.add(plusX2);
        // GP2
        plusX[0] = x1;
        plusX[1] = y1;
        plusX[2] = 180f;
        connectors.add(plusX);
        // GP3
        timeY[0] = x2;
        timeY[1] = height;
        timeY[2] = 90f;
        connectors.add(timeY);
        //GP4
        corner[0] = x5;
        corner[1] = y1;
        corner[2] = 0f;
        connectors.add(corner);


        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths,paths, bBox2,connectors);
    }

    /**
     * Outer points lie on a radius of 1.05146 * wCenter horizontally and on hCenter vertically.
     * values[0] scales the inner points, so 0.5 puts them on the outer radius.
     */
    private static PathInfo five_point_star(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        Float[] corner = new Float[3];
        Float[] timesR = new Float[3];
        Float[] plusR = new Float[3];
        Float[] leftRightR = new Float[3];
        Float[] leftRight = new Float[3];
        float wCenter = (float) (width * 0.5);
        float hCenter = (float) (height * 0.5);
        float val = values.get(0);
        float R = 1.05146F * wCenter;
        // The outer points are taken at 18° for the side pair and 306° for the bottom pair. The
        // top point is at the center of the top edge.
        float swiAng = (float) Math.toRadians(18f);
        float swaAng = (float) Math.toRadians(306f);
        float dx1 = (float) (Math.cos(swiAng) * R);
        float dx2 = (float) (Math.cos(swaAng) * R);
        float dy1 = (float) (Math.sin(swiAng) * hCenter);
        // sin(306°) is negative, so y2 = hCenter - dy2 lies below the center.
        float dy2 = (float) (Math.sin(swaAng) * hCenter);

        float x1 = wCenter - dx1;
        float x2 = wCenter + dx2;
        float x3 = wCenter + dx1;
        float y1 = hCenter - dy1;
        float y2 = hCenter - dy2;

        // Inner points lie on a radius scaled by the adjust value
        float swiAng2 = val * hCenter * 2.0F;
        swiAng = (float) Math.toRadians(342f);
        swaAng = (float) Math.toRadians(54f);
        double innerR = R * val * 2.0F;
        float x6 = wCenter - dx2;
        dx1 = (float) (Math.cos(swiAng) * innerR);
        dx2 = (float) (innerR * Math.cos(swaAng));
        dy1 = (float) (Math.sin(swaAng) * swiAng2);
        dy2 = (float) (Math.sin(swiAng) * swiAng2);
        // cos(342°) equals cos(18°), so x4 and x5 mirror each other about wCenter.
        float x4 = wCenter - dx1;
        float x5 = dx1 + wCenter;
        float y3 = hCenter - dy1;
        float y4 = hCenter + swiAng2;
        float y5 = hCenter - swiAng2;
        float outerY = cy + y1;
        path.moveTo(cx + x1, outerY);
        float innerY = cy + y3;
        path.lineTo(cx + (wCenter - dx2), innerY);
        float centerX = cx + wCenter;
        path.lineTo(centerX, cy);
        path.lineTo(OffsetPathStep.lineToThenOffset(cx, dx2 + wCenter, path, innerY, cx, x3), outerY);
        // sin(342°) is negative, so this inner point lies below the center.
        float innerLowerY = cy + (hCenter - dy2);
        path.lineTo(cx + x5, innerLowerY);
        float bottomY = cy + y2;
        path.lineTo(cx + x2, bottomY);
        path.lineTo(ShapePathMath.lineToAndSum(cy, y4, path, centerX, cx, x6), bottomY);
        path.lineTo(cx + x4, innerLowerY);
        path.close();
        ArrayList<PointF> points = PathListAppender.addPathToList(paths, path);
        // The handle sits on the vertical axis at the top of the inner radius, so dragging it maps
        // directly to val.
        PointF handle = new PointF();
        handle.x = centerX;
        handle.y = cy + y5;
        points.add(handle);
        // The textbox is bounded by the inner points.
        RectF bBox1 = new RectF(x4, y3, x5, y4);
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        // GP1
        leftRight[0] = wCenter;
        leftRight[1] = 0f;
        leftRight[2] = 270f;
        connectors.add(leftRight);
        // GP2
        leftRightR[0] = x1;
        leftRightR[1] = y1;
        leftRightR[2] = 180f;
        connectors.add(leftRightR);
        // GP3
        plusR[0] = x6;
        plusR[1] = y2;
        plusR[2] = 90f;
        connectors.add(plusR);
        //GP4
        timesR[0] = x2;
        timesR[1] = y2;
        timesR[2] = 90f;
        connectors.add(timesR);
        //GP5
        corner[0] = x3;
        corner[1] = y1;
        corner[2] = 0f;
        connectors.add(corner);
        return PathInfoWithHandlesFactory.createPathInfoHandles(paths,paths, bBox1, points,connectors);
    }

    /**
     * This reuses the oval outline with isEvenOdd forced to 0, then drops its handles so the shape
     * has no adjust handle.
     */
    private static PathInfo flowchart_connector(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        PathInfo obj = oval(cx, cy, width, height, values, 0);
        obj.setHandles(null);
        return obj;
    }

    private static PathInfo flowchart_document(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        Float[] corner = new Float[3];
        Float[] upDown = new Float[3];
        float wCenter = (float) (width * 0.5);
        // The right edge stops at 80.2% of the height. From there a cubic curve sweeps down to the
        // left edge at 93.4%, forming the wavy bottom.
        float y3 = (float) (height * 0.802);

        path.moveTo(cx, cy);
        path.lineTo(cx + width, cy);
        path.lineTo(cx + width, cy + y3);
        float t1 = cy + y3;
        // Both control points sit at the horizontal center. The second one lies below the shape at
        // 1.1075 * height, which pulls the curve down toward the left.
        path.cubicTo(cx + wCenter, t1, cx + wCenter, (float) (1.1075 * height + cy), cx, (float) (0.934 * height + cy));
        path.close();
        paths.add(path);
        Float zero = 0f;
        // The textbox stops where the wavy bottom edge starts.
        RectF bBox2 = new RectF(0f, 0f, width, y3);
        float y2 = 0.5F * height;
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        // GP1
        upDown[0] = wCenter;
        upDown[1] = zero;
        upDown[2] = 270f;
        connectors.add(upDown);
        // GP2
        connectors.add(new Float[]{zero, y2, 180f});
        // GP3
        corner[0] = wCenter;
        // The bottom connector sits at 0.933 of the height, near where the curve crosses the
        // center line, rather than on the box edge.
        corner[1] = (height * 0.933f);
        corner[2] = 90f;
        connectors.add(corner);
        //GP4
        connectors.add(new Float[]{width, y2, zero});
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths,paths, bBox2,connectors);
    }

    /**
     * values[0] is converted to the fold size modValue. The cut corner runs from (x1, height) to
     * (width, y1).
     */
    private static PathInfo folded_corner(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        ArrayList<Path> paths2 = new ArrayList<>();
        Path path;
        float modValue= getCoordinates(values.get(0),width,height);
        float x1 = width - modValue;
        // Offset of the folded flap's tip from the cut corner
        double x2 = modValue * 0.2;
        float y1 = height - modValue;
        path = PathFactory.startAt(cx,cy);
        path.lineTo(cx + width, cy);
        path.lineTo(cx + width, cy + y1);
        float foldX = x1 + cx;
        float bottomY = BottomEdgeStep.lineToBottom(cy, height, path, foldX, cx);

        // The flap is a separate sub-path starting at the fold point, so it can be drawn apart
        // from the body.
        Path path1 = PathSplitter.startNewPath(paths, path, foldX, bottomY);
        float t = (float) (x1 + x2) + cx;
        float h = (float) (y1 + x2) + cy;
        path1.lineTo(t, h);
        path1.lineTo(cx + width, cy + y1);
        paths.add(path1);

        // The second list holds one continuous outline of the body and the flap together.
        Path path2 = new Path();
        path2.moveTo(foldX, bottomY);
        path2.lineTo(t, h);
        path2.lineTo(cx + width, cy + y1);
        path2.lineTo(foldX, bottomY);
        path2.lineTo(cx, bottomY);
        path2.lineTo(cx, cy);
        path2.lineTo(cx + width, cy);
        path2.lineTo(cx + width, cy + y1);
        paths2.add(path2);

        ArrayList<PointF> points = new ArrayList<>();
        // The handle sits at the lower end of the fold, on the bottom edge.
        PointF handle = new PointF();
        handle.x = foldX;
        handle.y = bottomY;
        points.add(handle);
        // The textbox stops above the fold.
        return PathInfoBuilder.createPathInfo(paths, paths2, points, new RectF(0f, 0f, width, y1), getRectConnectorPoints(width, height, cx, cy));
    }

    /**
     * The inset is 0.5 - values[0], so a larger adjust value gives shorter corner brackets.
     */
    private static PathInfo four_edged_frame(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        Path path;

        float defaultValue2 = (float) (0.5 - values.get(0));

        float min = Math.min(width, height);
        path = LinePathBuilder.line(cx, cy, width, cy);

        path.lineTo(width, height);
        path.lineTo(cx, height);
        path.lineTo(cx, cy);
        path.close();
        // Corner brackets drawn as stroke only
        Path path1 = new Path();
        // Bracket arm length is (0.5 - values[0]) * min(width, height). With min 100 and a value
        // of 0.3, each arm is 20.
        float dx1 = defaultValue2 * min;
        path1.moveTo(dx1, 0f);
        path1.lineTo(0f, 0f);
        path1.lineTo(0f, dx1);
        float t = width - dx1;
        path1.moveTo(t, 0f);
        path1.lineTo(width, 0);
        path1.lineTo(width, dx1);
        float h = height - dx1;
        path1.moveTo(width, h);
        path1.lineTo(width, height);
        path1.lineTo(t, height);
        path1.moveTo(0, h);
        path1.lineTo(0, height);
        path1.lineTo(dx1, height);

        ArrayList<Path> paths = new ArrayList<>();
        paths.add(path);

        // The brackets are open polylines, so they go only to the stroke list and not to the fill
        // list.
        ArrayList<Path> stokePaths = new ArrayList<>();
        stokePaths.add(path1);

        ArrayList<PointF> ponits = new ArrayList<>();
        // The handle sits at the end of the top-left bracket's horizontal arm.
        ponits.add(new PointF(dx1, 0f));
        RectF bBox4 = new RectF(cx, cy, width, height);
        ArrayList<Float[]> rectConnectorPoints = getRectConnectorPoints(width, height, cx, cy);

        PathInfo info = new PathInfo();
        info.setFillPaths(paths);
        info.setStrokePaths(stokePaths);
        info.setConnectors(rectConnectorPoints);
        info.setTextBox(bBox4);
        info.setHandles(ponits);
        return info;
    }

    /**
     * values[0] is a fraction of the size. The inner corners lie on a 45° diagonal at that
     * fraction of width and height.
     */
    private static PathInfo four_point_star(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        float val = values.get(0);
        float wCenter = (float) (width * 0.5);
        float hCenter = (float) (height * 0.5);
        float dx1;
        float dy1;
        float swiPointi = (float) Math.toRadians(45);
        // With height 100 and val 0.1, dy1 is 10 and dy2 is about 7.07, so the inner corners sit
        // 7.07 above and below the center.
        dy1 = (float) (height * val);
        dx1 = (float) (width * val * Math.cos(swiPointi));
        float dy2 = (float) (Math.sin(swiPointi) * dy1);
        float x1 = wCenter - dx1;
        float x2 = wCenter + dx1;
        float y1 = hCenter - dy2;
        float y3 = dy2 + hCenter;
        path.moveTo(cx, cy + hCenter);
        path.lineTo(cx + x1, cy + y1);
        path.lineTo(wCenter + cx, cy);
        path.lineTo(cx + x2, cy + y1);
        float h = OffsetPathStep.lineToThenOffset(cx, width, path, cy + hCenter, cy, y3);
        path.lineTo(cx + x2, h);
        PathUtils.addTriangle(path, wCenter + cx, cy + height, cx + x1, h);
        ArrayList<PointF> points = PathListAppender.addPathToList(paths,  path);
        PointF handle = new PointF();
        handle.x = wCenter + cx;
        // The handle uses dy1, not dy2, so it sits on the vertical axis a full val * height above
        // the center. This is farther out than the inner corners.
        handle.y = hCenter - dy1 + cy;
        points.add(handle);
        // The textbox is bounded by the four inner corners.
        RectF bBox = new RectF(x1, y1, x2, y3);
        return PathInfoWithHandlesFactory.createPathInfoHandles(paths, paths, bBox, points, getRectConnectorPoints(width, height, cx, cy));
    }

}
