package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;
import pathcreation.PathFactory;
import app.path.ops.PathUtils;

import java.util.ArrayList;

/**
 * Builds the fill and border paths of preset shapes.
 */
public class PathGenerator {

    /**
     * Scales value by the shorter side, then caps it at safeValue times the width ('x'), the
     * height ('y') or the shorter side (any other char). A null safeValue means a cap of 0.5. With
     * w=200, h=100, value=0.8: 0.8*100=80; cap for 'x' is 100 so 80 is kept, cap for 'y' is 50 so
     * 50 is returned.
     */
    private static float getCoordinates(float value, float width, float height, Float safeValue, char dimension) {
        float dimensionVal = Math.min(width, height);

        float multiply = ((safeValue == null) ? 0.5f : safeValue) * dimensionVal;

        if (dimension == 'x') multiply = ((safeValue == null) ? 0.5f : safeValue) * width;
        else if (dimension == 'y') multiply = ((safeValue == null) ? 0.5f : safeValue) * height;

        return Math.min(dimensionVal * value, multiply);
    }

    /**
     * Point on an ellipse centred at (radX, radY), so results lie in the box from 0 to 2*radX by 0
     * to 2*radY. Angles go to Math.cos/sin and so are radians. With radX=10, radY=5 and angle1=0
     * the first point is (20, 5).
     */
    private static float[] getEllipseCoordinates(float angle1, float angle2, float radX, float radY) {
        float xRes = (float) (radX * Math.cos(angle1));
        float yRes = (float) (radY * Math.sin(angle1));

        xRes += radX;
        yRes += radY;

        float xRes1;
        float yRes1;

        // -1000 as the second angle asks for the first point only
        if (angle2 == -1000f) {
            float[] result = new float[4];
            result[0] = xRes;
            result[1] = yRes;
            return result;
        }

        xRes1 = (float) (radX * Math.cos(angle2));
        yRes1 = (float) (radY * Math.sin(angle2));


        float[] result = new float[4];
        result[0] = xRes;
        result[1] = yRes;
        result[2] = xRes1 + radX;
        result[3] = yRes1 + radY;
        return result;
    }

    /**
     * Same clamp as above, but the cap is always safeValue times the shorter side. With w=100,
     * h=60, value=0.4, safeValue=1.0: min(24, 60) = 24.
     */
    private static float getCoordinates(float value, float width, float height, double safeValue) {
        float dimension = Math.min(width, height);

        float multiply = (float) (safeValue * dimension);

        return Math.min(dimension * value, multiply);
    }

    /**
     * Caps at half the shorter side. With w=100, h=60, value=0.75: min(45, 30) = 30. Values up to
     * 0.5 pass through unchanged.
     */
    private static float getCoordinates(float value, float width, float height) {
        float dimension = Math.min(width, height);

        float multiply = (float) (0.5 * dimension);

        return Math.min(dimension * value, multiply);
    }

    /**
     * Like the radius-centred overload, but centred at (p, q). A p or q of exactly 0 falls back to
     * the radius, so a centre on the 0 axis cannot be asked for.
     */
    private static float[] getEllipseCoordinates(float angle1, float angle2, float radX, float radY, float p, float q) {
        if (p == 0) p = radX;
        if (q == 0) q = radY;

        float xRes = (float) (radX * Math.cos(angle1));
        float yRes = (float) (radY * Math.sin(angle1));

        xRes += p;
        yRes += q;

        float xRes1;
        float yRes1;

        // -1000 as the second angle asks for the first point only
        if (angle2 == -1000f) {
            float[] result = new float[4];
            result[0] = xRes;
            result[1] = yRes;
            return result;
        }

        xRes1 = (float) (radX * Math.cos(angle2));
        yRes1 = (float) (radY * Math.sin(angle2));


        float[] result = new float[4];
        result[0] = xRes;
        result[1] = yRes;
        result[2] = xRes1 + p;
        result[3] = yRes1 + q;
        return result;
    }

    /**
     * Returns {dx1, dy1, trapezoidLength, arrowHeadWidth} in pixels. dx1 is capped by twice
     * avList[1] of the shorter side, so it depends on dy1's adjustment. It is read before
     * avList[0] may be rewritten.
     */
    private static float[] BentArrowMod(ArrayList<Float> avList, float currentShapeWidth, float currentShapeHeight, int modifiedIndex) {
        float smallerSide = Math.min(currentShapeWidth, currentShapeHeight);

        float dy1 = getCoordinates(avList.get(1), currentShapeWidth, currentShapeHeight);

        float dx1 = getCoordinates(avList.get(0), currentShapeWidth, currentShapeHeight, avList.get(1) * 2);

        // Writes the clamped value back as a fraction of the shorter side so the stored adjustment
        // matches what is drawn. Only the handle being dragged is rewritten.
        if (modifiedIndex == 0) avList.set(0, dx1 / smallerSide);

        float maxArrowHeadWidth = dy1 - (float) (0.5 * dx1);

        float maxYDiff = currentShapeHeight - maxArrowHeadWidth;

        float trapezoidLength = getCoordinates(avList.get(2), currentShapeWidth, currentShapeHeight);

        float maxXDiff = currentShapeWidth - trapezoidLength;

        // The head may use only the room left in both directions after the shaft and the
        // trapezoid. The smaller leftover wins.
        float arrowHeadAllowance = Math.min(maxYDiff, maxXDiff);

        float arrowHeadAllowRatio = 0f;

        // Keeps the ratio at 0 for a zero-sized shape instead of dividing by zero, which caps the
        // head width at 0.
        if (smallerSide != 0) arrowHeadAllowRatio = arrowHeadAllowance / smallerSide;

        float arrowHeadWidth = getCoordinates(avList.get(3), currentShapeWidth, currentShapeHeight, arrowHeadAllowRatio);

        if (modifiedIndex == 3) avList.set(3, arrowHeadWidth / smallerSide);

        float[] arrowAdjust = new float[4];
        arrowAdjust[0] = dx1;
        arrowAdjust[1] = dy1;
        arrowAdjust[2] = trapezoidLength;
        arrowAdjust[3] = arrowHeadWidth;

        return arrowAdjust;
    }

    /**
     * Returns {dx1, dy1, a3} in pixels. The first two are clamped exactly as in BentArrowMod; a3
     * only gets the half-side cap.
     */
    private static float[] BentUpArrowMod(ArrayList<Float> avList, float currentShapeWidth, float currentShapeHeight, int modifiedIndex) {

        float smallerSide = Math.min(currentShapeWidth, currentShapeHeight);

        float dy1 = getCoordinates(avList.get(1), currentShapeWidth, currentShapeHeight);
        float dx1 = getCoordinates(avList.get(0), currentShapeWidth, currentShapeHeight, avList.get(1) * 2);

        if (modifiedIndex == 0) avList.set(0, dx1 / smallerSide);

        float a3 = getCoordinates(avList.get(2), currentShapeWidth, currentShapeHeight);
        float[] bentUpArrowAdjust = new float[3];
        bentUpArrowAdjust[0] = dx1;
        bentUpArrowAdjust[1] = dy1;
        bentUpArrowAdjust[2] = a3;

        return bentUpArrowAdjust;
    }

    /**
     * Returns {adjustments[0], a2, a3}. a3 is clamped first because a2's upper limit is derived
     * from it. Swapping the two steps would bound a2 by an unclamped a3.
     */
    private static float[] DivideCall(ArrayList<Float> adjustments, float currentShapeWidth, float currentShapeHeight, int modifiedIndex) {
        // The second bound scales with the aspect ratio and becomes 0 for a zero height, which
        // also pulls a3's upper limit to 0.
        float a3UpperLimit = Math.min((float) ((adjustments.get(0) * -1.0f + 0.7349) * 0.25), (float) (currentShapeHeight != 0 ? 0.36745 * currentShapeWidth / currentShapeHeight : 0));

        float a3 = limit(adjustments.get(2), 0.01f, a3UpperLimit);

        if (modifiedIndex == 2) adjustments.add(2, a3);

        float a2UpperLimit = (float) (-4.0 * a3 + 0.7349 - adjustments.get(0));

        float a2 = limit(adjustments.get(1), 0, a2UpperLimit);

        if (modifiedIndex == 1) adjustments.add(1, a2);

        float[] DivCalloutAdjust = new float[3];

        DivCalloutAdjust[0] = adjustments.get(0);
        DivCalloutAdjust[1] = a2;
        DivCalloutAdjust[2] = a3;

        return DivCalloutAdjust;
    }

    /**
     * Returns {dx2, dy2, dy1} in pixels. dy1 is capped by what remains of the shorter side after
     * two dy2 widths, expressed as a fraction of the height for the 'y' clamp.
     */
    private static float[] LeftUpArrowMod(ArrayList<Float> avList, float currentShapeWidth, float currentShapeHeight, int modifiedIndex) {
        float smallerSide = Math.min(currentShapeWidth, currentShapeHeight);

        float dy2 = getCoordinates(avList.get(1), currentShapeWidth, currentShapeHeight);

        float dx2 = getCoordinates(avList.get(0), currentShapeWidth, currentShapeHeight, avList.get(1) * 2);

        if (modifiedIndex == 0) avList.set(0, dx2 / smallerSide);

        float idealA3 = (smallerSide - 2 * dy2) / currentShapeHeight;
        // Float division by zero does not throw in Java; this overwrite replaces the resulting
        // infinity or NaN with 0.
        if (currentShapeHeight == 0) idealA3 = 0;
        float dy1 = getCoordinates(avList.get(2), currentShapeWidth, currentShapeHeight, idealA3, 'y');

        if (modifiedIndex == 2) avList.set(2, dy1 / smallerSide);

        float[] LeftUpArrowAdjust = new float[3];
        LeftUpArrowAdjust[0] = dx2;
        LeftUpArrowAdjust[1] = dy2;
        LeftUpArrowAdjust[2] = dy1;

        return LeftUpArrowAdjust;
    }

    /**
     * Returns {a1, a2, a3, dx} where dx is half of dy3. dy3 is bounded above by the room left
     * after two a3 widths and never drops below twice a2.
     */
    private static float[] QuadArrowCalloutCal(ArrayList<Float> avList, float currentShapeWidth, float currentShapeHeight, int modifiedIndex) {

        float[] QuadArrowCallout = computeArrowValues(avList, currentShapeWidth, currentShapeHeight, modifiedIndex);
        float a1 = QuadArrowCallout[0];
        float a2 = QuadArrowCallout[1];
        float a3 = QuadArrowCallout[2];

        float smallerSide = Math.min(currentShapeWidth, currentShapeHeight);

        // With a shorter side of 100, avList[3]=0.4 and a3=20: min(40, 60) = 40. If a2 is 25 the
        // floor 50 wins, so dy3=50 and dx=25.
        float aqUpperLimit1 = Math.min(avList.get(3) * smallerSide, smallerSide - a3 * 2);

        float dy3 = Math.max(aqUpperLimit1, a2 * 2);

        if (modifiedIndex == 3) avList.set(3, dy3 / smallerSide);

        float dx = (float) (0.5 * dy3);

        float[] QuadArrowCallAdjust = new float[4];
        QuadArrowCallAdjust[0] = a1;
        QuadArrowCallAdjust[1] = a2;
        QuadArrowCallAdjust[2] = a3;
        QuadArrowCallAdjust[3] = dx;

        return QuadArrowCallAdjust;

    }

    /**
     * Returns {a1, a2, a3, a4, a3Limit}. The order of steps matters: a1 depends on a2's
     * adjustment, a3 on a1, and a4 on both a3 and a1, so each value must be settled before the
     * next is read.
     */
    private static float[] UTurnArrowCalc(ArrayList<Float> adjustments, float currentShapeWidth, float currentShapeHeight, int modifiedIndex) {
        float smallerSide = Math.min(currentShapeWidth, currentShapeHeight);

        float a2 = getCoordinates(adjustments.get(1), currentShapeWidth, currentShapeHeight);

        float a1 = getCoordinates(adjustments.get(0), currentShapeWidth, currentShapeHeight, adjustments.get(1) * 2);

        if (modifiedIndex == 0) adjustments.set(0, a1 / smallerSide);

        // a3Limit is at least adjustments[4] of the height and at least the requested a3 plus a1.
        // a3 can then use what remains once a1 is taken off.
        float a3Limit = Math.max(adjustments.get(4) * currentShapeHeight, adjustments.get(2) * smallerSide + a1);

        float a3 = a3Limit - a1;

        float idealA3 = currentShapeHeight != 0 ? a3 / currentShapeHeight : 0;
        a3 = getCoordinates(adjustments.get(2), currentShapeWidth, currentShapeHeight, idealA3, 'y');

        float actualA3Limit = a3Limit - a3;

        // Half of the width left after a2 less half of a1.
        float a4Limit = (float) ((currentShapeWidth - (float) (a2 - a1 * 0.5)) * 0.5);

        float a4Ideal = actualA3Limit < a4Limit ? actualA3Limit : a4Limit;

        // A zero width gives null, which getCoordinates turns into its 0.5 default cap instead of
        // dividing by zero.
        Float idealA4 = currentShapeWidth != 0 ? a4Ideal / currentShapeWidth : null;
        // The 'x' clamp ties a4 to the width, while the write-back below stores it relative to the
        // shorter side.
        float a4 = getCoordinates(adjustments.get(3), currentShapeWidth, currentShapeHeight, idealA4, 'x');

        if (modifiedIndex == 3) adjustments.set(3, a4 / smallerSide);

        float[] UTurnArrowCalcAdjust = new float[5];

        UTurnArrowCalcAdjust[0] = a1;
        UTurnArrowCalcAdjust[1] = a2;
        UTurnArrowCalcAdjust[2] = a3;
        UTurnArrowCalcAdjust[3] = a4;
        // a3Limit is returned so the caller can place the part below a3 without recomputing it.
        UTurnArrowCalcAdjust[4] = a3Limit;

        return UTurnArrowCalcAdjust;
    }

    /**
     * controlPoint is not used. The three callout flavours differ only in the count and the two
     * flags passed on.
     */
    private static PathInfo accent_border_callout1(float x, float y, float shapeWidth, float shapeHeight, ArrayList<Float> adjustments, int controlPoint) {

        return computeCallout(x, y, shapeWidth, shapeHeight, adjustments, 1, true, true);
    }

    private static PathInfo accent_border_callout2(float x, float y, float shapeWidth, float shapeHeight, ArrayList<Float> adjustments, int controlPoint) {

        return computeCallout(x, y, shapeWidth, shapeHeight, adjustments, 2, true, true);
    }

    private static PathInfo accent_border_callout3(float x, float y, float shapeWidth, float shapeHeight, ArrayList<Float> adjustments, int controlPoint) {

        return computeCallout(x, y, shapeWidth, shapeHeight, adjustments, 3, true, true);
    }

    private static PathInfo accent_callout1(float x, float y, float shapeWidth, float shapeHeight, ArrayList<Float> adjustments, int controlPoint) {

        return computeCallout(x, y, shapeWidth, shapeHeight, adjustments, 1, true, false);
    }

    private static PathInfo accent_callout2(float x, float y, float shapeWidth, float shapeHeight, ArrayList<Float> adjustments, int controlPoint) {

        return computeCallout(x, y, shapeWidth, shapeHeight, adjustments, 2, true, false);
    }

    private static PathInfo accent_callout3(float x, float y, float shapeWidth, float shapeHeight, ArrayList<Float> adjustments, int controlPoint) {

        return computeCallout(x, y, shapeWidth, shapeHeight, adjustments, 3, true, false);
    }

    /**
     * Draws the outer rectangle, a triangle pointing left, and a bar at its left. The fill list
     * gets the outline first; the border list ends with the outer rectangle.
     */
    private static PathInfo action_begin(float x, float y, float w, float h, ArrayList<Float> avList, int modifiedIndex) {
        ArrayList<Path> outLineFillPathsList = new ArrayList<Path>();
        ArrayList<Path> borderPathsList = new ArrayList<Path>();

        float centerX = (float) (w * 0.5);

        float centerY = (float) (h * 0.5);

        // 0.375 is below the 0.5 cap, so dr is always 0.375 of the shorter side. With w=200,
        // h=100: dr=37.5, and the icon box runs 62.5..137.5 across and 12.5..87.5 down.
        float dr = getCoordinates(0.375f, w, h);

        float t = centerY - dr;
        float b = centerY + dr;

        float l = centerX - dr;
        float r = centerX + dr;

        // 0.75 never reaches the cap of 1.0, so this is 0.75*side/8; with a side of 100, dh1 =
        // 9.375 is the bar width.
        float dh1 = (float) (getCoordinates(0.75f, w, h, 1.0) * 0.125);

        float l1 = l + dh1;

        Path shadowRect = PathFactory.createPath(x, y);
        shadowRect.lineTo(x + w, y);
        shadowRect.lineTo(x + w, y + h);
        shadowRect.lineTo(x, y + h);
        shadowRect.close();

        //border
        float borderStartX = (float) (getCoordinates(0.75f, w, h, 1.0) * 0.25) + l + x;
        float borderStartY = (y + centerY);

        // The triangle is added as a second subpath of the rectangle, so the fill rule of the path
        // decides how the overlap is filled.
        shadowRect.moveTo(borderStartX, borderStartY);

        float borderRightX = x + r;
        float borderTopY = PathHorizontalLineDrawer.drawHorizontalLines(y, t, shadowRect, borderRightX, borderRightX);
        float borderBottomY = y + b;
        shadowRect.lineTo(borderRightX, borderBottomY);

        shadowRect.close();

        // Action Button:Begin- Leg
        float legRightX = x + l1;

        // The zero-length lineTo keeps the subpath starting with a segment, matching the border
        // paths built below.
        shadowRect.moveTo(legRightX, borderTopY);
        shadowRect.lineTo(legRightX, borderTopY);
        float legLeftX = x + l;
        shadowRect.lineTo(legLeftX, borderTopY);
        shadowRect.lineTo(legLeftX, borderBottomY);
        shadowRect.lineTo(legRightX, borderBottomY);
        shadowRect.close();
        outLineFillPathsList.add(shadowRect);

        Path shape1Path = new Path();
        shape1Path.moveTo(borderStartX, borderStartY);
        shape1Path.lineTo(borderRightX, borderTopY);
        PathUtils.addTriangle(shape1Path, borderRightX, borderTopY, borderRightX, borderBottomY);

        shape1Path.moveTo(legRightX, borderTopY);
        shape1Path.lineTo(legRightX, borderTopY);
        shape1Path.lineTo(legLeftX, borderTopY);
        PathUtils.addTriangle(shape1Path, legLeftX, borderBottomY, legRightX, borderBottomY);

        // The border path repeats the icon outline so it can be stroked apart from the fill shape.
        Path shape1 = PathSplitter.startNewPath(outLineFillPathsList, shape1Path, borderStartX, borderStartY);
        shape1.lineTo(borderRightX, borderTopY);
        PathUtils.addTriangle(shape1, borderRightX, borderTopY, borderRightX, borderBottomY);

        shape1.moveTo(legRightX, borderTopY);

        shape1.lineTo(legRightX, borderTopY);
        shape1.lineTo(legLeftX, borderTopY);
        PathUtils.addTriangle(shape1, legLeftX, borderBottomY, legRightX, borderBottomY);

        // The outer rectangle is drawn last and added to the border list only here; the earlier
        // paths were passed to the splitter.
        Path shape2 = PathSplitter.startNewPath(borderPathsList, shape1, x, y);
        shape2.lineTo(x + w, y);
        PathUtils.addTriangle(shape2, x + w, y + h, x, y + h);
        borderPathsList.add(shape2);

        ArrayList<Float[]> connectorPoints = getRectConnectorPoints(w, h, x, y);

        //Setting control points
        RectF controlPointRect = new RectF(0, 0, w, h);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(outLineFillPathsList, borderPathsList, controlPointRect, connectorPoints);
    }

    /**
     * Uses the plain rectangle geometry with its handles and connectors.
     */
    private static PathInfo action_custom(float x, float y, float w, float h, ArrayList<Float> avList, int modifiedIndex) {

        return rect(x, y, w, h, avList, modifiedIndex);
    }

    /**
     * A page whose top right corner is cut by a diagonal, plus the triangular fold flap. The page
     * is 0.5625 of the shorter side wide; the fold is 0.1875 of it.
     */
    private static PathInfo action_document(float x, float y, float w, float h, ArrayList<Float> avList, int modifiedIndex) {
        ArrayList<Path> outLineFillPathsList = new ArrayList<Path>();
        ArrayList<Path> borderPathsList = new ArrayList<Path>();

        float centerX = (float) (w * 0.5);

        float centerY = (float) (h * 0.5);

        float dr = getCoordinates(0.375f, w, h);

        float t = centerY - dr;
        float b = centerY + dr;

        float dh2 = getCoordinates(0.28125f, w, h);

        float r = centerX + dh2;

        float dv2 = getCoordinates(0.1875f, w, h);

        float r2 = dv2 + t;

        Path shadowRect = PathFactory.createPath(x, y);
        shadowRect.lineTo(x + w, y);
        shadowRect.lineTo(x + w, y + h);
        shadowRect.lineTo(x, y + h);
        shadowRect.close();

        // page outline with the top right corner folded
        float pageLeft = centerX - dh2 + x;
        float pageTop = t + y;
        shadowRect.moveTo(pageLeft, pageTop);
        float foldX = r - dv2 + x;
        shadowRect.lineTo(foldX, pageTop);
        float pageRight = r + x;
        float foldY = r2 + y;
        shadowRect.lineTo(pageRight, foldY);
        float pageBottom = b + y;
        shadowRect.lineTo(pageRight, pageBottom);
        shadowRect.lineTo(pageLeft, pageBottom);
        shadowRect.close();

        // Each startNewPath call ends the current outline and starts the next at the given point,
        // so fill and flap are kept as separate paths.
        Path BorderVerticalLinePath = PathSplitter.startNewPath(outLineFillPathsList, shadowRect, pageLeft, pageTop);
        BorderVerticalLinePath.lineTo(foldX, pageTop);
        BorderVerticalLinePath.lineTo(pageRight, foldY);
        PathUtils.addTriangle(BorderVerticalLinePath, pageRight, pageBottom, pageLeft, pageBottom);

        BorderVerticalLinePath.moveTo(foldX, pageTop);
        BorderVerticalLinePath.lineTo(foldX, foldY);
        PathUtils.addTriangle(BorderVerticalLinePath, pageRight, foldY, foldX, pageTop);

        BorderVerticalLinePath = PathSplitter.startNewPath(outLineFillPathsList, BorderVerticalLinePath, foldX, pageTop);
        PathUtils.addTriangle(BorderVerticalLinePath, foldX, foldY, pageRight, foldY);

        Path shape1 = PathSplitter.startNewPath(outLineFillPathsList, BorderVerticalLinePath, pageLeft, pageTop);
        shape1.lineTo(foldX, pageTop);
        shape1.lineTo(pageRight, foldY);
        PathUtils.addTriangle(shape1, pageRight, pageBottom, pageLeft, pageBottom);

        shape1.moveTo(foldX, pageTop);
        PathUtils.addTriangle(shape1, foldX, foldY, pageRight, foldY);

        Path shape3 = PathSplitter.startNewPath(borderPathsList, shape1, x, y);
        shape3.lineTo(x + w, y);
        PathUtils.addTriangle(shape3, x + w, y + h, x, y + h);
        borderPathsList.add(shape3);

        ArrayList<Float[]> connectorPoints = getRectConnectorPoints(w, h, x, y);
        //Setting control points

        RectF controlPointRect = new RectF(0, 0, w, h);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(outLineFillPathsList, borderPathsList, controlPointRect, connectorPoints);
    }

    /**
     * Mirror of action_begin: the triangle points right and the bar sits at the right edge.
     */
    private static PathInfo action_end(float x, float y, float w, float h, ArrayList<Float> avList, int modifiedIndex) {
        ArrayList<Path> outLineFillPathsList = new ArrayList<Path>();
        ArrayList<Path> borderPathsList = new ArrayList<Path>();

        float centerX = (float) (w * 0.5);
        float centerY = (float) (h * 0.5);

        float dr = getCoordinates(0.375f, w, h);

        float t = centerY - dr;
        float b = centerY + dr;

        float l = centerX - dr;
        float r = centerX + dr;

        // Bar starts at 7/8 of the icon width; with a shorter side of 100 that is 65.625 in from
        // the box's left edge.
        float dh1 = (float) (getCoordinates(0.75f, w, h, 1.0) * 0.875);

        float l1 = l + dh1;

        Path shadowRect = PathFactory.createPath(x, y);
        shadowRect.lineTo(x + w, y);
        shadowRect.lineTo(x + w, y + h);
        shadowRect.lineTo(x, y + h);
        shadowRect.close();

        //border
        float borderStartX = (float) (getCoordinates(0.75f, w, h, 1.0) * 0.75) + l + x;
        float borderStartY = (y + centerY);

        shadowRect.moveTo(borderStartX, borderStartY);
        // Zero-length segment kept so this subpath has the same form as in action_begin.
        shadowRect.lineTo(borderStartX, borderStartY);

        float borderBottomX1 = x + l;
        float borderBottomY1 = y + t;
        shadowRect.lineTo(borderBottomX1, borderBottomY1);

        float borderBottomY2 = y + b;
        shadowRect.lineTo(borderBottomX1, borderBottomY2);

        shadowRect.close();

        // Action Button:End- Leg
        float l1Left = l1 + x;
        shadowRect.moveTo(l1Left, borderBottomY1);
        shadowRect.lineTo(l1Left, borderBottomY1);
        float l1Right = x + r;
        shadowRect.lineTo(l1Right, borderBottomY1);
        shadowRect.lineTo(l1Right, borderBottomY2);
        shadowRect.lineTo(l1Left, borderBottomY2);
        shadowRect.close();
        outLineFillPathsList.add(shadowRect);

        Path shape1Path = new Path();
        shape1Path.moveTo(borderStartX, borderStartY);
        shape1Path.lineTo(borderStartX, borderStartY);
        PathUtils.addTriangle(shape1Path, borderBottomX1, borderBottomY1, borderBottomX1, borderBottomY2);

        shape1Path.moveTo(l1Left, borderBottomY1);
        shape1Path.lineTo(l1Left, borderBottomY1);
        shape1Path.lineTo(l1Right, borderBottomY1);
        PathUtils.addTriangle(shape1Path, l1Right, borderBottomY2, l1Left, borderBottomY2);

        Path shape1 = PathSplitter.startNewPath(outLineFillPathsList, shape1Path, borderStartX, borderStartY);
        shape1.lineTo(borderStartX, borderStartY);
        PathUtils.addTriangle(shape1, borderBottomX1, borderBottomY1, borderBottomX1, borderBottomY2);

        shape1.moveTo(l1Left, borderBottomY1);
        shape1.lineTo(l1Left, borderBottomY1);
        shape1.lineTo(l1Right, borderBottomY1);
        PathUtils.addTriangle(shape1, l1Right, borderBottomY2, l1Left, borderBottomY2);

        Path shape3 = PathSplitter.startNewPath(borderPathsList, shape1, x, y);
        shape3.lineTo(x + w, y);
        PathUtils.addTriangle(shape3, x + w, y + h, x, y + h);
        borderPathsList.add(shape3);

        ArrayList<Float[]> connectorPoints = getRectConnectorPoints(w, h, x, y);
        //Setting control points

        RectF controlPointRect = new RectF(0, 0, w, h);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(outLineFillPathsList, borderPathsList, controlPointRect, connectorPoints);
    }

    /**
     * A question mark built from arcs. All sizes are fractions of wt, which is 0.75 of the shorter
     * side because the 1.0 cap never binds.
     */
    private static PathInfo action_help(float x, float y, float w, float h, ArrayList<Float> avList, int modifiedIndex) {

        ArrayList<Path> outLineFillPathsList = new ArrayList<Path>();
        ArrayList<Path> borderPathsList = new ArrayList<Path>();

        float centerX = (float) (w * 0.5);
        float dr = getCoordinates(0.375f, w, h);
        float l = centerX - dr;

        double wt = getCoordinates(0.75f, w, h, 1.0);
        // The constants are multiples of 1/28 of wt: 4/28, 6/28 and 8/28 here, and 17/28, 21/28,
        // 12/28, 16/28, 3/28, 22/28 and 2/28 below.
        float wt1 = (float) (wt * 0.14285714);
        float h1 = (float) (wt * 0.21428571);
        float h2 = (float) (wt * 0.28571429);

        float centerY = (float) (h * 0.5);
        float t = centerY - dr;
        float t1 = t + (float) (0.60714286 * wt);
        float t2 = t + (float) (0.75 * wt);

        float l1 = l + h1;
        float l2 = (float) (0.42857143 * wt) + l;
        float l3 = l + (float) (0.57142857 * wt);

        float y5 = (float) (0.10714286 * wt);
        float t4 = y5 + (t + (float) (0.78571429 * wt));
        float t5 = t + h2;

        // end points of the arcs forming the hook of the question mark
        float[] helpCoord = computeEllipticCoords(h2, h2, l1, t5, 180f, 180f);
        float[] helpCoord2 = computeEllipticCoords(wt1, h1, helpCoord[0], helpCoord[1], 0f, 90f);

        float x5 = (float) (0.07142857 * wt);

        // Each arc starts at the end point of the previous one, so these must be computed in this
        // order.
        float[] helpCoord3 = computeEllipticCoords(x5, y5, helpCoord2[0], helpCoord2[1], 270f, 270f);
        float[] helpCoord4 = computeEllipticCoords(wt1, h1, l2, t1, 180f, 90f);
        float[] helpCoord5 = computeEllipticCoords(x5, y5, helpCoord4[0], helpCoord4[1], 90f, 270f);
        float[] helpCoord6 = computeEllipticCoords(wt1, wt1, helpCoord5[0], helpCoord5[1], 0f, 180f);

        Path shadowRect = PathFactory.createPath(x, y);
        shadowRect.lineTo(x + w, y);
        shadowRect.lineTo(x + w, y + h);
        shadowRect.lineTo(x, y + h);
        shadowRect.close();
        outLineFillPathsList.add(shadowRect);

        final Path HelpPath = new Path();
        float helpStartX = x + l1;
        float helpStartY = y + t5;
        HelpPath.moveTo(helpStartX, helpStartY);

        float helpArcBottom = helpStartY + h2;
        float helpArcTop = helpStartY - h2;
        HelpPath.arcTo(new RectF(helpStartX, helpArcTop, x + helpCoord[0], helpArcBottom), 180f, 180f);
        HelpPath.arcTo(new RectF(x + helpCoord2[0] - wt1, y + helpCoord[1] - h1, x + helpCoord[0], y + helpCoord2[1]), 0f, 90f);
        // A negative sweep draws counter-clockwise, turning the hook back toward the stem.
        HelpPath.arcTo(new RectF(helpCoord3[0] + x, helpCoord2[1] + y, x + helpCoord2[0] + x5, y + helpCoord3[1] + y5), 270f, -90f);

        float stemRightX = x + l3;
        float stemTopY = y + t1;
        HelpPath.moveTo(stemRightX, stemTopY);
        float stemBottomY = y + t2;
        HelpPath.lineTo(stemRightX, stemBottomY);
        float stemLeftX = x + l2;
        HelpPath.lineTo(stemLeftX, stemBottomY);
        HelpPath.lineTo(stemLeftX, stemTopY);

        float stemArcTop = stemTopY - h1;
        float stemArcRight = 2.0f * wt1 + stemLeftX;
        float stemArcBottom = stemTopY + h1;
        // The stem is drawn from its bottom upward, and then back along the hook, so the outline
        // closes on the start point.
        HelpPath.arcTo(new RectF(stemLeftX, stemArcTop, stemArcRight, stemArcBottom), 180f, 90f);
        HelpPath.arcTo(new RectF(x + helpCoord4[0] - x5, y + helpCoord5[1] - y5, x + helpCoord5[0], y + helpCoord4[1]), 90f, -90f);
        HelpPath.arcTo(new RectF(x + helpCoord6[0], y + helpCoord5[1] - wt1, x + helpCoord5[0], y + helpCoord5[1] + wt1), 0f, -180f);
        HelpPath.lineTo(helpStartX, helpStartY);

        // dot of the question mark
        float dotCenterX = x + centerX;
        float dotRightX = dotCenterX + y5;
        float dotCenterY = y + t4;
        HelpPath.moveTo(dotRightX, dotCenterY);

        float dotBottomY = dotCenterY + y5;
        float dotLeftX = dotCenterX - y5;
        float dotTopY = dotCenterY - y5;
        // Four quarter arcs make a full circle. A single 360 degree arcTo can be dropped by Path,
        // so the circle is split.
        RectF helpArc1 = new RectF(dotLeftX, dotTopY, dotRightX, dotBottomY);
        HelpPath.arcTo(helpArc1, 0f, 90f);
        HelpPath.arcTo(helpArc1, 90f, 90f);
        HelpPath.arcTo(helpArc1, 180f, 90f);
        HelpPath.arcTo(helpArc1, 270f, 90f);

        // The same outline is built again for the border list so stroke and fill stay independent.
        Path shadow1Helppath = PathSplitter.startNewPath(outLineFillPathsList, HelpPath, helpStartX, helpStartY);
        shadow1Helppath.arcTo(new RectF(helpStartX, helpArcTop, x + helpCoord[0], helpArcBottom), 180f, 180f);
        shadow1Helppath.arcTo(new RectF(x + helpCoord2[0] - wt1, y + helpCoord[1] - h1, x + helpCoord[0], y + helpCoord2[1]), 0f, 90f);
        shadow1Helppath.arcTo(new RectF(x + helpCoord3[0], y + helpCoord2[1], x + helpCoord2[0] + x5, y + helpCoord3[1] + y5), 270f, -90f);

        shadow1Helppath.moveTo(stemRightX, stemTopY);
        shadow1Helppath.lineTo(stemRightX, stemBottomY);
        shadow1Helppath.lineTo(stemLeftX, stemBottomY);
        shadow1Helppath.lineTo(stemLeftX, stemTopY);
        shadow1Helppath.arcTo(new RectF(stemLeftX, stemArcTop, stemArcRight, stemArcBottom), 180f, 90f);
        shadow1Helppath.arcTo(new RectF(x + helpCoord4[0] - x5, y + helpCoord5[1] - y5, x + helpCoord5[0], y + helpCoord4[1]), 90f, -90f);
        shadow1Helppath.arcTo(new RectF(x + helpCoord6[0], y + helpCoord5[1] - wt1, x + helpCoord5[0], y + helpCoord5[1] + wt1), 0f, -180f);
        shadow1Helppath.lineTo(helpStartX, helpStartY);

        shadow1Helppath.moveTo(dotRightX, dotCenterY);
        RectF helpArc2 = new RectF(dotLeftX, dotTopY, dotRightX, dotBottomY);
        shadow1Helppath.arcTo(helpArc2, 0f, 90f);
        shadow1Helppath.arcTo(helpArc2, 90f, 90f);
        shadow1Helppath.arcTo(helpArc2, 180f, 90f);
        shadow1Helppath.arcTo(helpArc2, 270f, 90f);

        // The outer rectangle is appended to the border list last, after the glyph outline.
        Path helppath5 = PathSplitter.startNewPath(borderPathsList, shadow1Helppath, x, y);
        helppath5.lineTo(x + w, y);
        PathUtils.addTriangle(helppath5, x + w, y + h, x, y + h);
        borderPathsList.add(helppath5);

        ArrayList<Float[]> connectorPoints = getRectConnectorPoints(w, h, x, y);
        //Setting control points

        RectF controlPointRect = new RectF(0, 0, w, h);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(outLineFillPathsList, borderPathsList, controlPointRect, connectorPoints);

    }

}
