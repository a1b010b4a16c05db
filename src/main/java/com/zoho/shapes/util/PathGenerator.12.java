package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.path.ops.PathUtils;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pathbuilders.LinePathBuilder;

public class PathGenerator {


    /**
     * Builds the division-sign shape: two round dots with a rectangular bar between them, all in
     * one path. It returns three adjustment handles, a text box over the bar and four connectors.
     */
    private static PathInfo divide(float x, float y, float width, float height, ArrayList<Float> adjVal, int adjCount) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();

        float[] dAdjRaw = DivideCall(adjVal, width, height, adjCount);
        // The first adjusted value is scaled by half the height, so the bar spans twice this
        // amount around the centre line. For example, 0.2 with height 100 gives a bar 10 above and
        // 10 below centre.
        float _breakHeight = (float) (dAdjRaw[0] * height * 0.5);
        float _breakGap = dAdjRaw[1] * height;
        float vertRadius = dAdjRaw[2] * height;

        float diam1 = (float) (0.36745 * width);

        float centerX = (float) (0.5 * width);
        float centerY = (float) (0.5 * height);
        float breakTopY = centerY - _breakHeight;
        float breakBottomY = centerY + _breakHeight;
        float dotTopCentreY = breakTopY - (_breakGap + vertRadius);
        // The second centre sits one radius above the top dot centre. The lower dot below is
        // placed at height minus this value, mirroring it about the shape's vertical middle.
        float dotBottomCentreY = dotTopCentreY - vertRadius;
        float dotLeftX = centerX - diam1;
        float dotRightX = centerX + diam1;
        float dotX = centerX - vertRadius;

        float circleCenterX = x + centerX;
        float circleLeft = circleCenterX - vertRadius;
        float flippedCenterX = height - dotBottomCentreY;
        float topCircleCenterY = x + dotBottomCentreY;
        float circleRight = circleCenterX + vertRadius;


        // upper dot
        path.moveTo(circleLeft, topCircleCenterY);

        // Four 90-degree arcTo calls that start at 180 degrees trace the full circle clockwise
        // from its left point. That left point is where the moveTo above leaves the pen.
        RectF circleRectTop = new RectF(circleLeft, topCircleCenterY - vertRadius,
                circleRight, topCircleCenterY + vertRadius);
        path.arcTo(circleRectTop, 180, 90);
        path.arcTo(circleRectTop, 270, 90);
        path.arcTo(circleRectTop, 0, 90);
        path.arcTo(circleRectTop, 90, 90);

        // lower dot
        float flippedCenterY = x + flippedCenterX;
        path.moveTo(circleLeft, flippedCenterY);


        RectF circleRectBottom = new RectF(circleLeft, flippedCenterY - vertRadius, circleRight,
                flippedCenterY + vertRadius);
        path.arcTo(circleRectBottom, 180, 90);
        path.arcTo(circleRectBottom, 270, 90);
        path.arcTo(circleRectBottom, 0, 90);
        path.arcTo(circleRectBottom, 90, 90);


        // middle bar
        path.moveTo(x + dotLeftX, x + breakTopY);
        path.lineTo(x + dotRightX, x + breakTopY);
        path.lineTo(x + dotRightX, x + breakBottomY);
        path.lineTo(x + dotLeftX, x + breakBottomY);
        path.close();


        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, path);

        PointF handleTop = new PointF();
        handleTop.x = x;
        handleTop.y = y + breakTopY;
        // The same PointF is refilled after each addPoint call, so addPoint's return value must be
        // reassigned here. Otherwise the next write would also change the point it just stored.
        handleTop = ShapePointCollector.addPoint(handles, handleTop);
        handleTop.x = x + width;
        handleTop.y = y + dotTopCentreY;
        handleTop = ShapePointCollector.addPoint(handles, handleTop);
        handleTop.x = x + dotX;
        handleTop.y = y;
        handles.add(handleTop);


        RectF textBox = new RectF(dotLeftX, breakTopY, dotRightX, breakBottomY);

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{dotRightX, centerY, 0f});
        // These connector coordinates are relative to the shape's own origin, not offset by x or
        // y. They use the mirrored lower-dot centre so the 90-degree connector sits on the bottom
        // dot.
        connectors.add(new Float[]{centerX, flippedCenterX, 90f});
        connectors.add(new Float[]{dotLeftX, centerY, 180f});
        connectors.add(new Float[]{centerX, dotBottomCentreY, 270f});

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(paths, paths, textBox, handles, connectors);
    }

    /**
     * Builds a twelve-sided polygon from fixed fractions of the box. 0.134 and 0.366 (and their
     * complements) put the vertices at the same relative positions on every side.
     */
    private static PathInfo dodecagon(float x, float y, float width, float height, ArrayList<Float> adjVal, int adjCount) {
        Path shapePath = new Path();
        float x1 = (float) (width * 0.134);
        float x2 = (float) (width * 0.366);
        float x3 = (float) (width * 0.634);
        float x4 = (float) (width * 0.866);
        float y1 = (float) (height * 0.134);
        float y2 = (float) (height * 0.366);
        float y3 = (float) (height * 0.634);
        float y4 = (float) (height * 0.866);

        shapePath.moveTo(x, y + y2);
        shapePath.lineTo(x + x1, y + y1);
        shapePath.lineTo(x + x2, y);
        shapePath.lineTo(x + x3, y);
        shapePath.lineTo(x + x4, y + y1);
        shapePath.lineTo(x + width, y + y2);
        shapePath.lineTo(x + width, y + y3);
        shapePath.lineTo(x + x4, y + y4);
        shapePath.lineTo(x + x3, y + height);
        shapePath.lineTo(x + x2, y + height);
        // This closes the outline back through the last two vertices, ending near the start point
        // at (x, y + y2).
        PathUtils.addTriangle(shapePath, x + x1, y + y4, x, y + y3);

        ArrayList<Path> paths = new ArrayList<>();
        paths.add(shapePath);

        RectF textBox = new RectF(x1, y1, x4, y4);
        ArrayList<Float[]> connectors = new ArrayList<Float[]>();
        // Twelve connectors, one per vertex, listed clockwise from the upper-right corner. Their
        // angles group the vertices by which side of the box they face.
        connectors.add(new Float[]{x4, y1, 0f});
        connectors.add(new Float[]{width, y2, 0f});
        connectors.add(new Float[]{width, y3, 0f});
        connectors.add(new Float[]{x4, y4, 0f});
        connectors.add(new Float[]{x3, height, 90f});
        connectors.add(new Float[]{x2, height, 90f});
        connectors.add(new Float[]{x1, y4, 180f});
        connectors.add(new Float[]{0f, y3, 180f});
        connectors.add(new Float[]{0f, y2, 180f});
        connectors.add(new Float[]{x1, y1, 180f});
        connectors.add(new Float[]{x2, 0f, 270f});
        connectors.add(new Float[]{x3, 0f, 270f});
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, textBox, connectors);
    }

    private static PathInfo donut(float x, float y, float width, float height, ArrayList<Float> adjVal, int adjCount) {
        ArrayList<Path> paths = new ArrayList<>();
        Path pathDonut = new Path();
        float w2 = (float) (width * 0.5);
        float h2 = (float) (height * 0.5);

        float ovalLeftEdge = x;


        // The first adjustment is turned into the ring thickness, which is both the offset of the
        // hole from the outer left edge and the inset on every side.
        float circleOffsetFromLeftOutline = getCoordinates(adjVal.get(0), width, height);
        float circleHeight = (float) (height * 0.5);
        float circleWidth = (float) (width * 0.5);

        float centerY = y + circleHeight;

        float circleLeftEdge = x;
        float circleRightEdge = x + width;
        float circleTopEdge = y;
        float circleBottomEdge = y + height;


        pathDonut.moveTo(ovalLeftEdge, centerY);

        RectF bigCircle = new RectF(circleLeftEdge, circleTopEdge, circleRightEdge, circleBottomEdge);


        pathDonut.arcTo(bigCircle, 180, 90);
        pathDonut.arcTo(bigCircle, 270, 90);
        pathDonut.arcTo(bigCircle, 0, 90);
        pathDonut.arcTo(bigCircle, 90, 90);


        pathDonut.moveTo(ovalLeftEdge + circleOffsetFromLeftOutline, centerY);

        // The hole is the outer ellipse shrunk by the ring thickness on every side. For example,
        // width 100, height 80 and thickness 10 give a hole 80 wide and 60 tall, centred on the
        // same point.
        RectF donutHole = new RectF(ovalLeftEdge + circleOffsetFromLeftOutline, (centerY - (circleHeight - circleOffsetFromLeftOutline)),
                ovalLeftEdge + circleOffsetFromLeftOutline + (((circleWidth - circleOffsetFromLeftOutline) * 2)), (centerY + (circleHeight - circleOffsetFromLeftOutline)));

        // the hole is drawn counter-clockwise
        pathDonut.arcTo(donutHole, 180, -90);
        // Each quarter arc runs counter-clockwise (negative sweep) while the outer ring runs
        // clockwise, so with the default winding fill rule the hole cancels out. If these sweeps
        // matched the outer ring's direction, the hole would fill solid.
        pathDonut.arcTo(donutHole, 90, -90);
        pathDonut.arcTo(donutHole, 0, -90);
        pathDonut.arcTo(donutHole, 270, -90);

        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, pathDonut);

        PointF ablH00 = new PointF();
        ablH00.x = ovalLeftEdge + circleOffsetFromLeftOutline;
        ablH00.y = centerY;
        handles.add(ablH00);

        ArrayList<Float[]> connectorPoints = getOvalConnectorPoints(width, height, x, y);

        PathInfo info = new PathInfo();
        info.setFillPaths(paths);
        info.setStrokePaths(paths);
        info.setHandles(handles);
        info.setTextBox(getTextBox(w2, h2));
        info.setConnectors(connectorPoints);
        return info;
    }

    private static PathInfo dotted_sigh(float x, float y, float width, float height, ArrayList<Float> adjVal, int adjCount) {
        ArrayList<Path> solidPathList = new ArrayList<>();
        ArrayList<Path> outerPathList = new ArrayList<>();

        // Corner size uses the fixed fraction 0.16 of the box, so the rounded corners do not
        // follow any adjustment value.
        float sigh = getCoordinates(0.16f, width, height);
        float bigRr = width - sigh;
        float bigBb = height - sigh;

        // The dots use the same fraction on a box 0.6 times the size, so they stay smaller than
        // the corner arcs.
        float dotRadius = getCoordinates(0.16f, width * 0.6f, height * 0.6f);

        Path sighPath = LinePathBuilder.build(sigh, 0, bigRr, 0);

        JSONObject shapeObject = PathUtil.getXCurve(bigRr, 0, width, sigh, false, false);
        try {
            sighPath = drawEllipseCurve(shapeObject, sighPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sighPath.lineTo(width, bigBb);

        shapeObject = PathUtil.getXCurve(width, bigBb, bigRr, height, false, false);
        try {
            sighPath = drawEllipseCurve(shapeObject, sighPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sighPath.lineTo(sigh, height);

        shapeObject = PathUtil.getXCurve(sigh, height, 0, bigBb, false, false);
        try {
            sighPath = drawEllipseCurve(shapeObject, sighPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The corner-rounded outline is built as a separate path from the dots. Each curve step
        // keeps the path it already had if the curve data throws.
        sighPath.lineTo(x, sigh);

        shapeObject = PathUtil.getXCurve(0, sigh, sigh, 0, false, false);
        try {
            sighPath = drawEllipseCurve(shapeObject, sighPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        solidPathList.add(sighPath);

        Path dotsPath = new Path();
        // Each dot arc starts one dot radius outside a corner of the inner rectangle, so the dots
        // ring the outline's corners.
        float x0 = sigh - dotRadius;
        dotsPath.moveTo(x0, sigh);

        shapeObject = PathUtil.getArcCurve(dotRadius, dotRadius,
                sigh,
                x0, false,
                false, x0,
                sigh);
        try {
            dotsPath = drawEllipseCurve(shapeObject, dotsPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dotsPath.lineTo(bigRr, x0);

        shapeObject = PathUtil.getArcCurve(dotRadius, dotRadius,
                bigRr + dotRadius,
                sigh, false,
                false, bigRr,
                x0);
        try {
            dotsPath = drawEllipseCurve(shapeObject, dotsPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dotsPath.lineTo(bigRr + dotRadius, bigBb);
        shapeObject = PathUtil.getArcCurve(dotRadius, dotRadius,
                bigRr,
                bigBb + dotRadius, false,
                false, bigRr + dotRadius,
                bigBb);
        try {
            dotsPath = drawEllipseCurve(shapeObject, dotsPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dotsPath.lineTo(sigh, bigBb + dotRadius);
        shapeObject = PathUtil.getArcCurve(dotRadius, dotRadius,
                sigh - dotRadius,
                bigBb, false,
                false, sigh,
                bigBb + dotRadius);
        try {
            dotsPath = drawEllipseCurve(shapeObject, dotsPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        outerPathList.add(dotsPath);
        solidPathList.add(dotsPath);

        // close() is called after the path is already in both lists. Both lists hold this same
        // Path object, so they see the closed path.
        dotsPath.close();

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(solidPathList);
        pathInfo.setStrokePaths(outerPathList);
        pathInfo.setTextBox(new RectF(x0, x0, bigRr + dotRadius, bigBb + dotRadius));
        pathInfo.setConnectors(getRectConnectorPoints(width, height, x, y));

        return pathInfo;

    }


    /**
     * Both braces share one outline path: the right brace is drawn first, then the left. Their
     * inner x positions sit one and two thicknesses in from each side.
     */
    private static PathInfo double_brace(float x, float y, float width, float height, ArrayList<Float> adjVal, int adjCount) {
        ArrayList<Path> paths = new ArrayList<>();
        Path pathDoubleBraceOutline = new Path();

        float wl = getCoordinates(adjVal.get(0), width, height);
        float whalf = (float) (height * 0.5);

        // Brace points in y: ends one thickness in from the top and bottom, and a bulge that spans
        // one thickness each side of the middle.
        float twoWl = wl * 2.0f;
        float braceMidTop = whalf - wl;
        float braceMidBottom = whalf + wl;
        float braceBottom = height - wl;

        drawRightBrace(width - twoWl, width - wl, width, y, wl, braceMidTop, whalf,
                braceMidBottom, braceBottom, height, pathDoubleBraceOutline);

        drawLeftBrace(twoWl, wl, x, y, wl, braceMidTop, whalf,
                braceMidBottom, braceBottom, height, pathDoubleBraceOutline);

        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, pathDoubleBraceOutline);

        PointF ablH00 = new PointF();
        ablH00.x = x;
        ablH00.y = y + wl;

        handles.add(ablH00);

        // The text box is inset by 0.293 times the thickness, roughly the gap a quarter-round
        // corner leaves, plus the brace width on each side.
        float textWl= (float) (wl*0.293);
        RectF textBox = new RectF(wl + textWl, textWl, width - (wl + textWl), height - textWl);
        ArrayList<Float[]> connectorPoints = getRectConnectorPoints(width,height,x,y);
        return PathInfoBuilder.createPathInfo(paths,paths,handles,textBox,connectorPoints);

    }

    /**
     * Builds a pair of square-cornered brackets on one path. The single handle sits on the left
     * edge at the depth of the corner.
     */
    private static PathInfo double_bracket(float x, float y, float width, float height, ArrayList<Float> adjVal, int adjCount) {
        ArrayList<Path> paths = new ArrayList<>();
        Path pathDoubleBracketOutline = new Path();

        float wl = getCoordinates(adjVal.get(0), width, height);

        float m1x0 = x + wl;
        float m1y = y + wl;
        float m1y2 = height - wl;

        float m2x0 = x + (width - wl);
        float m2x = x + width;

        drawLeftBracket(m1x0, y, x, m1y, m1y2, pathDoubleBracketOutline);
        drawRightBracket(m2x0, y, m2x, wl, m1y2, pathDoubleBracketOutline);

        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, pathDoubleBracketOutline);

        PointF  ablH00 = new PointF();
        ablH00.x = x;
        ablH00.y = m1y;

        handles.add(ablH00);

        float textWl= (float) (wl*0.293);
        RectF textBox = new RectF(textWl, textWl, width - textWl, height - textWl);
        ArrayList<Float[]> connectorPoints = getRectConnectorPoints(width,height,x,y);
        return PathInfoBuilder.createPathInfo(paths,paths,handles,textBox,connectorPoints);

    }

    /**
     * Builds a band with wavy top and bottom edges. The first adjustment sets wave amplitude; the
     * second shifts the wave sideways, with either end moving inward depending on its sign.
     */
    private static PathInfo double_wave(float x, float y, float width, float height, ArrayList<Float> adjVal, int adjCount) {
        ArrayList<Path> paths = new ArrayList<>();
        Path pathDoubleWave = new Path();

        //Values for vertical
        float adj1V = adjVal.get(0);
        float a1Y = adj1V * height;
        // Bezier control points are pushed 3.333 times the amplitude away from the line, so the
        // drawn curve peaks at about a1Y.
        float a2Y = 3.3333333f * a1Y;
        float b1Y = a1Y - a2Y;
        float b2Y = a1Y + a2Y;
        float c1Y = height - a1Y;
        float c2Y = c1Y - a2Y;
        float c3Y = c1Y + a2Y;

        //Values for horizontal
        float cx1 = (float) (width * 0.5);
        float adj2X = adjVal.get(1);
        float a1X = adj2X * width;
        float a2X = 2 * a1X;
        float a3X = Math.abs(a1X);
        // The shift is split into a5X and a6X so that only one side moves for a given sign. A
        // negative shift moves the top edge right, and a positive one moves the bottom edge right.
        float a5X = ifElse(a2X, 0, a2X);
        float b1X = 0 - a5X;
        float a6X = ifElse(a2X, a2X, 0);
        float b2X = width - a6X;
        float b3X = b1X + ((b2X - b1X) / 6.0f);
        float b5X = b1X + ((b2X - b1X) / 3.0f);
        float c1X = (b1X + b2X) / 2.0f;
        float c3X = c1X + (b2X - b1X) / 6.0f;
        float c5X = (c3X + b2X) / 2.0f;
        float d2X = width + a5X;
        float d3X = a6X + (b2X - b1X) / 6.0f;
        float d5X = a6X + (b2X - b1X) / 3.0f;
        float e1X = (a6X + d2X) / 2.0f;
        float e3X = e1X + (b2X - b1X) / 6.0f;
        float f5X = width - a3X;

        pathDoubleWave.moveTo(x + b1X, y + a1Y);
        pathDoubleWave.cubicTo(x + b3X, y + b1Y, x + b5X, y + b2Y, x + c1X, y + a1Y);
        pathDoubleWave.cubicTo(x + c3X, y + b1Y, x + c5X, y + b2Y, x + b2X, y + a1Y);
        pathDoubleWave.lineTo(x + d2X, y + c1Y);
        pathDoubleWave.cubicTo(x + (e3X + d2X) / 2.0f, y + c3Y, x + e3X, y + c2Y, x + e1X, y + c1Y);
        pathDoubleWave.cubicTo(x + d5X, y + c3Y, x + d3X, y + c2Y, x + a6X, y + c1Y);
        pathDoubleWave.close();

        paths.add(pathDoubleWave);


        ArrayList<PointF> handles = new ArrayList<>();
        PointF ablH0 = new PointF();
        ablH0.x = x;
        ablH0.y = y + a1Y;
        ablH0 = ShapePointCollector.addPoint(handles, ablH0);
        ablH0.x = x + (a1X + cx1);
        ablH0.y = y + height;
        handles.add(ablH0);

        // The text box spans only the part covered by both wavy edges and is inset vertically by
        // twice the amplitude, keeping the text clear of the curves.
        float leftX = b1X > a6X ? b1X : a6X;
        float rightX = b2X < d2X ? b2X : d2X;
        float topY = 2 * a1Y;
        float bottomY = height - topY;
        RectF textbox = new RectF(leftX, topY, rightX, bottomY);

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{e1X, a1Y, 90f});
        connectors.add(new Float[]{a3X, height * 0.5f, 180f});
        connectors.add(new Float[]{c1X, c1Y, 270f});
        connectors.add(new Float[]{f5X, height * 0.5f, 0f});

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(paths, paths, textbox, handles, connectors);
    }


    private static PathInfo down_arrow(float x, float y, float width, float height, ArrayList<Float> adjVal, int adjCount) {
        ArrayList<Path> paths = new ArrayList<>();
        Path pathDownArrow = new Path();

        float adj1 = adjVal.get(0);
        float adj2 = adjVal.get(1);

        float dx2 = adj1 * width;
        float dx1 = (float) ((width - dx2) * 0.5);

        // The head length is measured only along y, using the height-based scale.
        float dy1 = getCoordinates(adj2, width, height, 1f, 'y');

        float dy4 = height - dy1;
        float r = width - dx1;
        float dx3 = (float) (width * 0.5);

        pathDownArrow = drawVerticalArrow(height, dy4, 0f, width, r, dx1, 0f, dx3, x, y, pathDownArrow);
        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, pathDownArrow);

        PointF ablH0 = new PointF();
        ablH0.x = x + dx1;
        ablH0.y = y;
        ablH0 = ShapePointCollector.addPoint(handles, ablH0);
        ablH0.x = x;
        ablH0.y = y + dy4;
        handles.add(ablH0);

        // The bottom of the text box slopes into the head by the fraction dx1 of the head length
        // scaled by the height.
        RectF textBox = new RectF(dx1, 0f, r, dx1 * dy1 / height + dy4);
        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{dx3, 0f, 270f});
        connectors.add(new Float[]{0f, dy4, 180f});
        connectors.add(new Float[]{dx3, height, 90f});
        connectors.add(new Float[]{width, dy4, 0f});

        return PathInfoBuilder.createPathInfo(paths, paths, handles, textBox, connectors);
    }

    private static PathInfo down_arrow_callout(float x, float y, float width, float height, ArrayList<Float> adjVal, int adjCount) {
        ArrayList<Path> paths = new ArrayList<>();
        Path pathDowmArrowCallout = new Path();

        // The six returned values come back ordered y1, y2, x2, x1, x4, x3, so the indices here do
        // not run in x/y order.
        float[] dAdjVal = computeArrowCalloutValues(adjVal, width, height, true, false, false, adjCount);
        float y1 = dAdjVal[0];
        float y2 = dAdjVal[1];
        float x2 = dAdjVal[2];
        float x1 = dAdjVal[3];
        float x4 = dAdjVal[4];
        float x3 = dAdjVal[5];

        float x7 = (float) (width * 0.5);
        pathDowmArrowCallout.moveTo(x, y + y1);
        pathDowmArrowCallout.lineTo(x + x1, y + y1);
        pathDowmArrowCallout.lineTo(x + x1, y + y2);
        pathDowmArrowCallout.lineTo(x + x2, y + y2);
        pathDowmArrowCallout.lineTo(x + x7, y + height);
        // This draws the right side of the head and returns the x of the right edge of the stem.
        // The two lines after it use that x to draw the stem back up to the box.
        float stemRightX = DiagonalPointCalculator.lineToAndSum(x, x3, pathDowmArrowCallout, y + y2, x, x4);
        pathDowmArrowCallout.lineTo(stemRightX, y + y2);
        pathDowmArrowCallout.lineTo(stemRightX, y + y1);
        pathDowmArrowCallout.lineTo(x + width, y + y1);
        PathUtils.addTriangle(pathDowmArrowCallout, x + width, y, x, y);

        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, pathDowmArrowCallout);

        PointF ablH0 = new PointF();
        ablH0.x = x + x1;
        ablH0.y = y + y2;
        ablH0 = ShapePointCollector.addPoint(handles, ablH0);
        ablH0.x = x + x2;
        ablH0.y = y + height;
        ablH0 = ShapePointCollector.addPoint(handles, ablH0);
        ablH0.x = x + width;
        ablH0.y = y + y2;
        ablH0 = ShapePointCollector.addPoint(handles, ablH0);
        ablH0.x = x;
        ablH0.y = y + y1;
        handles.add(ablH0);

        // Text is placed only in the box above the arrow, from the top edge down to y1.
        RectF textBox = new RectF(0, 0, width, y1);
        float ly = 0.5f * y1;
        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{x7, 0f, 270f});
        connectors.add(new Float[]{0f, ly, 180f});
        connectors.add(new Float[]{x7, height, 90f});
        connectors.add(new Float[]{width, ly, 0f});
        return PathInfoBuilder.createPathInfo(paths, paths, handles, textBox, connectors);
    }


}
