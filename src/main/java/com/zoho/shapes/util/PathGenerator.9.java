package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import drawing.PathFactory;
import app.path.ops.PathUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PathGenerator {

    /**
     * Builds a cube as three face paths plus one path for its outline and inner edges. The
     * parameters right and bottom are the width and height of the box, not edge coordinates, since
     * every point is left + right or top + bottom. adj is the depth of the slanted top and side
     * faces.
     */
    private static PathInfo cube(float left, float top, float right, float bottom, ArrayList<Float> av, int shapew) {
        ArrayList<Path> faces = new ArrayList<>();
        ArrayList<Path> lines = new ArrayList<>();

        // With right = 100, bottom = 80 and adj = 20, the front face spans x 0..80 and y 20..80.
        // The top face rises 20 to y 0, and the side face spans x 80..100.
        float adj = getCoordinates(av.get(0), right, bottom, 1f, 'x');

        // width and height are what is left of the box once the depth is taken out. adj larger
        // than right or bottom makes them negative and folds the faces over.
        float width = right - adj;
        float height = bottom - adj;

        Path path;
        Path path1 = new Path();
        path1.moveTo(left, (top + adj));
        path1.lineTo(left, (top + bottom));
        path1.lineTo(left + width, (top + bottom));
        path1.lineTo(left + width, (top + adj));

        // The front face is handed on with the start point of the top face, so the next lineTo
        // calls draw the top face on the returned path.
        path = PathSplitter.startNewPath(faces, path1, left, top + adj);

        path.lineTo(left + adj, top);
        path.lineTo(left + right, top);
        path.lineTo(left + width, top + adj);
        faces.add(path);

        Path path2 = new Path();
        path2.moveTo(left + width, top + bottom);
        path2.lineTo(left + width, top + adj);
        path2.lineTo(left + right, top);
        path2.lineTo(left + right, top + height);
        faces.add(path2);

        Path path3 = new Path();
        float p1X = left;
        float p1Y = top + bottom;
        float p2X = left;
        float p2Y = top + adj;
        float p3X = left + adj;
        float p3Y = top;
        float p4X = left + right;
        float p4Y = top;
        float p5Y = top + height;

        path3.moveTo(p1X, p1Y);
        path3.lineTo(p2X, p2Y);
        path3.lineTo(p3X, p3Y);
        path3.lineTo(p4X, p4Y);
        PathUtils.addTriangle(path3, p4X, p5Y, (left + width), p1Y);

        // These moveTo/lineTo pairs add the inner edges of the cube as open segments. They sit
        // only in the line path, so they are stroked and never filled.
        path3.moveTo(p2X, p2Y);
        path3.lineTo(left + width, top + adj);

        path3.moveTo(left + width, top + adj);
        path3.lineTo(left + width, p1Y);

        path3.moveTo(left + width, p2Y);
        path3.lineTo(left + right, p3Y);

        lines.add(path3);

        ArrayList<PointF> handles = new ArrayList<>();
        PointF point = new PointF();
        point.x = left;
        point.y = top + adj;
        handles.add(point);

        // The bounds are relative to the shape origin, not offset by left/top, and cover the front
        // face only.
        RectF bounds = new RectF(0.0f, adj, width, bottom);
        ArrayList<Float[]> guide1 = new ArrayList<>();
        // Each guide entry is {x, y, angle} in shape-relative units. The angle runs 270 for top,
        // 180 for left, 90 for bottom and 0 for right, matching the face each point lies on.
        guide1.add(new Float[]{(adj + right) * 0.5f, 0.0f, 270.0f});
        guide1.add(new Float[]{width * 0.5f, adj, 270.0f});
        guide1.add(new Float[]{0.0f, (adj + bottom) * 0.5f, 180.0f});
        guide1.add(new Float[]{width * 0.5f, bottom, 90.0f});
        guide1.add(new Float[]{width, (adj + bottom) * 0.5f, 0.0f});
        guide1.add(new Float[]{right, height * 0.5f, 0.0f});
        return PathInfoFactory.createPathInfo(faces, lines, handles, bounds, guide1);
    }


    /**
     * Single S-curve from the top-left corner to the bottom-right corner. With right = 100 and
     * bottom = 60, the control points are (50, 0) and (100, 30) relative to left/top. av is not
     * read.
     */
    private static PathInfo curved_connector2(float left, float top, float right, float bottom, ArrayList<Float> av, int shapew) {

        ArrayList<Path> stroke = new ArrayList<>();
        Path p1;

        p1 = new Path();
        p1.moveTo(left, top);
        p1.cubicTo((float) (right * 0.5) + left, top, left + right, top + (float) (bottom * 0.5), left + right, top + bottom);
        stroke.add(p1);

        PathInfo pathList = new PathInfo();
        pathList.setStrokePaths(stroke);

        return pathList;
    }

    private static PathInfo curved_connector3(float left, float top, float right, float bottom, ArrayList<Float> av, int shapew) {

        ArrayList<Path> stroke = new ArrayList<>();
        Path p1;
        PointF point;

        // av.get(0) is a fraction of the width. The curve passes through (deltaX, bottom/2), and
        // the single handle sits on that point.
        float deltaX = av.get(0) * right;

        p1 = new Path();
        p1.moveTo(left, top);
        // The two cubics meet at the handle with vertical tangents on both sides, so the join
        // stays smooth for any av value.
        p1.cubicTo((float) (deltaX * 0.5) + left, top, deltaX + left, top + (float) (bottom * 0.25), deltaX + left, top + (float) (bottom * 0.5));
        p1.cubicTo(deltaX + left, top + (float) (bottom * 0.75), left + (float) ((deltaX + right) * 0.5), top + bottom, left + right, top + bottom);
        stroke.add(p1);

        point = new PointF();
        point.x = deltaX + left;
        point.y = top + (float) (bottom * 0.5);

        ArrayList<PointF> handles = new ArrayList<>();
        handles.add(point);

        PathInfo pathList = new PathInfo();
        pathList.setStrokePaths(stroke);
        pathList.setHandles(handles);

        return pathList;
    }

    /**
     * Three-segment connector. av.get(0) scales x and av.get(1) scales y. Both handles are
     * shape-relative points, with no left/top added, unlike curved_connector3 which adds left/top.
     */
    private static PathInfo curved_connector4(float left, float top, float right, float bottom, ArrayList<Float> av, int shapew) {

        ArrayList<Path> stroke = new ArrayList<>();
        PointF point;

        Path p1 = new Path();

        float deltaX1 = av.get(0) * right;
        // deltaX2 sits halfway between the first bend and the right edge. With right = 100 and av0
        // = 0.4, deltaX1 = 40 and deltaX2 = 70.
        float deltaX2 = (float) ((right + deltaX1) * 0.5);
        float deltaY1 = av.get(1) * bottom;
        float deltaY2 = (float) (deltaY1 * 0.5);

        p1.moveTo(left, top);
        p1.cubicTo((float) (deltaX1 * 0.5) + left, top, left + deltaX1, (float) (deltaY2 * 0.5) + top, left + deltaX1, top + deltaY2);
        p1.cubicTo(left + deltaX1, top + (float) ((deltaY2 + deltaY1) * 0.5), left + (float) ((deltaX1 + deltaX2) * 0.5), top + deltaY1, left + deltaX2, top + deltaY1);
        p1.cubicTo(left + (float) ((deltaX2 + right) * 0.5), top + deltaY1, left + right, top + (float) ((bottom + deltaY1) * 0.5), left + right, top + bottom);
        stroke.add(p1);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setStrokePaths(stroke);

        ArrayList<PointF> handles = new ArrayList<>();

        point = new PointF(deltaX1, deltaY2);
        handles.add(point);

        point = new PointF(deltaX2, deltaY1);
        handles.add(point);

        pathInfo.setHandles(handles);

        return pathInfo;
    }

    /**
     * Four-segment connector with three handles at the segment joins. av.get(0) and av.get(2) are
     * fractions of the width, and av.get(1) is a fraction of the height, so av must hold at least
     * three values.
     */
    private static PathInfo curved_connector5(float left, float top, float right, float bottom, ArrayList<Float> av, int shapew) {

        ArrayList<Path> stroke = new ArrayList<>();
        PointF point;

        Path p1 = new Path();

        float deltaX1 = av.get(0) * right;
        float deltaX3 = av.get(2) * right;
        float deltaX2 = (float) ((deltaX1 + deltaX3) * 0.5);
        float deltaX4 = (float) ((deltaX3 + right) * 0.5);

        float deltaY2 = av.get(1) * bottom;
        // deltaY1 and deltaY3 are the midpoints above and below deltaY2. With bottom = 100 and av1
        // = 0.6, they are 30, 60 and 80.
        float deltaY1 = (float) (deltaY2 * 0.5);
        float deltaY3 = (float) ((bottom + deltaY2) * 0.5);

        p1.moveTo(left, top);

        p1.cubicTo(left + (float) (deltaX1 * 0.5), top, left + deltaX1, top + (float) (deltaY1 * 0.5), left + deltaX1, top + deltaY1);
        p1.cubicTo(left + deltaX1, top + (float) ((deltaY1 + deltaY2) * 0.5), left + (float) ((deltaX1 + deltaX2) * 0.5), top + deltaY2, left + deltaX2, top + deltaY2);
        p1.cubicTo(left + (float) ((deltaX3 + deltaX2) * 0.5), top + deltaY2, left + deltaX3, top + (float) ((deltaY3 + deltaY2) * 0.5), left + deltaX3, top + deltaY3);
        p1.cubicTo(left + deltaX3, top + (float) ((deltaY3 + bottom) * 0.5), left + deltaX4, top + bottom, left + right, top + bottom);

        // Handles are added to the list returned here. Like curved_connector4, they are
        // shape-relative.
        ArrayList<PointF> handles = PathListAppender.addPathToList(stroke, p1);

        point = new PointF(deltaX1, deltaY1);
        handles.add(point);

        point = new PointF(deltaX2, deltaY2);
        handles.add(point);

        point = new PointF(deltaX3, deltaY3);
        handles.add(point);


        PathInfo pathInfo = new PathInfo();
        pathInfo.setStrokePaths(stroke);
        pathInfo.setHandles(handles);

        return pathInfo;
    }

    /**
     * Curved arrow bending down. The first path is the arrow body and head, the second is the
     * darker underside of the curve, and the stroke path traces the combined outline.
     */
    private static PathInfo curved_down_arrow(float left, float top, float right, float bottom, ArrayList<Float> av, int shapew) {

        ArrayList<Path> fill = new ArrayList<>();
        ArrayList<Path> stroke = new ArrayList<>();
        Path p;

        // values holds, in order, the begin of the arc, the end of the arc, the arc height, and
        // the ellipse radii cx and cy.
        float[] values = computeCurvedArrowValues(av, right, bottom, true, shapew);
        float beginArc = values[0];
        float endArc = values[1];
        float bentUpArcHeight = values[2];
        float cx = values[3];
        float cy = values[4];

        float x2InArrow = cx + beginArc;

        // This needs bentUpArcHeight <= bottom, otherwise sqrt yields NaN and every point derived
        // from h is NaN. h is forced to 0 when bottom is 0 so the division cannot blow up.
        float h2 = (float) Math.sqrt(bottom * bottom - bentUpArcHeight * bentUpArcHeight);
        float h = (bottom != 0) ? h2 * cx / bottom : 0;

        float x2 = cx + h;
        float x3 = x2InArrow + h;

        // arrow stem positions
        float stemWidth = (endArc - beginArc) * 0.5f;

        // The arrowhead overhangs each side of the stem by half the stem width.
        float stemTop = x2 - stemWidth;
        float stemBottom = x3 + stemWidth;

        float stemTopRightCornerXOffset = right - endArc * 0.5f;
        // Y offset coordinate of the point right below first arrows arc
        float yCornerRight = bottom - bentUpArcHeight;
        float yCornerLeft = bottom - cy;

        float xRightUpperCorner = (cx + x2InArrow) * 0.5f;

        p = new Path();
        p.moveTo(left + stemTopRightCornerXOffset, top + bottom);
        p.lineTo(left + stemTop, top + yCornerRight);
        p.lineTo(left + x2, top + yCornerRight);
        // Each arc helper takes the end point of the arc first and its start point last. The
        // returned curve continues the path passed in, so calls must stay in drawing order.
        JSONObject v = PathUtil.getArcCurve(cx, bottom, left + cx, top, true, false, left + x2, top + yCornerRight);

        // If an arc description cannot be read, the remaining paths are dropped and fill/stroke
        // may be partial. Handles, bounds and guides are still returned.
        try {
            Path p1 = drawEllipseCurve(v, p);
            p1.lineTo(left + x2InArrow, top);
            JSONObject v1 = PathUtil.getArcCurve(cx, bottom, left + x3, top + yCornerRight, false, false, left + x2InArrow, top);
            Path p2 = drawEllipseCurve(v1, p1);
            p2.lineTo(left + stemBottom, top + yCornerRight);
            p2.close();
            fill.add(p2);

            Path p3 = new Path();
            p3.moveTo(left, top + bottom);
            JSONObject v3 = PathUtil.getArcCurve(cx, bottom, left + xRightUpperCorner, top + yCornerLeft, false, false, left, top + bottom);
            Path p4 = drawEllipseCurve(v3, p3);
            JSONObject v4 = PathUtil.getArcCurve(cx, bottom, left + beginArc, top + bottom, true, false, left + xRightUpperCorner, top + yCornerLeft);
            Path p5 = drawEllipseCurve(v4, p4);
            p5.close();
            fill.add(p5);

            // The outline is traced as one path so shared edges between the two fills are stroked
            // once.
            Path p6 = new Path();
            p6.moveTo(left + xRightUpperCorner, top + yCornerLeft);
            JSONObject t1 = PathUtil.getArcCurve(cx, bottom, left + beginArc, top + bottom, true, false, left + xRightUpperCorner, top + yCornerLeft);
            Path p7 = drawEllipseCurve(t1, p6);
            p7.lineTo(left, top + bottom);
            JSONObject t2 = PathUtil.getArcCurve(cx, bottom, left + cx, top, false, false, left, top + bottom);
            p = drawEllipseCurve(t2, p7);
            p.lineTo(left + x2InArrow, top);
            JSONObject t3 = PathUtil.getArcCurve(cx, bottom, left + x3, top + yCornerRight, false, false, left + x2InArrow, top);
            Path p8 = drawEllipseCurve(t3, p);
            p8.lineTo(left + stemBottom, top + yCornerRight);
            p8.lineTo(left + stemTopRightCornerXOffset, top + bottom);
            p8.lineTo(left + stemTop, top + yCornerRight);
            p8.lineTo(left + x2, top + yCornerRight);
            JSONObject t = PathUtil.getArcCurve(cx, bottom, left + cx, top, true, false, left + x2, top + yCornerRight);
            Path p9 = drawEllipseCurve(t, p8);
            stroke.add(p9);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<PointF> handles = new ArrayList<>();
        PointF point = new PointF();
        point.x = left + x2;
        point.y = top + yCornerRight;
        // The same PointF returned here is then overwritten for the next handle, so each handle
        // depends on this call's result.
        point = ShapePointCollector.addPoint(handles, point);

        point.x = left + stemTop;
        point.y = top + bottom;
        point = ShapePointCollector.addPoint(handles, point);

        point.x = left + right;
        point.y = top + yCornerRight;
        handles.add(point);

        RectF bounds = new RectF(0, 0, right, bottom);

        ArrayList<Float[]> guide1 = new ArrayList<>();

        guide1.add(new Float[]{xRightUpperCorner, 0.0f, 270.0f});

        guide1.add(new Float[]{beginArc * 0.5f, bottom, 90.0f});

        guide1.add(new Float[]{stemTop, yCornerRight, 90.0f});

        guide1.add(new Float[]{stemTopRightCornerXOffset, bottom, 90.0f});

        guide1.add(new Float[]{stemBottom, yCornerRight, 0.0f});

        return PathInfoFactory.createPathInfo(fill, stroke, handles, bounds, guide1);
    }

    /**
     * Ribbon curving down. av.get(0) is the curve height, av.get(1) is the width of the centre
     * part, and av.get(2) is the ribbon thickness, each as a fraction of the size.
     */
    private static PathInfo curved_down_ribbon(float left, float top, float right, float bottom, ArrayList<Float> av, int shapew) {

        ArrayList<Path> fill = new ArrayList<>();
        ArrayList<Path> stroke = new ArrayList<>();
        PointF point;

        float curveH = av.get(0) * bottom;
        float curveW = (float) (av.get(1) * right * 0.5);
        float y2 = av.get(2) * bottom;

        float StraightCurvedBorder = right * 0.5f;
        float WidthOfCurve = right * 0.125f;

        // y3 is limited to a lower bound of max(b, 0) and an upper bound of curveH. With bottom =
        // 100 and av0 = 0.5, curveH = 50 and b = 25, so y3 stays within 25..50.
        float b = curveH - (float) ((1.0f - av.get(0)) * 0.5 * bottom);
        float y3 = limit(y2, b < 0 ? 0f : b, curveH);

        float CurveLeftBorderBottom = StraightCurvedBorder - curveW;
        float CurveLeftBorderTop = CurveLeftBorderBottom + WidthOfCurve;
        float CurveRightBorderTop = right - CurveLeftBorderTop;
        float CurveRightBorderBottom = right - CurveLeftBorderBottom;
        float RightTopLeftCurveBorder = right - WidthOfCurve;

        // The divisions by right are guarded so a zero-width shape gives 0 instead of infinity or
        // NaN.
        float LeftCurveSlope = right != 0 ? 4f * y3 / right : 0;
        float LeftCurveHeightBottom = right != 0 ? CurveLeftBorderTop * CurveLeftBorderTop / right : 0;

        float LeftCurveCoef = (CurveLeftBorderTop - LeftCurveHeightBottom) * LeftCurveSlope;

        float LeftCurveMidX = (float) (CurveLeftBorderTop * 0.5);
        float LeftCurveHeightTop = LeftCurveSlope * LeftCurveMidX;
        float LeftCurveDeltaTop = right - LeftCurveMidX;

        float CurveOffset = curveH - y3;
        float InnerCurveHeight = (CurveLeftBorderBottom - (right != 0 ? CurveLeftBorderBottom * CurveLeftBorderBottom / right : 0)) * LeftCurveSlope;
        float InnerCurveBottom = InnerCurveHeight + CurveOffset;
        // This is the control height that makes the inner arc of the centre dip by the same depth
        // as the outer arc.
        float InnerCurveControlY = y3 + CurveOffset - InnerCurveBottom + y3 + CurveOffset;

        float LowerOffset = bottom - curveH;
        float RightCurveRHO = ((float) (y3 * 0.875) + LowerOffset) / 2.0f;
        float LowerInnerCurveHeight = InnerCurveHeight + LowerOffset;
        float LowerInnerCurveBottom = InnerCurveBottom + LowerOffset;

        float LeftCurveMidXBottom = (float) (CurveLeftBorderBottom * 0.5);
        float LowerCurveControlY = LeftCurveSlope * LeftCurveMidXBottom + LowerOffset;
        float RightCurveMidXBottom = right - LeftCurveMidXBottom;
        float LowerInnerCurveControlY = InnerCurveControlY + LowerOffset;

        float FoldBottom = LeftCurveCoef + CurveOffset;
        // FoldControlY is guarded for FoldBottom = 0, which occurs when the fold has no depth.
        float FoldControlY = FoldBottom != 0 ? curveH * curveH / FoldBottom : 0;
        float ThirdHandleY = bottom - y3;

        Path p = PathFactory.createPath(left, top);

        // The helper receives start, mid and end points and returns two control points, which are
        // then offset by left/top. Points passed to it are shape-relative.
        float[] v1 = toCubicControlPoints(0, 0, LeftCurveMidX, LeftCurveHeightTop, CurveLeftBorderTop, LeftCurveCoef);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveLeftBorderTop, top + LeftCurveCoef);
        p.lineTo(left + CurveLeftBorderBottom, top + InnerCurveBottom);

        v1 = toCubicControlPoints(CurveLeftBorderBottom, InnerCurveBottom, StraightCurvedBorder, InnerCurveControlY, CurveRightBorderBottom, InnerCurveBottom);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveRightBorderBottom, top + InnerCurveBottom);
        p.lineTo(left + CurveRightBorderTop, top + LeftCurveCoef);

        v1 = toCubicControlPoints(CurveRightBorderTop, LeftCurveCoef, LeftCurveDeltaTop, LeftCurveHeightTop, right, 0);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + right, top);
        p.lineTo(left + RightTopLeftCurveBorder, top + RightCurveRHO);
        p.lineTo(left + right, top + LowerOffset);

        v1 = toCubicControlPoints(right, LowerOffset, RightCurveMidXBottom, LowerCurveControlY, CurveRightBorderBottom, LowerInnerCurveHeight);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveRightBorderBottom, top + LowerInnerCurveHeight);
        p.lineTo(left + CurveRightBorderBottom, top + LowerInnerCurveBottom);

        v1 = toCubicControlPoints(CurveRightBorderBottom, LowerInnerCurveBottom, StraightCurvedBorder, LowerInnerCurveControlY, CurveLeftBorderBottom, LowerInnerCurveBottom);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveLeftBorderBottom, top + LowerInnerCurveBottom);
        p.lineTo(left + CurveLeftBorderBottom, top + LowerInnerCurveHeight);

        v1 = toCubicControlPoints(CurveLeftBorderBottom, LowerInnerCurveHeight, LeftCurveMidXBottom, LowerCurveControlY, 0, LowerOffset);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left, top + LowerOffset);
        p.lineTo(left + WidthOfCurve, top + RightCurveRHO);
        p.close();

        fill.add(p);

        // folded part behind the ribbon's middle
        p = new Path();
        p.moveTo(left + CurveLeftBorderTop, top + FoldBottom);
        p.lineTo(left + CurveLeftBorderTop, top + LeftCurveCoef);
        p.lineTo(left + CurveLeftBorderBottom, top + InnerCurveBottom);

        v1 = toCubicControlPoints(CurveLeftBorderBottom, InnerCurveBottom, StraightCurvedBorder, InnerCurveControlY, CurveRightBorderBottom, InnerCurveBottom);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveRightBorderBottom, top + InnerCurveBottom);
        p.lineTo(left + CurveRightBorderTop, top + LeftCurveCoef);
        p.lineTo(left + CurveRightBorderTop, top + FoldBottom);

        v1 = toCubicControlPoints(CurveRightBorderTop, FoldBottom, StraightCurvedBorder, FoldControlY, CurveLeftBorderTop, FoldBottom);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveLeftBorderTop, top + FoldBottom);

        p.close();
        fill.add(p);

        // The stroke path repeats the whole fill outline, then adds the fold and tail edges as
        // separate open subpaths through moveTo, so they are drawn without closing the outline.
        p = new Path();
        p.moveTo(left, top);

        v1 = toCubicControlPoints(0, 0, LeftCurveMidX, LeftCurveHeightTop, CurveLeftBorderTop, LeftCurveCoef);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveLeftBorderTop, top + LeftCurveCoef);
        p.lineTo(left + CurveLeftBorderBottom, top + InnerCurveBottom);

        v1 = toCubicControlPoints(CurveLeftBorderBottom, InnerCurveBottom, StraightCurvedBorder, InnerCurveControlY, CurveRightBorderBottom, InnerCurveBottom);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveRightBorderBottom, top + InnerCurveBottom);
        p.lineTo(left + CurveRightBorderTop, top + LeftCurveCoef);

        v1 = toCubicControlPoints(CurveRightBorderTop, LeftCurveCoef, LeftCurveDeltaTop, LeftCurveHeightTop, right, 0);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + right, top);
        p.lineTo(left + RightTopLeftCurveBorder, top + RightCurveRHO);
        p.lineTo(left + right, top + LowerOffset);

        v1 = toCubicControlPoints(right, LowerOffset, RightCurveMidXBottom, LowerCurveControlY, CurveRightBorderBottom, LowerInnerCurveHeight);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveRightBorderBottom, top + LowerInnerCurveHeight);
        p.lineTo(left + CurveRightBorderBottom, top + LowerInnerCurveBottom);

        v1 = toCubicControlPoints(CurveRightBorderBottom, LowerInnerCurveBottom, StraightCurvedBorder, LowerInnerCurveControlY, CurveLeftBorderBottom, LowerInnerCurveBottom);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left + CurveLeftBorderBottom, top + LowerInnerCurveBottom);
        p.lineTo(left + CurveLeftBorderBottom, top + LowerInnerCurveHeight);

        v1 = toCubicControlPoints(CurveLeftBorderBottom, LowerInnerCurveHeight, LeftCurveMidXBottom, LowerCurveControlY, 0, LowerOffset);
        p.cubicTo(left + v1[0], top + v1[1], left + v1[2], top + v1[3], left, top + LowerOffset);
        p.lineTo(left + WidthOfCurve, top + RightCurveRHO);
        p.close();

        p.moveTo(left + CurveLeftBorderTop, top + FoldBottom);
        p.lineTo(left + CurveLeftBorderTop, top + LeftCurveCoef);
        p.moveTo(left + CurveRightBorderTop, top + LeftCurveCoef);
        p.lineTo(left + CurveRightBorderTop, top + FoldBottom);

        p.moveTo(left + CurveLeftBorderBottom, top + InnerCurveBottom);
        p.lineTo(left + CurveLeftBorderBottom, top + LowerInnerCurveHeight);

        p.moveTo(left + CurveRightBorderBottom, top + LowerInnerCurveHeight);
        p.lineTo(left + CurveRightBorderBottom, top + InnerCurveBottom);

        stroke.add(p);

        ArrayList<PointF> handles = new ArrayList<>();
        point = new PointF();
        point.x = left + StraightCurvedBorder;
        point.y = top + curveH;
        point = ShapePointCollector.addPoint(handles, point);

        point.x = left + CurveLeftBorderBottom;
        point.y = top + bottom;
        point = ShapePointCollector.addPoint(handles, point);

        point.x = left;
        // The third handle is measured from the bottom, so a larger y3 moves it up.
        point.y = top + ThirdHandleY;
        handles.add(point);

        // These bounds are shape-relative and enclose the centre part of the ribbon between the
        // inner borders.
        RectF bounds = new RectF(CurveLeftBorderBottom, LeftCurveHeightBottom, CurveRightBorderBottom, LowerInnerCurveBottom);
        ArrayList<Float[]> guide1 = new ArrayList<>();

        guide1.add(new Float[]{StraightCurvedBorder, LeftCurveHeightBottom, 270.0f});

        guide1.add(new Float[]{WidthOfCurve, RightCurveRHO, 180.0f});

        guide1.add(new Float[]{StraightCurvedBorder, bottom, 90.0f});

        guide1.add(new Float[]{RightTopLeftCurveBorder, RightCurveRHO, 0.0f});

        return PathInfoFactory.createPathInfo(fill, stroke, handles, bounds, guide1);
    }

}
