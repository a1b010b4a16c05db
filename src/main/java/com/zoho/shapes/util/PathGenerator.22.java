package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONException;

import lines.LinePathBuilder;
import app.path.ops.PathUtils;
import paths.PathFactory;

/**
 * helper methods for creating paths of shapes
 */

public class PathGenerator {

    /**
     * Builds the board shape: a closed four-arc outline stroked on its own, plus a second path of
     * two side pieces reaching out to the left and right edges, which is both filled and stroked.
     * The text box spans from the start and end point of the outline to the second midpoint.
     */
    private static PathInfo rhombus_on_board(float left, float top, float width, float height, ArrayList<Float> adjValues, int selectedPoint) {
        RectF textBox;
        ArrayList<Path> fill_paths = new ArrayList<>();
        ArrayList<Path> stroke_paths = new ArrayList<>();
        float adjForLeftRight = (float) (width * 0.5);
        float adjForTopBottom = (float) (height * 0.5);
        float sideLen = getCoordinates(0.16f, width, height);
        float A = getCoordinates(0.4f, width, height);
        float C = A - sideLen;

        // The four arcs share radius sideLen and are centred C (or A - sideLen) away from the
        // middle of the box. Each one covers a quarter turn: 5π/4 to 7π/4 at the top, then right,
        // bottom and left in that order. The end point of one arc and the start of the next are
        // joined with lineTo.
        float[] arcValues = getEllipseCoordinates(((float) ((5 * Math.PI) / 4)),
                (float) ((7 * Math.PI) / 4), sideLen, sideLen,
                adjForLeftRight, adjForTopBottom - C);

        float x1 = arcValues[0];
        float y1 = arcValues[1];
        float x2 = arcValues[2];
        float y2 = arcValues[3];

        Path shape_path = PathFactory.startAt(x1, y1);

        // If building the arc curve throws, the exception is only printed and the path keeps the
        // segments added so far. Every drawEllipseCurve call below behaves the same way.
        try {
            shape_path = drawEllipseCurve(PathUtil.getArcCurve(sideLen, sideLen, x2,
                    y2, false, false, x1, y1), shape_path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        float[] arcValues2 = getEllipseCoordinates((float) ((7 * Math.PI) / 4), (float) (Math.PI / 4),
                sideLen, sideLen, adjForLeftRight + C, adjForTopBottom);
        x1 = arcValues2[0];
        y1 = arcValues2[1];

        // This midpoint pairs the start of the right arc with the end of the top arc. It must be
        // taken before x2 and y2 are overwritten just below, and the same ordering applies to
        // mid_x2 and mid_x3.
        float mid_x1 = (x1 + x2) / 2;
        float mid_y1 = (y1 + y2) / 2;

        x2 = arcValues2[2];
        y2 = arcValues2[3];

        shape_path.lineTo(x1, y1);

        try {
            shape_path = drawEllipseCurve(PathUtil.getArcCurve(sideLen, sideLen, x2,
                    y2, false, false, x1, y1), shape_path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        float[] arVal = getEllipseCoordinates((float) (Math.PI / 4),
                (float) ((3 * Math.PI) / 4), sideLen, sideLen,
                adjForLeftRight, adjForTopBottom + A - sideLen);

        x1 = arVal[0];
        y1 = arVal[1];

        float mid_x2 = (x1 + x2) / 2;
        float mid_y2 = (y1 + y2) / 2;

        x2 = arVal[2];
        y2 = arVal[3];


        shape_path.lineTo(x1, y1);
        try {
            shape_path = drawEllipseCurve(PathUtil.getArcCurve(sideLen, sideLen, x2,
                    y2, false, false, x1, y1), shape_path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        float[] arCVal = getEllipseCoordinates((float) ((3 * Math.PI) / 4), (float) ((5 * Math.PI) / 4), sideLen, sideLen,
                adjForLeftRight - C, adjForTopBottom);

        x1 = arCVal[0];
        y1 = arCVal[1];

        float mid_x3 = (x1 + x2) / 2;
        float mid_y3 = (y1 + y2) / 2;

        x2 = arCVal[2];
        y2 = arCVal[3];

        shape_path.lineTo(x1, y1);

        try {
            shape_path = drawEllipseCurve(PathUtil.getArcCurve(sideLen, sideLen, x2,
                    y2, false, false, x1, y1), shape_path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        shape_path.close();
        // arcValues still holds the first arc's start point, and x2/y2 now hold the left arc's
        // end. Their midpoint (xc, yc) becomes the text box's top-left corner and the start of the
        // left side piece.
        float xc = (arcValues[0] + x2) / 2;
        float yc = (arcValues[1] + y2) / 2;

        Path shape_path2 = LinePathBuilder.buildLine(mid_x1, mid_y1, width, mid_y1);
        // The tip of the right side piece is the further right of width - sideLen and the point A
        // to the right of centre. This keeps the tip from reaching back inside the outline when
        // the box is narrow.
        if (width - sideLen > adjForLeftRight + A) {

            shape_path2.lineTo(width - sideLen, adjForTopBottom);

        } else {
            shape_path2.lineTo(adjForLeftRight + A, adjForTopBottom);
        }

        shape_path2.lineTo(width, mid_y2);
        shape_path2.lineTo(mid_x2, mid_y2);
        shape_path2.lineTo(arcValues2[2], arcValues2[3]);

        try {
            // Here the first and last points of the arc are swapped, with the first boolean flag
            // set to true. This traces the right arc back from its end to its start so the side
            // piece closes over the outline's right edge.
            shape_path2 = drawEllipseCurve(PathUtil.getArcCurve(sideLen, sideLen, arcValues2[0],
                    arcValues2[1], true, false, arcValues2[2], arcValues2[3]), shape_path2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        shape_path2.close();

        // moveTo opens a second contour in the same Path, so both side pieces share one fill and
        // stroke entry.
        shape_path2.moveTo(xc, yc);
        shape_path2.lineTo(0, yc);

        // This mirrors the right side: the tip of the left piece is the further left of sideLen
        // and the point A to the left of centre.
        if (sideLen < adjForLeftRight - A) {
            shape_path2.lineTo(sideLen, adjForTopBottom);
        } else {
            shape_path2.lineTo(adjForLeftRight - A, adjForTopBottom);
        }

        shape_path2.lineTo(0, mid_y3);
        shape_path2.lineTo(mid_x3, mid_y3);
        // x1/y1 and x2/y2 still hold the left arc's start and end from the outline. The side piece
        // therefore reuses that exact arc.
        shape_path2.lineTo(x1, y1);
        try {
            shape_path2 = drawEllipseCurve(PathUtil.getArcCurve(sideLen, sideLen, x2,
                    y2, false, false, x1, y1), shape_path2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        shape_path2.close();

        // Only the side pieces are filled. The outline is stroked but never filled.
        fill_paths.add(shape_path2);
        stroke_paths.add(shape_path);
        stroke_paths.add(shape_path2);
        textBox = new RectF(xc, yc, mid_x2, mid_y2);
        ArrayList<Float[]> connectorsList = getRectConnectorPoints(width, height, left, top);
        PathInfo info = new PathInfo();
        info.setFillPaths(fill_paths);
        info.setStrokePaths(stroke_paths);
        info.setConnectors(connectorsList);
        info.setTextBox(textBox);
        return info;
    }

    /**
     * Arrow pointing right. adjValues[0] is the shaft thickness as a fraction of height, and
     * adjValues[1] is the head length, resolved along x. For example, height 100 with adj0 0.4
     * gives shortLen (100 - 40) / 2 = 30, so the shaft runs from y 30 to 70.
     */
    private static PathInfo right_arrow(float left, float top, float width, float height, ArrayList<Float> adjValues, int selectedPoint) {
        ArrayList<Path> stroke_paths = new ArrayList<>();
        Path arrow_path = new Path();
        float shortLen = (float) ((height - (adjValues.get(0) * height)) * 0.5);
        float headLen = getCoordinates(adjValues.get(1), width, height, 1.0f, 'x');
        float bodylen = width - headLen;
        float lowerY = height - shortLen;
        float midY = (float) (height * 0.5);
        ArrayList<PointF> handles = PathListAppender.addPathToList(stroke_paths,
                drawArrow(0, bodylen, width, 0, shortLen, lowerY, height, midY, left, top, arrow_path));
        // Handle order is shaft thickness first (left edge at the shaft top), then head length
        // (head base on the top edge).
        PointF adj0 = new PointF();
        adj0.x = left;
        adj0.y = top + shortLen;
        PointF adj1 = ShapePointCollector.addAndCreateNext(handles, adj0);
        adj1.x = left + bodylen;
        adj1.y = top;
        handles.add(adj1);
        // The text box's right edge is pushed into the head by the head's width at the shaft line:
        // shortLen * headLen / midY beyond bodylen.
        RectF textBox = new RectF(0, shortLen, shortLen * headLen / midY + bodylen, lowerY);
        ArrayList<Float[]> connectorsList = new ArrayList<>();
        // Connectors are {x, y, angle in degrees}, relative to the shape. The top and bottom ones
        // sit at the head base, not at mid-width.
        connectorsList.add(new Float[]{bodylen, (float) 0, (float) 270});
        connectorsList.add(new Float[]{(float) 0, midY, (float) 180});
        connectorsList.add(new Float[]{bodylen, (float) height, (float) 90});
        connectorsList.add(new Float[]{(float) width, midY, (float) 0});
        return PathInfoFactory.createPathInfo(stroke_paths, stroke_paths, handles, textBox, connectorsList);
    }

    /**
     * Callout box on the left with an arrow to the right. computeArrowCalloutValues returns, in
     * order: box width, head base x, head bottom, shaft bottom, shaft top and head top.
     * selectedPoint is passed on to it.
     */
    private static PathInfo right_arrow_callout(float left, float top, float width, float height, ArrayList<Float> adjValues, int selectedPoint) {
        ArrayList<Path> stroke_Paths = new ArrayList<>();
        Path arroCalloutPath = new Path();
        float[] adjustedValues = computeArrowCalloutValues(adjValues, width, height, false, false, false, selectedPoint);
        float boxWidth = adjustedValues[0];
        float headBaseX = adjustedValues[1];
        float headBottom = adjustedValues[2];
        float shaftBottom = adjustedValues[3];
        float shaftTop = adjustedValues[4];
        float headTop = adjustedValues[5];

        // Arrow Callout path
        float boxRight = left + boxWidth;
        float bottom = top + height;
        // The outline starts at the box's bottom-right and goes up the box's right edge to the
        // shaft. It runs round the arrow, then back to the box's top-right, and the box's left
        // side is added last.
        arroCalloutPath.moveTo(boxRight, bottom);
        float shaftTopY = top + shaftTop;
        arroCalloutPath.lineTo(boxRight, shaftTopY);
        float headX = left + headBaseX;
        arroCalloutPath.lineTo(headX, shaftTopY);
        float tipX = ShapePathMath.lineToAndOffset(top, headTop, arroCalloutPath, headX, left, width);
        float midHeight = (float) (height * 0.5);
        float lowerY = ShapePathMath.lineToAndOffset(top, midHeight, arroCalloutPath, tipX, top, headBottom);
        arroCalloutPath.lineTo(headX, lowerY);
        float shaftBottomY = PathStepHelper.stepTo(top, shaftBottom, arroCalloutPath, headX, boxRight);
        arroCalloutPath.lineTo(boxRight, top);
        PathUtils.addTriangle(arroCalloutPath, left, top, left, bottom);

        ArrayList<PointF> handles = PathListAppender.addPathToList(stroke_Paths, arroCalloutPath);
        // The four handles, in order: shaft bottom at the head base, head tip at lowerY, head base
        // on the top edge, and the box's bottom-right corner.
        PointF pt2 = new PointF();
        pt2.x = headX;
        pt2.y = shaftBottomY;
        PointF pt3 = ShapePointCollector.addAndCreateNext(handles, pt2);
        pt3.x = tipX;
        pt3.y = lowerY;
        PointF pt4 = ShapePointCollector.addAndCreateNext(handles, pt3);
        pt4.x = headX;
        pt4.y = top;
        PointF pt5 = ShapePointCollector.addAndCreateNext(handles, pt4);
        pt5.x = boxRight;
        pt5.y = bottom;
        handles.add(pt5);

        // Text sits only in the box part, not over the arrow.
        RectF textBox = new RectF(0, 0, boxWidth, height);
        float midBox = boxWidth * 0.5f;
        ArrayList<Float[]> connectorsList = new ArrayList<>();
        connectorsList.add(new Float[]{midBox, (float) 0, (float) 270});
        connectorsList.add(new Float[]{(float) 0, midHeight, (float) 180});
        connectorsList.add(new Float[]{midBox, (float) height, (float) 90});
        connectorsList.add(new Float[]{(float) width, midHeight, (float) 0});

        return PathInfoFactory.createPathInfo(stroke_Paths, stroke_Paths, handles, textBox, connectorsList);
    }

    /**
     * Right brace. checkBraceMax limits the two adjust values against the width and height: [0] is
     * the y of the middle point and [1] is the curve length at each end.
     */
    private static PathInfo right_brace(float left, float top, float width, float height, ArrayList<Float> adjValues, int selectedPoint) {
        ArrayList<Path> stroke_paths = new ArrayList<>();
        Path brace_path = new Path();
        float hright = height;
        float radius_x = (float) (width * 0.5);
        float[] adjVal = PathUtil.checkBraceMax(adjValues, width, hright);
        float adVal2 = adjVal[1];
        float adVal1 = adjVal[0];
        // shoulder1/shoulder2 are where the middle point's curves begin and end, and shoulder3 is
        // where the lower end curve starts.
        float shoulder1 = adVal1 - adVal2;
        float shoulder2 = adVal1 + adVal2;
        float shoulder3 = hright - adVal2;
        drawRightBrace(left, radius_x, width, top, adVal2, shoulder1, adVal1, shoulder2, shoulder3, hright, brace_path);
        ArrayList<PointF> handles = PathListAppender.addPathToList(stroke_paths, brace_path);
        PointF adj1 = new PointF();
        adj1.x = left + radius_x;
        adj1.y = top + adVal2;
        PointF adj2 = ShapePointCollector.addAndCreateNext(handles, adj1);
        adj2.x = left + width;
        adj2.y = top + adVal1;
        handles.add(adj2);
        // The text box is inset by the 45° point on the end curves. With radius_x 20 and adVal2
        // 30, h is about 14.1 and the top is about 30 - 21.2 = 8.8.
        double degree = (float) Math.toRadians(45);
        float h = (float) (Math.cos(degree) * radius_x);
        float k = (float) (Math.sin(degree) * adVal2);
        float x2 = adVal2 - k;
        float y2 = k + hright - adVal2;
        ArrayList<Float[]> connectorsList = new ArrayList<>();
        connectorsList.add(new Float[]{(float) 0, (float) 0, (float) 90});
        connectorsList.add(new Float[]{width, adVal1, (float) 180});
        connectorsList.add(new Float[]{(float) 0, hright, (float) 270});
        RectF textBox = new RectF(0, x2, h, y2);
        return PathInfoFactory.createPathInfo(stroke_paths, stroke_paths, handles, textBox, connectorsList);
    }

    /**
     * Right bracket: one adjust value sets the radius of the end curves, limited to 0.5 along y.
     */
    private static PathInfo right_bracket(float left, float top, float width, float height, ArrayList<Float> adjValues, int selectedPoint) {
        ArrayList<Path> stroke_paths = new ArrayList<>();
        Path bracket_path = new Path();
        float hright = height;
        float radius = width;
        float adj = getCoordinates(adjValues.get(0), width, height, 0.5f, 'y');
        // The list is written back with the limited radius as a fraction of min(width, height).
        // This means a value the caller passed in above the limit is replaced in the caller's
        // list.
        adjValues.set(0, adj / Math.min(width, height));
        float shoulder1 = hright - adj;
        drawRightBracket(left, top, radius, adj, shoulder1, bracket_path);
        ArrayList<PointF> handles = PathListAppender.addPathToList(stroke_paths, bracket_path);
        PointF pt = new PointF();
        pt.x = left + width;
        pt.y = top + adj;
        handles.add(pt);
        double degree = (float) Math.toRadians(45);
        float h = (float) (Math.cos(degree) * radius);
        float k = (float) (Math.sin(degree) * adj);
        float x2 = adj - k;
        float y2 = k + hright - adj;
        float mid_height = (float) (hright * 0.5);
        ArrayList<Float[]> connectorsList = new ArrayList<>();
        connectorsList.add(new Float[]{(float) 0, (float) 0, (float) 90});
        connectorsList.add(new Float[]{(float) 0, hright, (float) 270});
        connectorsList.add(new Float[]{radius, mid_height, (float) 180});
        RectF textBox = new RectF(0, x2, h, y2);
        return PathInfoFactory.createPathInfo(stroke_paths, stroke_paths, handles, textBox, connectorsList);
    }

    /**
     * Right-angle triangle with the square corner at bottom-left. It has no adjust handles, so
     * adjValues is unused.
     */
    private static PathInfo right_triangle(float left, float top, float width, float height, ArrayList adjValues, int selectedPoint) {
        ArrayList<Path> stroke_paths = new ArrayList<>();
        Path triangle_path = LinePathBuilder.buildLine(left, top, width, height);
        triangle_path.lineTo(left, height);
        triangle_path.close();
        stroke_paths.add(triangle_path);
        ArrayList<Float[]> connectorsList = new ArrayList<>();
        float mid_x = (float) (width * 0.5);
        float mid_y = (float) (height * 0.5);
        // The fixed fractions put the text box between 1/12 and 7/12 of the width, and between
        // 7/12 and 11/12 of the height.
        float one_x = 0.083333336f * width;
        float one_y = height * 0.5833333f;
        float two_x = 0.5833333f * width;
        float two_y = 0.9166667f * height;
        RectF textBox = new RectF(one_x, one_y, two_x, two_y);

        connectorsList.add(new Float[]{0f, 0f, 270f});
        connectorsList.add(new Float[]{0f, mid_y, 180f});
        connectorsList.add(new Float[]{0f, height, 90f});
        connectorsList.add(new Float[]{mid_x, height, 90f});
        connectorsList.add(new Float[]{width, height, 90f});
        connectorsList.add(new Float[]{mid_x, mid_y, 0f});
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(stroke_paths, stroke_paths, textBox, connectorsList);
    }

    /**
     * Rectangle with top-right and bottom-left corners rounded by radius_x, and top-left and
     * bottom-right corners rounded by radius_y. The four arcTo calls go clockwise from the top
     * edge.
     */
    private static PathInfo round_diagonal_rect(float left, float top, float width, float height, ArrayList<Float> adjValues, int selectedPoint) {
        ArrayList<Path> stroke_paths = new ArrayList<>();
        Path roundDiagonalRectPath = new Path();
        float[] radius = getRectCoordinates(adjValues, width, height);
        float radius_x = radius[0];
        float radius_y = radius[1];

        float pt1_x = left + radius_y;
        float pt1_y = top;

        float pt2_x = width - radius_x + left;
        float pt2_y = top;
        roundDiagonalRectPath.moveTo(pt1_x, pt1_y);
        roundDiagonalRectPath.lineTo(pt2_x, pt2_y);
        float diameter_x = radius_x * 2;
        float pt3_x_right = left + width;
        float pt3_x_left = pt3_x_right - radius[0] * 2;
        float pt3_y_top = pt2_y;
        float pt3_y_bottom = top + diameter_x;
        roundDiagonalRectPath.arcTo(new RectF(pt3_x_left, pt3_y_top, pt3_x_right, pt3_y_bottom), 270, 90);
        float pt4_x = pt3_x_right;
        float pt4_y = top + (height - radius_y);
        float diameter_y = radius_y * 2;
        float pt3_to_pt4_x_left = pt3_x_right - diameter_y;
        float pt3_to_pt4_x_right = pt3_x_right;
        float pt3_to_pt4_y_top = height - diameter_y + top;
        float pt3_to_pt4_y_bottom = top + height;
        roundDiagonalRectPath.lineTo(pt4_x, pt4_y);
        roundDiagonalRectPath.arcTo(new RectF(pt3_to_pt4_x_left, pt3_to_pt4_y_top, pt3_to_pt4_x_right, pt3_to_pt4_y_bottom), 0, 90);
        roundDiagonalRectPath.lineTo(radius_x, height);
        float pt4_to_pt5_x_left = left;
        float pt4_to_pt5_x_right = diameter_x + left;
        float pt4_to_pt5_y_top = height - diameter_x + top;
        float pt4_to_pt5_y_bottom = pt3_to_pt4_y_bottom;
        roundDiagonalRectPath.arcTo(new RectF(pt4_to_pt5_x_left, pt4_to_pt5_y_top, pt4_to_pt5_x_right, pt4_to_pt5_y_bottom), 90, 90);
        roundDiagonalRectPath.lineTo(0, radius_y);
        roundDiagonalRectPath.arcTo(new RectF(left, top, left + diameter_y, top + diameter_y), 180, 90);

        roundDiagonalRectPath.close();

        stroke_paths.add(roundDiagonalRectPath);
        ArrayList<PointF> handles = new ArrayList<>();
        PointF adj1 = new PointF();
        adj1.x = pt2_x;
        adj1.y = pt2_y;
        PointF adj2 = ShapePointCollector.addAndCreateNext(handles, adj1);
        adj2.x = pt1_x;
        adj2.y = pt1_y;
        handles.add(adj2);

        // 0.293 is 1 - cos 45°, which insets the text box to where a corner arc crosses its
        // diagonal. mathIfElse picks between the two insets depending on the sign of x - y.
        float x = (float) (radius_y * 0.293);
        float y = (float) (radius_x * 0.293);
        float m = mathIfElse(x - y, x, y);
        ArrayList<Float[]> conList = getRectConnectorPoints(width, height, left, top);
        RectF textBox = new RectF(m, m, width - m, height - m);
        return PathInfoFactory.createPathInfo(stroke_paths, stroke_paths, handles, textBox, conList);
    }

    /**
     * Rectangle with all four corners rounded by the same radius, taken from the first adjust
     * value.
     */
    private static PathInfo round_rect(float left, float top, float width, float height, ArrayList adjValues, int selectedPoint) {
        ArrayList<Path> stroke_paths = new ArrayList<>();
        Path roundRectPath = new Path();
        float radius = getCoordinates((Float) adjValues.get(0), width, height);
        float firstSet = height - radius;
        float pt1_x = left + radius;
        float pt1_y = top;
        roundRectPath.moveTo(pt1_x, pt1_y);
        float pt2_x = width - radius + left;
        float pt2_y = top;
        roundRectPath.lineTo(pt2_x, pt2_y);
        float pt3_x_left = pt2_x - radius;
        float pt3_x_right = pt2_x + radius;
        float pt3_y_top = pt2_y;
        float pt3_y_bottom = 2 * radius;
        roundRectPath.arcTo(new RectF(pt3_x_left, pt3_y_top, pt3_x_right, pt3_y_top + pt3_y_bottom), 270, 90);
        float pt4_x = left + width;
        float pt4_y = top + firstSet;
        roundRectPath.lineTo(pt4_x, pt4_y);
        float pt3_to_pt4_x_left = width - pt3_y_bottom;
        float pt3_to_pt4_y_top = firstSet - radius;
        roundRectPath.arcTo(new RectF(pt3_to_pt4_x_left, pt3_to_pt4_y_top, width, height), 0, 90);
        float pt5_x = pt1_x;
        float pt5_y = top + height;
        roundRectPath.lineTo(pt5_x, pt5_y);
        roundRectPath.arcTo(new RectF(left, pt3_to_pt4_y_top + top, pt3_y_bottom, pt5_y), 90, 90);
        roundRectPath.lineTo(left, firstSet);
        roundRectPath.arcTo(new RectF(left, top, pt3_y_bottom, pt3_y_bottom), 180, 90);

        roundRectPath.close();

        stroke_paths.add(roundRectPath);
        ArrayList<PointF> handles = new ArrayList<>();
        PointF adj1 = new PointF();
        // The handle x is the radius without the left offset, while y includes top.
        adj1.x = radius;
        adj1.y = top;
        handles.add(adj1);
        float radius_s = (float) (radius * 0.293);
        RectF textBox = new RectF(radius_s, radius_s, width - radius_s, height - radius_s);
        return PathInfoFactory.createPathInfo(stroke_paths, stroke_paths, handles, textBox,
                getRectConnectorPoints(width, height, left, top));
    }

    /**
     * Rectangle with the top two corners rounded by adjPoints[0] and the bottom two by
     * adjPoints[1]. radius_x is the x of the top-right arc's start, measured from the left.
     */
    private static PathInfo round_sameside_rect(float left, float top, float width, float height, ArrayList<Float> adjValues, int selectedPoint) {
        ArrayList<Path> stroke_paths = new ArrayList<>();
        Path roundSameEndPath = new Path();
        float[] adjPoints = getRectCoordinates(adjValues, width, height);
        float diff = adjPoints[0];
        float radius_x = width - diff;
        float radius_y = adjPoints[1];
        float diff_y = width - radius_x;
        float pt1_x = left + diff_y;
        float pt1_y = top;
        roundSameEndPath.moveTo(pt1_x, pt1_y);
        float pt2_x = radius_x + left;
        float pt2_y = top;
        roundSameEndPath.lineTo(pt2_x, pt2_y);
        float pt3_x_right = left + width;
        float pt3_x_left = pt3_x_right - (pt3_x_right - pt2_x) * 2;
        float pt3_y_top = pt2_y;
        float pt3_y_bottom = diff * 2 + top;
        roundSameEndPath.arcTo(new RectF(pt3_x_left, pt3_y_top, pt3_x_right, pt3_y_bottom), 270, 90);
        float pt4_x = pt3_x_right;
        float pt4_y = height - radius_y + top;
        roundSameEndPath.lineTo(pt4_x, pt4_y);
        float pt5_y = top + height;
        float pt3_to_pt4_x_left = pt3_x_right - (pt3_x_right - (width - radius_y + left)) * 2;
        float pt3_to_pt4_x_right = pt3_x_right;
        float pt3_to_pt4_y_top = pt5_y - (pt5_y - pt4_y) * 2;
        float pt3_to_pt4_y_bottom = pt5_y;
        roundSameEndPath.arcTo(new RectF(pt3_to_pt4_x_left, pt3_to_pt4_y_top, pt3_to_pt4_x_right, pt3_to_pt4_y_bottom), 0, 90);
        float pt5_x = left + radius_y;
        roundSameEndPath.lineTo(pt5_x, pt5_y);
        float pt4_pt5_x_left = left;
        float pt4_pt5_y_top = pt3_to_pt4_y_top;
        float pt4_to_pt5_x_right = radius_y * 2 + left;
        float pt4_to_pt5_y_bottom = pt5_y;
        roundSameEndPath.arcTo(new RectF(pt4_pt5_x_left, pt4_pt5_y_top, pt4_to_pt5_x_right, pt4_to_pt5_y_bottom), 90, 90);
        float pt6_x = left;
        float pt6_y = top + diff;
        roundSameEndPath.lineTo(pt6_x, pt6_y);
        roundSameEndPath.arcTo(new RectF(left, top, diff_y * 2 + left, pt3_y_bottom), 180, 90);

        roundSameEndPath.close();

        stroke_paths.add(roundSameEndPath);
        ArrayList<PointF> handles = new ArrayList<>();
        PointF adj1 = new PointF();
        adj1.x = pt2_x;
        adj1.y = pt2_y;
        PointF adj2 = ShapePointCollector.addAndCreateNext(handles, adj1);
        adj2.x = pt5_x;
        adj2.y = pt5_y;
        handles.add(adj2);
        float x = (float) (diff * 0.293);
        float y = (float) (radius_y * 0.293);
        // The text box's left and right inset is chosen by mathIfElse on the sign of diff -
        // radius_y. The top inset comes from the top radius and the bottom inset from the bottom
        // radius.
        float t = mathIfElse(diff - radius_y, x, y);
        RectF textBox = new RectF(t, x, width - t, height - y);
        ArrayList<Float[]> conList = getRectConnectorPoints(width, height, left, top);
        return PathInfoFactory.createPathInfo(stroke_paths, stroke_paths, handles, textBox, conList);
    }

    /**
     * Rectangle with only the top-right corner rounded. Only the right side of the text box is
     * inset, by 0.293 × radius, which is where the arc crosses its diagonal.
     */
    private static PathInfo round_single_rect(float left, float top, float width, float height, ArrayList<Float> adjValues, int selectedPoint) {
        ArrayList<Path> stroke_paths = new ArrayList<>();
        Path roundSingleCornerPath = new Path();
        float[] radius_values = getRectCoordinates(adjValues, width, height);
        float radius = radius_values[0];
        float pt2_x_right = left + width;
        float pt1_x_right = width - radius + left;
        float pt1_y_bottom = top;
        roundSingleCornerPath.moveTo(left, top);
        roundSingleCornerPath.lineTo(pt1_x_right, pt1_y_bottom);
        float pt2_x_left = pt2_x_right - (pt2_x_right - pt1_x_right) * 2;
        float pt2_y_bottom = radius * 2 + top;
        roundSingleCornerPath.arcTo(new RectF(pt2_x_left, top, pt2_x_right, pt2_y_bottom), 270, 90);
        float pt3_y_top = top + height;
        roundSingleCornerPath.lineTo(pt2_x_right, pt3_y_top);
        roundSingleCornerPath.lineTo(left, pt3_y_top);
        roundSingleCornerPath.close();
        ArrayList<PointF> handles = PathListAppender.addPathToList(stroke_paths, roundSingleCornerPath);
        PointF adj1 = new PointF();
        adj1.x = pt1_x_right;
        adj1.y = pt1_y_bottom;
        handles.add(adj1);
        float m = width - (float) (radius_values[0] * 0.293);
        RectF textBox = new RectF(0, 0, m, height);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, left, top);
        PathInfo info = new PathInfo();
        info.setFillPaths(stroke_paths);
        info.setStrokePaths(stroke_paths);
        info.setTextBox(textBox);
        info.setConnectors(connectors);
        info.setHandles(handles);
        return info;
    }
}
