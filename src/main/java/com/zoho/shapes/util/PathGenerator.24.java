package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONException;

import geometry.PolarCoordinates;

import app.path.ops.PathUtils;

import shapepath.PathFactory;

public class PathGenerator {
    private static PathInfo smiley(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();

        ArrayList<PointF> handleList;
        // The mouth and eye positions are fixed fractions of the box. Only the first adj value,
        // the smile depth, changes the shape.
        float mouth_width_side = (float) (width * 0.2289);
        float eye_gap = (float) (width * 0.608);
        float mouth_pt = (float) (width * 0.77);
        float eye_y_dist = (float) (height * 0.35);
        float smile_top = (float) (height * 0.764);

        float smile_amt = adjList.get(0);
        float smile_scale = smile_amt * height;
        float smile_amt_1st_top = smile_top - smile_scale;
        float smile_amt_1st_bot = smile_top + smile_scale;
        float eye_x = (float) (width * 0.2877);
        // This equals smile_top plus three times smile_scale, the point the mouth curve is bent
        // toward. A negative adj flips the curve into a frown.
        float smile_amt_2nd_by = smile_scale * 2 + smile_amt_1st_bot;
        // The eyes are small ellipses with radii of 0.052 of width and height.
        float arcR_y = (float) (height * 0.052);
        float half_height = (float) (height * 0.5);

        Path face = new Path();
        face.moveTo(left, top + half_height);
        float arcR = (float) (width * 0.052);
        RectF faceRect = new RectF(left, top, width, height);
        face.arcTo(faceRect, 180, 90);
        face.arcTo(faceRect, 270, 90);
        face.arcTo(faceRect, 0, 90);
        face.arcTo(faceRect, 90, 90);
        fillPaths.add(face);

        Path eye = new Path();
        float leftEnd = left + eye_x;
        float topEnd = eye_y_dist + top;

        RectF eyeRect = new RectF();
        eye.moveTo(leftEnd - arcR, topEnd);

        eyeRect.set(leftEnd - arcR, topEnd - arcR_y, leftEnd + arcR, topEnd + arcR_y);
        eye.arcTo(eyeRect, 180, 90);
        eye.arcTo(eyeRect, 270, 90);
        eye.arcTo(eyeRect, 0, 90);
        eye.arcTo(eyeRect, 90, 90);

        eye.moveTo(left + eye_gap - arcR, topEnd);
        eyeRect.set(left + eye_gap - arcR, topEnd - arcR_y, left + eye_gap + arcR, topEnd + arcR_y);
        eye.arcTo(eyeRect, 180, 90);
        eye.arcTo(eyeRect, 270, 90);
        eye.arcTo(eyeRect, 0, 90);
        eye.arcTo(eyeRect, 90, 90);
        fillPaths.add(eye);
        // The eyes path is both filled and stroked. The face outline is only filled here and is
        // stroked through line2Path.
        strokePaths.add(eye);

        Path mouth = new Path();
        mouth.moveTo(left + mouth_width_side, top + smile_amt_1st_top);
        float half_width = (float) (width * 0.5);
        float[] ctl = PathUtil.toCubicControlPoints(mouth_width_side, smile_amt_1st_top, half_width, smile_amt_2nd_by, mouth_pt, smile_amt_1st_top);
        mouth.cubicTo(left + ctl[0], top + ctl[1], left + ctl[2], top + ctl[3], left + mouth_pt, top + smile_amt_1st_top);
        Path line2Path = PathSplitter.startNewPath(strokePaths, mouth, left, top + half_height);
        RectF cropRect = new RectF(left, top, width, height);
        line2Path.arcTo(cropRect, 180, 90);
        line2Path.arcTo(cropRect, 270, 90);
        line2Path.arcTo(cropRect, 0, 90);
        line2Path.arcTo(cropRect, 90, 90);
        handleList = PathListAppender.addPathToList(strokePaths, line2Path);

        PointF anchor2Point = new PointF();
        anchor2Point.x = left + half_width;
        // The handle tracks the mouth depth at the horizontal centre.
        anchor2Point.y = top + smile_amt_1st_bot;

        handleList.add(anchor2Point);

        ArrayList<Float[]> connectors = getOvalConnectorPoints(width, height, left, top);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(strokePaths);
        pathInfo.setHandles(handleList);
        pathInfo.setTextBox(getTextBox(half_width, half_height));
        pathInfo.setConnectors(connectors);
        return pathInfo;

    }

    private static PathInfo snip_diagonal_rect(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {
        ArrayList<Path> pathList;
        ArrayList<PointF> handleList;

        pathList = new ArrayList<>();

        Path path = new Path();

        float[] coord = getRectCoordinates(adjList, width, height);
        float dx1 = coord[0];
        float dx2 = coord[1];

        float startX = left + (width - dx1);
        path.moveTo(startX, top);
        float right = left + width;
        path.lineTo(right, ShapePathMath.lineToAndSum(top, dx1, path, right, top, height - dx2));

        float bottom = top + height;
        path.lineTo(width - dx2 + left, bottom);
        path.lineTo(left, PathLineOffsetCalculator.lineToAndSum(left, dx1, path, bottom, top, height - dx1));

        // The last corner's x is taken from the same helper used for the right side. The same
        // value is reused for the second handle.
        float topLeft = ShapePathMath.lineToAndSum(top, dx2, path, left, left, dx2);
        path.lineTo(topLeft, top);
        path.close();

        pathList.add(path);

        handleList = new ArrayList<>();
        PointF anchor0Point = new PointF();
        anchor0Point.x = startX;
        anchor0Point.y = top;
        PointF anchor1Point = ShapePointCollector.addPoint(handleList, anchor0Point);
        anchor1Point.x = topLeft;
        anchor1Point.y = top;

        handleList.add(anchor1Point);

        // The text box is inset by half of the snip size chosen by mathIfElse, so the text clears
        // the cut corners.
        float textMarign = (float) (mathIfElse(dx2 - dx1, dx2, dx1) * 0.5);
        RectF textBox = new RectF(textMarign, textMarign, width - textMarign, height - textMarign);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, left, top);
        return PathInfoWithHandlesFactory.createPathInfoWithHandles(pathList, pathList, textBox, handleList, connectors);
    }

    private static PathInfo snip_round_single_rect(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {
        ArrayList<PointF> handleList;
        ArrayList<Path> fillPaths = new ArrayList<>();

        Path path = new Path();
        float[] coord = getRectCoordinates(adjList, width, height);
        float dx1 = coord[0];
        float x0 = width - dx1;
        float dx2 = coord[1];

        float startX = left + x0;
        path.moveTo(startX, top);
        float right = left + width;
        float y = ShapePathMath.lineToAndSum(top, dx1, path, right, top, height);
        path.lineTo(right, y);
        path.lineTo(left, y);
        path.lineTo(left, top + dx2);

        RectF arcRect = new RectF(left, top, left + dx2 * 2.0f, dx2 * 2.0f + top);
        path.arcTo(arcRect, 180, 90);

        path.close();

        fillPaths.add(path);

        handleList = new ArrayList<>();
        PointF anchor0Point = new PointF();
        anchor0Point.x = startX;
        anchor0Point.y = top;

        PointF anchor1Point = ShapePointCollector.addPoint(handleList, anchor0Point);
        anchor1Point.x = left + dx2;
        anchor1Point.y = top;

        handleList.add(anchor1Point);

        // 0.293 is 1 - sqrt(2)/2, the inset of the point at 45 degrees on a rounded corner of
        // radius dx2.
        float textMargin = (float) (dx2 * 0.293);
        // The text box ends halfway along the snipped top edge.
        RectF textBox = new RectF(textMargin, textMargin, (float) ((x0 + width) * 0.5), height);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, left, top);
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(fillPaths);
        pathInfo.setHandles(handleList);
        pathInfo.setConnectors(connectors);
        pathInfo.setTextBox(textBox);
        return pathInfo;
    }

    private static PathInfo snip_sameside_rect(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {
        ArrayList<PointF> handleList;

        ArrayList<Path> fillPaths = new ArrayList<>();

        Path path = new Path();

        float[] coord = getRectCoordinates(adjList, width, height);
        float dx1 = coord[0];
        float topRight_x = width - dx1;
        float dx2 = coord[1];
        float topRight_y = height - dx2;

        // width - topRight_x equals dx1, so the top edge runs inset by dx1 on both sides.
        path.moveTo(width - topRight_x + left, top);
        path.lineTo(topRight_x + left, top);

        path.lineTo(left + width, top + dx1);
        path.lineTo(left + width, top + topRight_y);

        path.lineTo(width - dx2 + left, top + height);
        path.lineTo(left + dx2, top + height);

        PathUtils.addTriangle(path, left, top + topRight_y, left, top + dx1);

        handleList = PathListAppender.addPathToList(fillPaths, path);

        PointF anchor0Point = new PointF();
        anchor0Point.x = topRight_x + left;
        anchor0Point.y = top;
        PointF anchor2Point = ShapePointCollector.addPoint(handleList, anchor0Point);
        anchor2Point.x = left + dx2;
        anchor2Point.y = top + height;

        handleList.add(anchor2Point);

        float qlc_textMargin = (float) (mathIfElse(dx1 - dx2, dx1, dx2) * 0.5);
        // The top of the text box is half the top snip. Its bottom is halfway down the lower snip.
        RectF qlc_textBox = new RectF(qlc_textMargin, (float) (dx1 * 0.5), width - qlc_textMargin, (float) ((topRight_y + height) * 0.5));

        ArrayList<Float[]> qlc_connectors = getRectConnectorPoints(width, height, left, top);
        PathInfo pathInfo = PathInfoWithHandlesFactory.createPathInfoWithHandles(fillPaths, fillPaths, qlc_textBox, handleList, qlc_connectors);
        return pathInfo;

    }

    private static PathInfo snip_single_rect(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {
        ArrayList<Path> fillPaths;
        ArrayList<PointF> handleList;
        fillPaths = new ArrayList<>();

        float x = adjList.get(0);
        float dx1 = getCoordinates(x, width, height);
        // x1 is where the top edge meets the snipped top-right corner, and the single handle sits
        // there.
        float x1 = width - dx1;

        Path path = PathFactory.createPath(left, top);
        path.lineTo(left + x1, top);

        path.lineTo(width, top + dx1);
        PathUtils.addTriangle(path, width, height, left, height);

        handleList = PathListAppender.addPathToList(fillPaths, path);

        PointF anchor0Point = new PointF();
        anchor0Point.x = left + x1;
        anchor0Point.y = top;
        handleList.add(anchor0Point);

        float textValue = (float) (dx1 * 0.5);
        // The text box starts below half the snip and ends halfway along the snipped edge.
        RectF cust_textBox = new RectF(0, textValue, (float) ((x1 + width) * 0.5), height);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, left, top);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(fillPaths);
        pathInfo.setHandles(handleList);
        pathInfo.setConnectors(connectors);
        pathInfo.setTextBox(cust_textBox);
        return pathInfo;
    }

    private static PathInfo sort(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {

        ArrayList<Path> fillPath = new ArrayList<>();
        Path path = new Path();
        // The diamond starts at the left middle point. Its text box is the inner
        // quarter-to-three-quarter region.
        float midY = height / 2.0f + top;
        path.moveTo(left, midY);
        float x0 = width / 2.0f + left;
        float x1 = ShapePathMath.lineToAndSum(top, height, path, x0, left, width);
        path.lineTo(x1, midY);
        path.lineTo(x0, top);
        PathUtils.addTriangle(path, left, midY, x1, midY);
        fillPath.add(path);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPath, fillPath, new RectF((float) (width * 0.25), (float) (height * 0.25), (float) (width * 0.75), (float) (height * 0.75)), getRectConnectorPoints(width, height, left, top));
    }

    private static PathInfo squre_on_circle_board(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {

        float dx = getCoordinates(0.1f, width, height);
        float x = getCoordinates(0.5f, width, height);

        // ix is the start of the right-hand rounded corner, one corner radius in from the width.
        float ix = width - dx;
        ArrayList<Path> fillPaths = new ArrayList<>();   // this is containing points of all 4 sides
        ArrayList<Path> strokePaths = new ArrayList<>(); // this is containing points of lines drawn in a circle

        Path p1Path = new Path();
        float y = height * 0.3f;
        float iy = 0.7f * height;

        float cx = width * 0.5f;

        float midY = y - 0.5f * height;

        // This finds where the horizontal line y meets the circle of radius x centred on cx. For
        // width = height = 100 with x = 50: midY = -20, sqrt(2500 - 400) = 45.83, so p1X = 95.83
        // and p2X = 4.17. It needs x >= |midY|, otherwise sqrt gives NaN.
        float p1X = (float) (Math.sqrt((x * x) - (midY * midY)) + cx);
        // p2X mirrors p1X about the centre line.
        float p2X = cx * 2 - p1X;
        float p2Y = y;
        p1Path.moveTo(p2X, p2Y);
        try {
            Path arcPath = drawEllipseCurve(PathUtil.getArcCurve(x, x, p1X, y, false, false, p2X, y), p1Path);

            // p2Path is the same object as arcPath, so the lower arc is appended to the upper one
            // and both go into strokePaths as one path.
            Path p2Path = arcPath;
            p2Path.moveTo(p2X, iy);
            strokePaths.add(drawEllipseCurve(PathUtil.getArcCurve(x, x, p1X, iy, true, false, p2X, iy), p2Path));
            Path circlePart = new Path();
            // This is the rounded band between y and iy, with corner radius dx. The corners are
            // added clockwise from the top-left.
            circlePart.moveTo(dx, y);
            circlePart.lineTo(ix, y);
            Path p111 = circlePart;
            p111 = drawEllipseCurve(PathUtil.getXCurve(ix, y, width, y + dx, false, false), p111);
            p111.lineTo(width, iy - dx);

            p111 = drawEllipseCurve(PathUtil.getXCurve(width, iy - dx, ix, iy, false, false), p111);
            p111.lineTo(dx, iy);

            p111 = drawEllipseCurve(PathUtil.getXCurve(dx, iy, 0, iy - dx, false, false), p111);
            p111.lineTo(0, y + dx);

            p111 = drawEllipseCurve(PathUtil.getXCurve(0, y + dx, dx, y, false, false), p111);
            fillPaths.add(p111);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(strokePaths);
        // The text area is the vertical band between y and iy, across the full width.
        pathInfo.setTextBox(new RectF(left, y, left + width, top + iy));
        pathInfo.setConnectors(getRectConnectorPoints(width, height, left, top));

        return pathInfo;
    }

    /**
     * Builds a star with its outer points on an ellipse filling shapeWidth by shapeHeight, with
     * inner points scaled by adj. It uses the raw adjList, where the first entry is the point
     * count and the second is the inner ratio. When the list is empty, it falls back to 5 points
     * and 0.38.
     */
    private static PathInfo star(ArrayList adjList, float shapeWidth, float shapeHeight) {
        PathInfo pathInfo = new PathInfo();
        ArrayList<Path> pathList = new ArrayList<>();
        ArrayList<Float[]> connectors = new ArrayList<>();
        float adj = 0.38f;
        int points = 5;
        if (!adjList.isEmpty()) {
            if (adjList.get(0) != null) {
                points = Math.round((float) adjList.get(0));
            }
            if (adjList.get(1) != null) {
                adj = Math.round((float) adjList.get(1));
            }
        }
        // This is integer division, so with 5 points the angle is 72 and halfAngle is 36. A point
        // count that does not divide 360 leaves a small uneven last gap, and 0 points throws
        // ArithmeticException.
        int angle = 360 / points;
        int halfAngle = angle / 2;

        float halfWidth = shapeWidth / 2;
        float halfHeight = shapeHeight / 2;

        float adjWidth = (halfWidth) * adj;
        float adjHeight = (halfHeight) * adj;

        Path path = new Path();
        for (int i = 0; i < points; i++) {
            // Subtracting 90 puts the first outer point straight above the centre. The matching
            // inner point sits halfAngle further round.
            int start_angle = (angle * i) - 90;
            float x = (float) (Math.cos(Math.toRadians(start_angle)) * halfWidth + halfWidth);
            float y = (float) PolarCoordinates.getY(Math.toRadians(start_angle), halfHeight, halfHeight);
            float x1 = (float) (Math.cos(Math.toRadians(start_angle + halfAngle)) * (adjWidth) + halfWidth);
            float y1 = (float) PolarCoordinates.getY(Math.toRadians(start_angle + halfAngle), adjHeight, halfHeight);
            if (i == 0)
                path.moveTo(x, y);
            else
                path.lineTo(x, y);
            path.lineTo(x1, y1);
            // Each outer point becomes a connector, and its angle is stored as the connector
            // direction.
            Float[] sidePoint = {x, y, (float) start_angle};
            connectors.add(sidePoint);
        }
        path.close();
        pathList.add(path);
        ArrayList<PointF> handles = new ArrayList<>();
        PointF anchor0Point = new PointF();
        anchor0Point.x = halfWidth;
        // The handle sits on the vertical axis, twice the inner height above the centre.
        anchor0Point.y = halfHeight - (adjHeight * 2);
        handles.add(anchor0Point);
        pathInfo.setFillPaths(pathList);
        pathInfo.setHandles(handles);
        pathInfo.setTextBox(new RectF(0, 0, shapeWidth, shapeHeight));
        pathInfo.setConnectors(connectors);
        return pathInfo;
    }

    private static PathInfo stored_data(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {

        ArrayList<Path> fillPath = new ArrayList<>();

        Path path = new Path();

        // x0 and x1 add up to the full width, so the text box is inset equally on both sides.
        float x0 = (float) (0.16087963 * width);

        float x1 = (float) (0.83912037 * width);

        path.moveTo(left + x0, top);
        // The negative sweeps run counter-clockwise, which draws the outward left bulge from top
        // to bottom.
        path.arcTo(new RectF(left, top, left + 2 * x0, top + height), 270, -90);
        path.arcTo(new RectF(left, top, left + 2 * x0, top + height), 180, -90);
        path.lineTo(left + width, top + height);
        // These positive sweeps run on an ellipse centred on the right edge. That draws the
        // concave right side from bottom back to top.
        path.arcTo(new RectF(left + width - x0, top, left + width + x0, top + height), 90, 90);
        path.arcTo(new RectF(left + width - x0, top, left + width + x0, top + height), 180, 90);
        path.close();

        fillPath.add(path);

        float center_width = (float) (width * 0.5);
        float center_height = (float) (height * 0.5);

        RectF textBox = new RectF(x0, 0, x1, height);
        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{center_width, 0f, 270f});
        connectors.add(new Float[]{0f, center_height, 180f});
        connectors.add(new Float[]{center_width, height, 90f});
        // The right connector sits at x1, the inner curve, not at the bounding width.
        connectors.add(new Float[]{x1, center_height, 0f});
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPath, fillPath, textBox, connectors);
    }

    private static PathInfo striped_right_arrow(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {
        ArrayList<Path> fillPaths;
        ArrayList<PointF> handleList;
        fillPaths = new ArrayList<>();
        Path path = new Path();

        float x0 = getCoordinates(adjList.get(1), width, height, (float) 0.84375, 'x');
        float headStart = width - x0;
        // This is the half-gap between the shaft and the top edge. With height 100 and adj 0.5 it
        // is 25, so the shaft spans 25 to 75.
        float tailStart0 = (float) ((height - adjList.get(0) * height) * 0.5);

        // The stripes are fixed fractions scaled through getCoordinates, so only the two adj
        // values move with the handles.
        float cust_fstrip = getCoordinates(0.03125f, width, height);
        float cust_sstrip = getCoordinates(0.0625f, width, height);
        float cust_fsstrip = getCoordinates(0.125f, width, height);
        float stripe5 = getCoordinates(0.15625f, width, height);

        float xh = left + headStart;
        float y0 = top + tailStart0;
        path.moveTo(xh, y0);
        float tailEnd0 = height - tailStart0;
        float right = ShapePathMath.lineToAndSum(top, 0f, path, xh, left, width);
        float cust_height = (float) (height * 0.5);
        path.lineTo(xh, ShapePathMath.lineToAndSum(top, cust_height, path, right, top, height));

        float y1 = top + tailEnd0;
        path.lineTo(xh, y1);

        float stripeX = left + stripe5;
        path.lineTo(stripeX, y1);
        path.lineTo(stripeX, y0);
        path.lineTo(xh, y0);

        // The two stripes are separate closed subpaths in the same path as the body, so all of
        // them fill together.
        path.moveTo(left + 0f, y0);

        float fstripX = left + cust_fstrip;
        path.lineTo(fstripX, y0);
        path.lineTo(fstripX, y1);
        path.lineTo(left, y1);

        path.close();

        float sstripX = left + cust_sstrip;
        path.moveTo(sstripX, y0);

        float fsstripX = left + cust_fsstrip;
        path.lineTo(fsstripX, y0);
        path.lineTo(fsstripX, y1);
        path.lineTo(sstripX, y1);

        path.close();
        fillPaths.add(path);

        handleList = new ArrayList<>();
        PointF anchor0Point = new PointF();

        anchor0Point.x = left;
        anchor0Point.y = y0;

        PointF anchor2Point = ShapePointCollector.addPoint(handleList, anchor0Point);
        anchor2Point.x = xh;
        anchor2Point.y = top;

        handleList.add(anchor2Point);

        float textBoxTop = cust_height - tailStart0;
        // The right edge of the text box is where the shaft edge meets the sloped arrow head. It
        // moves in from width by the head length times the share of the half-height that the shaft
        // leaves uncovered.
        float textBoxright = width - (textBoxTop * x0 / cust_height);

        RectF textBox = new RectF(stripe5, tailStart0, textBoxright, tailEnd0);

        ArrayList<Float[]> connectors = new ArrayList<>();
        // The top and bottom connectors sit where the head starts, not at the horizontal centre.
        connectors.add(new Float[]{headStart, 0f, 270f});
        connectors.add(new Float[]{0f, cust_height, 180f});
        connectors.add(new Float[]{headStart, height, 90f});
        connectors.add(new Float[]{width, cust_height, 0f});

        PathInfo pathInfo = PathInfoFactory.createPathInfo(fillPaths, fillPaths, handleList, textBox, connectors);
        return pathInfo;
    }

    private static PathInfo summing_junction(float left, float top, float width, float height, ArrayList<Float> adjList, int index) {

        ArrayList<Path> fillPath = new ArrayList<>();

        Path path = new Path();

        // The 225 and 45 degree points lie on the same diagonal of the ellipse. They give the ends
        // of one stroke of the cross.
        float ss_angle1 = (float) Math.toRadians(225);
        float ss_angle2 = (float) Math.toRadians(45);

        float w = (float) (width * 0.5);
        float h = (float) (height * 0.5);

        // For width 100, w = 50 and cos 225 = -0.7071, so start_x = -35.36 and startX = left +
        // 14.64.
        float start_x = (float) (w * Math.cos(ss_angle1));
        float start_y = (float) (h * Math.sin(ss_angle1));
        float end_x = (float) (w * Math.cos(ss_angle2));
        float end_y = (float) (h * Math.sin(ss_angle2));

        RectF r = new RectF(left, top, left + width, top + height);

        // The full ellipse is traced as four quarter arcs, starting from the right-hand point.
        path.arcTo(r, 0, 90);
        path.arcTo(r, 90, 90);
        path.arcTo(r, 180, 90);
        path.arcTo(r, 270, 90);

        float startX = left + (start_x + w);
        float startY = top + (start_y + h);
        path.moveTo(startX, startY);
        float endX = end_x + w + left;
        float endY = end_y + h + top;
        path.lineTo(endX, endY);

        // The second stroke swaps the y ends of the first, which gives the other diagonal of the
        // X.
        path.moveTo(endX, startY);
        path.lineTo(startX, endY);

        fillPath.add(path);
        fillPath.add(path);

        ArrayList<Float[]> connectors = getOvalConnectorPoints(width, height, left, top);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPath);
        pathInfo.setStrokePaths(fillPath);
        pathInfo.setTextBox(getTextBox(w, h));
        pathInfo.setConnectors(connectors);
        return pathInfo;
    }

}
