package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import app.path.ops.PathUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pathbuild.LinePathBuilder;

public class PathGenerator {

    private static PathInfo border_quote(float left, float top, float right, float bottom, ArrayList<Float> adj, int vnScale) {
        ArrayList<Path> strokePaths = new ArrayList<>();
        ArrayList<Path> fillPaths = new ArrayList<>();

        float adj0 = 1.0f - adj.get(0).floatValue();

        float shortAxis = Math.min(right, bottom);
        float xCoord = adj0*right;
        // Quote half-width is 12% of the shorter side; with right=200, bottom=100, shortAxis=100
        // and dx1=12, so a quote is 24 wide before clamping.
        double dx1 = 0.12*shortAxis;
        double diff = xCoord-dx1;
        float newDx1 = xCoord;

        // Clamp the quote centre so the quote never starts left of x=0: a centre closer to the
        // edge than dx1 is pushed to dx1.
        if (diff < 0){
            newDx1 = (float) dx1;
        }

        // The right clamp runs after the left one, so when the shape is narrower than 2*dx1 the
        // right edge wins and the quote can still cross x=0.
        if (newDx1 + dx1 > right){
            newDx1 = (float) (right - dx1);
        }

        Path stroke = new Path();
        float y = 0.17f*shortAxis;

        // top
        stroke.moveTo(0, y);

        double lineGap = shortAxis*0.14;

        // Rule segments leave a gap of 0.14*shortAxis either side of the quote centre; each side
        // is drawn only if that gap leaves some positive length, so a quote near an edge drops
        // that side's segment.
        if(newDx1 - lineGap > 0){
            stroke.lineTo(newDx1 - shortAxis*0.14f, y);
        }

        stroke.moveTo(right, y);

        if(newDx1 + lineGap < right){
            stroke.lineTo(shortAxis*0.14f + newDx1, y);
        }

        // The bottom quote is the point-mirror of the top one, so its centre is measured from the
        // right edge: centre 50 in a width of 200 gives 150.
        float dx2 = right - newDx1;
        float bottomY = bottom - y;

        // bottom
        stroke.moveTo(0, bottomY);

        if(dx2 - lineGap > 0){
            stroke.lineTo(dx2 - shortAxis*0.14f, bottomY);
        }

        stroke.moveTo(right, bottomY);

        if(dx2 + lineGap < right){
            stroke.lineTo(shortAxis*0.14f + dx2, bottomY);
        }

        strokePaths.add(stroke);

        //fill
        Path fillPath = new Path();

        // Repeats the clamp on newDx1 so the filled quote marks sit centred in the gap left in the
        // stroke rules.
        float centerX = xCoord;

        if(diff < 0){
            centerX = shortAxis*0.12f;
        }

        if(centerX + dx1 > right){
            centerX = right - shortAxis*0.12f;
        }

        float wd1 = shortAxis*0.12f;
        float quoteLeft = centerX - wd1;
        float hd2 = shortAxis*0.15f;
        fillPath.moveTo(quoteLeft, hd2);

        float rx = shortAxis*0.1f;
        float innerGap = shortAxis*0.02f;
        float ry = shortAxis*0.075f;
        float x = centerX - innerGap;

        // Each quote mark is an arc from its outer edge to the inner edge, a short drop, a tail
        // arc back to hd2, then a box down to quoteBottom. If the arc data cannot be read, the arc
        // is skipped and the outline continues with straight lines only.
        JSONObject ellipseCurve = PathUtil.getArcCurve(rx, rx, x, ry, Boolean.FALSE, Boolean.FALSE, quoteLeft, hd2);
        try {
            fillPath = drawEllipseCurve(ellipseCurve, fillPath);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // With shortAxis=100: ry=7.5, notchY=11.25, hd2=15, quoteBottom=22.5, so each mark spans y
        // 7.5..22.5 at the top of the shape.
        float notchY = ry*1.5f;
        fillPath.lineTo(x, notchY);

        float tailRx = shortAxis*0.05f;
        float tailRy = tailRx*1.5f;
        float tailDx = shortAxis*0.07f;

        ellipseCurve = PathUtil.getArcCurve(tailRx, tailRy, centerX - tailDx, hd2, Boolean.TRUE, Boolean.FALSE, x, notchY);
        try {
            fillPath = drawEllipseCurve(ellipseCurve, fillPath);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        fillPath.lineTo(x, hd2);
        float quoteBottom = shortAxis*0.225f;
        fillPath.lineTo(x, quoteBottom);
        fillPath.lineTo(quoteLeft, quoteBottom);
        fillPath.close();

        // Second mark of the pair, drawn mirrored across centerX with its arcs starting from the
        // inner edge.
        x = centerX + innerGap;

        fillPath.moveTo(x, hd2);

        float quoteRight = centerX + wd1;

        ellipseCurve = PathUtil.getArcCurve(rx, rx, quoteRight, ry, Boolean.FALSE, Boolean.FALSE, x, hd2);

        try {
            fillPath = drawEllipseCurve(ellipseCurve, fillPath);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        fillPath.lineTo(quoteRight, notchY);

        ellipseCurve = PathUtil.getArcCurve(tailRx, tailRy, centerX + tailDx, hd2, Boolean.TRUE, Boolean.FALSE, quoteRight, notchY);

        try {
            fillPath = drawEllipseCurve(ellipseCurve, fillPath);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        fillPath.lineTo(quoteRight, hd2);
        fillPath.lineTo(quoteRight, quoteBottom);
        fillPath.lineTo(x, quoteBottom);
        fillPath.close();

        // mirrored quotes at the bottom
        float mirrorX = right - centerX;
        // Bottom marks reuse the top geometry reflected about the bottom edge, so every y is
        // measured up from bottom.
        float mirrorTop = bottom - hd2;
        float mirrorArcY = bottom - ry;
        float mirrorNotchY = bottom - notchY;
        float mirrorBottom = bottom - quoteBottom;

        x = mirrorX - innerGap;
        fillPath.moveTo(x, mirrorTop);

        float moveX = mirrorX - wd1;
        ellipseCurve = PathUtil.getArcCurve(rx, rx, moveX, mirrorArcY, Boolean.FALSE, Boolean.FALSE, x, mirrorTop);
        try {
            fillPath = drawEllipseCurve(ellipseCurve, fillPath);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        fillPath.lineTo(moveX, mirrorNotchY);

        ellipseCurve = PathUtil.getArcCurve(tailRx, tailRy, mirrorX - tailDx, mirrorTop, Boolean.TRUE, Boolean.FALSE, moveX, mirrorNotchY);
        try {
            fillPath = drawEllipseCurve(ellipseCurve, fillPath);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        fillPath.lineTo(moveX, mirrorTop);
        fillPath.lineTo(moveX, mirrorBottom);
        fillPath.lineTo(x, mirrorBottom);
        fillPath.close();

        moveX = mirrorX + wd1;
        fillPath.moveTo(moveX, mirrorTop);

        x = mirrorX + innerGap;
        ellipseCurve = PathUtil.getArcCurve(rx, rx, x, mirrorArcY, Boolean.FALSE, Boolean.FALSE, moveX, mirrorTop);

        try {
            fillPath = drawEllipseCurve(ellipseCurve, fillPath);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        fillPath.lineTo(x, mirrorNotchY);

        ellipseCurve = PathUtil.getArcCurve(tailRx, tailRy, mirrorX + tailDx, mirrorTop, Boolean.TRUE, Boolean.FALSE, x, mirrorNotchY);

        try {
            fillPath = drawEllipseCurve(ellipseCurve, fillPath);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        fillPath.lineTo(x, mirrorTop);
        // Closes the last bottom mark with the helper in place of the explicit lineTo/lineTo/close
        // used for the other marks.
        PathUtils.addTriangle(fillPath, x, mirrorBottom, moveX, mirrorBottom);

        // Everything drawn so far becomes one finished fill path; drawing continues on a new path
        // that starts at (0, y).
        Path triangle = PathSplitter.startNewPath(fillPaths, fillPath, 0.0f, y);

        // This second fill path starts with the band between the two rule lines, so a fill covers
        // the body of the shape.
        triangle.lineTo(right, y);
        triangle.lineTo(right, bottomY);

        PathUtils.addTriangle(triangle, 0.0f, bottomY, 0.0f, y);

        // Same clamp as centerX and newDx1, using wd1 (equal to dx1 apart from float rounding) as
        // the margin.
        float lineX = xCoord;

        if(diff < 0){
            lineX = wd1;
        }

        if(lineX + dx1 > right){
            lineX = right - wd1;
        }

        // top
        triangle.moveTo(0, y);

        if(lineX - lineGap > 0){
            triangle.lineTo(lineX - shortAxis*0.14f, y);
        }

        triangle.moveTo(right, y);

        if(lineX + lineGap < right){
            triangle.lineTo(shortAxis*0.14f + lineX, y);
        }

        float mirrorLineX = right - lineX;

        // bottom
        triangle.moveTo(0, bottomY);

        if(mirrorLineX - lineGap > 0){
            triangle.lineTo(mirrorLineX - shortAxis*0.14f, bottomY);
        }

        triangle.moveTo(right, bottomY);

        if(mirrorLineX + lineGap < right){
            triangle.lineTo(shortAxis*0.14f + mirrorLineX, bottomY);
        }

        // xCoord is overwritten here with the clamped value, so the raw value computed from adj is
        // lost after this point.
        if(diff < 0){
            xCoord = wd1;
        }

        if(xCoord + dx1 > right){
            xCoord = right - wd1;
        }

        // The quote marks are drawn again on the band path, matching the ones on the first fill
        // path.
        quoteLeft = xCoord - wd1;
        triangle.moveTo(quoteLeft, hd2);

        x = xCoord - innerGap;

        ellipseCurve = PathUtil.getArcCurve(rx, rx, x, ry, Boolean.FALSE, Boolean.FALSE, quoteLeft, hd2);

        try {
            triangle = drawEllipseCurve(ellipseCurve, triangle);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        triangle.lineTo(x, notchY);

        ellipseCurve = PathUtil.getArcCurve(tailRx, tailRy, xCoord - tailDx, hd2, Boolean.TRUE, Boolean.FALSE, x, notchY);

        try {
            triangle = drawEllipseCurve(ellipseCurve, triangle);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        triangle.lineTo(x, hd2);
        triangle.lineTo(x, quoteBottom);

        triangle.lineTo(quoteLeft, quoteBottom);
        triangle.close();
        x = xCoord + innerGap;
        triangle.moveTo(x, hd2);

        quoteRight = xCoord + wd1;
        ellipseCurve = PathUtil.getArcCurve(rx, rx, quoteRight, ry, Boolean.FALSE, Boolean.FALSE, x, hd2);

        try {
            triangle = drawEllipseCurve(ellipseCurve, triangle);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        triangle.lineTo(quoteRight, notchY);

        ellipseCurve = PathUtil.getArcCurve(tailRx, tailRy, xCoord + tailDx, hd2, Boolean.TRUE, Boolean.FALSE, quoteRight, notchY);

        try {
            triangle = drawEllipseCurve(ellipseCurve, triangle);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        triangle.lineTo(quoteRight, hd2);
        triangle.lineTo(quoteRight, quoteBottom);

        triangle.lineTo(x, quoteBottom);
        triangle.close();

        mirrorX = right - xCoord;
        x = mirrorX - innerGap;
        triangle.moveTo(x, mirrorTop);
        moveX = mirrorX - wd1;
        ellipseCurve = PathUtil.getArcCurve(rx, rx, moveX, mirrorArcY, Boolean.FALSE, Boolean.FALSE, x, mirrorTop);

        try {
            triangle = drawEllipseCurve(ellipseCurve, triangle);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        triangle.lineTo(moveX, mirrorNotchY);

        ellipseCurve = PathUtil.getArcCurve(tailRx, tailRy, mirrorX - tailDx, mirrorTop, Boolean.TRUE, Boolean.FALSE, moveX, mirrorNotchY);

        try {
            triangle = drawEllipseCurve(ellipseCurve, triangle);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        triangle.lineTo(moveX, mirrorTop);
        triangle.lineTo(moveX, mirrorBottom);

        triangle.lineTo(x, mirrorBottom);
        triangle.close();

        moveX = mirrorX + wd1;
        triangle.moveTo(moveX, mirrorTop);
        x = mirrorX + innerGap;
        ellipseCurve = PathUtil.getArcCurve(rx, rx, x, mirrorArcY, Boolean.FALSE, Boolean.FALSE, moveX, mirrorTop);

        try {
            triangle = drawEllipseCurve(ellipseCurve, triangle);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        triangle.lineTo(x, mirrorNotchY);

        ellipseCurve = PathUtil.getArcCurve(tailRx, tailRy, mirrorX + tailDx, mirrorTop, Boolean.TRUE, Boolean.FALSE, x, mirrorNotchY);

        try {
            triangle = drawEllipseCurve(ellipseCurve, triangle);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        triangle.lineTo(x, mirrorTop);
        triangle.lineTo(x, mirrorBottom);
        triangle.lineTo(moveX, mirrorBottom);
        triangle.close();

        PathInfo pathInfo = new PathInfo();
        pathInfo.setStrokePaths(strokePaths);
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setConnectors(getRectConnectorPoints(right, bottom, left, top));
        // The text box spans the full width and sits between the bottoms of the top marks and the
        // tops of the mirrored bottom marks.
        pathInfo.setTextBox(new RectF(left, quoteBottom, right, mirrorBottom));
        return pathInfo;
    }

    private static PathInfo callout1(float left, float top, float right, float bottom, ArrayList<Float> adjustValues, int pptIdx) {
        // The three callout variants differ only in the count passed here; the shape-index
        // parameter is not used.
        return computeCallout(left, top, right, bottom, adjustValues, 1, false, false);
    }

    private static PathInfo callout2(float left, float top, float right, float bottom, ArrayList<Float> adjustValues, int pptIdx) {
        return computeCallout(left, top, right, bottom, adjustValues, 2, false, false);
    }

    private static PathInfo callout3(float left, float top, float right, float bottom, ArrayList<Float> adjustValues, int pptIdx) {
        return computeCallout(left, top, right, bottom, adjustValues, 3, false, false);
    }

    private static PathInfo can(float left, float top, float right, float bottom, ArrayList<Float> adjustValues, int ppIdx) {

        ArrayList<Path> strokePaths = new ArrayList<>();
        ArrayList<Path> fillPaths = new ArrayList<>();
        Float[] connector1 = new Float[3];

        float a = adjustValues.get(0).floatValue();

        // The handle offset is converted to an absolute height against bottom. Its ratio to the
        // shorter side is then written back into adjustValues, so the caller's list is changed.
        a = getCoordinates(a, right, bottom, 0.5f, 'y');

        float newAdj = a/Math.min(right, bottom);
        adjustValues.set(0, newAdj);

        // a is now half the ellipse height of the lid, so both the top and bottom ellipses are 2*a
        // tall.
        a = (float) (0.5 * a);
        float pathEndY = bottom - a;

        Path path = new Path();
        path.moveTo(left, top+a);
        path.lineTo(left, top+ pathEndY);
        RectF coverRect = new RectF(left, top+ pathEndY -a, left + right, top+ bottom);
        float sweepAngle = 180f;

        float startAngle = (float) (0.5 * right);
        // Walks the front half of the bottom ellipse, from 180 degrees backwards to 0.
        path.arcTo(coverRect, sweepAngle, -sweepAngle );
        path.lineTo(left + right, top+a);
        RectF topRect = new RectF(left,top, left + right, top+ a*2);
        float rectEndY = a+a;
        path.arcTo(topRect,0f, -180f );

        // First fill path: the body outline. The next fill path, started at the lid's left point,
        // is the full top ellipse (two half sweeps) so the lid can be filled separately.
        path = PathSplitter.startNewPath(fillPaths, path, left, top+a);

        PointF startPoint = new PointF(left, top + pathEndY);

        path.lineTo(startPoint.x, startPoint.y);

        RectF rectF1 = new RectF(left,top,right+left,top+ a*2);
        path.arcTo(rectF1, 180.0f, 180.0f);

        path.arcTo(rectF1, 0.0f, 180.0f);

        // Stroke path: full lid ellipse plus the sides and the front half of the bottom, so the
        // back half of the bottom is never stroked.
        path = PathSplitter.startNewPath(fillPaths, path, left, top+a);

        RectF rectF2 = new RectF(left,top,right+left,top+ a*2);

        path.arcTo(rectF2, 180.0f, 180.0f);
        path.arcTo(rectF2, 0.0f, 180.0f);
        path.lineTo(left, top + pathEndY);

        RectF bottomRect = new RectF(left,top+pathEndY-a, right+left, top+ bottom);
        path.arcTo(bottomRect, 180.0f, -180.0f);
        path.lineTo(left + right, top+a);
        strokePaths.add(path);

        ArrayList<PointF> handles = new ArrayList<>();
        PointF midHandle = new PointF();
        midHandle.x = startAngle + left;
        midHandle.y = rectEndY + top;
        handles.add(midHandle);

        float left2 = (float) (0.5 * bottom);
        float top2 = rectEndY;
        // The text box starts below the lid (y = 2a) and stops where the bottom ellipse begins, in
        // shape-local coordinates.
        RectF textBox = new RectF(0,top2,right,pathEndY);
        float y1 = 0.0f;
        ArrayList<Float[]> connectors = new ArrayList<>();
        connector1[0] = startAngle;
        connector1[1] = top2;
        connector1[2] = 270f;

        connectors.add(connector1);
        connectors.add(new Float[]{startAngle, y1, 270f});
        connectors.add(new Float[]{y1, left2, 180f});
        connectors.add(new Float[]{startAngle, bottom, 90f});
        // Connector entries are x, y, direction in degrees; y1 is 0, so this right-side connector
        // points at 0 degrees.
        connectors.add(new Float[]{right, left2, y1});
        return PathInfoFactory.createPathInfo(fillPaths, strokePaths, handles, textBox, connectors);
    }

    private static PathInfo chevron(float left, float top, float right, float bottom, ArrayList<Float> adjustValues, int pptsIndex) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();
        Float[] connector1 = new Float[3];
        Float[] connector2 = new Float[3];

        float adjValue = adjustValues.get(0);

        // adj is a fraction of the width; the notch depth and the point inset are both adjValue.
        adjValue = adjValue*right;

        float adjValue1 = right-adjValue;
        float halfRight = (float) (0.5*bottom);
        path.moveTo(left+adjValue1, top);
        path.lineTo(left+right, top+halfRight);
        path.lineTo(left+adjValue1, top +bottom);
        path.lineTo(left, top +bottom);

        PathUtils.addTriangle(path, left+adjValue, top +halfRight, left, top);
        // The outline is one fill path; it is reused as the stroke path below.
        ArrayList<PointF> handles = PathListAppender.addPathToList(fillPaths, path);

        PointF startPoint = new PointF();
        startPoint.x = left+adjValue1;
        startPoint.y = top;
        handles.add(startPoint);

        float textDiff = adjValue1 - adjValue;
        // When the notch and point overlap (textDiff not positive, by how mathIfElse is used), the
        // text box falls back to the full width.
        float rectLeftX = mathIfElse(textDiff, adjValue, 0.0f);
        float rectRightX = mathIfElse(textDiff, adjValue1, right);

        float midX = (float) (0.5*adjValue1);
        RectF textBoundingRect = new RectF(rectLeftX, 0.0f, rectRightX, bottom);

        ArrayList<Float[]> connectors = new ArrayList<>();
        connector1[0] = midX;
        connector1[1] = 0.0f;
        connector1[2] = 270.0f;
        connectors.add(connector1);
        connectors.add(new Float[]{adjValue, halfRight, 180.0f});
        connector2[0] = midX;
        connector2[1] = bottom;
        connector2[2] = 90.0f;
        connectors.add(connector2);
        connectors.add(new Float[]{right, halfRight, 0.0f});

        return PathInfoFactory.createPathInfo(fillPaths,fillPaths,handles ,textBoundingRect,connectors);
    }

    private static PathInfo chord(float left, float top, float right, float bottom, ArrayList<Float> adjustValues, int pptIdx) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();
        Float adjX = adjustValues.get(0);
        float startAngle = adjX.floatValue();
        Float adjY = adjustValues.get(1);
        float endAngle = adjY.floatValue();
        // The adjust values are angles in radians here, but Path.arcTo takes degrees.
        float startAngleDegrees = (float) Math.toDegrees(startAngle);
        float endAngleDegrees = (float) Math.toDegrees(endAngle);
        float right2 = (float) (0.5*right);
        float bottom2 = (float) (0.5*bottom);

        float[] coordinates = getEllipseCoordinates(startAngle, endAngle, right2, bottom2);

        float point1X = coordinates[0];
        float point1Y = coordinates[1];
        float point2X = coordinates[2];
        float point2Y = coordinates[3];

        PointF startPoint = new PointF(left + point1X, top + point1Y);

        path.moveTo(startPoint.x, startPoint.y);

        RectF rectF = new RectF(left,top,left + right,top + bottom);

        float ellStartAngle = startAngleDegrees;

        // Negative start angles are moved into 0..360; a negative sweep gets 360 added so the arc
        // always runs clockwise from start to end.
        if (startAngleDegrees < (float) 0){
            ellStartAngle = (float) 360 + startAngleDegrees;
        }

        float ellSweepAngle = endAngleDegrees - ellStartAngle;
        if (ellSweepAngle < (float) 0){
            ellSweepAngle = (float) 360 + ellSweepAngle;
        }

        path.arcTo(rectF, ellStartAngle, ellSweepAngle);
        // Closing straight back to the start point draws the chord.
        path.close();
        fillPaths.add(path);

        ArrayList<PointF> handles = new ArrayList<>();
        PointF startHandle = new PointF();
        startHandle.x = startPoint.x;
        startHandle.y = startPoint.y;
        PointF endHandle = ShapePointCollector.addPoint(handles, startHandle);
        endHandle.x = point2X + left;
        endHandle.y = point2Y + top;
        handles.add(endHandle);

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{point1X, point1Y, adjX});
        connectors.add(new Float[]{point2X, point2Y, adjY});

        // Connector directions use the raw angle values, with the span wrapped by 360 when the end
        // is before the start.
        float x = ifElse(endAngle - startAngle, endAngle - startAngle, (endAngle - startAngle) + 360.0f);
        float connectorX = (point1X + point2X) * 0.5f;
        float connctorY = (point1Y + point2Y) * 0.5f;
        float a25 = ((startAngle + (x * 0.5f)) - 180.0f);
        connectors.add(new Float[]{connectorX, connctorY, a25});
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(fillPaths);
        pathInfo.setConnectors(connectors);
        pathInfo.setTextBox(getTextBox(right2,bottom2));
        pathInfo.setHandles(handles);
        return pathInfo;
    }

    private static PathInfo circle_filler(float left, float top, float right, float bottom, ArrayList<Float> adjustValues, int pptIdx) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        float adj0 = adjustValues.get(0).floatValue();
        // At adj0 exactly 0 or 1 the start and end angles would meet, and an arc whose ends meet
        // draws nothing; a 1e-5 rad nudge keeps a near-full or near-empty arc. With adj0=0.5 the
        // angles are 0.5*pi and 1.5*pi.
        float startAngle = (float) ((adj0 == 0.0f ? -1.0E-5d : adj0 == 1.0f ? 1.0E-5d : 0.0d) + ((1.0f - adj0) * 3.141592653589793d));
        float endAngle = (float) (((adj0 == 0.0f ? 1.0E-5d : adj0 == 1.0f ? -1.0E-5d : 0.0d) + ((1.0f + adj0) * 3.141592653589793d)));
        float halfRight = right * 0.5f;
        float halfBottom = bottom * 0.5f;
        float[] coordinates = getEllipseCoordinates(startAngle, endAngle, halfRight, halfBottom);
        float startX = coordinates[0];
        float startY = coordinates[1];
        float endX = coordinates[2];
        float endY = coordinates[3];
        Path path = LinePathBuilder.create(startX, startY, startX, startY);

        // The large-arc flag comes from the angle span, since an SVG-style endpoint arc alone
        // cannot tell the short way round from the long way.
        boolean largeArc = isLargeArc(startAngle, endAngle);
        boolean sweep = false;
        JSONObject ellipseCurve = PathUtil.getArcCurve(halfRight, halfBottom, endX, endY, sweep, largeArc, startX, startY);

        try {
            path = drawEllipseCurve(ellipseCurve, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayList<PointF> points = PathListAppender.addPathToList(fillPaths, path);

        PointF point1 = new PointF();
        point1.x = startX;
        point1.y = startY;
        PointF point2 = ShapePointCollector.addPoint(points, point1);
        point2.x = endX;
        point2.y = endY;
        points.add(point2);

        float x = 0.0f;
        float y = 0.0f;
        ArrayList<Float[]> connectors = getOvalConnectorPoints(right, bottom, x, y);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(fillPaths);
        pathInfo.setTextBox(getTextBox(halfRight, halfBottom));
        pathInfo.setConnectors(connectors);
        pathInfo.setHandles(points);
        return pathInfo;
    }
}
