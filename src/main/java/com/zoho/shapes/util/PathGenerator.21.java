package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pathbase.PathFactory;
import app.path.ops.PathUtils;

// Builds the preset shape outlines together with their text boxes, handles and connector points.
public class PathGenerator {

    /**
     * Hexagon outline: the slanted sides start 20% of the width in from each side, and the middle
     * vertices sit at half the height. Example: x=0, sizeX=100 gives a top edge from 20 to 80.
     */
    private static PathInfo preparation(float x, float y, float sizeX, float sizeY, ArrayList<Float> gd, int fillRule) {
        float hs = (float) (0.2 * sizeX);
        ArrayList<Path> fillPaths = new ArrayList();
        Path fillPath = new Path();
        float left = x + hs;
        fillPath.moveTo(left, y);
        float right = sizeX - hs + x;
        fillPath.lineTo(right, y);
        float midY = (float) (sizeY * 0.5) + y;
        fillPath.lineTo(x + sizeX, midY);
        float bottom = y + sizeY;
        fillPath.lineTo(right, bottom);
        fillPath.lineTo(left, bottom);
        fillPath.lineTo(x, midY);
        fillPath.close();
        fillPaths.add(fillPath);

        // Inset of the text box, expressed in 24ths of the shape size.
        float K1 = (0.5f * sizeX);

        // KA is always -0.25*sizeX, so JA = KA + hs = -0.05*sizeX. That is negative for any
        // positive width, so the mathIfElse choices below take whichever branch that helper picks
        // for a negative first argument.
        float KA = (K1 * -1f) * .5f;
        float JA = (KA + hs);
        float IB = mathIfElse(JA, 4.0f, 2.0f);
        float IC = mathIfElse(JA, 3.0f, 2.0f);
        float IA = hs + mathIfElse(JA, KA, 0.0f);
        // I1 is a fraction in 24ths. It is applied to both axes, so the text box keeps the same
        // relative inset horizontally and vertically.
        float I1 = ((IA / KA) * (IC / -1)) + IB;
        I1 = I1 / 24;

        float JI3 = (sizeX * I1);
        float JI4 = (I1 * sizeY);
        // This rectangle is relative to the shape origin, not to x and y. sizeX - JI3 stays at or
        // above JI3 only while I1 <= 0.5.
        RectF shapedata = new RectF(JI3, JI4, sizeX - JI3, sizeY - JI4);

        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, fillPaths, shapedata, getRectConnectorPoints(sizeX, sizeY, x, y));
        return pathInfo;
    }

    /**
     * Process is drawn exactly like a plain rectangle. gd and fillRule are passed through
     * unchanged.
     */
    private static PathInfo process(float x, float y, float sizeX, float sizeY, ArrayList<Float> gd, int fillRule) {
        return rect(x, y, sizeX, sizeY, gd, fillRule);
    }

    private static PathInfo punched_card(float x, float y, float sizeX, float sizeY, ArrayList<Float> gd, int fillRule) {
        ArrayList<Path> fillPaths = new ArrayList();
        Path fillPath = new Path();
        // The clipped corner height is 20% of the height. The corner's horizontal cut is 20% of
        // the width, so the corner is not square unless the shape is.
        float hs = (float) (sizeY * 0.2);
        fillPath.moveTo(x + (float) (sizeX * 0.2), y);
        fillPath.lineTo(x, y + hs);
        fillPath.lineTo(x, y + sizeY);
        fillPath.lineTo(x + sizeX, y + sizeY);
        fillPath.lineTo(x + sizeX, y);
        fillPath.close();
        fillPaths.add(fillPath);
        // The text starts below the clipped corner so it never sits in the cut. It is relative to
        // the shape origin.
        RectF textRectF = new RectF(0, hs, sizeX , sizeY );
        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, fillPaths, textRectF, getRectConnectorPoints(sizeX, sizeY, x, y));
        return pathInfo;
    }

    private static PathInfo punched_tape(float x, float y, float w, float h, ArrayList<Float> args, int fillRule) {
        ArrayList<Path> paths = new ArrayList<>();
        // hh is the baseline of the lower wave, 10% of the height above the bottom. The waves
        // occupy the top and bottom 20% bands of the shape.
        float hh = h - (float) (h * 0.1);
        Path path = new Path();
        path.moveTo(x , y + (float) (h * 0.1));
        RectF topLeft = new RectF(x, y, x + (float) (w * 0.5), y + (2 * (float) (h * 0.1)));
        // The two top arcs sweep in opposite directions, -180 and then +180, which makes one
        // S-shaped wave. Each ellipse spans half the width and 20% of the height.
        path.arcTo(topLeft, 180, -180);
        RectF topRight = new RectF(x + (float) (w * 0.5), y, x + w, y + (2 * (float) (h * 0.1)));
        path.arcTo(topRight, 180, 180);
        path.lineTo(x + w, (y + hh));
        RectF bottomRight = new RectF(x + (float) (w * 0.5), y + (h) - (2 * (float) (h * 0.1)), x + w, y + h);
        // The bottom wave is traced right to left with the same opposite-sweep pairing, so the
        // outline stays a single closed loop.
        path.arcTo(bottomRight, 0 ,-180);
        RectF bottomLeft = new RectF(x , y + (h) - (2 * (float) (h * 0.1)), x + (float) (w * 0.5), y + h);
        path.arcTo(bottomLeft, 0 ,180);
        path.close();
        paths.add(path);

        ArrayList<Float[]> connectors = new ArrayList<>();
        // Each connector is {x, y, angle in degrees} relative to the shape origin. The top and
        // bottom connectors sit on the wave midlines, not on the bounding box edges.
        Float[] topConnector = {(float) (w * 0.5), (float) (h * 0.1), 270f};
        connectors.add(topConnector);
        Float[] leftConnector = {0f, (float) (h * 0.5), 180f};
        connectors.add(leftConnector);
        Float[] bottomConnector = {(float) (w * 0.5), hh, 90f};
        connectors.add(bottomConnector);
        Float[] rightConnector = {(float) w, (float) (h * 0.5), 0f};
        connectors.add(rightConnector);
        // The text band excludes the top and bottom 20% where the waves run.
        float textTop = (float) (h * 0.2);
        float textBottom = h - (float) (h * 0.2);
        float left = 0;
        float right =  w ;
        RectF textbox = new RectF(left, textTop, right, textBottom);

        // textboxCorners is built but never attached to the PathInfo; only the RectF text box is
        // set.
        ArrayList<Float> textboxCorners = new ArrayList<>();
        textboxCorners.add(0F);
        textboxCorners.add(textTop);
        textboxCorners.add((float) w);
        textboxCorners.add(textBottom);
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(paths);
        pathInfo.setStrokePaths(paths);
        pathInfo.setTextBox(textbox);
        pathInfo.setConnectors(connectors);
        return pathInfo;
    }

    private static PathInfo quad_arrow(float x, float y, float w, float h, ArrayList<Float> args, int fillRule) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();

        float mult = 0.5f;

        float hw = (float) (w * mult);
        float hh = (float) (h * mult);

        // From computeArrowValues: cal[0] is the head half-width, cal[1] the shaft half-width, and
        // cal[2] the head length. The same value is used on all four arms, so the arrow stays
        // symmetric.
        float[] cal = computeArrowValues(args, w, h, fillRule);

        float a3 = cal[0];
        float a1 = cal[1];

        float t0 = (hw - a1);
        float t1 = (hw + a1);
        float t2 = (hw + a3);

        float r0 = (hh - a3);
        float r1 = (hh - a1);
        float r2 = (hh + a1);
        float r3 = (hh + a3);

        float a2 = cal[2];
        float innerW = (w - a2);
        float innerH = (h - a2);

        // The outline runs clockwise from the left base of the top head. It goes around all four
        // heads, and each arm turns through the shaft corners at t0/t1 and r1/r2.
        float startX = x + (hw - a3);
        float arrowTop = y + a2;
        path.moveTo(startX, arrowTop);
        float centerX = x + hw;
        path.lineTo(centerX, y);
        float topRightX = x + t2;
        path.lineTo(topRightX, arrowTop);
        float shaftRight = x + t1;
        path.lineTo(shaftRight, arrowTop);
        float shaftTop = y + r1;
        path.lineTo(shaftRight, shaftTop);
        float rightHeadX = x + innerW;
        path.lineTo(rightHeadX, shaftTop);
        float headTop = y + r0;
        path.lineTo(rightHeadX, headTop);
        float rightEdge = x + w;
        float centerY = y + hh;
        path.lineTo(rightEdge, centerY);
        float headBottom = y + r3;
        path.lineTo(rightHeadX, headBottom);
        // This draws the lower-right shaft corner and returns the absolute y of the bottom shaft
        // edge (y + r2), which the left arm reuses.
        float shaftBottom = PathLineHelper.drawHorizontalLines(y, r2, path, rightHeadX, shaftRight);
        // This returns the absolute y of the bottom head base (y + innerH).
        float bottomHeadY = PathLineHelper.drawHorizontalLines(y, innerH, path, shaftRight, topRightX);
        path.lineTo(centerX, y + h);
        path.lineTo(startX, bottomHeadY);
        float shaftLeft = x + t0;
        path.lineTo(shaftLeft, bottomHeadY);
        path.lineTo(shaftLeft, shaftBottom);
        float leftHeadX = x + a2;
        path.lineTo(leftHeadX, shaftBottom);
        path.lineTo(leftHeadX, headBottom);
        path.lineTo(x, centerY);
        path.lineTo(leftHeadX, headTop);
        path.lineTo(leftHeadX, shaftTop);

        // This closes the final step back up the left side of the top shaft to the start region.
        PathUtils.addTriangle(path, shaftLeft, shaftTop, shaftLeft, arrowTop);

        ArrayList<PointF> textBox = PathListAppender.addPathToList(paths,path);

        PointF point3 = new PointF();
        point3.x = shaftLeft;
        point3.y = arrowTop;

        // These points become the handle list. Each addPoint call takes the previous point, and
        // the following assignments then overwrite the fields of the point it returns, so the
        // order of assignment matters.
        PointF point = ShapePointCollector.addPoint(textBox, point3);

        point.x = startX;
        point.y = y;

        PointF point1 = ShapePointCollector.addPoint(textBox, point);
        point1.x = rightEdge;
        point1.y = arrowTop;
        textBox.add(point1);

        // The text box inset is where the head slope meets the shaft line: a1*a2/a3. Example:
        // a1=10, a2=30, a3=20 gives an inset of 15. a3 must be nonzero or the inset becomes
        // infinite or NaN.
        float inset = (a1 * a2) / a3;

        // The vertical extent is the shaft band r1..r2. The rectangle is relative to the shape
        // origin.
        RectF shapeTextBox = new RectF(inset, r1, w - inset, r2);

        ArrayList<Float[]> connectors = getRectConnectorPoints(w, h, x, y);
        PathInfo pathInfo = PathInfoBuilder.createPathInfo(paths, paths, textBox, shapeTextBox, connectors);
        return pathInfo;
    }

    private static PathInfo quad_arrow_callout(float x, float y, float w, float h,
                                               ArrayList<Float> args, int fillRule) {

        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        float mult = 0.5f;
        float hw = (float) (w * mult);
        float hh = (float) (h * mult);

        // cal holds v1 (head half-width), v2 (shaft half-width), v3 (head length) and v4
        // (half-size of the central box). They are used the same way on all four arms.
        float[] cal = QuadArrowCalloutCal(args, w, h,fillRule);
        float v1 = cal[0];
        float v2 = cal[1];
        float v3 = cal[2];
        float v4 = cal[3];

        float t0 = (hw - v1);
        float t1 = (hw - v2);
        float t2 = (hw + v2);
        float t3 = (hw + v1);
        float t4 = (hw - v4);
        float t5 = (hw + v4);

        float t6 = (hh - v1);
        float t7 = (hh - v2);
        float t8 = (hh + v2);

        float r0 = (hh - v4);
        float r1 = (hh + v4);
        float r3 = (hh + v1);

        float innerW = (w - v3);
        float innerH = (h - v3);

        // This uses the same clockwise traversal as quad_arrow, but each arm also steps out to the
        // central box edges t4/t5 and r0/r1 between the shaft and the head.
        float startX = x + t0;
        float arrowTop = y + v3;
        path.moveTo(startX, arrowTop);
        float centerX = x + hw;
        path.lineTo(centerX, y);
        float topRightX = x + t3;
        path.lineTo(topRightX, arrowTop);
        float shaftRight = x + t2;
        path.lineTo(shaftRight, arrowTop);
        float boxTop = y + r0;
        path.lineTo(shaftRight, boxTop);
        float boxRight = x + t5;
        path.lineTo(boxRight, boxTop);
        float shaftTop = y + t7;
        path.lineTo(boxRight, shaftTop);
        float rightHeadX = x + innerW;
        path.lineTo(rightHeadX, shaftTop);
        float headTop = y + t6;
        path.lineTo(rightHeadX, headTop);
        float rightEdge = x + w;
        float centerY = y + hh;
        path.lineTo(rightEdge, centerY);
        float headBottom = y + r3;
        path.lineTo(rightHeadX, headBottom);
        // These three calls return the absolute y of the shaft bottom, the box bottom and the
        // bottom head base. The left-hand part of the outline reuses them.
        float shaftBottom = PathLineHelper.drawHorizontalLines(y, t8, path, rightHeadX, boxRight);
        float boxBottom = PathLineHelper.drawHorizontalLines(y, r1, path, boxRight, shaftRight);
        float bottomHeadY = PathLineHelper.drawHorizontalLines(y, innerH, path, shaftRight, topRightX);

        path.lineTo(centerX, (y + h));
        path.lineTo(startX, bottomHeadY);
        float shaftLeft = x + t1;
        path.lineTo(shaftLeft, bottomHeadY);
        path.lineTo(shaftLeft, boxBottom);
        float boxLeft = x + t4;
        path.lineTo(boxLeft, boxBottom);
        path.lineTo(boxLeft, shaftBottom);
        float leftHeadX = x + v3;
        path.lineTo(leftHeadX, shaftBottom);
        path.lineTo(leftHeadX, headBottom);
        path.lineTo(x, centerY);
        path.lineTo(leftHeadX, headTop);
        path.lineTo(leftHeadX, shaftTop);
        path.lineTo(boxLeft, shaftTop);
        path.lineTo(boxLeft, boxTop);

        PathUtils.addTriangle(path, shaftLeft, boxTop, shaftLeft, arrowTop);

        ArrayList<PointF> textBox = PathListAppender.addPathToList(paths,path);


        PointF point3 = new PointF();
        point3.x = shaftLeft;
        point3.y = arrowTop;

        PointF point = ShapePointCollector.addPoint(textBox, point3);
        point.x = startX;
        point.y = y;

        PointF point1 = ShapePointCollector.addPoint(textBox, point);
        point1.x = rightEdge;
        point1.y = arrowTop;

        PointF point2 = ShapePointCollector.addPoint(textBox, point1);
        point2.x = x;
        point2.y = boxTop;

        textBox.add(point2);


        // The text box is the central square, in shape-relative coordinates.
        RectF shapeTextBox = new RectF(t4, r0, t5, r1);

        ArrayList<Float[]> connectors = getRectConnectorPoints(w, h, x, y);
        PathInfo pathInfo = PathInfoBuilder.createPathInfo(paths, paths, textBox, shapeTextBox, connectors);


        return pathInfo;
    }

    private static PathInfo rect(float x, float y, float w, float h, ArrayList gd, int fillRule) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = PathFactory.createPath(x, y);
        path.lineTo(x + w, y);
        path.lineTo(x + w, y + h);
        path.lineTo(x, y + h);
        path.close();
        paths.add(path);
        RectF shapedata = new RectF(0, 0, w, h);
        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, shapedata, getRectConnectorPoints(w, h, x, y));
        return pathInfo;
    }

    private static PathInfo rect_quote(float x, float y, float sizeX, float sizeY, ArrayList<Float> gd, int levelId) {
        // coord is the corner-curve size used for the bracket-shaped stroke lines. a and b are
        // where those corner curves begin on the far edges.
        float coord = getCoordinates(0.16f, sizeX, sizeY);
        float a = sizeX - coord;
        float b = sizeY - coord;
        ArrayList<Path> fillPaths = new ArrayList<Path>();
        ArrayList<Path> strokePaths = new ArrayList<>();

        // All the quote-mark geometry scales with the shorter side, so the marks keep their
        // proportions on wide or tall shapes.
        float minvalue = Math.min(sizeX, sizeY);
        float xc1 = 0.12f * minvalue;
        Path path = new Path();
        float firstStart = xc1 - xc1;
        float yc1 = 0.075f * minvalue;
        // Four quote marks are added to one Path as separate closed subpaths: two at the top-left
        // and two mirrored at the bottom-right.
        path.moveTo(firstStart, yc1);

        float xl = 0.1f * minvalue;
        float xc = 0.02f * minvalue;
        float xAxisRadius = xc1 - xc;
        // A JSONException from an arc only logs the error. The path keeps whatever was drawn
        // before, and drawing continues.
        JSONObject curve = PathUtil.getArcCurve(xl, xl, xAxisRadius, y, false, false,
                firstStart, yc1);
        try {
            path = drawEllipseCurve(curve, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        float stemTop = 0.0375f * minvalue;
        path.lineTo(xAxisRadius, stemTop);

        float hookX = 0.05f * minvalue;
        float hookY = hookX * 1.5f;
        float hookOffset = 0.07f * minvalue;
        curve = PathUtil.getArcCurve(hookX, hookY, xc1 - hookOffset, yc1, true, false,
                xAxisRadius, stemTop);
        try {
            path = drawEllipseCurve(curve, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        path.lineTo(xAxisRadius, yc1);
        float stemBottom = 0.15f * minvalue;
        path.lineTo(xAxisRadius, stemBottom);
        path.lineTo(firstStart, stemBottom);
        path.close();

        float secondStart = xc1 + xc;
        path.moveTo(secondStart, yc1);
        float secondEnd = xc1 + xc1;

        curve = PathUtil.getArcCurve(xl, xl, secondEnd, 0.0f, false, false,
                secondStart, yc1);
        try {
            path = drawEllipseCurve(curve, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        path.lineTo(secondEnd, stemTop);

        curve = PathUtil.getArcCurve(hookX, hookY, xc1 + hookOffset, yc1, true, false,
                secondEnd, stemTop);
        try {
            path = drawEllipseCurve(curve, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        path.lineTo(secondEnd, yc1);
        path.lineTo(secondEnd, stemBottom);
        path.lineTo(secondStart, stemBottom);
        path.close();

        float rightCenter = sizeX - xc1;
        float thirdStart = rightCenter - xc;
        float lowerY = sizeY - yc1;
        path.moveTo(thirdStart, lowerY);
        float thirdEnd = rightCenter - xc1;

        curve = PathUtil.getArcCurve(xl, xl, thirdEnd, sizeY, false, false,
                thirdStart, lowerY);
        try {
            path = drawEllipseCurve(curve, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        float lowerStemTop = sizeY - stemTop;
        path.lineTo(thirdEnd, lowerStemTop);

        curve = PathUtil.getArcCurve(hookX, hookY, rightCenter - hookOffset, lowerY, true, false,
                thirdEnd, lowerStemTop);
        try {
            path = drawEllipseCurve(curve, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        path.lineTo(thirdEnd, lowerY);
        float lowerStemBottom = sizeY - stemBottom;
        path.lineTo(thirdEnd, lowerStemBottom);
        path.lineTo(thirdStart, lowerStemBottom);
        path.close();

        float fourthStart = rightCenter + xc1;
        path.moveTo(fourthStart, lowerY);
        float fourthEnd = rightCenter + xc;

        curve = PathUtil.getArcCurve(xl, xl, fourthEnd, sizeY, false, false,
                fourthStart, lowerY);
        try {
            path = drawEllipseCurve(curve, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        curve = PathUtil.getArcCurve(hookX, hookY, rightCenter + hookOffset, lowerY, true, false,
                fourthEnd, lowerStemTop);
        try {
            path = drawEllipseCurve(curve, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        path.lineTo(fourthEnd, lowerY);
        PathUtils.addTriangle(path, fourthEnd, lowerStemBottom, fourthStart, lowerStemBottom);
        fillPaths.add(path);

        // The stroke is separate from the fill. It draws two open L-shaped brackets, top-right and
        // bottom-left, each with a rounded corner.
        Path line = new Path();
        float lineInset = 0.4f * minvalue;
        line.moveTo(lineInset, y);
        line.lineTo(a, 0.0f);

        JSONObject xCurve = PathUtil.getXCurve(a, 0.0f, sizeX, coord, false, false);
        try {
            line = drawEllipseCurve(xCurve, line);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        float lineEnd = 0.3f * minvalue;
        line.lineTo(sizeX, (sizeY - lineEnd));
        line.moveTo((sizeX - lineInset), sizeY);
        line.lineTo(coord, sizeY);

        xCurve = PathUtil.getXCurve(coord, sizeY, 0.0f, b, false, false);
        try {
            line = drawEllipseCurve(xCurve, line);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        line.lineTo(0.0f, lineEnd);
        strokePaths.add(line);

        PathInfo shapeInfo = new PathInfo();
        shapeInfo.setFillPaths(fillPaths);
        shapeInfo.setStrokePaths(strokePaths);
        float textInset = 0.25f * minvalue;
        // The text box sits between the top and bottom quote marks, inset by a quarter of the
        // shorter side.
        RectF shapedata = new RectF(textInset, minvalue * 0.16f, sizeX - textInset, lowerStemBottom);
        shapeInfo.setTextBox(shapedata);
        shapeInfo.setConnectors(getRectConnectorPoints(sizeX, sizeY, x, y));
        return shapeInfo;
    }

    private static PathInfo rectangular_callout(float x, float y, float w, float h, ArrayList<Float> args, int fillRule) {
        ArrayList<Path> paths = new ArrayList<>();

        // Adjust values are fractions of the size, measured from the centre. The pointer tip lies
        // at centre plus offset.
        float a1 = args.get(0) * w;
        float a2 = args.get(1) * h;
        float hw = (float) (w * 0.5);
        float hh = (float) (h * 0.5);

        // Tip of the callout pointer.
        float t0 = (hw + a1);
        float t1 = (hh + a2);

        float val = 0;
        // This guards against division by zero. With zero width, val stays 0 and the choice uses
        // |a2| alone.
        if (w != 0) {
            val = (a1 * h / w);
        }
        // diff decides whether the tip leaves through a horizontal edge (positive diff) or a
        // vertical edge. The sign of a1 or a2 then picks which side. Example: w=h=100, a1=40,
        // a2=-70 gives diff=30, so the pointer comes out of the top.
        float diff = Math.abs(a2) - Math.abs(val);
        float al = ifElse(a1, 7f, 2f);

        float ar = ifElse(a1, 10f, 5f);
        // The pointer base spans 7/12 to 10/12 of the width when a1 is positive, otherwise 2/12 to
        // 5/12. The vertical bases below use the same rule with a2.
        float hl = al / 12 * w;
        float hr = ar / 12 * w;
        al = ifElse(a2, 7f, 2f);

        ar = ifElse(a2, 10f, 5f);

        float vl = al / 12 * h;
        float vr = ar / 12 * h;

        // x0..x3 and y0..y3 place the tip on one edge and leave the other three edges straight, at
        // the base points.
        float x0 = ifElse(diff, 0f, ifElse(a1, 0f, t0));
        float x1 = ifElse(diff, ifElse(a2, hl, t0), hl);
        float x2 = ifElse(diff, w, ifElse(a1, t0, w));
        float x3 = ifElse(diff, ifElse(a2, t0, hl), hl);

        float y0 = ifElse(diff, vl, ifElse(a1, vl, t1));
        float y1 = ifElse(diff, ifElse(a2, 0F, t1), 0F);
        float y2 = ifElse(diff, vl, ifElse(a1, t1, vl));
        float y3 = ifElse(diff, ifElse(a2, t1, h), h);

        Path path = PathFactory.createPath(x, y);
        float leftX = x + hl;
        path.lineTo(leftX, y);
        float rightX = ShapePathMath.lineToAndSum(y, y1, path, (x + x1), (x), hr);
        path.lineTo(rightX, y);
        float right = x + w;
        path.lineTo(right, y);
        float upperY = vl + y;
        path.lineTo(right, upperY);
        float lowerY = ShapePathMath.lineToAndSum(y, y2, path, (x + x2), (y), vr);
        path.lineTo(right, lowerY);
        float bottom = PathLineHelper.drawHorizontalLines(y, h, path, right, rightX);
        path.lineTo(x + x3, y + y3);
        path.lineTo(leftX, bottom);
        path.lineTo(x, bottom);
        path.lineTo(x, lowerY);
        PathUtils.addTriangle(path, x + x0, (y + y0), x, upperY);
        ArrayList<PointF> textBox = PathListAppender.addPathToList(paths,path);
        PointF point3 = new PointF();
        point3.x = x + t0;
        point3.y = y + t1;
        textBox.add(point3);
        RectF shapedata = new RectF(0, 0, w, h);
        ArrayList<Float[]> connectors = getRectConnectorPoints(w, h, x, y);
        // An extra connector sits on the pointer tip, in shape-relative coordinates.
        connectors.add(new Float[]{t0, t1, 90f});

        PathInfo pathInfo = PathInfoWithHandlesFactory.createPathInfoWithHandles(paths, paths, shapedata, textBox, connectors);
        return pathInfo;
    }
}
