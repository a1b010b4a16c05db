package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.BboxPathStepHelper;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pathbuilder.LinePathBuilder;
import app.path.ops.PathUtils;

/**
 * Helper class to generate Paths required for Shapes
 **/

public class PathGenerator {

    /**
     * Only a stroke path is set; a line has no fill, text box, handles or connectors.
     */
    private static PathInfo line(float x, float y, float xOff, float yOff, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();
        Path path = new Path();
        path.moveTo(x,y);
        path.lineTo(xOff,yOff);
        pathList.add(path);
        PathInfo pathInfo = new PathInfo();
        pathInfo.setStrokePaths(pathList);
        return pathInfo;
    }

    /**
     * Helper method to generate path for type lshape
     * @param x     : x offset of the shape
     * @param y     : y offset of the shape
     * @param width : width of the shape
     * @param height: height of the shape
     * @param adjList : adjustment list for the shape
     * @param shapeType : type of shape
     * @return PathInfo (PathList, connectors, textRect etc)
     **/

    private static PathInfo lshape(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();
        Path path = new Path();
        // adj1 is measured from the bottom: P lies adj1 above the bottom edge and adj2 from the
        // left edge.
        float adj1 = getCoordinates(adjList.get(0), width, height, 1F, 'y');
        float adj2 = getCoordinates(adjList.get(1), width, height, 1F, 'x');
        float y1 = height - adj1;
        float x1 = adj2;
        float x2 = width;
        float y2 = height;
        // (x1,y1) => coordinate of point P.
        // (x2,y2) => coordinate of point Q.
        path.moveTo(x+x1,y+0);
        path.lineTo(x+x1,y+y1);
        path.lineTo(x+x2,y+y1);
        path.lineTo(x+x2,y+y2);
        path.lineTo(x+0,y+y2);
        path.lineTo(x+0,y+0);
        path.close();
        pathList.add(path);
        ArrayList<PointF> handles = new ArrayList<>();
        PointF pntAdj1 = new PointF();
        pntAdj1.x = x;
        pntAdj1.y = y+y1;
        // The first handle is added to handles through addPoint and its returned point is then
        // moved to P's top edge for the second handle; the order of handles follows the order of
        // the adjustments.
        PointF pntAdj2 = ShapePointCollector.addPoint(handles, pntAdj1);
        pntAdj2.x = x + x1;
        pntAdj2.y = y;
        handles.add(pntAdj2);
        float textCenterX1 = (float) (x1 * 0.5);
        float textCenterY1 = (float) ((y1 + y2) * 0.5);
        // The text box widens to the full width only when the shape is wider than tall; otherwise
        // it stays within the upright stem.
        float textCenterX2 = mathIfElse(x2 - y2, x2, x1);
        float textCenterY2 = mathIfElse(x2 - y2, y1, 0);
        RectF textRect = new RectF(0,textCenterY2,textCenterX2,y2);
        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{x2, textCenterY1, 0F});
        connectors.add(new Float[]{(float) (x2 * 0.5), y2, 90F});
        connectors.add(new Float[]{0F , (float) (y2 * 0.5), 180F});
        connectors.add(new Float[]{textCenterX1 , 0F, 270F});
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(pathList);
        pathInfo.setStrokePaths(pathList);
        pathInfo.setConnectors(connectors);
        pathInfo.setTextBox(textRect);
        pathInfo.setHandles(handles);
        return pathInfo;
    }

    private static PathInfo magnetic_disk(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        // h is a sixth of the height, so each elliptic cap is a third of the height tall.
        float h = (1f / 6f) * height;
        ArrayList<Path> pathList = new ArrayList<>();
        Path path = new Path();
        float x1 = x;
        float y1 = y;
        float x2 = width;
        float y2 = height;
        path.moveTo(x1, y1 + h);
        RectF rectTop = new RectF(x1, y1, x1 + x2, y1 + (2 * h));
        // The top ellipse is drawn in full, upper half then lower half, so the lid shows as a
        // closed ring.
        path.arcTo(rectTop, 180f, 180f);
        path.arcTo(rectTop, 0f, 180f);
        path.lineTo(x1, y1+y2-h);
        RectF rectBtm = new RectF(x1, y1+y2-h-h, x1+x2, y1+y2);
        path.arcTo(rectBtm, 180f, -180f);
        path.lineTo(x1+x2, y1+h);
        RectF rectMid = new RectF(x1, y1, x1+x2, y1+(2 * h));
        path.arcTo(rectMid, 0f, 180f);
        pathList.add(path);
        // The text box starts below the lid (one third of the height) and stops above the bottom
        // arc (five sixths).
        float centerh1 = 0.33333334f * height;
        float centerh2 = 0.8333333f * height;
        float centerX = 0.5f * width;
        RectF textRect = new RectF(x1, y1+centerh1, x1+x2, y1+centerh2);
        Float[] topCntr = new Float[]{ centerX, centerh1, 270f};
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, x, y);
        connectors.add(topCntr);
        return com.zoho.shapes.util.PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathList, pathList, textRect, connectors);
    }

    private static PathInfo man(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<Path>();

        //Constants are calculated by taking value of y,w,h of bbox as 0,128,128 respectively.
        float w = width/128;
        float h = height/128;
        // head
        Path path1 = new Path();
        path1.moveTo(73*w, 19*h);
        path1.cubicTo(73*w,24.6f*h,69*w,30.1f*h,64*w,30.1f*h);
        path1.cubicTo(59*w,30.1f*h,55*w,24.6f*h,55*w,19*h);
        path1.cubicTo(55*w,13.4f*h,59*w,8.9f*h,64*w,8.9f*h);
        path1.cubicTo(69*w,8.9f*h,73*w,13.4f*h,73*w,19*h);
        path1.close();
        pathList.add(path1);


        // body and arms
        Path path2 = new Path();
        path2.moveTo(96.3f*w, 59.3f*h);
        path2.lineTo(78*w, 27*h);
        path2.lineTo(73.3f*w, 27*h);
        path2.cubicTo(71.1f*w,30*h,67.7f*w,32*h,64*w,32*h);
        path2.cubicTo(61.3f*w,32*h,56.9f*w,30*h,54.7f*w,27*h);
        path2.lineTo(50*w, 27*h);
        path2.lineTo(31.8f*w, 59.3f*h);
        path2.cubicTo(30.6f*w, 61.8f*h,31.7f*w, 64.8f*h, 34.2f*w, 65.9f*h);
        path2.cubicTo(36.7f*w, 67.1f*h, 39.7f*w, 66*h, 40.8f*w, 63.5f*h);
        path2.lineTo(49*w, 49.4f*h);
        path2.lineTo(48*w, 73*h);
        path2.lineTo(80*w, 73*h);
        path2.lineTo(79*w, 49.3f*h);
        path2.lineTo(87.2f*w, 63.5f*h);
        path2.cubicTo(88.4f*w, 66f*h, 91.3f*w, 67.1f*h, 93.8f*w, 65.9f*h);
        path2.cubicTo(96.4f*w, 64.8f*h, 97.4f*w, 61.8f*h, 96.3f*w, 59.3f*h);
        path2.close();
        pathList.add(path2);


        // left leg
        Path path3 = new Path();
        path3.moveTo(57*w, 119*h);
        path3.lineTo(57*w, 119*h);
        path3.cubicTo(59.8f*w,119*h,62*w,116.8f*h,62*w,114*h);
        path3.lineTo(63*w, 75*h);
        path3.lineTo(51*w, 75*h);
        path3.lineTo(52*w, 114*h);
        path3.cubicTo(52*w,116.8f*h,54.2f*w,119*h,57*w,119*h);
        path3.close();
        pathList.add(path3);


        // right leg
        Path path4 = new Path();
        path4.moveTo(71*w, 119*h);
        path4.lineTo(71*w, 119*h);
        path4.cubicTo(73.8f*w,119*h,76*w,116.8f*h,76*w,114*h);
        path4.lineTo(77*w, 75*h);
        path4.lineTo(65*w, 75*h);
        path4.lineTo(66*w, 114*h);
        path4.cubicTo(66*w,116.8f*h,68.2f*w,119*h,71*w,119*h);
        path4.close();
        pathList.add(path4);

        RectF rect = new RectF(0,0,width, height);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, 0,0);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathList, pathList, rect, connectors);
    }

    private static PathInfo manual_input(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();

        // The top edge slopes from 20% of the height at the left to 0 at the right, so its
        // midpoint connector sits at 10%.
        float nHeight = (float) (height * 0.2);

        Path path = new Path();

        path.moveTo(x, y+nHeight);
        path.lineTo(x+width, y);
        path.lineTo(x+width, y+height);
        path.lineTo(x, y+height);
        path.close();
        pathList.add(path);

        Float[] connec1 = new Float[]{0.5f*width, 0.1f*height, 270f};
        Float[] connec2 = new Float[]{0f, 0.5f*height, 180f};
        Float[] connec3 = new Float[]{0.5f*width, height, 90f};
        Float[] connec4 = new Float[]{width, 0.5f*height, 0f};

        RectF textRect = new RectF(0,nHeight,width,height);
        ArrayList<Float[]> connectors = new ArrayList<Float[]>();
        connectors.add(connec1);
        connectors.add(connec2);
        connectors.add(connec3);
        connectors.add(connec4);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathList, pathList, textRect, connectors);
    }

    private static PathInfo manual_operation(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();

        // The bottom is inset by a fifth of the width on each side; the side connectors sit at 10%
        // and 90%, midway along the slanted edges.
        float nWidth = (float) (width * 0.2);

        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x + nWidth, y + height);
        path.lineTo(PathStepHelper.lineToAndSum(x, width - nWidth, path, y + height, x, width), y);
        path.close();
        pathList.add(path);

        Float[] connec1 = new Float[]{0.5f * width, 0f, 270f};
        Float[] connec2 = new Float[]{0.1f * width, 0.5f * height, 180f};
        Float[] connec3 = new Float[]{0.5f * width, height, 90f};
        Float[] connec4 = new Float[]{0.9f * width, 0.5f * height, 0f};

        RectF textRect = new RectF(nWidth,0,(width-nWidth),height);
        ArrayList<Float[]> connectors = new ArrayList<Float[]>();
        connectors.add(connec1);
        connectors.add(connec2);
        connectors.add(connec3);
        connectors.add(connec4);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathList, pathList, textRect, connectors);
    }

    /**
     * Returns y1 when x is strictly positive; zero and negative values both give y2.
     */
    private static float mathIfElse(float x, float y1, float y2) {
        if (x > 0) {
            return y1;
        } else {
            return y2;
        }
    }

    private static PathInfo merge(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();
        Path path = new Path();
        float pt3x = (float) (width * 0.5);
        float pt3y = height;

        path.moveTo(x+0,y+0);
        // The triangle points down: from the top left across the top edge to the right and down to
        // the bottom centre.
        path.lineTo(BboxPathStepHelper.lineToAndSum(y, pt3y, path, x + pt3x, x, width), y);
        path.close();
        pathList.add(path);

        // The text box is the middle half of the width across the upper half of the height, where
        // the triangle is wide enough.
        float textCenterLeft = (float) (width * 0.25);
        float textTop = 0F;
        float textRight = (float) (width * 0.75);
        float textBottom = (float) (height * 0.5);
        RectF textRect = new RectF(textCenterLeft,textTop,textRight,textBottom);
        ArrayList<Float> pathCoord = new ArrayList<>();

        pathCoord.add(textCenterLeft);
        pathCoord.add(textTop);
        pathCoord.add(textRight);
        pathCoord.add(textBottom);
        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{pt3x, 0F, 270F});
        connectors.add(new Float[]{textCenterLeft , (float) textBottom, 180F});
        connectors.add(new Float[]{pt3x , pt3y, 90F});
        connectors.add(new Float[]{textRight, (float) textBottom, 0F});
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathList, pathList, textRect, connectors);
    }

    private static PathInfo meter_needle(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();
        float centerX = (float) (0.5 * width);
        float centerY = (float) (0.5 * height);
        float medX = centerX * 0.05f;
        float medY = centerY * 0.05f;

        float val = adjList.get(0);

        // The tip lies on the inscribed ellipse at angle val, taken as radians; both start and end
        // are asked for but only the first point is used.
        float[] pt1Coord = getEllipseCoordinates(val, 0, centerX, centerY, centerX, centerY);
        float p1x = pt1Coord[0];
        float p1y = pt1Coord[1];

        // The needle base uses two points on a small ellipse (5% of the half-size) a quarter turn
        // either side of the needle angle, so the base stays perpendicular to the needle.
        float[] pt2Coord = getEllipseCoordinates((float) (val - 0.5 * Math.PI), (float) (val + 0.5 * Math.PI), medX, medY, centerX, centerY);
        float p2x = pt2Coord[0];
        float p2y = pt2Coord[1];
        float p3x = pt2Coord[2];
        float p3y = pt2Coord[3];
        Path path = new Path();
        path.moveTo(p1x, p1y);
        path.lineTo(p3x , p3y );
        // The arc joins the two base points round the back of the small ellipse; if it cannot be
        // read as JSON the error is only printed and the path goes straight back to the tip.
        JSONObject cordinate = PathUtil.getArcCurve(medX, medY, p2x, p2y, false, false, p3x, p3y);
        try {
            path = drawEllipseCurve(cordinate, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        path.lineTo(p1x, p1y);
        pathList.add(path);
        RectF rect = new RectF(0,0,width, height);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, 0,0);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathList, pathList, rect, connectors);
    }

    private static PathInfo minus(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();
        Path path = new Path();
        float y1 = (float) (height * 0.5);
        float x1 = (float) (width * 0.5);
        float y2 = (float) ( adjList.get(0) * height * 0.5);
        // The bar spans about 36.7% of the width each side of the centre; its half-thickness is
        // adj * height / 2, so adj 0.2 on height 100 gives a bar 20 tall.
        float deltaX = width * 0.36745f;
        float deltaY = y2;

        float xOff1 = x+x1-deltaX;
        float yOff1 = y+y1-deltaY;
        float xOff2 = x+x1+deltaX;
        float yOff2 = y+y1-deltaY;
        float xOff3 = x+x1+deltaX;
        float yOff3 = y+y1+deltaY;
        float xOff4 = x+x1-deltaX;
        float yOff4 = y+y1+deltaY;

        path.moveTo(xOff1,yOff1);
        path.lineTo(xOff2,yOff2);
        path.lineTo(xOff3,yOff3);
        path.lineTo(xOff4,yOff4);
        path.close();
        ArrayList<PointF> handles = PathListHelper.addPathToList(pathList, path);
        PointF pntAdj1 = new PointF();
        pntAdj1.x = x;
        pntAdj1.y = yOff1;
        handles.add(pntAdj1);

        float textCenterLeft = x1-deltaX;
        float textCenterTop = y1-deltaY;
        float textCenterRight = x1+deltaX;
        float textCenterBottom = y1+deltaY;
        RectF textRect = new RectF(textCenterLeft,textCenterTop,textCenterRight,textCenterBottom);
        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{textCenterRight ,y1,0F});
        connectors.add(new Float[]{x1 ,textCenterBottom,90F});
        connectors.add(new Float[]{textCenterLeft ,y1,180F});
        connectors.add(new Float[]{x1 ,textCenterTop,270F});
        return PathInfoWithHandlesFactory.createPathInfoWithHandles(pathList, pathList, textRect, handles, connectors);
    }

    private static PathInfo mod_can(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();

        float c = 0.125f * width;
        float adjY = height - c;
        // The top ellipse rises from the bottom cap by adj * (height - 2c), where c is an eighth
        // of the width. Example: width 80, height 200, adj 0.5 gives c 10, adjY 190, top at 100.
        float adjHeight = (height - 2 * c) * adjList.get(0);
        adjHeight = adjY - adjHeight;
        Path line = LinePathBuilder.createLine(x, adjHeight, x, adjY);
        RectF rect = new RectF(x, adjY - c, x + width, adjY + c);
        line.arcTo(rect, 180f, -180f);
        line.lineTo(x + width, adjHeight);
        rect = new RectF(x, adjHeight - c, x + width, adjHeight + c);
        line.arcTo(rect, 0f, -180f);
        line.close();
        fillPaths.add(line);

        // Second fill path is the top face ellipse, filled over the body so the cap reads as a
        // separate surface.
        Path ellipse = new Path();
        ellipse.moveTo(x, adjHeight);
        ellipse.lineTo(x, adjY);
        RectF rectP = new RectF(x, adjHeight - c, x + width, adjHeight + c);
        ellipse.arcTo(rectP, 180f, 180f);
        ellipse.arcTo(rectP, 0f, 180f);
        ellipse.close();
        fillPaths.add(ellipse);

        // The stroke path is kept apart from the fill paths so the lid outline is drawn once and
        // the bottom arc only on the front side.
        Path path = new Path();
        path.moveTo(x, adjHeight);
        rectP = new RectF(x, adjHeight - c, x + width, adjHeight + c);
        path.arcTo(rectP, 180f, 180f);
        path.arcTo(rectP, 0f, 180f);
        path.lineTo(x, adjY);
        rectP = new RectF(x, adjY - c, x + width, adjY + c);
        path.arcTo(rectP, 180f, -180f);
        path.lineTo(x + width, adjHeight);
        strokePaths.add(path);

        RectF rect1 = new RectF(0, 0, width, height);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, 0,0);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, strokePaths, rect1, connectors);
    }

    private static PathInfo mod_parallelogram(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();
        float adj = width * adjList.get(0);
        float adjData = adj * 0.5f;
        float centerX = 0.5f * width;
        // The shape is built in local coordinates starting at the top right, so x and y are
        // ignored here; adj sets the slant, half of it per side.
        Path path = LinePathBuilder.createLine(width - adjData , 0, width, 0);
        PathUtils.addTriangle(path, centerX, height, centerX - adjData, height);
        pathList.add(path);
        RectF textRect1 = new RectF(0, 0, width, height);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, 0,0);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathList, pathList, textRect1, connectors);
    }

    private static PathInfo mod_rect(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();
        float adjX = adjList.get(0) * width;
        // The second adjustment counts up from the bottom, so 1 - adj turns it into a y value from
        // the top.
        float adjY = (1 - adjList.get(1)) * height;
        Path path = LinePathBuilder.createLine(0, height, adjX, height);
        PathUtils.addTriangle(path, adjX, adjY, 0, adjY);
        pathList.add(path);
        RectF textRect = new RectF(0, 0, width, height);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, 0,0);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathList, pathList, textRect, connectors);
    }

    private static PathInfo mod_round_rect(float x, float y, float width, float height, ArrayList<Float> adjList, int shapeType) {
        ArrayList<Path> pathList = new ArrayList<>();
        float minVal = 0f;
        float maxVal = 1f;
        if (adjList.size() == 3) {
            minVal = adjList.get(1);
            maxVal = adjList.get(2);
        }
        float deltaVal = maxVal - minVal;
        // val is the first adjustment rescaled into [minVal, maxVal]; with only one or two
        // adjustments the range stays 0..1, so adj 0.5 gives val 0.5.
        float val = minVal + adjList.get(0) * deltaVal;

        // rounding of the left edge, clamped at 0.1 and scaled to 0..0.5
        float adj = (float) ((val > 0.1 ? 0.1 : val) * 5);
        float centerX1 = 0.1f * width;
        float centerY1 = 0.5f * height;
        float startAngle = (float) ((1 - adj) * Math.PI);
        float endAngle = (float) ((adj + 1) * Math.PI);

        float[] ptCoord = getEllipseCoordinates(startAngle, endAngle, centerX1, centerY1, centerX1, centerY1);
        float p1x = ptCoord[0];
        float p1y = ptCoord[1];
        float p2x = ptCoord[2];
        float p2y = ptCoord[3];
        float centerX2;
        // centerX2 is capped at 0.9 * width so the straight edges stop where the right-hand
        // rounding begins.
        if (val >= 0.9) {
            centerX2 = (float) (0.9 * width);
        } else {
            centerX2 = val * width;
        }

        Path path = new Path();
        // The start point is offset by x and y, but the arc, lineTo and connector values that
        // follow are not, so the shape only lines up when x and y are 0.
        path.moveTo(x + p1x, y + p1y);
        JSONObject coordinate1 = PathUtil.getArcCurve(centerX1, centerY1, p2x, p2y , false, false, p1x, p1y);
        try {
            path = drawEllipseCurve(coordinate1, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // At or below 0.1 only the left arc is drawn and close() joins its ends, so no straight
        // top or bottom edge exists.
        if (val > 0.1) {
            path.lineTo(centerX2, 0);
        }

        // Above 0.9 the right edge becomes an arc whose horizontal radius grows from 0 toward
        // centerX1 as val goes from 0.9 to 1. Example: val 0.95 gives radius 0.5 * 0.1 * width.
        if (val > 0.9) {
            float g = 0.9f * width;
            float adjCenter = (val - 0.9f) * 10 * centerX1;
            JSONObject coordinate2 = PathUtil.getArcCurve(adjCenter, centerY1, g, height, false, false, g, 0f);
            try {
                path = drawEllipseCurve(coordinate2, path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (val > 0.1) {
            path.lineTo(centerX2, 0 + height);
        }
        path.close();
        pathList.add(path);
        RectF textRect = new RectF(0, 0, width, height);
        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, 0, 0);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathList, pathList, textRect, connectors);
    }

}
