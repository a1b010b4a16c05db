package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;
import app.path.ops.PathUtils;
import paths.PathFactory;

import java.util.ArrayList;

/**
 * Builds fill paths, stroke paths, handle points, text boxes and connector lists for preset
 * shapes, all in shape-local coordinates offset by x and y where the path is drawn.
 */
public class PathGenerator {

    /**
     * Values from computeArrowCalloutValues are read by position: 0 body left edge, 1 arrow neck
     * x, 2 lower shaft y, 3 arrow head extent, 4 upper shaft y, 5 adjusted arrow y; callers
     * changing that helper must keep this order.
     */
    private static PathInfo left_arrow_callout(float x, float y, float shape_width, float shape_height, ArrayList<Float> cusAdjsData, int id) {
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path p = new Path();
        Float[] r = new Float[3];
        Float[] c = new Float[3];
        float[] xy = computeArrowCalloutValues(cusAdjsData, shape_width, shape_height, false, true, false, id);
        float dx3 = xy[0];
        float dx2 = xy[1];
        float dy2 = xy[2];
        float ah = xy[3];
        float dy1 = xy[4];
        float maxAdj1 = xy[5];

        float ssd4 = (float) (shape_height * 0.5);

        p.moveTo(x + dx3, y + shape_height);
        p.lineTo(x + dx3, y + dy1);
        p.lineTo(x + dx2, y + dy1);

        // Draws the arrow tip at mid-height on the left edge after stepping through the neck
        // point.
        p.lineTo(x, ShapePathMath.lineToAndSum(y, maxAdj1, p, x + dx2, y, ssd4));

        p.lineTo(x + dx2, y + dy2);

        // Returns the y where the shaft meets the neck; it is reused as the first handle point so
        // the handle tracks the drawn geometry.
        float connectorT = PathHorizontalLineDrawer.drawHorizontalLines(y, ah, p, x + dx2, x + dx3);

        p.lineTo(x + dx3, y);
        p.lineTo(x + shape_width, y);
        p.lineTo(x + shape_width, y + shape_height);
        p.close();
        ArrayList<PointF> P = PathListAppender.addPathToList(strokePaths, p);
        PointF point;
        point = new PointF();
        point.x = x + dx2;
        point.y = connectorT;
        // addPoint appends the given point and returns a new one to fill, so the same variable is
        // reused; the last point is appended directly since none follows.
        point = ShapePointCollector.addPoint(P, point);
        point.x = x;
        point.y = y + dy2;
        point = ShapePointCollector.addPoint(P, point);
        point.x = x + dx2;
        point.y = y;
        point = ShapePointCollector.addPoint(P, point);
        point.x = x + dx3;
        point.y = y + shape_height;
        P.add(point);

        Float fIndex = 0f;
        // Text box excludes the arrow, spanning only the rectangular body from dx3 to the right
        // edge.
        RectF textbox = new RectF(dx3, 0, shape_width, shape_height);

        // x midpoint of the body, used for the top and bottom connectors.
        float left_right_arrow_callout = (dx3 + shape_width) * 0.50f;
        ArrayList<Float[]> connectorsList = new ArrayList<>();

        r[0] = left_right_arrow_callout;
        r[1] = fIndex;
        // Connectors are {x, y, angle in degrees}; 270 points up, 90 down, 180 left, 0 right.
        r[2] = 00f + 270f;
        connectorsList.add(r);

        c[0] = fIndex;
        c[1] = ssd4;
        c[2] = 180f;
        connectorsList.add(c);

        r = new Float[3];
        r[0] = left_right_arrow_callout;
        r[1] = shape_height;
        r[2] = 90f;
        connectorsList.add(r);

        c = new Float[3];
        c[0] = shape_width;
        c[1] = ssd4;
        c[2] = fIndex;
        connectorsList.add(c);

        return PathInfoFactory.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList);
    }

    private static PathInfo left_banner(float x, float y, float width, float height, ArrayList<Float> adjView, int id) {
        ArrayList<Path> paths = new ArrayList<Path>();
        ArrayList<Path> adjustmentPoints = new ArrayList<Path>();
        Path path;
        float dx2, dy2, minWH, midPath, midAdj, dx1;
        dy2 = (float) (height * 0.8);
        // Notch depth: width minus the adjusted value from getCoordinates with adjustment 0.5.
        dx2 = width - getCoordinates(0.5f, width, height, 1f, 'x');
        minWH = Math.min(width, height);
        midAdj = (float) (dy2 / 2d);
        midPath = width - dx2;
        dx1 = (float) (minWH * 0.1 + midPath);

        path = PathFactory.startPath(width, 0);
        path.lineTo(dx2, midAdj);
        path.lineTo(width, dy2);
        // Closes the main banner outline back to the origin through the left side.
        PathUtils.addTriangle(path, 0, dy2, 0, 0);
        // Starts a separate path for the folded tail so it can be filled independently; the main
        // path is added after it.
        Path tail = PathSplitter.startNewPath(paths, path, 0, dy2);
        PathUtils.addTriangle(tail, midPath, dy2, dx1, height);
        paths.add(path);

        PathInfo info = new PathInfo();
        info.setFillPaths(paths);
        // Stroke list is left empty, so only the fill paths carry geometry.
        info.setStrokePaths(adjustmentPoints);
        info.setTextBox(new RectF(0, 0, dx2, dy2));
        info.setConnectors(getRectConnectorPoints(width, height, x, y));

        return info;
    }

    private static PathInfo left_brace(float x, float y, float shape_width, float shape_height, ArrayList<Float> cusAdjsData, int id) {
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path p = new Path();
        float ss2;

        float th = shape_height;
        float dx2 = (float) (0.5 * shape_width);
        float y1, y2, x5, y3, y5, y4, dy1, adj2ValCt;
        // Returns [center y of the brace point, curl radius]; both are clamped by checkBraceMax so
        // y1 stays non-negative and y3 stays below y4.
        float[] nextMdyPoints = PathUtil.checkBraceMax(cusAdjsData, shape_width, shape_height);
        dy1 = nextMdyPoints[1];
        adj2ValCt = nextMdyPoints[0];

        Float[] r;
        Float[] c;

        y1 = adj2ValCt - dy1;
        y2 = adj2ValCt;
        y3 = adj2ValCt + dy1;
        y4 = th - dy1;
        y5 = th;
        x5 = shape_width;

        drawLeftBrace(shape_width, dx2, x, y, dy1, y1, y2, y3, y4, y5, p);
        ArrayList<PointF> P = PathListAppender.addPathToList(strokePaths, p);
        PointF point;
        point = new PointF();
        point.x = x + dx2;
        point.y = y + dy1;
        ss2 = point.y;
        point = ShapePointCollector.addPoint(P, point);
        point.x = x;
        point.y = ss2;
        P.add(point);
        // Text box is inset by a 45-degree projection of the curl so text sits inside the arc.
        double angle = (float) Math.toRadians(45.0);
        float firstX = (float) (Math.cos(angle) * dx2);
        float firstY = (float) (Math.sin(angle) * dy1);
        Float fIndex = 0f;
        ArrayList<Float[]> connectorsList = new ArrayList<>();
        r = new Float[3];
        r[0] = x5;
        r[1] = fIndex;
        r[2] = 00f + 90;
        connectorsList.add(r);
        c = new Float[3];
        c[0] = 0f;
        c[1] = y2;
        c[2] = 180f;
        connectorsList.add(c);
        r = new Float[3];
        r[0] = x5;
        r[1] = shape_height;
        r[2] = 270f;
        connectorsList.add(r);
        RectF textbox = new RectF(x5 - firstX, dy1 - firstY, x5, firstY + shape_height - dy1);
        return PathInfoFactory.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList);
    }

    private static PathInfo left_bracket(float x, float y, float shape_width, float shape_height, ArrayList<Float> cusAdjsData, int id) {
        ArrayList<Path> strokePaths = new ArrayList<>();
        ArrayList<PointF> points;
        Path p = new Path();
        float dx1, th_by_max, y1;

        th_by_max = (float) (0.5 * shape_height);
        dx1 = shape_width;
        float y2, y3;

        // Adjustment is converted to a y offset and then written back normalised by the shorter
        // side, so cusAdjsData is changed in place for later reads.
        float firstAdj = cusAdjsData.get(0);
        y1 = getCoordinates(firstAdj, shape_width, shape_height, 0.5f, 'y');
        // If width or height is zero this division yields infinity or NaN.
        float q2 = y1 / Math.min(shape_width, shape_height);
        cusAdjsData.set(0, q2);

        y2 = y + y1;
        y3 = y + (shape_height - y1);
        drawLeftBracket(x + shape_width, y, x, y2, y3, p);

        points = PathListAppender.addPathToList(strokePaths, p);
        PointF point = new PointF();
        point.x = x;
        point.y = y2;
        points.add(point);

        double angle = (float) Math.toRadians(45.0);
        float firstX = (float) (Math.cos(angle) * dx1);
        float firstY = (float) (Math.sin(angle) * y1);

        RectF r = new RectF(dx1 - firstX, y1 - firstY, dx1, firstY + shape_height - y1);

        ArrayList<Float[]> connectorsList = new ArrayList<>();
        Float[] R = new Float[3];
        R[0] = dx1;
        R[1] = 0f;
        R[2] = 90f + 00;
        connectorsList.add(R);

        R = new Float[3];
        R[0] = 0f;
        R[1] = th_by_max;
        R[2] = 180f + 00;
        connectorsList.add(R);

        R = new Float[3];
        R[0] = dx1;
        R[1] = shape_height;
        R[2] = 270f + 00;
        connectorsList.add(R);

        return PathInfoFactory.createPathInfo(strokePaths, strokePaths, points, r, connectorsList);
    }

    private static PathInfo left_right_arrow(float x, float y, float shape_width, float shape_height, ArrayList<Float> cusAdjsData, int id) {
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path p = new Path();
        Float[] r = new Float[3];
        Float[] c = new Float[3];
        float dx3, dy3;

        float a1 = cusAdjsData.get(0);

        // Half the height not covered by the shaft; for height 100 and a1 0.5, dy3 is 25.
        dy3 = (float) ((shape_height - a1 * shape_height) * 0.5);
        float x3 = shape_width;
        float a2_in = cusAdjsData.get(1);
        float dx2 = getCoordinates(a2_in, shape_width, shape_height, 0.5f, 'x');

        float arrow2Cout = dx2;
        float dx5 = x3 - dx2;

        float y3 = shape_height;
        // Despite its name dx3 is the lower shaft y: height minus dy3, so 75 in the example above.
        dx3 = y3 - dy3;
        float y2 = (float) (shape_height * 0.5);
        Float fIndex = 0f;

        p.moveTo(x + dx5, y + dy3);     // [0]
        p.lineTo(x + dx5, y);  // [1]
        p.lineTo(x + x3, y + y2);   // [2]
        p.lineTo(x + dx5, y + y3);     // [3]
        p.lineTo(x + dx5, y + dx3);    // [4]
        p.lineTo(x + arrow2Cout, y + dx3); // [5]
        p.lineTo(x + arrow2Cout, y + y3); // [6]
        p.lineTo(x, y + y2); // [7]
        // Closes the outline back up the left head to the starting shaft corner.
        PathUtils.addTriangle(p, x + arrow2Cout, y, x + arrow2Cout, y + dy3);
        ArrayList<PointF> P = PathListAppender.addPathToList(strokePaths, p);
        PointF point;
        point = new PointF();
        point.x = x + dx5;
        point.y = y + dy3;
        point = ShapePointCollector.addPoint(P, point);
        point.x = x + arrow2Cout;
        point.y = y;
        P.add(point);
        // text rect, inset by the arrow heads
        float gdRef2y2 = dy3 * dx2;
        float textCenter = gdRef2y2 / y2;
        float halfWidth = (float) (shape_width * 0.5);

        RectF textbox = new RectF(dx2 - textCenter, dy3, textCenter + dx5, dx3);

        ArrayList<Float[]> connectorsList = new ArrayList<>();
        c[0] = x3;
        c[1] = y2;
        c[2] = fIndex;
        connectorsList.add(c);

        r[0] = dx5;
        r[1] = y3;
        r[2] = 90f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = halfWidth;
        r[1] = dx3;
        r[2] = 90f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = dx2;
        r[1] = y3;
        r[2] = 90f;
        connectorsList.add(r);

        c = new Float[3];
        c[0] = fIndex;
        c[1] = y2;
        c[2] = 180f;
        connectorsList.add(c);

        r = new Float[3];
        r[0] = dx2;
        r[1] = fIndex;
        r[2] = 270f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = dx5;
        r[1] = fIndex;
        r[2] = 270f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = halfWidth;
        r[1] = dy3;
        r[2] = 270f;
        connectorsList.add(r);

        return PathInfoFactory.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList);
    }

    private static PathInfo left_right_arrow_callout(float x, float y, float shape_width, float shape_height, ArrayList<Float> cusAdjsData, int id) {
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path p = new Path();
        float[] xy = computeArrowCalloutValues(cusAdjsData, shape_width, shape_height, false, true, true, id);
        // Only half the callout box width is used, so the box sits centred with arrows on both
        // sides.
        float dx3Half = (float) (xy[0] * 0.5);
        float dx2 = xy[1];
        float dy2 = xy[2];
        float dy1 = xy[3];
        float y1 = xy[4];
        float maxAdj1 = xy[5];

        float dx5 = shape_width - dx3Half;
        float halfWidth = shape_width - dx2;
        float dx1 = x + dx3Half;
        float bottom = y + shape_height;
        p.moveTo(dx1, bottom);
        float b3 = y1 + y;
        p.lineTo(dx1, b3);
        float dx2Y = dx2 + x;
        p.lineTo(dx2Y, b3);
        float maxAdj1Y = y + maxAdj1;
        p.lineTo(dx2Y, maxAdj1Y);
        float halfHeight = y + (float) (shape_height * 0.5);
        p.lineTo(x, halfHeight);
        float dy2Y = y + dy2;
        p.lineTo(dx2Y, dy2Y);

        // The shaft top y returned here is reused for the right arm so both shafts line up.
        float connectorT = PathHorizontalLineDrawer.drawHorizontalLines(y, dy1, p, dx2Y, dx1);

        p.lineTo(dx1, y);
        float dx5Sub = x + dx5;
        p.lineTo(dx5Sub, y);
        p.lineTo(dx5Sub, connectorT);
        float rightArrowX = x + halfWidth;
        p.lineTo(rightArrowX, connectorT);
        p.lineTo(rightArrowX, dy2Y);
        p.lineTo(x + shape_width, halfHeight);
        p.lineTo(rightArrowX, maxAdj1Y);
        p.lineTo(rightArrowX, b3);
        PathUtils.addTriangle(p, dx5Sub, b3, dx5Sub, bottom);
        ArrayList<PointF> P = PathListAppender.addPathToList(strokePaths, p);

        PointF point;
        point = new PointF();
        point.x = dx2Y;
        point.y = connectorT;
        point = ShapePointCollector.addPoint(P, point);
        point.x = x;
        point.y = dy2Y;
        point = ShapePointCollector.addPoint(P, point);
        point.x = dx2Y;
        point.y = y;
        point = ShapePointCollector.addPoint(P, point);
        point.x = dx1;
        point.y = bottom;
        P.add(point);

        ArrayList<Float[]> connectorsList = getRectConnectorPoints(shape_width, shape_height, x, y);

        // Text box covers only the central box between the two arrow bases.
        return PathInfoFactory.createPathInfo(strokePaths, strokePaths, P, new RectF(dx3Half, 0, dx5, shape_height), connectorsList);
    }

    private static PathInfo left_right_up_arrow(float x, float y, float shape_width, float shape_height, ArrayList<Float> cusAdjsData, int id) {
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path p = new Path();
        Float[] r = new Float[3];
        Float[] c = new Float[3];

        float dx2 = (float) (shape_width * 0.5);

        // Uses positions 0, 1 and 2 of computeArrowValues: head half-width, shaft half-width, head
        // length.
        float[] xy = computeArrowValues(cusAdjsData, shape_width, shape_height, id);
        float dy1 = xy[0];
        float dx1 = xy[1];
        float dx3 = dx2 - dx1;
        float dy2 = shape_height - dy1;
        float dy3 = dy2 + dx1;
        float y2 = shape_height - dy1 * 2.0f;
        float y1 = xy[2];
        float x1 = dx2 - dy1;
        // Despite the name this is the absolute y of the arrow-head base.
        float dx3Have = y + y1;

        p.moveTo(x + x1, dx3Have);
        float y3 = dy2 - dx1;
        p.lineTo(PathMath.lineToAndSum(x, dx2, p, y, x, dx2 + dy1), dx3Have);
        float x4 = x + (dx2 + dx1);
        p.lineTo(x4, dx3Have);
        float dy2Y = y + y3;
        p.lineTo(x4, dy2Y);
        float x6 = x + (shape_width - y1);
        p.lineTo(x6, dy2Y);
        float y4 = y + y2;
        p.lineTo(x6, y4);
        float right = x + shape_width;
        float dy3Up = y + dy2;
        p.lineTo(right, dy3Up);
        float lineT = y + shape_height;
        p.lineTo(x6, lineT);
        float y6 = y + dy3;
        p.lineTo(x6, y6);
        float x7 = x + y1;
        p.lineTo(x7, y6);
        p.lineTo(x7, lineT);
        p.lineTo(x, dy3Up);
        p.lineTo(x7, y4);
        p.lineTo(x7, dy2Y);
        float x2 = x + dx3;
        PathUtils.addTriangle(p, x2, dy2Y, x2, dx3Have);
        ArrayList<PointF> P = PathListAppender.addPathToList(strokePaths, p);
        PointF point;
        point = new PointF();
        point.x = x2;
        point.y = dx3Have;
        point = ShapePointCollector.addPoint(P, point);
        point.x = x + x1;
        point.y = y;
        point = ShapePointCollector.addPoint(P, point);
        point.x = right;
        point.y = dx3Have;
        P.add(point);

        // text rect, inset by the side arrow heads
        float gs_rect_y = dx1 * y1 / dy1;
        RectF textbox = new RectF(gs_rect_y, y3, shape_width - gs_rect_y, dy3);

        ArrayList<Float[]> connectorsList = new ArrayList<>();
        c[0] = dx2;
        c[1] = 0f;
        c[2] = 270f;
        connectorsList.add(c);

        connectorsList.add(new Float[]{0f, dy2, 180f});

        r[0] = dx2;
        r[1] = dy3;
        r[2] = 90f;
        connectorsList.add(r);

        connectorsList.add(new Float[]{shape_width, dy2, 0f});

        return PathInfoFactory.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList);
    }

    private static PathInfo left_up_arrow(float x, float y, float shape_width, float shape_height, ArrayList<Float> cusAdjsData, int id) {
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path p = new Path();
        Float[] r;

        // Uses positions 0, 1 and 2 of LeftUpArrowMod: shaft width, head half-width, head length.
        float[] adjXes = LeftUpArrowMod(cusAdjsData, shape_width, shape_height, id);
        float a1ValCtUp = adjXes[0];
        float a2ValCtUp = adjXes[1];
        float a3ValCtUp = adjXes[2];
        float cent_h = (float) (a1ValCtUp * 0.5);
        float x5 = shape_width - a2ValCtUp;
        float twiceA2 = a2ValCtUp * 2.0f;
        float x4 = shape_width - twiceA2;
        // Distance from the shaft edge to the head tip line; the shaft is centred on a2 from the
        // far edges.
        float inset = a2ValCtUp - cent_h;
        float x1 = shape_width - inset;
        float y1 = shape_height - inset;
        float y2 = shape_height - a2ValCtUp;
        float y3 = shape_height - twiceA2;
        float y4 = y3 + a2ValCtUp - cent_h;
        float x6 = a2ValCtUp + x4 - cent_h;

        float tipX = x + x4;
        float a3Y = y + a3ValCtUp;
        p.moveTo(tipX, a3Y);
        float rightX = PathMath.lineToAndSum(x, x5, p, y, x, shape_width);
        p.lineTo(rightX, a3Y);
        float a1X1Sub = x + x1;
        p.lineTo(a1X1Sub, a3Y);
        float w1Sub = y + y1;
        p.lineTo(a1X1Sub, w1Sub);
        float a3X = x + a3ValCtUp;
        p.lineTo(a3X, w1Sub);
        p.lineTo(x, ShapePathMath.lineToAndSum(y, shape_height, p, a3X, y, y2));
        float connectorT = ShapePathMath.lineToAndSum(y, y3, p, a3X, y, y4);
        p.lineTo(a3X, connectorT);
        float x6X = x + x6;
        p.lineTo(x6X, connectorT);
        p.lineTo(x6X, a3Y);
        p.close();

        ArrayList<PointF> P = PathListAppender.addPathToList(strokePaths, p);
        PointF point;
        point = new PointF();
        point.x = x6X;
        point.y = a3Y;
        point = ShapePointCollector.addPoint(P, point);
        point.x = tipX;
        point.y = y;
        point = ShapePointCollector.addPoint(P, point);
        point.x = rightX;
        point.y = a3Y;
        P.add(point);

        float midY = (float) ((a3ValCtUp + y1) * 0.5);
        float midX = (float) ((x1 + a3ValCtUp) * 0.5);
        // Text box left edge divides by cent_h, so a zero shaft width gives infinity.
        RectF textbox = new RectF(twiceA2 * x1 / cent_h, y4, x5, y1);

        ArrayList<Float[]> connectorsList = new ArrayList<>();
        r = new Float[3];
        r[0] = x5;
        r[1] = 0f;
        r[2] = 270f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = shape_width;
        r[1] = a3ValCtUp;
        r[2] = 0f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = x1;
        r[1] = midY;
        r[2] = 0f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = midX;
        r[1] = y1;
        r[2] = 90f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = a3ValCtUp;
        r[1] = shape_height;
        r[2] = 90f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = 0f;
        r[1] = y2;
        r[2] = 180f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = a3ValCtUp;
        r[1] = y3;
        r[2] = 270f;
        connectorsList.add(r);

        r = new Float[3];
        r[0] = x6;
        r[1] = a3ValCtUp;
        r[2] = 180f;
        connectorsList.add(r);

        return PathInfoFactory.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList
        );
    }

    /**
     * Fixed-proportion bolt with no adjustments; cusAdjsData and id are not read, and no handle
     * points are produced.
     */
    private static PathInfo lightning_bolt(float x, float y, float shape_width, float shape_height, ArrayList<Float> cusAdjsData, int id) {
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path p = new Path();
        Float[] c;

        float a1X1 = (float) (0.39220 * shape_width);
        float c1x2 = (float) (0.59540 * shape_width);
        float c1y1 = (float) (0.28140 * shape_height);
        float c1x3 = (float) (0.76740 * shape_width);
        float c1y2 = (float) (0.55580 * shape_height);
        float c1x4 = (float) (0.46350 * shape_width);
        float comp = (float) (0.69050 * shape_height);
        // Despite its name this is a width fraction and is used as an x coordinate for a
        // connector; xEnd below is likewise a height fraction used as y.
        float c1y4 = (float) (0.23250 * shape_width);
        float xEnd = (float) (0.44930 * shape_height);

        p.moveTo(x + a1X1, y);
        float c1y5 = (float) (shape_height * 0.18009);
        // The nested lineToAndSum calls run innermost first, so the vertices are emitted from the
        // innermost argument outward; the outermost call supplies the last y before the final
        // lineTo back to the left edge. Reordering the nesting reorders the outline.
        p.lineTo(x, ShapePathMath.lineToAndSum(y, (float) (shape_height * 0.388), p,
                ShapePathMath.lineToAndSum(y, xEnd, p,
                        ShapePathMath.lineToAndSum(y, (float) (shape_height * 0.6475), p,
                                ShapePathMath.lineToAndSum(y, comp, p,
                                        ShapePathMath.lineToAndSum(y, shape_height, p,
                                                ShapePathMath.lineToAndSum(y, (float) (0.5961 * shape_height), p,
                                                        ShapePathMath.lineToAndSum(y, c1y2, p,
                                                                ShapePathMath.lineToAndSum(y, (float) (0.3146 * shape_height), p,
                                                                        ShapePathMath.lineToAndSum(y, c1y1, p,
                                                                                x + c1x2, x, (float) (0.5115 * shape_width)),
                                                                        x, c1x3),
                                                                x, (float) (shape_width * 0.6836)),
                                                        x, shape_width),
                                                x, c1x4),
                                        x, (float) (shape_width * 0.5658)),
                                x, c1y4),
                        x, (float) (shape_width * 0.3519)),
                y, c1y5));
        p.close();
        strokePaths.add(p);

        // text box in the shape's 21600-unit coordinate space
        float scaleX = shape_width / 21600.0f;
        float scaleY = shape_height / 21600.0f;
        float point1X = 8757.0f * scaleX;
        float point1Y = 7437.0f * scaleY;
        float point2X = scaleX * 13917.0f;
        float point2Y = scaleY * 14277.0f;

        ArrayList<Float[]> connectorsList = new ArrayList<>();

        c = new Float[3];
        c[0] = a1X1;
        c[1] = 0f;
        c[2] = 270f;
        connectorsList.add(c);

        c = new Float[3];
        c[0] = 0f;
        c[1] = c1y5;
        c[2] = 270f;
        connectorsList.add(c);

        c = new Float[3];
        c[0] = c1x4;
        c[1] = comp;
        c[2] = 180f;
        connectorsList.add(c);

        c = new Float[3];
        c[0] = c1y4;
        c[1] = xEnd;
        c[2] = 180f;
        connectorsList.add(c);

        c = new Float[3];
        c[0] = shape_width;
        c[1] = shape_height;
        c[2] = 90f;
        connectorsList.add(c);

        c = new Float[3];
        c[0] = c1x2;
        c[1] = c1y1;
        c[2] = 0f;
        connectorsList.add(c);

        c = new Float[3];
        c[0] = c1x3;
        c[1] = c1y2;
        c[2] = 0f;
        connectorsList.add(c);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(strokePaths, strokePaths, new RectF(point1X, point1Y, point2X, point2Y), connectorsList);
    }

    /**
     * Clamps curVal into [endVal, direction]: min against direction first, then max against
     * endVal, so if endVal exceeds direction the result is always endVal. For example limit(5, 0,
     * 3) gives 3 and limit(-2, 0, 3) gives 0.
     */
    private static float limit(float curVal, float endVal, float direction) {
        // Order matters: swapping min and max would let the upper bound win when the bounds cross.
        return Math.max(Math.min(curVal, direction), endVal);
    }
}
