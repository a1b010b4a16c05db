package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.path.ops.PathUtils;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import geometry.AngleOffsetHelper;
import geometry.PolarCoordinates;

import paths.PathFactory;

public class PathGenerator {
    /**
     * The same outline appears as the fill and as a stroke. The frame rectangle is filled first so
     * the symbol paints over it, and the frame is stroked again last.
     */
    private static PathInfo action_return(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeType) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();
        float middleShapeWidth = (float) (width*0.5);
        float middleShapeHeight = (float) (height*0.5);
        float L68 = getCoordinates(0.375f, width, height);
        float L69 = middleShapeHeight-L68;
        float L70 = middleShapeWidth-L68;
        float L71 = middleShapeWidth+L68;
        // The symbol geometry is laid out on a square of side size centred in the shape, starting
        // at (L70, L69). Every L value is an offset taken as a fraction of that square.
        double size = getCoordinates(0.75f, width, height, 1.0);
        float L72 = (float) (0.75*size);
        float L73 = (float) (size*0.625);
        float L74 = middleShapeHeight+L68;
        float L75 = (float) (size*0.375);
        float L76 = (float) (size*0.25);
        float L77 = L69+L73;
        float L78 = L69+L76;
        float L79 = L70+L72;
        float L80 = (float) (0.875*size)+L70;
        float L81 =  L70+L73;
        float L82 = L70+L75;
        float L83 = L70+L76;
        float L84 = (float) (size*0.125);
        float L85 = L69+L72;
        float fillAdjustX = left;
        float fillAdjustY = top;
        float fillAdjustTopX = fillAdjustX;
        float fillAdjustTopY = fillAdjustY;
        Path fillPath = PathFactory.startAt(fillAdjustTopX, fillAdjustTopY);
        float fillAdjustBottomX = fillAdjustX + width;
        float fillAdjustBottomY = fillAdjustY;
        fillPath.lineTo(fillAdjustBottomX, fillAdjustBottomY);
        fillAdjustBottomX = fillAdjustX + width;
        fillAdjustBottomY = fillAdjustY+height;
        fillPath.lineTo(fillAdjustBottomX, fillAdjustBottomY);
        fillPath.lineTo(fillAdjustX, fillAdjustY+height);
        fillPath.close();
        fillPaths.add(fillPath);
        // fillPath1 and strokePath1 trace the same outline point for point. Any change to one must
        // be mirrored in the other, or the fill and outline will drift apart.
        Path fillPath1 = new Path();
        float fillAdjustPath1RightX = fillAdjustX + L71;
        float fillAdjustPath1RightY = fillAdjustY + L78;
        fillPath1.moveTo(fillAdjustPath1RightX, fillAdjustPath1RightY);
        float fillAdjustPath1TopY = fillAdjustY + L69;
        fillPath1.lineTo(fillAdjustX + L79, fillAdjustPath1TopY);
        float fillAdjustPath1Mid = fillAdjustX + middleShapeWidth;
        fillPath1.lineTo(fillAdjustPath1Mid, fillAdjustPath1RightY);
        float fillAdjustPath1Left = fillAdjustX + L81;
        fillPath1.lineTo(fillAdjustPath1Left, fillAdjustPath1RightY);
        float fillAdjustPath1Bottom = fillAdjustY + L77;
        fillPath1.lineTo(fillAdjustPath1Left, fillAdjustPath1Bottom);
        float fillAdjustPath1Width = L84 * 2;
        float fillAdjustPath1Height = L84 * 2;
        fillPath1.arcTo(new RectF(fillAdjustPath1Left - fillAdjustPath1Width, fillAdjustPath1Bottom - L84, fillAdjustPath1Left, fillAdjustPath1Bottom + L84), 0.0f, 90.0f);
        fillPath1.lineTo(fillAdjustX + L82, fillAdjustY + L85);
        float fillAdjustPath1MidRight = fillAdjustX + L82 + L84;
        fillPath1.arcTo(new RectF(fillAdjustX + L82 - L84, fillAdjustY + L85 - fillAdjustPath1Height, fillAdjustPath1MidRight, fillAdjustY + L85), 90.0f, 90.0f);
        fillPath1.lineTo(fillAdjustX + L83, fillAdjustPath1RightY);
        fillPath1.lineTo(fillAdjustX + L70, fillAdjustPath1RightY);
        fillPath1.lineTo(fillAdjustX + L70, fillAdjustY + L77);
        // The negative sweep runs this corner counter-clockwise. This matches the direction in
        // which the outline is being traced, so no stray chord is added.
        fillPath1.arcTo(new RectF(fillAdjustX + L70, fillAdjustY + L77 - L75, fillAdjustX + L70 + 2.0f * L75, fillAdjustY + L77 + L75), 180.0f, -90.0f);
        fillPath1.lineTo(fillAdjustX + middleShapeWidth, fillAdjustY + L74);
        fillPath1.arcTo(new RectF(fillAdjustX + middleShapeWidth - L75, fillAdjustY + L74 - 2.0f * L75, fillAdjustX + middleShapeWidth + L75, fillAdjustY + L74), 90.0f, -90.0f);
        fillPath1.lineTo(fillAdjustX + L80, fillAdjustPath1RightY);
        fillPath1.lineTo(fillAdjustPath1RightX, fillAdjustPath1RightY);
        fillPaths.add(fillPath1);
        Path strokePath1 = new Path();
        strokePath1.moveTo(fillAdjustPath1RightX, fillAdjustPath1RightY);
        strokePath1.lineTo(fillAdjustX + L79, fillAdjustPath1TopY);
        strokePath1.lineTo(fillAdjustX + middleShapeWidth, fillAdjustPath1RightY);
        strokePath1.lineTo(fillAdjustX + L81, fillAdjustPath1RightY);
        strokePath1.lineTo(fillAdjustX + L81, fillAdjustY + L77);
        strokePath1.arcTo(new RectF(fillAdjustPath1Left - fillAdjustPath1Width, fillAdjustPath1Bottom - L84, fillAdjustPath1Left, fillAdjustPath1Bottom + L84), 0.0f, 90.0f);
        strokePath1.lineTo(fillAdjustX + L82, fillAdjustY + L85);
        strokePath1.arcTo(new RectF(fillAdjustX + L82 - L84, fillAdjustY + L85 - fillAdjustPath1Height, fillAdjustPath1MidRight, fillAdjustY + L85), 90.0f, 90.0f);
        strokePath1.lineTo(fillAdjustX + L83, fillAdjustPath1RightY);
        strokePath1.lineTo(fillAdjustX + L70, fillAdjustPath1RightY);
        strokePath1.lineTo(fillAdjustX + L70, fillAdjustY + L77);
        strokePath1.arcTo(new RectF(fillAdjustX + L70, fillAdjustY + L77 - L75, fillAdjustX + L70 + 2.0f * L75, fillAdjustY + L77 + L75), 180.0f, -90.0f);
        strokePath1.lineTo(fillAdjustX + middleShapeWidth, fillAdjustY + L74);
        strokePath1.arcTo(new RectF(fillAdjustX + middleShapeWidth - L75, fillAdjustY + L74 - 2.0f * L75, fillAdjustX + middleShapeWidth + L75, fillAdjustY + L74), 90.0f, -90.0f);
        strokePath1.lineTo(fillAdjustX + L80, fillAdjustPath1RightY);
        strokePath1.lineTo(fillAdjustX + L71, fillAdjustPath1RightY);
        strokePaths.add(strokePath1);
        Path strokePath2 = new Path();
        strokePath2.moveTo(fillAdjustX, fillAdjustY);
        float fillAdjustX1 = fillAdjustX + width;
        float fillAdjustY1 = fillAdjustY;
        strokePath2.lineTo(fillAdjustX1, fillAdjustY1);
        float fillAdjustX2 = fillAdjustX + width;
        float fillAdjustY2 = fillAdjustY + height;
        float fillAdjustX3 = fillAdjustX;
        float fillAdjustY3 = fillAdjustY + height;
        PathUtils.addTwoLines(strokePath2, fillAdjustX2, fillAdjustY2, fillAdjustX3, fillAdjustY3);
        strokePaths.add(strokePath2);
        // The text box is in shape-local coordinates, while the connector points receive left/top.
        RectF textBox = new RectF(0f, 0f, width, height);
        PathInfo pathInfo = ConnectorPathInfoBuilder.createPathInfo(fillPaths, strokePaths, textBox, getRectConnectorPoints(width, height, left, top));
        return pathInfo;
    }
    /**
     * The symbol is laid out on a centred square of side decrease, starting at (L102, L100). Its
     * offsets are eighths and sixteenths of that side: 0.3125 is 5/16 and 0.6875 is 11/16.
     */
    private static PathInfo action_sound(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeType) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();
        float middleShapeWidth = width*0.5f;
        float middleShapeHeight = height*0.5f;
        float L99 = getCoordinates(0.375f, width, height);
        float L100 = middleShapeHeight-L99;
        float L101 = middleShapeHeight+L99;
        float L102 = middleShapeWidth-L99;
        double decrease = getCoordinates(0.75f, width, height, 1.0);
        float decrease1 = (float) (decrease*0.3125);
        float L103 = middleShapeWidth+L99;
        float L104 = L100+decrease1;
        float L105 = L100+(float) (decrease*0.6875);
        float L106 = L100+(float) (decrease*0.875);
        float L107 = L102+decrease1;
        float L108 = L102+(float) (decrease*0.625);
        float L109 = L102+(float) (decrease*0.75);
        float L110 = L100+(float) (decrease*0.125);
        float fillAdjustX = left;
        float fillAdjustY = top;
        float fillAdjustTopX = fillAdjustX;
        float fillAdjustTopY = fillAdjustY;
        Path fillPath = PathFactory.startAt(fillAdjustTopX, fillAdjustTopY);
        float fillAdjustBottomX = fillAdjustX + width;
        float fillAdjustBottomY = fillAdjustY;
        fillPath.lineTo(fillAdjustBottomX, fillAdjustBottomY);
        fillAdjustBottomX = fillAdjustX + width;
        fillAdjustBottomY = fillAdjustY+height;
        fillPath.lineTo(fillAdjustBottomX, fillAdjustBottomY);
        fillPath.lineTo(fillAdjustX, fillAdjustY+height);
        fillPath.close();
        // The speaker shape is appended to the frame path as a second subpath, so the frame's fill
        // includes it. fillPath1 then repeats the speaker on its own.
        float fillAdjustPath1X = fillAdjustX+L102;
        float fillAdjustPath1Y = fillAdjustY+L104;
        fillPath.moveTo(fillAdjustPath1X, fillAdjustPath1Y);
        float path2x3 = fillAdjustX+L102;
        float path2y3 = fillAdjustY+L105;
        fillPath.lineTo(path2x3, path2y3);
        float path2x4 = fillAdjustX+L107;
        float path2y4 = fillAdjustY+L105;
        fillPath.lineTo(path2x4, path2y4);
        float path2x5 = fillAdjustX+L108;
        float path2y5 = fillAdjustY+L101;
        fillPath.lineTo(path2x5, path2y5);
        float path2x6 = fillAdjustX+L108;
        float path2y6 = fillAdjustY+L100;
        fillPath.lineTo(path2x6, path2y6);
        float path2x7 = fillAdjustX+L107;
        float path2y7 = fillAdjustY+L104;
        fillPath.lineTo(path2x7, path2y7);
        fillPaths.add(fillPath);
        Path fillPath1 = new Path();
        float path3x1 = fillAdjustX+L102;
        float path3y1 = fillAdjustY+L104;
        fillPath1.moveTo(path3x1, path3y1);
        float path3x2 = fillAdjustX+L102;
        float path3y2 = fillAdjustY+L105;
        fillPath1.lineTo(path3x2, path3y2);
        float path3x3 = fillAdjustX+L107;
        float path3y3 = fillAdjustY+L105;
        fillPath1.lineTo(path3x3, path3y3);
        float path3x4 = fillAdjustX+L108;
        float path3y4 = fillAdjustY+L101;
        fillPath1.lineTo(path3x4, path3y4);
        float path3x5 = fillAdjustX+L108;
        float path3y5 = fillAdjustY+L100;
        fillPath1.lineTo(path3x5, path3y5);
        float path3x6 = fillAdjustX+L107;
        float path3y6 = fillAdjustY+L104;
        fillPath1.lineTo(path3x6, path3y6);
        fillPaths.add(fillPath1);
        Path strokePath1 = new Path();
        float path4x1 = fillAdjustX+L102;
        float path4y1 = fillAdjustY+L104;
        strokePath1.moveTo(path4x1, path4y1);
        float path4x2 = fillAdjustX+L102;
        float path4y2 = fillAdjustY+L105;
        strokePath1.lineTo(path4x2, path4y2);
        float path4x3 = fillAdjustX+L107;
        float path4y3 = fillAdjustY+L105;
        strokePath1.lineTo(path4x3, path4y3);
        float path4x4 = fillAdjustX+L108;
        float path4y4 = fillAdjustY+L101;
        strokePath1.lineTo(path4x4, path4y4);
        float path4x5 = fillAdjustX+L108;
        float path4y5 = fillAdjustY+L100;
        strokePath1.lineTo(path4x5, path4y5);
        float path4x6 = fillAdjustX+L107;
        float path4y6 = fillAdjustY+L104;
        strokePath1.lineTo(path4x6, path4y6);
        // The speaker outline is traced a second time in reverse order and closed, so the stroke
        // forms a closed loop. The earlier pass stays open.
        strokePath1.moveTo(fillAdjustX + L102, fillAdjustY + L104);
        strokePath1.lineTo(fillAdjustX + L107, fillAdjustY + L104);
        strokePath1.lineTo(fillAdjustX + L108, fillAdjustY + L100);
        strokePath1.lineTo(fillAdjustX + L108, fillAdjustY + L101);
        strokePath1.lineTo(fillAdjustX + L107, fillAdjustY + L105);
        strokePath1.lineTo(fillAdjustX + L102, fillAdjustY + L105);
        strokePath1.close();
        // These are the three sound lines to the right of the speaker. The middle line's y comes
        // from the helper, which also draws the upper line.
        strokePath1.moveTo(fillAdjustX + L109, fillAdjustY + L104);
        float middleLineY = com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath.lineToAndSum(fillAdjustY, L110, strokePath1, fillAdjustX + L103, fillAdjustY, middleShapeHeight);
        strokePath1.moveTo(fillAdjustX + L109, middleLineY);
        strokePath1.lineTo(fillAdjustX + L103, middleLineY);
        strokePath1.moveTo(fillAdjustX + L109, fillAdjustY + L105);
        strokePath1.lineTo(fillAdjustX + L103, fillAdjustY + L106);
        strokePath1.close();
        strokePaths.add(strokePath1);
        Path strokePath2 = new Path();
        strokePath2.moveTo(fillAdjustX, fillAdjustY);
        float fillAdjustX4 = fillAdjustX + width;
        float fillAdjustY4 = fillAdjustY;
        strokePath2.lineTo(fillAdjustX4, fillAdjustY4);
        float fillAdjustX5 = fillAdjustX + width;
        float fillAdjustY5 = fillAdjustY + height;
        float fillAdjustX6 = fillAdjustX;
        float fillAdjustY6 = fillAdjustY + height;
        PathUtils.addTwoLines(strokePath2, fillAdjustX5, fillAdjustY5, fillAdjustX6, fillAdjustY6);
        strokePaths.add(strokePath2);
        RectF textBox = new RectF(0f, 0f, width, height);
        PathInfo pathInfo = ConnectorPathInfoBuilder.createPathInfo(fillPaths, strokePaths, textBox, getRectConnectorPoints(width, height, left, top));
        return pathInfo;
    }
    /**
     * Appends the corner ratio to the caller's list rather than to a copy, so every call makes
     * that list one entry longer. round_rect then builds the geometry from the list. Handles are
     * cleared afterwards, so this shape offers no adjustable corner.
     */
    private static PathInfo alternate_process(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeType) {
        // The ratio is one sixth.
        adjustments.add(0.16666666666666666f);
        PathInfo pathInfo = round_rect(left, top, width, height, adjustments, shapeType);
        pathInfo.setHandles(null);
        return pathInfo;
    }
    private static PathInfo arc(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeType) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        Path fillPath = new Path();
        // Both adjustments are angles in radians. The first is where the arc starts and the second
        // is where it ends; the second is not a sweep.
        float remoteAdj = adjustments.get(0);
        float remoteWdRatio = adjustments.get(1);
        float startAngleInDegrees = (float) Math.toDegrees(remoteAdj);
        float sweepAngleInDegrees = (float) Math.toDegrees(remoteWdRatio);
        float middleShapeWidth = (float) (width * 0.5);
        float middleShapeHeight = (float) (height * 0.5);
        float[] coords =  getEllipseCoordinates(remoteAdj, remoteWdRatio, middleShapeWidth, middleShapeHeight);
        float startX = coords[0];
        float startY = coords[1];
        float endX = coords[2];
        float endY = coords[3];
        fillPath.moveTo(left + coords[0], top + coords[1]);
        RectF fillOval = new RectF(left, top, left + width, top + height);
        // Convert start angle in degrees to positive value in the range [0, 360)
        if (startAngleInDegrees < 0) {
            startAngleInDegrees += 360;
        }
        // The sweep is end minus start, wrapped into [0, 360) so the arc always runs clockwise
        // from start to end. For example, start -30° becomes 330°, and with an end of 60° the raw
        // sweep is -270°, which wraps to 90°.
        float sweepAngle = sweepAngleInDegrees - startAngleInDegrees;
        if (sweepAngle < 0) {
            sweepAngle += 360;
        }
        fillPath.arcTo(fillOval, startAngleInDegrees, sweepAngle);
        fillPaths.add(fillPath);
        // The same wrap, done in radians: b is the clockwise span from start to end and is used to
        // decide which bounding extremes the arc passes.
        float full360Degrees = (float) Math.toRadians(360);
        float a = remoteWdRatio - remoteAdj;
        float b = mathIfElse(a, a, a+full360Degrees);
        float L47 = b-(full360Degrees-remoteAdj);
        float L48 = mathIfElse(L47, width, startX > endX ? startX : endX);
        float L49 = (float) (Math.toRadians(90)-remoteAdj);
        float L50 = (float) (Math.toRadians(450)-remoteAdj);
        float L51 = b-mathIfElse(L49, L49, L50);
        float L52 = mathIfElse(L51, height, startY > endY ? startY : endY);
        float L53 = (float) (Math.toRadians(180)-remoteAdj);
        float L54 = (float) (Math.toRadians(540)-remoteAdj);
        float L55 = b-mathIfElse(L53, L53, L54);
        float L56 = mathIfElse(L55, 0, startX < endX ? startX : endX);
        float L57 = (float) (Math.toRadians(270)-remoteAdj);
        float L58 = (float) (Math.toRadians(630)-remoteAdj);
        float L59 = b-mathIfElse(L57, L57, L58);
        float L60 = mathIfElse(L59, 0, startY < endY ? startY : endY);
        ArrayList<PointF> points = new ArrayList<>();
        PointF point = new PointF();
        point.x = (left + coords[0]);
        point.y = (top + coords[1]);
        point = com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector.addPoint(points, point);
        point.x = left + coords[2];
        point.y = top + coords[3];
        points.add(point);
        // The text box spans the extremes picked above (L56, L60, L48, L52) rather than the full
        // oval, so it follows the visible part of the arc.
        RectF textBox = new RectF(L56, L60, L48, L52);
        // Each handle key is {x, y, angle in degrees} relative to the shape's own origin. Unlike
        // the connector points, it carries no left/top offset.
        Float[] centerPointHandleKey = new Float[3];
        Float[] endPointHandleKey = new Float[3];
        Float[] startPointHandleKey = new Float[3];
        // The handle angles are the tangent directions: start minus 90° and end plus 90°. The
        // centre handle takes their mean.
        float startAngle = (float) (Math.toDegrees(remoteAdj) - 90.0);
        float endAngle = (float) (Math.toDegrees(remoteWdRatio) + 90.0);
        ArrayList<Float[]> handlePoints = new ArrayList<>();
        startPointHandleKey[0] = coords[0];
        startPointHandleKey[1] = coords[1];
        startPointHandleKey[2] = startAngle;
        handlePoints.add(startPointHandleKey);
        centerPointHandleKey[0] = middleShapeWidth;
        centerPointHandleKey[1] = middleShapeHeight;
        centerPointHandleKey[2] = (startAngle + endAngle) * 0.5f;
        handlePoints.add(centerPointHandleKey);
        endPointHandleKey[0] = coords[2];
        endPointHandleKey[1] = coords[3];
        endPointHandleKey[2] = endAngle;
        handlePoints.add(endPointHandleKey);
        PathInfo pathInfo = PathInfoBuilder.createPathInfo(fillPaths, fillPaths, points, textBox, handlePoints);
        return pathInfo;
    }
    /**
     * The first adjustment selects the variant: 0, 1 or 2. Any other value leaves the
     * mode-specific paths empty or skipped. The second adjustment is the arc's sweep in degrees.
     * The Float values are unboxed for the == comparisons with the int literals.
     */
    private static PathInfo audio(float width, float height, ArrayList<Float> adjustments) {
        ArrayList<Path> paths = new ArrayList<>();
        float left = 0;
        float top = 0;
        float middleShapeWidth = width*0.5f;
        float middleShapeHeight = height*0.5f;
        float startAngle = (float) Math.toRadians(0);
        // The degrees are converted to radians here because the arc and ellipse helpers take
        // radians.
        float sweepAngle = (float) Math.toRadians(adjustments.get(1));
        boolean forceMoveTo = isLargeArc(startAngle, sweepAngle);
        float[] coordinates = getEllipseCoordinates(startAngle, sweepAngle, middleShapeWidth, middleShapeHeight, middleShapeWidth, middleShapeHeight);
        // Start and end points of the arc rotated by 270 degrees around the centre
        double rotation = Math.toRadians(270);
        double x1 = Math.cos(rotation)*(coordinates[0]-middleShapeWidth)+middleShapeWidth;
        x1 = PolarCoordinates.addSinTerm(rotation, coordinates[1]-middleShapeHeight, x1);
        double y1 = AngleOffsetHelper.addSinTerm(rotation, coordinates[0]-middleShapeWidth, middleShapeHeight);
        y1 = Math.cos(rotation)*(coordinates[1]-middleShapeHeight)+y1;
        double x2 = Math.cos(rotation)*(coordinates[2]-middleShapeWidth)+middleShapeWidth;
        x2 = PolarCoordinates.addSinTerm(rotation, coordinates[3]-middleShapeHeight, x2);
        double y2 = AngleOffsetHelper.addSinTerm(rotation, coordinates[2]-middleShapeWidth, middleShapeHeight);
        y2 = Math.cos(rotation)*(coordinates[3]-middleShapeHeight)+y2;

        // The play triangle tip sits right of the centre. With width = height = 100, the tip is at
        // (66.19, 50). The offsets are 24 and 14, which puts the back corners at (42.19, 36) and
        // (42.19, 64). Both offsets scale with width only.
        PointF L47 = new PointF(34.0f*width/100.0f/2.1f+middleShapeWidth, middleShapeHeight);
        float triangleOffsetX = 0.24f*width;
        float triangleOffsetY = 0.14f*width;
        PointF L48 =  new PointF(L47.x-triangleOffsetX, middleShapeHeight-triangleOffsetY);
        PointF L49 =  new PointF(L47.x-triangleOffsetX, middleShapeHeight+triangleOffsetY);


        // Every branch below adds exactly one path per slot, so the list always holds seven paths
        // in a fixed order. Modes that need nothing in a slot add a degenerate moveTo/close path,
        // which keeps the index of each later slot stable.
        Path fillPath = new Path();
        RectF oval = new RectF(0, 0, width, height);
        fillPath.arcTo(oval, 0, 90);
        fillPath.arcTo(oval, 90, 90);
        fillPath.arcTo(oval, 180, 90);
        fillPath.arcTo(oval, 270, 90);
        fillPath.close();
        paths.add(fillPath);
        Path fillPath1 = new Path();
        // Mode 0 draws the full disc in slot 1 and the triangle in slot 3. Modes 1 and 2 move the
        // disc to slot 2 and use slots 4 to 6 for the progress arc, its knob and the bar.
        if(adjustments.get(0) == 0){
            fillPath1.arcTo(oval, 0, 90);
            fillPath1.arcTo(oval, 90, 90);
            fillPath1.arcTo(oval, 180, 90);
            fillPath1.arcTo(oval, 270, 90);
            fillPath1.close();
        }
        if(adjustments.get(0) == 1){
            fillPath1.moveTo(L47.x, L47.y);
            fillPath1.lineTo(L48.x,L48.y);
            fillPath1.lineTo(L49.x, L49.y);
            fillPath1.lineTo(L47.x, L47.y);
            fillPath1.close();
        }
        if(adjustments.get(0) == 2){
            // These are the two pause bars. With width 100, the bars sit 7.5 either side of
            // centre, are 5 wide, and reach 11.5 above and below the middle.
            float L50 = 15.0f*middleShapeWidth/100.0f;
            float L51 = middleShapeWidth*10.0f/100.0f;
            float L52 = 23.0f*middleShapeWidth/100.0f;
            fillPath1.moveTo(middleShapeWidth-L50,middleShapeHeight-L52);
            fillPath1.lineTo(middleShapeWidth-L50,middleShapeHeight+L52);
            fillPath1.lineTo(middleShapeWidth-L50+L51,middleShapeHeight+L52);
            fillPath1.lineTo(middleShapeWidth-L50+L51,middleShapeHeight-L52);
            fillPath1.close();
            fillPath1.moveTo(middleShapeWidth+L50,middleShapeHeight-L52);
            fillPath1.lineTo(middleShapeWidth+L50,middleShapeHeight+L52);
            PathUtils.addTwoLines(fillPath1, middleShapeWidth+L50-L51,middleShapeHeight+L52,middleShapeWidth+L50-L51,middleShapeHeight-L52);

        }
        paths.add(fillPath1);
        Path fillPath2 = new Path();
        if(adjustments.get(0) == 0){
            fillPath2.moveTo(left, top);
            fillPath2.close();
        }
        if(adjustments.get(0) == 1 || adjustments.get(0) == 2){
            fillPath2.arcTo(oval, 0, 90);
            fillPath2.arcTo(oval, 90, 90);
            fillPath2.arcTo(oval, 180, 90);
            fillPath2.arcTo(oval, 270, 90);
            fillPath2.close();
        }
        paths.add(fillPath2);
        Path fillPath3 = new Path();
        if(adjustments.get(0) == 0){
            fillPath3.moveTo(L47.x,L47.y);
            fillPath3.lineTo(L48.x,L48.y);
            fillPath3.lineTo(L49.x,L49.y);
            fillPath3.lineTo(L47.x,L47.y);
            fillPath3.close();
        }
        if(adjustments.get(0) == 1 || adjustments.get(0) == 2){
            fillPath3.moveTo(left, top);
            fillPath3.close();
        }
        paths.add(fillPath3);
        Path fillPath4 = new Path();
        // The progress arc runs between the rotated endpoints computed earlier, with a radius of
        // half the height on both axes.
        if(adjustments.get(0) == 1 || adjustments.get(0) == 2){
            fillPath4.moveTo((float)x1, (float) y1);
            JSONObject line1 = PathUtil.getArcCurve(middleShapeHeight, middleShapeHeight, (float)x1, (float)y1, false, forceMoveTo, (float)x2, (float) y2);
            // If the curve data cannot be read, the exception is swallowed and the path keeps only
            // the segments drawn so far.
            try {
                fillPath4 = drawEllipseCurve(line1, fillPath4);
            } catch (JSONException e) {
                e.toString();
            }
        }else{
            fillPath4.moveTo(left, top);
            fillPath4.close();
        }
        paths.add(fillPath4);
        Path fillPath5 = new Path();
        if(adjustments.get(0) == 1 || adjustments.get(0) == 2){
            // The knob is a circle of radius 10% of half the width, centred on the arc's end
            // point. The moveTo starts it at its leftmost point.
            float L83 = middleShapeWidth*10.0f/100.0f;
            fillPath5.moveTo((float) x2 - L83,(float) y2);
            JSONObject circle = getEllipse(L83,L83,(float)x2, (float)y2, false);
            try {
                fillPath5.addPath(drawEllipseCurve(circle, fillPath5));
            } catch (JSONException e) {
                e.toString();
            }
            fillPath5.close();
            paths.add(fillPath5);
        }else{
            fillPath5.moveTo(left, top);
            fillPath5.close();
            paths.add(fillPath5);
        }
        Path fillPath6 = new Path();
        RectF textBox;
        if(adjustments.get(0) == 1 || adjustments.get(0) == 2){
            // The bar below the centre is 20% of the width tall and spans from a quarter to three
            // quarters of the width. With width = height = 100, it runs from y 69.41 to 89.41. In
            // this case the text box is that vertical band.
            float L83 = (float) (width*0.2);
            float L84 = middleShapeWidth - (middleShapeWidth/2);
            float halfL83 = L83/2;
            float L85 = middleShapeWidth/1.7f + middleShapeHeight - halfL83;
            float right = L84+middleShapeWidth;
            float bottom = L85+L83;
            float center = halfL83+L85;
            PointF point1 = new PointF(L84, L85);
            PointF point2 = new PointF(right, L85);
            PointF point3 = new PointF(right, bottom);
            PointF point4 = new PointF(L84, bottom);
            PointF point5 = new PointF(right, center);
            PointF point6 = new PointF(L84, center);
            // L is the inset of the straight edges, which leaves room for the rounded ends drawn
            // as curves through point5 and point6.
            float L=getCoordinates(0.15f, point2.x, point2.y);
            fillPath6.moveTo(point1.x+L, point1.y);
            fillPath6.lineTo(point2.x-L, point1.y);
            JSONObject line = PathUtil.getXCurve(point2.x-L, point1.y, point5.x, point5.y, false, false);
            try {
                fillPath6 = drawEllipseCurve(line, fillPath6);
            } catch (JSONException e) {
                e.toString();
            }
            JSONObject line1 = PathUtil.getXCurve(point5.x, point5.y, point3.x-L, point3.y, false, false);
            try {
                fillPath6 = drawEllipseCurve(line1, fillPath6);
            } catch (JSONException e) {
                e.toString();
            }
            fillPath6.lineTo(point4.x+L, point4.y);
            JSONObject line2 = PathUtil.getXCurve(point4.x+L, point4.y, point6.x, point6.y, false, false);
            try {
                fillPath6 = drawEllipseCurve(line2, fillPath6);
            } catch (JSONException e) {
                e.toString();
            }
            JSONObject line3 = PathUtil.getXCurve(point6.x, point6.y, point1.x+L, point1.y, false, false);
            try {
                fillPath6 = drawEllipseCurve(line3, fillPath6);
            } catch (JSONException e) {
                e.toString();
            }
            fillPath6.close();
            paths.add(fillPath6);
            textBox = new RectF(0, L85, width, bottom);
        }else{
            fillPath6.moveTo(left, top);
            fillPath6.close();
            paths.add(fillPath6);
            textBox = new RectF(left, top, width, height);
        }
        // The same list serves as both fill and stroke paths, so every slot is also outlined.
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(paths);
        pathInfo.setStrokePaths(paths);
        pathInfo.setTextBox(textBox);
        return pathInfo;
    }






}
