package com.zoho.shapes.util;

import Show.Fields;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import androidx.annotation.NonNull;
import app.compat.AngleOffsetHelper;
import app.compat.PolarCoordinates;
import app.path.ops.PathUtils;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;
import easing.Easing;
import geometry.BraceCoordinateCalculator;
import geometry.LinePathBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import paths.PathFactory;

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

        if (modifiedIndex == 2) adjustments.set(2, a3);

        float a2UpperLimit = (float) (-4.0 * a3 + 0.7349 - adjustments.get(0));

        float a2 = limit(adjustments.get(1), 0, a2UpperLimit);

        if (modifiedIndex == 1) adjustments.set(1, a2);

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



    private static PathInfo action_home(float xpos, float ypos, float iWidth, float iHeight, ArrayList<Float> arrayList, int direction) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> outlinePaths = new ArrayList<>();

        // The glyph is centred on the bounding box. For example, a 200 by 100 box gives origin 100
        // and origin2 50.
        float origin = (float) (iWidth * 0.5);
        float origin2 = (float) (iHeight * 0.5);
        float centerOffset = getCoordinates(0.375f, iWidth, iHeight);
        float roofTop = origin2 - centerOffset;
        float roofBottom = origin2 + centerOffset;
        float roofLeft = origin - centerOffset;
        float roofRight = origin + centerOffset;

        // Every roof, wall and chimney coordinate is a fraction of scale measured from the glyph's
        // top-left corner. For example, with scale 80, y1 = roofTop + 5 and x15 = roofLeft + 70.
        double scale = getCoordinates(0.75f, iWidth, iHeight, 1.0);
        float y1 = roofTop + ((float) (0.0625 * scale));
        float y3 = roofTop + ((float) (0.1875 * scale));
        float y5 = roofTop + ((float) (0.3125 * scale));
        float y9 = roofTop + ((float) (0.75 * scale));

        float x1 = roofLeft + ((float) (0.125 * scale));
        float x5 = roofLeft + ((float) (0.4375 * scale));
        float x7 = roofLeft + ((float) (0.5625 * scale));
        float x9 = roofLeft + ((float) (0.6875 * scale));
        float x13 = roofLeft + ((float) (0.8125 * scale));
        float x15 = roofLeft + ((float) (0.875 * scale));

        // The first subpath is the outer rectangle. The house outline that follows is added to the
        // same Path, so both are stored together as one fill entry.
        Path onePath = PathFactory.createPath(xpos, ypos);
        onePath.lineTo(xpos + iWidth, ypos);
        onePath.lineTo(xpos + iWidth, ypos + iHeight);
        onePath.lineTo(xpos, ypos + iHeight);
        onePath.close();

        onePath.moveTo(xpos + origin, ypos + roofTop);
        // The lineTo to the point just reached by moveTo adds a zero-length segment, so the roof
        // outline starts with an explicit vertex at the apex. Dropping it changes the path's
        // segment count but not its shape.
        onePath.lineTo(xpos + origin, ypos + roofTop);
        onePath.lineTo(xpos + roofLeft, ypos + origin2);
        onePath.lineTo(xpos + x1, ypos + origin2);
        onePath.lineTo(xpos + x1, ypos + roofBottom);
        onePath.lineTo(xpos + x15, ypos + roofBottom);
        onePath.lineTo(xpos + x15, ypos + origin2);
        onePath.lineTo(xpos + roofRight, ypos + origin2);
        onePath.lineTo(xpos + x13, ypos + y5);
        onePath.lineTo(xpos + x13, ypos + y1);
        onePath.lineTo(xpos + x9, ypos + y1);
        onePath.lineTo(xpos + x9, ypos + y3);
        onePath.close();

        // each startNewPath call stores the finished path in the list and begins the next one
        Path onePath1 = PathSplitter.startNewPath(fillPaths, onePath, xpos + x1, ypos + origin2);
        onePath1.lineTo(xpos + x1, ypos + roofBottom);
        onePath1.lineTo(xpos + x5, ypos + roofBottom);
        onePath1.lineTo(xpos + x5, ypos + y9);
        onePath1.lineTo(xpos + x7, ypos + y9);
        onePath1.lineTo(xpos + x7, ypos + roofBottom);
        PathUtils.addTriangle(onePath1, xpos + x15, ypos + roofBottom, xpos + x15, ypos + origin2);
        onePath1.moveTo(xpos + x9, ypos + y1);
        onePath1.lineTo(xpos + x13, ypos + y1);
        PathUtils.addTriangle(onePath1, xpos + x13, ypos + y5, xpos + x9, ypos + y3);

        Path onePath2 = PathSplitter.startNewPath(fillPaths, onePath1, xpos + origin, ypos + roofTop);
        PathUtils.addTriangle(onePath2, xpos + roofLeft, ypos + origin2, xpos + roofRight, ypos + origin2);
        onePath2.moveTo(xpos + x5, ypos + roofBottom);
        onePath2.lineTo(xpos + x5, ypos + y9);
        PathUtils.addTriangle(onePath2, xpos + x7, ypos + y9, xpos + x7, ypos + roofBottom);

        // This path redraws the house and the separate door, chimney and roof pieces in one Path.
        // The pieces overlap, so they must stay in one path here rather than being split.
        Path onePath3 = PathSplitter.startNewPath(fillPaths, onePath2, xpos + origin, ypos + roofTop);
        onePath3.lineTo(xpos + origin, ypos + roofTop);
        onePath3.lineTo(xpos + roofLeft, ypos + origin2);
        onePath3.lineTo(xpos + x1, ypos + origin2);
        onePath3.lineTo(xpos + x1, ypos + roofBottom);
        onePath3.lineTo(xpos + x15, ypos + roofBottom);
        onePath3.lineTo(xpos + x15, ypos + origin2);
        onePath3.lineTo(xpos + roofRight, ypos + origin2);
        onePath3.lineTo(xpos + x13, ypos + y5);
        onePath3.lineTo(xpos + x13, ypos + y1);
        PathUtils.addTriangle(onePath3, xpos + x9, ypos + y1, xpos + x9, ypos + y3);
        onePath3.moveTo(xpos + x1, ypos + origin2);
        onePath3.lineTo(xpos + x1, ypos + roofBottom);
        onePath3.lineTo(xpos + x5, ypos + roofBottom);
        onePath3.lineTo(xpos + x5, ypos + y9);
        onePath3.lineTo(xpos + x7, ypos + y9);
        onePath3.lineTo(xpos + x7, ypos + roofBottom);
        PathUtils.addTriangle(onePath3, xpos + x15, ypos + roofBottom, xpos + x15, ypos + origin2);
        onePath3.moveTo(xpos + x9, ypos + y1);
        onePath3.lineTo(xpos + x13, ypos + y1);
        PathUtils.addTriangle(onePath3, xpos + x13, ypos + y5, xpos + x9, ypos + y3);
        onePath3.moveTo(xpos + origin, ypos + roofTop);
        PathUtils.addTriangle(onePath3, xpos + roofLeft, ypos + origin2, xpos + roofRight, ypos + origin2);
        onePath3.moveTo(xpos + x5, ypos + roofBottom);
        onePath3.lineTo(xpos + x5, ypos + y9);
        PathUtils.addTriangle(onePath3, xpos + x7, ypos + y9, xpos + x7, ypos + roofBottom);

        // The last entry in each outline list is the bounding rectangle, drawn as one edge plus a
        // triangle back to the start. The shape functions below repeat this pattern.
        Path onePath4 = PathSplitter.startNewPath(outlinePaths, onePath3, xpos, ypos);
        onePath4.lineTo(xpos + iWidth, ypos);
        PathUtils.addTriangle(onePath4, xpos + iWidth, ypos + iHeight, xpos, ypos + iHeight);

        outlinePaths.add(onePath4);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, outlinePaths, new RectF(0, 0, iWidth, iHeight), getRectConnectorPoints(iWidth, iHeight, xpos, ypos));
    }

    private static PathInfo action_information(float xpos, float ypos, float iWidth, float iHeight, ArrayList<Float> arrayList, int direction) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> outlinePaths = new ArrayList<>();

        float origin = (float) (iWidth * 0.5);
        float origin2 = (float) (iHeight * 0.5);
        float centerOffset = getCoordinates(0.375f, iWidth, iHeight);
        float centerTop = origin2 - centerOffset;
        float centerLeft = origin - centerOffset;

        double scale = getCoordinates(0.75f, iWidth, iHeight, 1.0);
        // Several coordinates share this offset. It is the stem's left x and its top y, both
        // measured from the glyph's corner.
        float offset7over24 = (float) (0.3125 * scale);
        /*************
         * Small Arc part
         *************/
        float arcCenterY = centerTop + ((float) (0.0625 * 0.5 * scale));
        float y1Straight = centerTop + ((float) (0.375f * scale));
        float y2Straight = centerTop + ((float) (0.8125 * scale));

        float x1Arc = centerLeft + offset7over24;
        float x1Straight = centerLeft + ((float) (0.40625 * scale));
        float x2Straight = centerLeft + ((float) (0.59375 * scale));
        float x3Straight = centerLeft + ((float) (0.6875 * scale));

        // This is half of 0.1875 times scale and is used as the dot's radius. For example, with
        // scale 80 the radius is 7.5, so the dot is 15 wide.
        float small_circle_offset_from_center_x = ((float) ((0.1875 / 2) * scale));
        float small_circle_left = origin - small_circle_offset_from_center_x;
        float stemTop = centerTop + offset7over24;

        float yEnd = centerTop + ((float) (0.875f * scale));

        Path onePath = PathFactory.createPath(xpos, ypos);
        onePath.lineTo(xpos + iWidth, ypos);
        onePath.lineTo(xpos + iWidth, ypos + iHeight);
        onePath.lineTo(xpos, ypos + iHeight);
        onePath.close();

        onePath.moveTo(xpos + centerLeft, ypos + origin2);
        float centerX = xpos + origin;
        float circleLeft = centerX - centerOffset;
        float circleTop = ypos + origin2 - centerOffset;
        float circleBottom = ypos + origin2 + centerOffset;
        RectF rect = new RectF(circleLeft, circleTop, xpos + centerOffset + origin, circleBottom);
        // Four 90-degree sweeps starting at 180 trace the whole circle clockwise in screen
        // coordinates. The moveTo above puts the pen exactly at the 180-degree point, so the first
        // arcTo adds no connecting line.
        onePath.arcTo(rect, 180, 90);
        onePath.arcTo(rect, 270, 90);
        onePath.arcTo(rect, 0, 90);
        onePath.arcTo(rect, 90, 90);

        Path onePath1 = PathSplitter.startNewPath(fillPaths, onePath, xpos + centerLeft, ypos + origin2);
        onePath1.arcTo(rect, 180, 90);
        onePath1.arcTo(rect, 270, 90);
        onePath1.arcTo(rect, 0, 90);
        onePath1.arcTo(rect, 90, 90);

        // The dot's centre sits one radius below arcCenterY, so the top of the dot touches
        // arcCenterY.
        float small_circle_center_y = ypos + arcCenterY + small_circle_offset_from_center_x;
        onePath1.moveTo(xpos + small_circle_left, small_circle_center_y);

        float smallRectLeft = centerX - small_circle_offset_from_center_x;
        float smallRectTop = small_circle_center_y - small_circle_offset_from_center_x;
        float smallRectRight = centerX + small_circle_offset_from_center_x;
        float smallRectBottom = small_circle_center_y + small_circle_offset_from_center_x;
        RectF smallRect = new RectF(smallRectLeft, smallRectTop, smallRectRight, smallRectBottom);

        onePath1.arcTo(smallRect, 180, 90);
        onePath1.arcTo(smallRect, 270, 90);
        onePath1.arcTo(smallRect, 0, 90);
        onePath1.arcTo(smallRect, 90, 90);

        onePath1.moveTo(xpos + x1Arc, ypos + stemTop);
        onePath1.lineTo(xpos + x1Arc, ypos + y1Straight);
        onePath1.lineTo(xpos + x1Straight, ypos + y1Straight);

        // The returned y is used below as the bottom of the stem's upper notch. The vertical edges
        // on both sides of the stem end at this value, so the outline and the later copies stay
        // aligned with what was drawn here.
        float lastY = PathHorizontalLineDrawer.drawHorizontalLines(ypos, y2Straight, onePath1, xpos + x1Straight, xpos + x1Arc);

        onePath1.lineTo(xpos + x1Arc, ypos + yEnd);
        onePath1.lineTo(xpos + x3Straight, ypos + yEnd);
        // This uses the absolute lastY, not ypos plus an offset. The value returned by the line
        // drawer is used as given and must not be shifted by ypos again.
        onePath1.lineTo(xpos + x3Straight, lastY);
        onePath1.lineTo(xpos + x2Straight, lastY);
        onePath1.lineTo(xpos + x2Straight, ypos + stemTop);
        onePath1.close();

        fillPaths.add(onePath1);

        /********************************
         *         Small Arc part
         ********************************/

        Path onePath2 = new Path();
        // This has the same bounds as smallRect, so the dot drawn here lines up with the one in
        // the filled glyph above. It starts at 0 degrees rather than 180 and gives the same
        // circle.
        rect = new RectF(smallRectLeft, smallRectTop, smallRectRight, smallRectBottom);
        onePath2.arcTo(rect, 0, 90);
        onePath2.arcTo(rect, 90, 90);
        onePath2.arcTo(rect, 180, 90);
        onePath2.arcTo(rect, 270, 90);

        onePath2.moveTo(xpos + x1Arc, ypos + stemTop);
        onePath2.lineTo(xpos + x1Arc, ypos + y1Straight);
        onePath2.lineTo(xpos + x1Straight, ypos + y1Straight);
        onePath2.lineTo(xpos + x1Straight, lastY);
        onePath2.lineTo(xpos + x1Arc, lastY);
        onePath2.lineTo(xpos + x1Arc, ypos + yEnd);
        onePath2.lineTo(xpos + x3Straight, ypos + yEnd);
        onePath2.lineTo(xpos + x3Straight, lastY);
        PathUtils.addTriangle(onePath2, xpos + x2Straight, lastY, xpos + x2Straight, ypos + stemTop);

        fillPaths.add(onePath2);
        outlinePaths.add(onePath2);


        /******************
         *
         * Outer circle part
         ******************/
        Path onePath3 = new Path();
        // This is the same circle as rect above. Its right edge is written as centerX +
        // centerOffset, which equals xpos + centerOffset + origin.
        rect = new RectF(circleLeft, circleTop, centerX + centerOffset, circleBottom);
        onePath3.arcTo(rect, 0, 90);
        onePath3.arcTo(rect, 90, 90);
        onePath3.arcTo(rect, 180, 90);
        onePath3.arcTo(rect, 270, 90);

        onePath3.moveTo(xpos + x1Arc, ypos + stemTop);
        onePath3.lineTo(xpos + x1Arc, ypos + y1Straight);
        onePath3.lineTo(xpos + x1Straight, ypos + y1Straight);
        onePath3.lineTo(xpos + x1Straight, lastY);
        onePath3.lineTo(xpos + x1Arc, lastY);
        onePath3.lineTo(xpos + x1Arc, ypos + yEnd);
        onePath3.lineTo(xpos + x3Straight, ypos + yEnd);
        onePath3.lineTo(xpos + x3Straight, lastY);
        PathUtils.addTriangle(onePath3, xpos + x2Straight, lastY, xpos + x2Straight, ypos + stemTop);

        Path onePath4 = PathSplitter.startNewPath(outlinePaths, onePath3, xpos, ypos);
        onePath4.lineTo(xpos + iWidth, ypos);
        PathUtils.addTriangle(onePath4, xpos + iWidth, ypos + iHeight, xpos, ypos + iHeight);

        outlinePaths.add(onePath4);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, outlinePaths, new RectF(0, 0, iWidth, iHeight), getRectConnectorPoints(iWidth, iHeight, xpos, ypos));
    }

    private static PathInfo action_movie(float xpos, float ypos, float iWidth, float iHeight, ArrayList<Float> arrayList, int direction) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> outlinePaths = new ArrayList<>();
        float origin = (float) (iWidth * 0.5);
        float centerOffset = getCoordinates(0.375f, iWidth, iHeight);
        float centerLeft = origin - centerOffset;

        double scale = getCoordinates(0.75f, iWidth, iHeight, 1.0);
        float offset16over238 = (float) (0.06736111 * scale);
        float offset21over238 = (float) (0.0881944 * scale);
        float offset9over84 = (float) (0.10763889 * scale);

        // The movie glyph uses fixed fractions of scale, named l* for x and v* for y, and all are
        // measured from centerLeft and centerTop. Keep them in increasing order, or the outline
        // will cross itself.
        float offsetend3over4 = (float) (0.74791667 * scale);

        float centerRight = origin + centerOffset;
        float centerTop = (float) (iHeight * 0.5) - centerOffset;

        float l1 = (float) (scale * 0.7875);
        float l2 = (float) (scale * 0.89513889);
        float l3 = (float) (scale * 0.91319444);
        float l4 = (float) (scale * 0.95347222);

        float v0End = (float) (scale * 0.24444444);
        float v1Full = (float) (scale * 0.26527778);
        float v1 = (float) (scale * 0.30694444);
        float v2 = (float) (scale * 0.34685185);
        float v3 = (float) (scale * 0.41976852);
        float v4 = (float) (scale * 0.44236111);
        float v5 = (float) (scale * 0.61668519);
        float v6 = (float) (scale * 0.675);
        float v7 = (float) (scale * 0.72185185);


        float x1 = centerLeft + offset16over238;
        float x2 = centerLeft + offset21over238;
        float x3 = centerLeft + offset9over84;
        float x4 = centerLeft + offsetend3over4;
        float l1x = l1 + centerLeft;
        float l2x_ = l2 + centerLeft;
        float l3x_ = l3 + centerLeft;
        float l4x_ = l4 + centerLeft;
        float v0 = centerTop + v0End;
        float v1End = centerTop + v1Full;
        float v1_ = centerTop + v1;
        float v2_ = centerTop + v2;
        float v3_ = centerTop + v3;
        float v4End_ = centerTop + v4;
        float v5_ = centerTop + v5;
        float v6_ = centerTop + v6;
        float v7_ = centerTop + v7;

        Path onePath = PathFactory.createPath(xpos, ypos);
        onePath.lineTo(xpos + iWidth, ypos);
        onePath.lineTo(xpos + iWidth, ypos + iHeight);
        onePath.lineTo(xpos, ypos + iHeight);
        onePath.close();

        onePath.moveTo(xpos + centerLeft, ypos + v0);
        // Both x values are centerLeft, so the left edge of the clapper strip is a single vertical
        // run down to v4End_. lastY is reused by the outline copies below.
        float lastY = PathHorizontalLineDrawer.drawHorizontalLines(ypos, v4End_, onePath, xpos + centerLeft, xpos + centerLeft);
        onePath.lineTo(xpos + x1, lastY);
        onePath.lineTo(xpos + x2, ypos + v3_);
        onePath.lineTo(xpos + x3, ypos + v3_);
        onePath.lineTo(xpos + x3, ypos + v7_);
        onePath.lineTo(xpos + l1x, ypos + v7_);
        onePath.lineTo(xpos + l1x, ypos + v5_);
        onePath.lineTo(xpos + l2x_, ypos + v5_);
        onePath.lineTo(xpos + l4x_, ypos + v6_);

        // This repeats the previous point and adds a zero-length segment.
        onePath.lineTo(xpos + centerRight, ypos + v6_);
        onePath.lineTo(xpos + centerRight, ypos + v6_);
        // Each call returns the y where its run stopped, and the following segments are drawn to
        // those y values. The calls must therefore stay in this order: right edge down to v1_, the
        // inner notch down to v2_, then back across at v1End.
        float lastY1 = PathHorizontalLineDrawer.drawHorizontalLines(ypos, v1_, onePath, xpos + centerRight, xpos + l4x_);
        float lastY2 = PathHorizontalLineDrawer.drawHorizontalLines(ypos, v2_, onePath, xpos + l3x_, xpos + l1x);
        // Each call returns the y where its run stopped, and the following segments are drawn to
        // those y values. The calls must therefore stay in this order: right edge down to v1_, the
        // inner notch down to v2_, then back across at v1End.
        onePath.lineTo(xpos + l1x, lastY1);
        // Each call returns the y where its run stopped, and the following segments are drawn to
        // those y values. The calls must therefore stay in this order: right edge down to v1_, the
        // inner notch down to v2_, then back across at v1End.
        float lastY3 = PathHorizontalLineDrawer.drawHorizontalLines(ypos, v1End, onePath, xpos + x4, xpos + x2);
        onePath.lineTo(xpos + x1, ypos + v0);
        onePath.close();

        fillPaths.add(onePath);

        // This repeats the fill outline point by point, using lastY, lastY1, lastY2 and lastY3
        // from the drawer calls. Any change to the fill path above has to be mirrored here and in
        // onePath1.
        Path onePath_1 = new Path();
        onePath_1.moveTo(xpos + centerLeft, ypos + v0);

        onePath_1.lineTo(xpos + centerLeft, lastY);
        onePath_1.lineTo(xpos + centerLeft, lastY);

        onePath_1.lineTo(xpos + x1, lastY);
        onePath_1.lineTo(xpos + x2, ypos + v3_);
        onePath_1.lineTo(xpos + x3, ypos + v3_);
        onePath_1.lineTo(xpos + x3, ypos + v7_);
        onePath_1.lineTo(xpos + l1x, ypos + v7_);
        onePath_1.lineTo(xpos + l1x, ypos + v5_);
        onePath_1.lineTo(xpos + l2x_, ypos + v5_);
        onePath_1.lineTo(xpos + l4x_, ypos + v6_);
        onePath_1.lineTo(xpos + centerRight, ypos + v6_);
        onePath_1.lineTo(xpos + centerRight, ypos + v6_);
        onePath_1.lineTo(xpos + centerRight, lastY1);
        onePath_1.lineTo(xpos + l4x_, lastY1);
        onePath_1.lineTo(xpos + l3x_, lastY2);
        onePath_1.lineTo(xpos + l1x, lastY2);
        onePath_1.lineTo(xpos + l1x, lastY1);
        onePath_1.lineTo(xpos + x4, lastY3);
        PathUtils.addTriangle(onePath_1, xpos + x2, lastY3, xpos + x1, ypos + v0);

        // This traces the same outline a second time. Any change to the fill path above has to be
        // mirrored here and in onePath_1.
        Path onePath1 = PathSplitter.startNewPath(fillPaths, onePath_1, xpos + centerLeft, ypos + v0);

        onePath1.lineTo(xpos + centerLeft, lastY);
        onePath1.lineTo(xpos + centerLeft, lastY);
        onePath1.lineTo(xpos + x1, lastY);
        onePath1.lineTo(xpos + x2, ypos + v3_);
        onePath1.lineTo(xpos + x3, ypos + v3_);
        onePath1.lineTo(xpos + x3, ypos + v7_);
        onePath1.lineTo(xpos + l1x, ypos + v7_);
        onePath1.lineTo(xpos + l1x, ypos + v5_);
        onePath1.lineTo(xpos + l2x_, ypos + v5_);
        onePath1.lineTo(xpos + l4x_, ypos + v6_);
        onePath1.lineTo(xpos + centerRight, ypos + v6_);
        onePath1.lineTo(xpos + centerRight, ypos + v6_);
        onePath1.lineTo(xpos + centerRight, lastY1);
        onePath1.lineTo(xpos + l4x_, lastY1);
        onePath1.lineTo(xpos + l3x_, lastY2);
        onePath1.lineTo(xpos + l1x, lastY2);
        onePath1.lineTo(xpos + l1x, lastY1);
        onePath1.lineTo(xpos + x4, lastY3);
        PathUtils.addTriangle(onePath1, xpos + x2, lastY3, xpos + x1, ypos + v0);

        Path onePath2 = PathSplitter.startNewPath(outlinePaths, onePath1, xpos, ypos);
        onePath2.lineTo(xpos + iWidth, ypos);
        PathUtils.addTriangle(onePath2, xpos + iWidth, ypos + iHeight, xpos, ypos + iHeight);

        outlinePaths.add(onePath2);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, outlinePaths, new RectF(0, 0, iWidth, iHeight), getRectConnectorPoints(iWidth, iHeight, xpos, ypos));
    }

    private static PathInfo action_next(float xpos, float ypos, float iWidth, float iHeight, ArrayList<Float> arrayList, int direction) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> outlinePaths = new ArrayList<>();
        float origin = (float) (iWidth * 0.5);
        float origin2 = (float) (iHeight * 0.5);
        float centerOffset = getCoordinates(0.375f, iWidth, iHeight);
        float centerRight = origin + centerOffset;
        float centerLeft = origin - centerOffset;
        float centerBottom = origin2 + centerOffset;
        float centerTop = origin2 - centerOffset;

        Path onePath = PathFactory.createPath(xpos, ypos);
        onePath.lineTo(xpos + iWidth, ypos);
        onePath.lineTo(xpos + iWidth, ypos + iHeight);
        onePath.lineTo(xpos, ypos + iHeight);
        onePath.close();

        fillPaths.add(onePath);

        Path onePath1 = new Path();

        // This triangle points right: its apex is at the right centre and its base is the left
        // edge of the centred square.
        onePath1.moveTo(xpos + centerRight, ypos + origin2);
        onePath1.lineTo(xpos + centerRight, ypos + origin2);
        onePath1.lineTo(xpos + centerLeft, ypos + centerBottom);
        onePath1.lineTo(xpos + centerLeft, ypos + centerTop);
        onePath1.close();

        // This is the same triangle drawn with the apex at the left centre for the previous button
        // in action_previous. Here the apex is the right centre again.
        Path onePath2 = PathSplitter.startNewPath(fillPaths, onePath1, xpos + centerRight, ypos + origin2);
        onePath2.lineTo(xpos + centerRight, ypos + origin2);
        PathUtils.addTriangle(onePath2, xpos + centerLeft, ypos + centerBottom, xpos + centerLeft, ypos + centerTop);

        Path onePath3 = PathSplitter.startNewPath(outlinePaths, onePath2, xpos, ypos);
        onePath3.lineTo(xpos + iWidth, ypos);
        PathUtils.addTriangle(onePath3, xpos + iWidth, ypos + iHeight, xpos, ypos + iHeight);

        outlinePaths.add(onePath3);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, outlinePaths, new RectF(0, 0, iWidth, iHeight), getRectConnectorPoints(iWidth, iHeight, xpos, ypos));
    }

    private static PathInfo action_previous(float xpos, float ypos, float width, float height, ArrayList<Float> arrayList, int direction) {
        ArrayList<Path> fillPath = new ArrayList<>();
        ArrayList<Path> drawPath = new ArrayList<>();
        float halfWidth = width * 0.5f;
        float halfHeight = height * 0.5f;
        float off = getCoordinates(0.375f, width, height);
        // l, r, top and bottom bound a centred square. Its half side is off.
        float l = halfWidth - off, r = halfWidth + off, top = halfHeight - off, bottom = halfHeight + off;

        Path path0 = PathFactory.createPath(xpos, ypos);
        path0.lineTo(xpos + width, ypos);
        path0.lineTo(xpos + width, ypos + height);
        path0.lineTo(xpos, ypos + height);
        path0.close();

        // This mirrors action_next: the apex is at the left centre and the base is on the right
        // edge. The triangle is drawn twice, once as a closed subpath and twice through
        // addTriangle, so that each fill entry has its own copy.
        path0.moveTo(xpos + l, ypos + halfHeight);
        path0.lineTo(xpos + l, ypos + halfHeight);
        path0.lineTo(xpos + r, ypos + top);
        path0.lineTo(xpos + r, ypos + bottom);
        path0.close();

        Path path1 = PathSplitter.startNewPath(fillPath, path0, xpos + l, ypos + halfHeight);
        path1.lineTo(xpos + l, ypos + halfHeight);
        PathUtils.addTriangle(path1, xpos + r, ypos + top, xpos + r, ypos + bottom);

        Path path2 = PathSplitter.startNewPath(fillPath, path1, xpos + l, ypos + halfHeight);
        path2.lineTo(xpos + l, ypos + halfHeight);
        PathUtils.addTriangle(path2, xpos + r, ypos + top, xpos + r, ypos + bottom);

        Path path3 = PathSplitter.startNewPath(drawPath, path2, xpos, ypos);
        path3.lineTo(xpos + width, ypos);
        PathUtils.addTriangle(path3, xpos + width, ypos + height, xpos, ypos + height);
        drawPath.add(path3);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPath, drawPath, new RectF(0, 0, width, height), getRectConnectorPoints(width, height, xpos, ypos));
    }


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
        Path fillPath = PathFactory.createPath(fillAdjustTopX, fillAdjustTopY);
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
        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, strokePaths, textBox, getRectConnectorPoints(width, height, left, top));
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
        Path fillPath = PathFactory.createPath(fillAdjustTopX, fillAdjustTopY);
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
        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, strokePaths, textBox, getRectConnectorPoints(width, height, left, top));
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
        x1 = PolarCoordinates.sineScaleOffset(rotation, coordinates[1]-middleShapeHeight, x1);
        double y1 = AngleOffsetHelper.offsetMinusSine(rotation, coordinates[0]-middleShapeWidth, middleShapeHeight);
        y1 = Math.cos(rotation)*(coordinates[1]-middleShapeHeight)+y1;
        double x2 = Math.cos(rotation)*(coordinates[2]-middleShapeWidth)+middleShapeWidth;
        x2 = PolarCoordinates.sineScaleOffset(rotation, coordinates[3]-middleShapeHeight, x2);
        double y2 = AngleOffsetHelper.offsetMinusSine(rotation, coordinates[2]-middleShapeWidth, middleShapeHeight);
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




    private static PathInfo bent_arrow(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {

        ArrayList<Path> outerPaths = new ArrayList<>();
        Path arrowPath = new Path();

        float wd2 = Math.min(r, b);

        Float[] guide1 = {0f, 0f, 0f};
        Float[] guide2 = {0f, 0f, 0f};
        Float[] guide3 = {0f, 0f, 0f};
        Float[] guide4 = {0f, 0f, 0f};

        float[] dValues = BentArrowMod(adjValues, r, b, adjValuesArrayLength);
        float th = dValues[0];
        float a2 = dValues[1];
        float a3 = dValues[2];
        float ah = dValues[3];

        double halfTh = th * 0.5;
        float dy1 = (float) (a2 - halfTh);
        float dx2 = (float) halfTh;
        float y4 = 0;
        // The inner bend radius is the head height minus the shaft thickness, never below zero.
        // For example, ah = 40 and th = 25 give y3 = 15 and x4 = 40.
        float y3 = Math.max(ah - th, 0.0F);
        float x4 = th + y3;
        float dx3 = r - a3;
        float th2 = dy1 + th;
        float ah2 = dy1 + ah;
        float bottom = t + b;

        arrowPath.moveTo(l, bottom);
        arrowPath.lineTo(l, t + ah2);
        float ah2dy1 = ah2 - dy1;
        float ah2_dy1 = th2 + dy1;
        float arcTop = t + dy1;
        // The bend is a quarter arc from 180° to 270°. Its box is twice the outer bend radius (ah2
        // - dy1) on each side, with its top edge on the top of the shaft.
        arrowPath.arcTo(new RectF(l, arcTop, Math.abs(ah2dy1) * 2 + l, Math.abs(ah2dy1) * 2 + arcTop), 180, 90);
        float x3 = l + dx3;
        arrowPath.lineTo(x3, arcTop);
        arrowPath.lineTo(x3, t);
        float tipX = l + r;
        float lineToAndSum = ShapePathMath.lineToAndSum(t, a2, arrowPath, tipX, t, ah2_dy1);
        arrowPath.lineTo(x3, lineToAndSum);
        float th2y = t + th2;
        arrowPath.lineTo(x3, th2y);
        float x4l = l + x4;
        arrowPath.lineTo(x4l, th2y);
        // The inner bend is drawn with a negative sweep, from 270° back to 180°, so it runs
        // opposite to the outer bend as the outline returns. y3 is clamped at zero, so when the
        // head is no taller than the shaft the inner bend shrinks to a point.
        arrowPath.arcTo(new RectF(x4l - y3, th2y, x4l + y3, y3 * 2f + th2y), 270, -90);
        float xsum = l + th;
        arrowPath.lineTo(xsum, bottom);
        arrowPath.close();

        ArrayList<PointF> pathAnchors = PathListAppender.addPathToList(outerPaths, arrowPath);

        // create vector anchor points

        PointF pathAnchor1 = new PointF();
        pathAnchor1.x = xsum;
        pathAnchor1.y = bottom;
        // The anchors are filled through PointF objects that addPoint returns. Each returned point
        // gets its coordinates after the call, so the order of these assignments decides the
        // anchor order.
        PointF anchor = ShapePointCollector.addPoint(pathAnchors, pathAnchor1);
        anchor.x = tipX;
        anchor.y = lineToAndSum;

        PointF pathAnchor2 = ShapePointCollector.addPoint(pathAnchors, anchor);
        pathAnchor2.x = x3;
        pathAnchor2.y = t;
        PointF pathAnchor3 = ShapePointCollector.addPoint(pathAnchors, pathAnchor2);
        pathAnchor3.x = l + ah;
        pathAnchor3.y = t;
        // Only the last anchor is added directly. The earlier ones are expected to be stored by
        // the addPoint calls.
        pathAnchors.add(pathAnchor3);

        // create vector guide points
        ArrayList<Float[]> pathGuides = new ArrayList<>();
        guide1[0] = dx3;
        guide1[1] = y4;
        guide1[2] = 270f;
        pathGuides.add(guide1);
        guide2[0] = dx3;
        guide2[1] = ah2_dy1;
        guide2[2] = 90f;
        pathGuides.add(guide2);
        guide3[0] = dx2;
        guide3[1] = b;
        guide3[2] = 90f;
        pathGuides.add(guide3);
        guide4[0] = r;
        guide4[1] = a2;
        guide4[2] = 0f;
        pathGuides.add(guide4);

        // The guides and the boundary are given relative to the shape's own box, so l and t are
        // left out of them.
        RectF boundary = new RectF(0, 0, r, b);
        return PathInfoBuilder.createPathInfo(outerPaths, outerPaths, pathAnchors, boundary, pathGuides);
    }

    private static PathInfo bent_up_arrow(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {

        ArrayList<Path> outerPaths = new ArrayList<>();
        Path arrowPath = new Path();
        Float[] guide1 = {0f, 0f, 0f};
        Float[] guide2 = {0f, 0f, 0f};
        Float[] guide3 = {0f, 0f, 0f};
        Float[] guide4 = {0f, 0f, 0f};
        Float[] guide5 = {0f, 0f, 0f};
        Float[] guide6 = {0f, 0f, 0f};

        float[] dValues = BentUpArrowMod(adjValues, r, b, adjValuesArrayLength);
        float th = dValues[0];
        float a2 = dValues[1];
        float a3 = dValues[2];

        float aw2 = 2 * a2;
        // dx2 is the gap between the edge of the head and the edge of the shaft. For example, a2 =
        // 30 gives aw2 = 60, and with th = 20 that makes dx2 = 20.
        float dx2 = (float) ((aw2 - th) * 0.5);
        float y2 = b - th;
        float x1 = r - aw2;
        float x2 = x1 + dx2;
        float x3 = a2 + x1;
        float x4 = r - dx2;
        float y2t = t + y2;

        arrowPath.moveTo(l, y2t);
        float bottom = t + b;
        arrowPath.lineTo(l, bottom);
        float x4l = l + x4;
        arrowPath.lineTo(x4l, bottom);
        float y1t = t + a3;
        arrowPath.lineTo(x4l, y1t);
        float right = l + r;
        arrowPath.lineTo(right, y1t);
        float sumHoriz = DiagonalPointCalculator.lineToAndSum(l, x3, arrowPath, t, l, x1);
        arrowPath.lineTo(sumHoriz, y1t);
        float x2l = x2 + l;
        arrowPath.lineTo(x2l, y1t);
        arrowPath.lineTo(x2l, y2t);
        arrowPath.close();

        ArrayList<PointF> pathAnchors = PathListAppender.addPathToList(outerPaths, arrowPath);

        // create vector anchor points
        PointF pathAnchor1 = new PointF();
        pathAnchor1.x = l;
        pathAnchor1.y = y2t;
        PointF anchor = ShapePointCollector.addPoint(pathAnchors, pathAnchor1);
        anchor.x = sumHoriz;
        anchor.y = t;

        PointF pathAnchor2 = ShapePointCollector.addPoint(pathAnchors, anchor);
        pathAnchor2.x = right;
        pathAnchor2.y = y1t;
        pathAnchors.add(pathAnchor2);

        // The boundary covers only the horizontal leg, from y2 down to the bottom and out to the
        // right edge of the shaft.
        RectF boundary = new RectF(0, y2, x4, b);
        float midY = (y2 + b) * 0.5F;

        // create vector guide points
        ArrayList<Float[]> pathGuides = new ArrayList<>();
        guide1[0] = r;
        guide1[1] = a3;
        guide1[2] = 0f;
        pathGuides.add(guide1);

        guide2[0] = x4;
        guide2[1] = (a3 + b) * 0.5F;
        guide2[2] = 0f;
        pathGuides.add(guide2);

        guide3[0] = x4 * 0.5F;
        guide3[1] = b;
        guide3[2] = 90f;
        pathGuides.add(guide3);

        guide4[0] = 0f;
        guide4[1] = midY;
        guide4[2] = 180f;
        pathGuides.add(guide4);

        guide5[0] = x1;
        guide5[1] = a3;
        guide5[2] = 180f;
        pathGuides.add(guide5);

        guide6[0] = x3;
        guide6[1] = 0f;
        guide6[2] = 270f;
        pathGuides.add(guide6);

        return PathInfoBuilder.createPathInfo(outerPaths, outerPaths, pathAnchors, boundary, pathGuides);
    }

    private static PathInfo bevel(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {

        ArrayList<Path> pathslist = new ArrayList<>();
        ArrayList<Path> outlinePaths = new ArrayList<>();
        ArrayList<PointF> pathAnchors = new ArrayList<>();
        ArrayList<Float[]> pathGuides = new ArrayList<>();

        Float[] guide1 = {0f, 0f, 0f};
        Float[] guide2 = {0f, 0f, 0f};
        Float[] guide3 = {0f, 0f, 0f};
        Float[] guide4 = {0f, 0f, 0f};
        Float[] guide5 = {0f, 0f, 0f};
        Float[] guide6 = {0f, 0f, 0f};
        Float[] guide7 = {0f, 0f, 0f};
        Float[] guide8 = {0f, 0f, 0f};

        // x1 and y1 are the far corners of the inner face. Each is the full size minus the bevel
        // inset. For example, r = 100, b = 80 and an inset of 10 give x1 = 90 and y1 = 70.
        float x1 = r - getCoordinates(adjValues.get(0), r, b);
        float y1 = b - getCoordinates(adjValues.get(0), r, b);

        Path path = new Path();
        // The paths are added in a fixed order, which the drawing code may rely on: the inner
        // face, then the left, top, right and bottom bevel faces.
        path.moveTo(0 + l + getCoordinates(adjValues.get(0), r, b), t + getCoordinates(adjValues.get(0), r, b));
        float lineToAndSum = ShapePathMath.lineToAndSum(t, getCoordinates(adjValues.get(0), r, b), path, x1 + l, t, y1);
        path.lineTo(x1 + l, lineToAndSum);
        path.lineTo(0 + l + getCoordinates(adjValues.get(0), r, b), lineToAndSum);
        pathslist.add(path);


        Path path2 = new Path();
        path2.moveTo(l, t);
        path2.lineTo(getCoordinates(adjValues.get(0), r, b) + l, getCoordinates(adjValues.get(0), r, b) + t);
        float lineToAndSum1 = DiagonalPointCalculator.lineToAndSum(l, getCoordinates(adjValues.get(0), r, b), path2, lineToAndSum, t, b);
        path2.lineTo(l, lineToAndSum1);
        pathslist.add(path2);

        Path path3 = new Path();
        path3.moveTo(l, t);
        path3.lineTo(l + r, t);
        path3.lineTo(x1 + l, t + getCoordinates(adjValues.get(0), r, b));
        path3.lineTo(getCoordinates(adjValues.get(0), r, b) + l, t + getCoordinates(adjValues.get(0), r, b));
        pathslist.add(path3);


        Path path4 = new Path();
        path4.moveTo(l + r, t);
        path4.lineTo(l + r, lineToAndSum1);
        path4.lineTo(x1 + l, lineToAndSum);
        path4.lineTo(x1 + l, getCoordinates(adjValues.get(0), r, b) + t);
        pathslist.add(path4);

        Path path5 = new Path();
        path5.moveTo(r + l, lineToAndSum1);
        path5.lineTo(0 + l, lineToAndSum1);
        path5.lineTo(getCoordinates(adjValues.get(0), r, b) + l, lineToAndSum);
        path5.lineTo(x1 + l, lineToAndSum);
        pathslist.add(path5);

        // outline: outer and inner rectangles, then the four corner diagonals
        Path path6 = new Path();
        path6.moveTo(0 + l, t);
        path6.lineTo(0 + l, lineToAndSum1);
        // addTriangle here completes the outer rectangle. The inner rectangle and the four corner
        // diagonals are then drawn as separate subpaths.
        PathUtils.addTriangle(path6, l + r, lineToAndSum1, l + r, t);
        path6.moveTo(getCoordinates(adjValues.get(0), r, b) + l, getCoordinates(adjValues.get(0), r, b) + t);
        path6.lineTo(getCoordinates(adjValues.get(0), r, b) + l, lineToAndSum);
        path6.lineTo(x1 + l, lineToAndSum);
        path6.lineTo(x1 + l, getCoordinates(adjValues.get(0), r, b) + t);
        path6.close();
        path6.moveTo(0 + l, t);
        path6.lineTo(getCoordinates(adjValues.get(0), r, b) + l, getCoordinates(adjValues.get(0), r, b) + t);
        path6.moveTo(l, lineToAndSum1);
        path6.lineTo(getCoordinates(adjValues.get(0), r, b) + l, lineToAndSum);
        path6.moveTo(l + r, lineToAndSum1);
        path6.lineTo(x1 + l, lineToAndSum);
        path6.moveTo(l + r, t);
        path6.lineTo(x1 + l, getCoordinates(adjValues.get(0), r, b) + t);
        outlinePaths.add(path6);

        // create vector anchors
        PointF pathAnchor1 = new PointF();
        pathAnchor1.x = getCoordinates(adjValues.get(0), r, b) + l;
        pathAnchor1.y = t;
        pathAnchors.add(pathAnchor1);

        // The boundary is the inner face, set in shape-local coordinates.
        RectF boundary = new RectF(getCoordinates(adjValues.get(0), r, b), getCoordinates(adjValues.get(0), r, b), x1, y1);

        // Create vector guides
        guide1[0] = r;
        guide1[1] = 0.5f * b;
        guide1[2] = 0f;
        pathGuides.add(guide1);

        guide2[0] = x1;
        guide2[1] = 0.5f * b;
        guide2[2] = 0f;
        pathGuides.add(guide2);

        guide3[0] = 0.5f * r;
        guide3[1] = b;
        guide3[2] = 90f;
        pathGuides.add(guide3);

        guide4[0] = 0.5f * r;
        guide4[1] = y1;
        guide4[2] = 90f;
        pathGuides.add(guide4);

        guide5[0] = 0f;
        guide5[1] = 0.5f * b;
        guide5[2] = 180f;
        pathGuides.add(guide5);

        guide6[0] = getCoordinates(adjValues.get(0), r, b);
        guide6[1] = 0.5f * b;
        guide6[2] = 180f;
        pathGuides.add(guide6);

        guide7[0] = 0.5f * r;
        guide7[1] = 0f;
        guide7[2] = 270f;
        pathGuides.add(guide7);

        guide8[0] = 0.5f * r;
        guide8[1] = getCoordinates(adjValues.get(0), r, b);
        guide8[2] = 270f;
        pathGuides.add(guide8);

        return PathInfoBuilder.createPathInfo(pathslist, outlinePaths, pathAnchors, boundary, pathGuides);
    }


    private static PathInfo block_arc(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {
        ArrayList<Path> pathslist = new ArrayList<>();  // draw shape
        Path path = new Path();

        float stAng = adjValues.get(0);
        float swAng = adjValues.get(1);
        float a = getCoordinates(adjValues.get(2), r, b, 0.5f, 'x');

        // outer ellipse radii
        float widthAdjVal = (float) (r * 0.5);
        float heightAdjVal = (float) (b * 0.5);

        float[] outerEllipse = getEllipseCoordinates(stAng, swAng, widthAdjVal, heightAdjVal);
        float startX = outerEllipse[0], startY = outerEllipse[1];
        float endX = outerEllipse[2], endY = outerEllipse[3];
        Boolean isLargeArc = isLargeArc(stAng, swAng);

        float dstAng1 = (float) Math.toRadians(360);
        float x2 = 0, y2 = 0;
        float x3 = 0, y3 = 0;

        // Full-ring case: only a zero start angle with a sweep of exactly 6.283185 (the float
        // value of 2π) takes this branch, and both sides must match bit for bit. Any other
        // full-circle sweep goes down the arc branch.
        if ((stAng == 0f) && (swAng == 6.283185F)) {
            path.moveTo(0, heightAdjVal);
            path.addOval(l, t, r, b, Path.Direction.CW);
            path.moveTo(a, heightAdjVal);
            // The inner oval is inset by a on every side and added in the same CW direction as the
            // outer one. Whether the hole shows depends on the fill type of the path.
            path.addOval(a + l, a + t, r - a, b - a, Path.Direction.CW);
        } else {
            // start point of outer ellipse
            float x1 = l + startX;
            float y1 = t + startY;
            path.moveTo(x1, y1);

            // outer arc as bezier curves
            JSONObject bezierArray = PathUtil.getArcCurve(widthAdjVal, heightAdjVal, l + endX, t + endY, false, isLargeArc, x1, y1);
            try {
                // If the curve JSON cannot be parsed, the exception is only printed. The path
                // keeps whatever it held before that arc, and construction continues.
                path = drawEllipseCurve(bezierArray, path);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // inner ellipse radii
            float innerWidth = Math.abs(widthAdjVal - a);
            float innerHeight = Math.abs(heightAdjVal - a);
            // The inner radii are the outer radii reduced by the thickness a. Math.abs keeps them
            // non-negative when a is larger than half the width or height. For example, r = 200, b
            // = 100 and a = 30 give outer radii 100 and 50 and inner radii 70 and 20.
            float[] innerEllipse = getEllipseCoordinates(stAng, swAng, innerWidth, innerHeight, widthAdjVal, heightAdjVal);

            // The inner points are read in the opposite order to the outer ones. The inner arc
            // starts at the outer arc's end angle and runs back to its start angle, so the ring
            // closes as a single outline.
            x3 = innerEllipse[0];
            y3 = innerEllipse[1];
            x2 = innerEllipse[2];
            y2 = innerEllipse[3];
            // start point of inner ellipse
            float a1 = l + x2;
            float b1 = t + y2;
            // This straight segment joins the end of the outer arc to the start of the inner arc.
            // close() then adds the matching segment at the start angle.
            path.lineTo(a1, b1);

            // The true flag runs the inner arc in the reverse direction to the outer one, which
            // was drawn with false. If both ran the same way, the two arcs would not meet end to
            // end.
            JSONObject bezierInnerArray = PathUtil.getArcCurve(innerWidth, innerHeight, l + x3, t + y3, true, isLargeArc, a1, b1);
            try {
                path = drawEllipseCurve(bezierInnerArray, path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        path.close();
        pathslist.add(path);

        // bounds for left, right, top, bottom
        float swingAng = swAng - stAng;
        // When the end angle is below the start angle, the sweep is wrapped by adding 2π. This
        // assumes mathIfElse picks its second argument for a positive test value.
        float sweep = mathIfElse(swingAng, swingAng, swingAng + dstAng1);

        float dstAng = (float) (Math.toRadians(90) - stAng);
        // Each of these sweep tests checks whether the arc passes a compass angle: 90° for the
        // bottom, 270° for the top and 180° for the left. Where it does, the bound becomes the box
        // edge. Otherwise the bound comes from the four arc end points.
        float maxYSweep = sweep - mathIfElse(dstAng, dstAng, (float) (Math.toRadians(450) - stAng));
        float topAngle1 = startY > y2 ? startY : y2;
        float topAngle2 = endY > y3 ? endY : y3;
        float topAng = topAngle1 > topAngle2 ? topAngle1 : topAngle2;

        dstAng = (float) (Math.toRadians(270) - stAng);
        float minYSweep = sweep - mathIfElse(dstAng, dstAng, (float) (Math.toRadians(630) - stAng));
        float longangle1 = startY < y2 ? startY : y2;
        float longangle2 = endY < y3 ? endY : y3;
        float botang = longangle1 < longangle2 ? longangle1 : longangle2;

        dstAng = (float) (Math.toRadians(180) - stAng);
        float minXSweep = sweep - mathIfElse(dstAng, dstAng, (float) (Math.toRadians(540) - stAng));
        float lftangle1 = startX < x2 ? startX : x2;
        float lftangle2 = endX < x3 ? endX : x3;
        float left = mathIfElse(minXSweep, 0f, lftangle1 < lftangle2 ? lftangle1 : lftangle2);
        float top = mathIfElse(minYSweep, 0f, botang);
        float bottom = mathIfElse(maxYSweep, b, topAng);

        // The 0° (right) test is done without the wrap guard used for the other three directions.
        float maxXSweep = sweep - (dstAng1 - stAng);
        float right1 = startX > x2 ? startX : x2;
        float right2 = endX > x3 ? endX : x3;
        float right = mathIfElse(maxXSweep, r, right1 > right2 ? right1 : right2);

        // create vector anchor points
        ArrayList<PointF> pathAnchors = new ArrayList<>();
        PointF pathAnchor = new PointF();
        pathAnchor.x = l + startX;
        pathAnchor.y = t + startY;
        PointF point = ShapePointCollector.addPoint(pathAnchors, pathAnchor);
        point.x = l + x2;
        point.y = t + y2;
        pathAnchors.add(point);

        RectF boundary = new RectF(left, top, right, bottom);

        // create vector guide points
        ArrayList<Float[]> pathGuides = new ArrayList<>();
        // The guide angles are the arc angles turned by ±90°, so each guide stands perpendicular
        // to the radius at its end.
        float stDeg = (float) (Math.toDegrees(stAng) - 90);
        float midAng = (float) (Math.toDegrees(swAng) + 90);
        Float[] guide1 = {(startX + x3) * 0.5f, (startY + y3) * 0.5f, stDeg};
        pathGuides.add(guide1);
        Float[] guide2 = {(endX + x2) * 0.5f, (endY + y2) * 0.5f, midAng};
        pathGuides.add(guide2);
        Float[] guide3 = {widthAdjVal, heightAdjVal, (stDeg + midAng) * 0.5f};
        pathGuides.add(guide3);

        return PathInfoBuilder.createPathInfo(pathslist, pathslist, pathAnchors, boundary, pathGuides);
    }

    private static PathInfo border_callout1(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {
        // The three bordered callouts differ only in the count of leader segments (1, 2 or 3) they
        // pass to computeCallout. The size of the adjustment array is not passed on.
        return computeCallout(l, t, r, b, adjValues, 1, false, true);
    }

    private static PathInfo border_callout2(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {
        return computeCallout(l, t, r, b, adjValues, 2, false, true);
    }

    private static PathInfo border_callout3(float l, float t, float r, float b, ArrayList<Float> adjValues, int adjValuesArrayLength) {
        return computeCallout(l, t, r, b, adjValues, 3, false, true);
    }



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
        return PathInfoBuilder.createPathInfo(fillPaths, strokePaths, handles, textBox, connectors);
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

        return PathInfoBuilder.createPathInfo(fillPaths,fillPaths,handles ,textBoundingRect,connectors);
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
        if (startAngleDegrees < 0f){
            ellStartAngle = 360f + startAngleDegrees;
        }

        float ellSweepAngle = endAngleDegrees - ellStartAngle;
        if (ellSweepAngle < 0f){
            ellSweepAngle = 360f + ellSweepAngle;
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
        float startAngle = (float) ((adj0 == 0.0f ? -1.0E-5d : adj0 == 1.0f ? 1.0E-5d : 0.0d) + ((1.0f - adj0) * Math.PI));
        float endAngle = (float) (((adj0 == 0.0f ? 1.0E-5d : adj0 == 1.0f ? -1.0E-5d : 0.0d) + ((1.0f + adj0) * Math.PI)));
        float halfRight = right * 0.5f;
        float halfBottom = bottom * 0.5f;
        float[] coordinates = getEllipseCoordinates(startAngle, endAngle, halfRight, halfBottom);
        float startX = coordinates[0];
        float startY = coordinates[1];
        float endX = coordinates[2];
        float endY = coordinates[3];
        Path path = LinePathBuilder.createLine(startX, startY, startX, startY);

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



    private static PathInfo circle_quote(float x, float y, float width, float height, ArrayList<Float> adjustValues, int index) {
        float centerX = 0.5f * width;
        float centerY = 0.5f * height;
        float radiusX = 0.4f * width;
        float radiusY = 0.4f * height;
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();
        float minValue = Math.min(width, height);
        // The quote marks sit at the two ends of this arc on the 0.4-size ellipse; the first pair
        // is placed around the start point and the second around the end point.
        float[] ellipseCoordinates = getEllipseCoordinates(3.6651914f, 0.5235988f, radiusX, radiusY, centerX, centerY);
        float startX = ellipseCoordinates[0];
        float startY = ellipseCoordinates[1];
        float endX = ellipseCoordinates[2];
        float endY = ellipseCoordinates[3];
        // The ring is drawn as two separate arcs with gaps between them, and the quote marks are
        // drawn in those gaps.
        float[] firstArc = getEllipseCoordinates(4.0142574f, 0.2617994f, radiusX, radiusY, centerX, centerY);
        float[] secondArc = getEllipseCoordinates(0.87266463f, 3.403392f, radiusX, radiusY, centerX, centerY);
        Path circlePath = new Path();
        circlePath.moveTo(firstArc[0], firstArc[1]);
        float firstArcEndX = firstArc[2];
        float firstArcEndY = firstArc[3];
        Boolean arcFlag = Boolean.FALSE;
        JSONObject arcCurve = PathUtil.getArcCurve(radiusX, radiusY, firstArcEndX, firstArcEndY, arcFlag, arcFlag, firstArc[0], firstArc[1]);
        try {
            drawEllipseCurve(arcCurve, circlePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        circlePath.moveTo(secondArc[0], secondArc[1]);
        float secondArcEndX = secondArc[2];
        float secondArcEndY = secondArc[3];
        JSONObject arcCurve2 = PathUtil.getArcCurve(radiusX, radiusY, secondArcEndX, secondArcEndY, arcFlag, arcFlag, secondArc[0], secondArc[1]);
        try {
            circlePath = drawEllipseCurve(arcCurve2, circlePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        strokePaths.add(circlePath);
        Path quotesPath = new Path();
        // Each mark is a filled head of radius 0.05 of the smaller side, with a curled tail,
        // spanning from 0.01 to 0.06 of the smaller side beside its anchor point.
        quotesPath.moveTo(startX - (0.06f * minValue), startY);
        float quoteRadius = minValue * 0.05f;
        float quoteGap = 0.01f * minValue;
        JSONObject arcCurve3 = PathUtil.getArcCurve(quoteRadius, quoteRadius, startX - quoteGap, startY - (0.0375f * minValue), arcFlag, arcFlag, (startX - (0.06f * minValue)), startY);
        try {
            quotesPath = drawEllipseCurve(arcCurve3, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(startX - quoteGap, startY - (0.01875f * minValue));
        float tailRadiusX = 0.025f * minValue;
        float tailRadiusY = 1.5f * tailRadiusX;
        JSONObject arcCurve4 = PathUtil.getArcCurve(tailRadiusX, tailRadiusY, startX - (minValue * 0.0375f), startY, Boolean.TRUE, arcFlag, startX - quoteGap, startY - (0.01875f * minValue));
        try {
            quotesPath = drawEllipseCurve(arcCurve4, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(startX - quoteGap, startY);
        quotesPath.lineTo(startX - quoteGap, startY + (0.0375f * minValue));
        quotesPath.lineTo(startX - (0.06f * minValue), startY + (0.0375f * minValue));
        quotesPath.close();
        quotesPath.moveTo(startX + quoteGap, startY);
        JSONObject arcCurve5 = PathUtil.getArcCurve(quoteRadius, quoteRadius, (0.06f * minValue) + startX, startY - (0.0375f * minValue), arcFlag, arcFlag, startX + quoteGap, startY);
        try {
            quotesPath = drawEllipseCurve(arcCurve5, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(startX + (0.06f * minValue), startY - (0.01875f * minValue));
        JSONObject arcCurve6 = PathUtil.getArcCurve(tailRadiusX, tailRadiusY, (minValue * 0.0375f) + startX, startY, Boolean.TRUE, arcFlag, startX + (0.06f * minValue), startY - (0.01875f * minValue));
        try {
            quotesPath = drawEllipseCurve(arcCurve6, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(startX + (0.06f * minValue), startY);
        quotesPath.lineTo(startX + (0.06f * minValue), startY + (0.0375f * minValue));
        quotesPath.lineTo(startX + quoteGap, startY + (0.0375f * minValue));
        quotesPath.close();
        quotesPath.moveTo(endX - quoteGap, endY);
        JSONObject arcCurve7 = PathUtil.getArcCurve(quoteRadius, quoteRadius, endX - (0.06f * minValue), endY + (0.0375f * minValue), arcFlag, arcFlag, endX - quoteGap, endY);
        try {
            quotesPath = drawEllipseCurve(arcCurve7, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(endX - (0.06f * minValue), (0.01875f * minValue) + endY);
        JSONObject arcCurve8 = PathUtil.getArcCurve(tailRadiusX, tailRadiusY, endX - (minValue * 0.035f), endY, Boolean.TRUE, arcFlag, endX - (0.06f * minValue), endY + (0.01875f * minValue));
        try {
            quotesPath = drawEllipseCurve(arcCurve8, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(endX - (0.06f * minValue), endY);
        quotesPath.lineTo(endX - (0.06f * minValue), endY - (0.0375f * minValue));
        quotesPath.lineTo(endX - quoteGap, endY - (0.0375f * minValue));
        quotesPath.close();
        quotesPath.moveTo((0.06f * minValue) + endX, endY);
        JSONObject arcCurve9 = PathUtil.getArcCurve(quoteRadius, quoteRadius, endX + quoteGap, endY + (0.0375f * minValue), arcFlag, arcFlag, (0.06f * minValue) + endX, endY);
        try {
            quotesPath = drawEllipseCurve(arcCurve9, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(endX + quoteGap, (0.01875f * minValue) + endY);
        JSONObject arcCurve10 = PathUtil.getArcCurve(tailRadiusX, tailRadiusY, (minValue * 0.035f) + endX, endY, Boolean.TRUE, arcFlag, endX + quoteGap, endY + (0.01875f * minValue));
        try {
            quotesPath = drawEllipseCurve(arcCurve10, quotesPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        quotesPath.lineTo(endX + quoteGap, endY);
        // The last mark closes through addTriangle rather than lineTo and close.
        PathUtils.addTriangle(quotesPath, endX + quoteGap, endY - (0.0375f * minValue), (0.06f * minValue) + endX, endY - (0.0375f * minValue));
        fillPaths.add(quotesPath);
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(strokePaths);
        // The text box is inset 0.12 of the smaller side in x and 0.075 in y from the two quote
        // anchors, so the text stays clear of the marks.
        pathInfo.setTextBox(new RectF((0.12f * minValue) + startX, (0.075f * minValue) + startY, endX - (0.12f * minValue), endY - (0.075f * minValue)));
        // Connectors use the plain bounding rectangle, not the ring.
        pathInfo.setConnectors(getRectConnectorPoints(width, height, x, y));
        return pathInfo;
    }

    private static PathInfo circular_arrow(float x, float y, float width, float height, ArrayList<Float> adjustValues, int index) {
        float innerStartX;
        float innerStartY;
        float innerEndX;
        float innerEndY;
        float tipX;
        float tipY;
        float innerBarbX;
        float innerBarbY;
        float outerShaftX;
        float outerShaftY;
        Path path = new Path();
        float thicknessAdjust = adjustValues.get(0).floatValue();
        float headAngle = adjustValues.get(1).floatValue();
        float endAngle = adjustValues.get(2).floatValue();
        float startAngle = adjustValues.get(3).floatValue();
        float headSize = adjustValues.get(4).floatValue();
        float thickness = 0.25f - thicknessAdjust;
        // The head tip sits headAngle past the arc's end angle, wrapped into one turn; for example
        // headAngle 0.5 and endAngle 6.0 give a tip angle of about 0.22 radians.
        float tipAngle = (float) ((headAngle + endAngle) % 6.2831846);
        // The back angle points half a turn away from the tip, so the barb and shaft points taken
        // between backAngle and tipAngle fall on opposite sides of the arc end.
        float backAngle = (float) ((tipAngle + 3.1415923) % 6.2831846);
        float maxLimit = MathUtil.maxLimit(width, height);
        float centerX = 0.5f * width;
        float centerY = 0.5f * height;
        float halfThickness = thickness / 2.0f;
        float outerRadiusX;
        float outerRadiusY;
        // When headSize is below half the thickness, the band has no room for a separate head, so
        // the outer edge runs on the full half-size ellipse and the head collapses to a single
        // triangle.
        if (headSize < halfThickness) {
            outerRadiusX = centerX;
            outerRadiusY = centerY;
        } else {
            // Otherwise the band is centred on an ellipse pulled in by headSize times the limit,
            // and the outer edge lies half a thickness outside that centre line.
            float offset = maxLimit * headSize;
            float halfWidth = (maxLimit * thickness) / 2.0f;
            outerRadiusY = (centerY - offset) + halfWidth;
            outerRadiusX = (centerX - offset) + halfWidth;
        }
        float[] ellipseCoordinates = getEllipseCoordinates(startAngle, endAngle, outerRadiusX, outerRadiusY, centerX, centerY);
        float outerStartX = ellipseCoordinates[0];
        float outerStartY = ellipseCoordinates[1];
        float outerEndX = ellipseCoordinates[2];
        float outerEndY = ellipseCoordinates[3];
        // The large-arc flag comes from the start and end angles, so sweeps over half a turn draw
        // the long way round and the band does not flip to the short side.
        Boolean largeArc = isLargeArc(startAngle, endAngle);
        path.moveTo(outerStartX, outerStartY);
        Boolean arcFlag = Boolean.FALSE;
        JSONObject arcCurve = PathUtil.getArcCurve(outerRadiusX, outerRadiusY, outerEndX, outerEndY, arcFlag, largeArc, outerStartX, outerStartY);
        try {
            path = drawEllipseCurve(arcCurve, path);
            float innerRadiusX;
            float innerRadiusY;
            if (headSize < halfThickness) {
                // In the narrow-head case the inner edge sits twice the head offset inside the
                // half-size ellipse.
                float inset = maxLimit * 2.0f * headSize;
                innerRadiusX = centerX - inset;
                innerRadiusY = centerY - inset;
            } else {
                float offset = maxLimit * headSize;
                float halfWidth = (maxLimit * thickness) / 2.0f;
                innerRadiusX = (centerX - offset) - halfWidth;
                innerRadiusY = (centerY - offset) - halfWidth;
            }
            float[] innerCoordinates = getEllipseCoordinates(startAngle, endAngle, innerRadiusX, innerRadiusY, centerX, centerY);
            innerStartX = innerCoordinates[0];
            innerStartY = innerCoordinates[1];
            innerEndX = innerCoordinates[2];
            innerEndY = innerCoordinates[3];
            float headOffset = maxLimit * headSize;
            float midRadiusY = centerY - headOffset;
            float midRadiusX = centerX - headOffset;
            float[] tipCoordinates = getEllipseCoordinates(startAngle, tipAngle, midRadiusX, midRadiusY, centerX, centerY);
            tipX = tipCoordinates[2];
            tipY = tipCoordinates[3];
            float[] midCoordinates = getEllipseCoordinates(startAngle, endAngle, midRadiusX, midRadiusY, centerX, centerY);
            float midEndX = midCoordinates[2];
            float midEndY = midCoordinates[3];
            // The barb points are one head offset from the centre-line end, on the back and tip
            // sides, so the head width scales with headSize.
            float[] barbCoordinates = getEllipseCoordinates(backAngle, tipAngle, headOffset, headOffset, midEndX, midEndY);
            innerBarbX = barbCoordinates[0];
            innerBarbY = barbCoordinates[1];
            float outerBarbX = barbCoordinates[2];
            float outerBarbY = barbCoordinates[3];
            float shaftHalfWidth = (thickness * maxLimit) / 2.0f;
            // The shaft points use the same directions but only half the band width, so they meet
            // the outer and inner edges of the band at its end.
            float[] shaftCoordinates = getEllipseCoordinates(backAngle, tipAngle, shaftHalfWidth, shaftHalfWidth, midEndX, midEndY);
            float innerShaftX = shaftCoordinates[0];
            float innerShaftY = shaftCoordinates[1];
            outerShaftX = shaftCoordinates[2];
            outerShaftY = shaftCoordinates[3];
            float arcRadiusX;
            float arcRadiusY;
            if (headSize < halfThickness) {
                arcRadiusX = centerX;
                arcRadiusY = centerY;
            } else {
                arcRadiusX = midRadiusX + shaftHalfWidth;
                arcRadiusY = midRadiusY + shaftHalfWidth;
            }
            // A failure while drawing the head or the inner arc keeps the points computed so far.
            try {
                // Only the wide head draws a short closing arc from the outer end to the shaft and
                // then steps out to the outer barb; the narrow case goes straight to the tip.
                if (headSize >= halfThickness) {
                    path = drawEllipseCurve(PathUtil.getArcCurve(arcRadiusX, arcRadiusY, outerShaftX, outerShaftY, arcFlag, arcFlag, outerEndX, outerEndY), path);
                    path.lineTo(outerBarbX, outerBarbY);
                }
                path.lineTo(tipX, tipY);
                if (headSize < halfThickness) {
                    path.lineTo(innerBarbX, innerBarbY);
                }
                if (headSize >= halfThickness) {
                    path.lineTo(innerBarbX, innerBarbY);
                    path.lineTo(innerShaftX, innerShaftY);
                    path.lineTo(innerEndX, innerEndY);
                }
                Boolean innerLargeArc = isLargeArc(startAngle, endAngle);
                // The inner edge is walked back from end to start with the sweep flag set, the
                // reverse of the outer arc, so the two edges and the head enclose one closed band.
                JSONObject arcCurve3 = PathUtil.getArcCurve(innerRadiusX, innerRadiusY, innerStartX, innerStartY, Boolean.TRUE, innerLargeArc, innerEndX, innerEndY);
                path = drawEllipseCurve(arcCurve3, path);
                path.close();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            innerStartX = 0.0f;
            innerStartY = 0.0f;
            innerEndX = 0.0f;
            innerEndY = 0.0f;
            tipX = 0.0f;
            tipY = 0.0f;
            innerBarbX = 0.0f;
            innerBarbY = 0.0f;
            outerShaftX = 0.0f;
            outerShaftY = 0.0f;
        }
        // Handle order is shaft, tip, outer start, inner barb; callers that read handles by index
        // depend on this order.
        ArrayList<PointF> handles = new ArrayList<>(Arrays.asList(new PointF(outerShaftX, outerShaftY), new PointF(tipX, tipY), new PointF(outerStartX, outerStartY), new PointF(innerBarbX, innerBarbY)));
        float fullTurn = (float) Math.toRadians(360.0d);
        float sweepDelta = endAngle - startAngle;
        // The sweep is kept positive by adding one full turn when the end angle is below the start
        // angle.
        float sweep = ifElse(sweepDelta, sweepDelta, sweepDelta + fullTurn);
        // If the sweep passes angle zero, the band reaches the shape's right edge, so right
        // becomes the full width; otherwise it is the largest x among the four band corners.
        float rightCheck = sweep - (fullTurn - startAngle);
        float maxStartX = outerStartX > innerEndX ? outerStartX : innerEndX;
        float maxEndX = outerEndX > innerStartX ? outerEndX : innerStartX;
        float right = ifElse(rightCheck, width, maxStartX > maxEndX ? maxStartX : maxEndX);
        double start = startAngle;
        // Each side repeats the same test at its quarter-turn angle: 90 degrees for the bottom,
        // 180 for the left and 270 for the top, adding a full turn when the angle difference goes
        // negative.
        float bottomAngle = (float) (Math.toRadians(90.0d) - start);
        float bottomCheck = sweep - ifElse(bottomAngle, bottomAngle, (float) (Math.toRadians(450.0d) - start));
        float maxStartY = outerStartY > innerEndY ? outerStartY : innerEndY;
        float maxEndY = outerEndY > innerStartY ? outerEndY : innerStartY;
        float bottom = ifElse(bottomCheck, height, maxStartY > maxEndY ? maxStartY : maxEndY);
        float leftAngle = (float) (Math.toRadians(180.0d) - start);
        float leftCheck = sweep - ifElse(leftAngle, leftAngle, (float) (Math.toRadians(540.0d) - start));
        float minStartX = outerStartX < innerEndX ? outerStartX : innerEndX;
        float minEndX = outerEndX < innerStartX ? outerEndX : innerStartX;
        float left = ifElse(leftCheck, 0.0f, minStartX < minEndX ? minStartX : minEndX);
        float topAngle = (float) (Math.toRadians(270.0d) - start);
        float topCheck = sweep - ifElse(topAngle, topAngle, (float) (Math.toRadians(630.0d) - start));
        float minStartY = outerStartY < innerEndY ? outerStartY : innerEndY;
        float minEndY = outerEndY < innerStartY ? outerEndY : innerStartY;
        float top = ifElse(topCheck, 0.0f, minStartY < minEndY ? minStartY : minEndY);
        // Connector angles face outward from the band ends: the start faces 90 degrees before the
        // start angle and the end faces 90 degrees past the end angle.
        float startDegrees = (float) (Math.toDegrees(start) - 90.0d);
        float endDegrees = (float) (Math.toDegrees(endAngle) + 90.0d);
        Float[][] connectorPoints = new Float[3][];
        connectorPoints[0] = new Float[]{(float) ((outerStartX + innerStartX) * 0.5d), (float) ((outerStartY + innerStartY) * 0.5d), startDegrees};
        connectorPoints[1] = new Float[]{(float) ((outerEndX + innerEndX) * 0.5d), (float) ((outerEndY + innerEndY) * 0.5d), endDegrees};
        // The third connector sits at the centre and points halfway between the two end
        // directions.
        connectorPoints[2] = new Float[]{centerX, centerY, (float) ((startDegrees + endDegrees) * 0.5d)};
        ArrayList<Float[]> connectors = new ArrayList<>(Arrays.asList(connectorPoints));
        RectF rectF = new RectF(left, top, right, bottom);
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(new ArrayList<>(Collections.singleton(path)));
        pathInfo.setStrokePaths(new ArrayList<>(Collections.singleton(path)));
        pathInfo.setTextBox(rectF);
        pathInfo.setConnectors(connectors);
        pathInfo.setHandles(handles);
        return pathInfo;
    }



    /**
     * Builds a clock face: outer ellipse, a small centre dot, twelve hour ticks and two hands.
     * adjustments must hold at least two values, read as angles in radians for the hour and minute
     * hands.
     */
    private static PathInfo clock(float x, float y, float width, float height, ArrayList<Float> adjustments, int presetGeometry) {

        ArrayList<Path> paths = new ArrayList<> ();
        Path path = new Path();
        float h = (float) (height * 0.5);
        float w = (float) (width * 0.5);

        float x2 = x + width;
        float y2 = y + height;
        RectF rect = new RectF(x, y, x2, y2);
        // Four 90-degree arcs trace the full ellipse; a single arcTo of 360 degrees can be treated
        // as 0 by Path, so the sweep is split.
        path.arcTo(rect, 0, 90);
        path.arcTo(rect, 90, 90);
        path.arcTo(rect, 180, 90);
        path.arcTo(rect, 270, 90);

        // The centre dot's radii are 3% of the half-width and half-height, e.g. width 200 gives a
        // = 3.
        float a = (float) (w * 0.03);
        float b = (float) (h * 0.03);
        float cx = x + w;
        float cy = y + h;

        // Moving to the dot's rightmost point before its arcs keeps arcTo from drawing a
        // connecting line from the outer ellipse into the centre.
        path.moveTo(cx + a, cy);
        path.close();

        x2 = x + width/2 + a;
        y2 = y + height/2 + b;
        RectF rectF = new RectF(x + width/2 - a, y + height/2 - b, x2, y2);
        path.arcTo(rectF, 0, 90);
        path.arcTo(rectF, 90, 90);
        path.arcTo(rectF, 180, 90);
        path.arcTo(rectF, 270, 90);



        // Every tick starts on an ellipse at 96% of the radii and ends further in, at 90% or 84%.
        float a1 = (float) (w * 0.96);
        float b1 = (float) (h * 0.96);

        float a2 = 0;
        float b2 = 0;

        double angleRad;

        // hour marks every 30 degrees; the quarter marks are longer
        for(float i=30; i<361; i = ShapePathMath.lineToAndSum(y, (float) (b2 * Math.sin(angleRad)) + h, path, (float) (a2 * Math.cos(angleRad)) + w + x, i, 30)) {

            // i stays a whole multiple of 30, so i%90 is exact; ticks at 90, 180, 270 and 360
            // degrees end at 84%, making them longer than the rest.
            if(i%90 == 0) {
                a2 = (float) (w * 0.84);
                b2 = (float) (h * 0.84);
            }
            else {
                a2 = (float) (w * 0.9);
                b2 = (float) (h * 0.9);
            }

            angleRad = Math.toRadians(i);
            path.moveTo((float) (a1 * Math.cos(angleRad)) + w + x, y + ((float) (b1 * Math.sin(angleRad)) + h));
        }

        // Unlike clock_needle, these values go straight to cos and sin with no degree conversion.
        float currentHour = adjustments.get(0);
        float currentMin = adjustments.get(1);



        // The hour hand reaches 75% of the radii and the minute hand 60%, so the minute hand is
        // the shorter one.
        float x_hour = (float) ((float) (w * 0.75) * Math.cos(currentHour));
        float y_hour = (float) ((float) (h * 0.75) * Math.sin(currentHour));

        float z_min = (float) ((float) (w * 0.6) * Math.cos(currentMin));
        float h_min = (float) ((float) (h * 0.6) * Math.sin(currentMin));
        // Each hand is drawn from its tip to the centre, and those tips become the handle points
        // below.
        path.moveTo(cx + x_hour, cy + y_hour);
        path.lineTo(cx, cy);

        path.moveTo(cx + z_min, cy + h_min);
        path.lineTo(cx, cy);

        paths.add(path);

        ArrayList<PointF> points = new ArrayList<>();
        PointF point = new PointF();
        point.x = cx + x_hour;
        point.y = cy + y_hour;

        // addPoint's return value is refilled as the minute-hand tip, so the list ends with
        // exactly two points, hour first.
        point = ShapePointCollector.addPoint(points, point);
        point.x = cx + z_min;
        point.y = cy + h_min;

        points.add(point);

        // The text rectangle comes from a 225 to 270 degree span on the last tick ellipse; after
        // the loop a2 and b2 hold the 84% radii set for 360 degrees.
        float startAngle = (float) Math.toRadians(225);
        float sweepAngle = (float) Math.toRadians(45);
        float[] coordinates = getEllipseCoordinates( startAngle, sweepAngle, a2, b2, w, h);

        return PathInfoBuilder.createPathInfo(paths, paths, points, new RectF(coordinates[0], coordinates[1], coordinates[2], coordinates[3]), getRectConnectorPoints(width, height, x, y));
    }

    /**
     * Builds three needles. adjustments must hold at least three angles in degrees, converted to
     * radians here: index 0 and 1 drive the two tapered needles, index 2 the thin one.
     */
    private static PathInfo clock_needle(float x, float y, float width, float height, ArrayList<Float> adjustments, int presetGeometry) {

        ArrayList<Path> paths = new ArrayList<>();
        float[] adj = new float[adjustments.size()];


        for(int i=0; i < adjustments.size(); i++) {
            adj[i] = (float) Math.toRadians(adjustments.get(i));
        }


        // r is the half-height and b the half-width; both also serve as the centre in the ellipse
        // calls below.
        float r = height * 0.5f;
        float b = width * 0.5f;

        float adj2 = adj[0];
        // A needle's side points sit at plus and minus 90 degrees from its direction, giving the
        // needle its width.
        float sa = (float) (adj2 - 1.5707963267948966);
        float ea = (float) (adj2 + 1.5707963267948966);

        float adj4 = adj[1];
        float adj5 = adj[2];
        float sa1 = (float) (adj4 + Math.PI);
        float sa2 = (float) (adj4 - 1.5707963267948966);
        float ea2 = (float) (adj4 + 1.5707963267948966);
        float sa3 = (float) (adj5 + Math.PI);

        float sa4 = (float) (adj5 - 1.5707963267948966);
        float ea4 = (float) (adj5 + 1.5707963267948966);

        // rx1 and ry1 set the needle half-width, 0.6% of the half-size; rx3 and ry3 set the tail
        // length behind the centre, 20%.
        float ry1 = 0.006f * r;
        float rx1 = 0.006f * b;
        float ry3 = 0.200f * r;
        float rx3 = 0.200f * b;

        // Tip positions: 90% of the radius for needle 0, 50% for needle 1 and 95% for needle 2.
        float[] cw1 = getEllipseCoordinates(adj2, 0, 0.9f*b, 0.9f*r, b, r);
        float[] cw2 = getEllipseCoordinates(adj4, 0, 0.5f*b, r*0.5f, b, r);
        float[] cw3 = getEllipseCoordinates(adj5, 0, 0.95f*b, 0.95f*r, b, r);

        // Tail centres lie opposite each needle's direction, adding pi, so each needle extends
        // past the centre.
        float[] cw4 = getEllipseCoordinates((float) (adj2 + Math.PI), 0, rx3, ry3, b, r);
        float[] cw5 = getEllipseCoordinates(sa1, 0, rx3, ry3, b, r);
        float[] cw6 = getEllipseCoordinates(sa3, 0, rx3, ry3, b, r);

        float[] lw1 = getEllipseCoordinates(sa, ea, rx1, ry1, cw1[0], cw1[1]);

        float[] lw2 = getEllipseCoordinates(sa2, ea2, rx1, ry1, cw2[0], cw2[1]);


        float[] tCtr1 = getEllipseCoordinates(sa, ea, rx1, ry1, cw4[0], cw4[1]);
        // These results are discarded and have no effect on the paths.
        getEllipseCoordinates(sa, ea, rx1, ry1, b, r);
        float[] tCtr2 = getEllipseCoordinates(sa2, ea2, rx1, ry1, cw5[0], cw5[1]);
        getEllipseCoordinates(sa2, ea2, rx1, ry1, b, r);
        float[] tCtr3 = getEllipseCoordinates(sa4, ea4, rx1, ry1, cw6[0], cw6[1]);
        getEllipseCoordinates(sa4, ea4, rx1, ry1, b, r);


        PathInfo path;

        Path path1 = new Path();
        path1.moveTo(lw1[0], lw1[1]);
        path1.lineTo(lw1[2], lw1[3]);
        path1.lineTo(tCtr1[2], tCtr1[3]);
        path1.lineTo(tCtr1[0], tCtr1[1]);
        paths.add(path1);

        Path path2 = new Path();
        path2.moveTo(lw2[0], lw2[1]);
        path2.lineTo(lw2[2], lw2[3]);
        path2.lineTo(tCtr2[2], tCtr2[3]);
        path2.lineTo(tCtr2[0], tCtr2[1]);
        paths.add(path2);

        Path path3 = new Path();

        // The third needle runs from a single tip point to the two tail side points, so it comes
        // to a point rather than a flat end.
        path3.moveTo(cw3[0], cw3[1]);

        path3.lineTo(tCtr3[0], tCtr3[1]);
        path3.lineTo(tCtr3[2], tCtr3[3]);
        paths.add(path3);



        // The text rectangle and connector points are in shape-local coordinates, offset 0,0,
        // independent of x and y.
        path = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, new RectF(0.70f * width, 0.3f * height, 0.8f * width, 0.4f * height), getRectConnectorPoints(width, height, 0, 0));

        return path;

}


    /**
     * Draws a cloud from a 21600 by 21600 unit design grid scaled by wdiv and hdiv, e.g. width 216
     * gives wdiv 0.01, so grid 1950 maps to x + 19.5.
     */
    private static PathInfo cloud(float x, float y, float width, float height, ArrayList<Float> adjustments, int presetGeometry) {
        ArrayList<Path> paths = new ArrayList<>();
        ArrayList<Path> handlePaths = new ArrayList<>();
        float wdiv = width/21600;
        float hdiv = height/21600;
        float startX = x + wdiv * 1950;

        float startY = y + hdiv * 7185;
        Path path1;
        try {
            path1 = new Path();
            path1.moveTo(startX, startY);
            JSONObject jsonObject;

            // Each arc starts where the previous one ended; the last argument pair is that start
            // point, so the order of these calls cannot change.
            jsonObject = PathUtil.getArcCurve(3376.5f * wdiv, 4595 * hdiv, x + 7005 * wdiv, y + 2580 * hdiv, false, false, startX, startY);
            path1 =  drawEllipseCurve(jsonObject, path1);

            jsonObject = PathUtil.getArcCurve(2666.5f * wdiv, (float) (3633.5 * hdiv), x + 11250 * wdiv, y + 1665 * hdiv, false, false, x + 7005 * wdiv, y + 2580 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);

            jsonObject = PathUtil.getArcCurve(2182.5f * wdiv, (float) (2972.5 * hdiv), x + 14910 * wdiv, y + 1170 * hdiv, false, false, x + 11250 * wdiv, y + 1665 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);

            jsonObject = PathUtil.getArcCurve(2428.5f * wdiv, (float) (3297.5 * hdiv), x + 19140 * wdiv, y + 2715 * hdiv, false, false, x + 14910 * wdiv, y + 1170 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);
            jsonObject = PathUtil.getArcCurve(2666.5f * wdiv, (float) (3636.5 * hdiv), x + 20895 * wdiv, y + 7665 * hdiv, false, false, x + 19140 * wdiv, y + 2715 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);
            jsonObject = PathUtil.getArcCurve(3387.5f * wdiv, 4610 * hdiv, x + 18690 * wdiv, y + 15045 * hdiv, false, false, x + 20895 * wdiv, y + 7665 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);
            jsonObject = PathUtil.getArcCurve(2893.5f * wdiv, (float) (3933.5 * hdiv), x + 14280 * wdiv, y + 18330 * hdiv, false, false, x + 18690 * wdiv, y + 15045 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);
            jsonObject = PathUtil.getArcCurve(3376 * wdiv, (float) (4607.5 * hdiv), x + 8235 * wdiv, y + 19545 * hdiv, false, false, x + 14280 * wdiv, y + 18330 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);
            jsonObject = PathUtil.getArcCurve(3860 * wdiv, (float) (5271.5 * hdiv), x + 2910 * wdiv, y + 17640 * hdiv, false, false, x + 8235 * wdiv, y + 19545 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);
            jsonObject = PathUtil.getArcCurve(2180 * wdiv, 2959 * hdiv, x + 1080 * wdiv, y + 12690 * hdiv, false, false, x + 2910 * wdiv, y + 17640 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);
            float tempStartX = startX;
            float tempStartY = startY;
            // The closing arc returns to the saved start point, closing the outline without a
            // close call.
            jsonObject = PathUtil.getArcCurve(2172.5f * wdiv, (float) (2972.5 * hdiv), tempStartX, tempStartY, false, false, x + 1080 * wdiv, y + 12690 * hdiv);
            path1 =  drawEllipseCurve(jsonObject, path1);
            paths.add(path1);
            // The outline is added to both lists, so it is filled and also used for handles.
            handlePaths.add(path1);

            // pathLine1 holds the short inner arcs where the puffs overlap; it is used only as a
            // handle path and is not filled.
            Path pathLine1 = new Path();
            path1.moveTo(x + 2340 * wdiv, y + 13080 * hdiv);
            jsonObject = PathUtil.getArcCurve(2172.5f * wdiv, (float) (2972.5 * hdiv), x + 1080 * wdiv, y + 12690 * hdiv, false, false, x + 2340 * wdiv, y + 13080 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 3465 * wdiv, y + 17445 * hdiv);
            jsonObject = PathUtil.getArcCurve(2180 * wdiv, 2959 * hdiv, x + 2910 * wdiv, y + 17640 * hdiv, false, false, x + 3465 * wdiv, y + 17445 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 8235 * wdiv, y + 19545 * hdiv);
            jsonObject = PathUtil.getArcCurve(3376 * wdiv, (float) (4607.5 * hdiv), x + 7905 * wdiv, y + 18675 * hdiv, false, false, x + 8235 * wdiv, y + 19545 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 14400 * wdiv, y + 17370 * hdiv);
            jsonObject = PathUtil.getArcCurve(3376 * wdiv, (float) (4607.5 * hdiv), x + 14280 * wdiv, y + 18330 * hdiv, false, false, x + 14400 * wdiv, y + 17370 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 17070 * wdiv, y + 11475 * hdiv);
            jsonObject = PathUtil.getArcCurve(2892.5f * wdiv, (float) (3933.5 * hdiv), x + 18690 * wdiv, y + 15045 * hdiv, false, false, x + 17070 * wdiv, y + 11475 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 20895 * wdiv, y + 7665 * hdiv);
            jsonObject = PathUtil.getArcCurve(2666.5f * wdiv, (float) (3636.5 * hdiv), x + 20175 * wdiv, y + 9015 * hdiv, false, false, x + 20895 * wdiv, y + 7665 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 19140 * wdiv, y + 2715 * hdiv);
            jsonObject = PathUtil.getArcCurve(2428.5f * wdiv, (float) (3297.5 * hdiv), x + 19200 * wdiv, y + 3345 * hdiv, false, false, x + 19140 * wdiv, y + 2715 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 14550 * wdiv, y + 1980 * hdiv);
            jsonObject = PathUtil.getArcCurve(2428.5f * wdiv, (float) (3297.5 * hdiv), x + 14910 * wdiv, y + 1170 * hdiv, false, false, x + 14550 * wdiv, y + 1980 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 11040 * wdiv, y + 2340 * hdiv);
            jsonObject = PathUtil.getArcCurve(2182.5f * wdiv, (float) (2972.5 * hdiv), x + 11250 * wdiv, y + 1665 * hdiv, false, false, x + 11040 * wdiv, y + 2340 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 7005 * wdiv, y + 2580 * hdiv);
            jsonObject = PathUtil.getArcCurve(3376.5f * wdiv, 4595 * hdiv, x + 7650 * wdiv, y + 3270 * hdiv, false, false, x + 7005 * wdiv, y + 2580 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            pathLine1.moveTo(x + 2070 * wdiv, y + 7890 * hdiv);
            jsonObject = PathUtil.getArcCurve(3376.5f * wdiv, 4595 * hdiv, tempStartX, tempStartY, false, false, x + 2070 * wdiv, y + 7890 * hdiv);
            pathLine1 =  drawEllipseCurve(jsonObject, pathLine1);
            handlePaths.add(pathLine1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The text rectangle is in shape-local grid units, without the x and y offset.
        RectF rectF = new RectF(2977 * wdiv, 3262 * hdiv, 17087 * wdiv, 17337 * hdiv);


        ArrayList<Float[]> points = new ArrayList<> ();
        // Each connector is {x, y, angle in degrees}: right at 0, bottom at 90, left at 180, top
        // at 270, sitting on the cloud's edge rather than the bounding box.
        Float[] point = new Float[3];
        point[0] = 21582 * wdiv;
        point[1] = height * 0.50f;
        point[2] = 0f;
        points.add(point);
        point = new Float[3];
        point[0] = width * 0.50f;
        point[1] = 21577 * hdiv;
        point[2] = 90f;
        points.add(point);
        point = new Float[3];
        point[0] = 67 * wdiv;
        point[1] = height * 0.50f;
        point[2] = 180f;
        points.add(point);
        point = new Float[3];
        point[0] = width * 0.50f;
        point[1] = 1235 * hdiv;
        point[2] = 270f;
        points.add(point);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, handlePaths, rectF, points);
    }



    /**
     * This includes path generation for drawing the callout with small cloud elevation; can be applied to cloud callout shape
     *
     * @param left       &nbsp;x-coordinate of the origin of the rectangular bounding box of the shape(top-left)
     * @param top        &nbsp;y-coordinate of the origin of the rectangular bounding box of the shape(top-left)
     * @param width      width of the shape
     * @param height     height of the shape
     * @param adjustment adjustment value for the shape
     * @return the path info (fill and stroke paths, handles, text box and connectors) for the given params
     */

    private static PathInfo cloud_callout(float left, float top, float width, float height, ArrayList<Float> adjustment, int direction_type) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path path = new Path();
        // the cloud outline is laid out on a 21600 x 21600 grid
        float factorX = width / 21600.0f;
        float factorY = height / 21600.0f;
        try {
            // Every arc ends where the next begins and the last returns to this start point, so
            // the outline is one closed loop.
            path.moveTo(left + 1950.0f * factorX, top + 7185.0f * factorY);
            Boolean isXAxisRotationRequired = false;
            Boolean isSweepComplementAngle = false;
            path = drawEllipseCurve(PathUtil.getArcCurve((float) (factorX * 3376.5), 4595.0f * factorY, left + 7005.0f * factorX, top + 2580.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 1950.0f * factorX, top + 7185.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2666.50f * factorX, (float) (3633.5 * factorY), left + 11250.0f * factorX, top + 1665.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 7005.0f * factorX, top + 2580.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2182.50f * factorX, (float) (2972.5 * factorY), left + 14910.0f * factorX, top + 1170.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 11250.0f * factorX, top + 1665.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2428.50f * factorX, (float) (3297.5 * factorY), left + 19140.0f * factorX, top + 2715.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 14910.0f * factorX, top + 1170.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2666.50f * factorX, (float) (3636.5 * factorY), left + 20895.0f * factorX, top + 7665.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 19140.0f * factorX, top + 2715.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(3387.5f * factorX, 4610.0f * factorY, left + 18690.0f * factorX, top + 15045.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 20895.0f * factorX, top + 7665.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2893.50f * factorX, (float) (3933.5 * factorY), left + 14280.0f * factorX, top + 18330.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 18690.0f * factorX, top + 15045.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.0f * factorX, (float) (4607.5 * factorY), left + 8235.0f * factorX, top + 19545.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 14280.0f * factorX, top + 18330.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(3860.00f * factorX, (float) (5271.5 * factorY), left + 2910.0f * factorX, top + 17640.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 8235.0f * factorX, top + 19545.0f * factorY), path);
            path = drawEllipseCurve(PathUtil.getArcCurve(2180.00f * factorX, 2959.0f * factorY, left + 1080.0f * factorX, top + 12690.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 2910.0f * factorX, top + 17640.0f * factorY), path);
            Path resultPath = drawEllipseCurve(PathUtil.getArcCurve(2172.50f * factorX, (float) (2972.5 * factorY), left + 1950.0f * factorX, top + 7185.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 1080.0f * factorX, top + 12690.0f * factorY), path);

            fillPaths.add(resultPath);
            strokePaths.add(resultPath);

            path = new Path();
            // This moveTo goes onto the outline path already added to fill and stroke, not onto
            // the new inner path, so the first inner arc starts where this move leaves off.
            resultPath.moveTo(left + 2340.00f * factorX, top + 13080.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2172.50f * factorX, (float) (2972.5 * factorY), left + 1080.0f * factorX, top + 12690.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 2340.0f * factorX, top + 13080.0f * factorY), path);
            path.moveTo(left + 3465.00f * factorX, top + 17445.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2180.00f * factorX, 2959.0f * factorY, left + 2910.0f * factorX, top + 17640.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 3465.0f * factorX, top + 17445.0f * factorY), path);
            path.moveTo(left + 8235.00f * factorX, top + 19545.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.0f * factorX, (float) (4607.5 * factorY), left + 7905.0f * factorX, top + 18675.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 8235.0f * factorX, top + 19545.0f * factorY), path);
            path.moveTo(left + 14400.00f * factorX, top + 17370.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.0f * factorX, (float) (4607.5 * factorY), left + 14280.0f * factorX, top + 18330.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 14400.0f * factorX, top + 17370.0f * factorY), path);
            path.moveTo(left + 17070.00f * factorX, top + 11475.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2892.50f * factorX, (float) (3933.5 * factorY), left + 18690.0f * factorX, top + 15045.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 17070.0f * factorX, top + 11475.0f * factorY), path);
            path.moveTo(left + 20895.00f * factorX, top + 7665.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2666.50f * factorX, (float) (3636.5 * factorY), left + 20175.0f * factorX, top + 9015.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 20895.0f * factorX, top + 7665.0f * factorY), path);
            path.moveTo(left + 19140.00f * factorX, top + 2715.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2428.50f * factorX, (float) (3297.5 * factorY), left + 19200.0f * factorX, top + 3345.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 19140.0f * factorX, top + 2715.0f * factorY), path);
            path.moveTo(left + 14550.00f * factorX, top + 1980.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2428.50f * factorX, (float) (3297.5 * factorY), left + 14910.0f * factorX, top + 1170.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 14550.0f * factorX, top + 1980.0f * factorY), path);
            path.moveTo(left + 11040.00f * factorX, top + 2340.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(2182.50f * factorX, (float) (2972.5 * factorY), left + 11250.0f * factorX, top + 1665.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 11040.0f * factorX, top + 2340.0f * factorY), path);
            path.moveTo(left + 7005.00f * factorX, top + 2580.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.50f * factorX, 4595.0f * factorY, left + 7650.0f * factorX, top + 3270.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 7005.0f * factorX, top + 2580.0f * factorY), path);
            path.moveTo(left + 2070.00f * factorX, top + 7890.00f * factorY);
            path = drawEllipseCurve(PathUtil.getArcCurve(3376.50f * factorX, 4595.0f * factorY, left + 1950.0f * factorX, top + 7185.0f * factorY, isXAxisRotationRequired, isSweepComplementAngle, left + 2070.0f * factorX, top + 7890.0f * factorY), path);
            // The inner arcs are stroked only; keeping them out of fillPaths stops them from
            // splitting the cloud fill.
            strokePaths.add(path);
        } catch (JSONException je) {
            je.printStackTrace();
        }

        /*handles*/
        float cx = width * 0.5f;
        float cy = height * 0.5f;
        // The adjustment values are fractions of the shape size, so the handle offset from the
        // centre is in pixels relative to the box origin.
        float x = adjustment.get(0) * width;
        float y = adjustment.get(1) * height;
        float hx1 = cx + x;
        float hy1 = cy + y;
        /*bubble*/
        float tanX = MathUtil.cosTan(cy, x, y);
        float tanY = MathUtil.sinTan(cx, x, y);
        float dx = cx + MathUtil.cosTan(cx, tanX, tanY);
        float dy = cy + MathUtil.sinTan(cy, tanX, tanY);
        float eX = dx - hx1;
        float eY = dy - hy1;
        float widthPixel = (float) Math.sqrt(Math.pow(eX, 2) + Math.pow(eY, 2));
        // w is one third of the tail length left after subtracting the bubble diameters, so it is
        // the gap spacing between consecutive bubbles.
        float w = (widthPixel - getCoordinates(11f / 36f, width, height)) * 1 / 3;
        float x1 = getCoordinates(1f / 12f, width, height);
        float x2 = getCoordinates(2f / 9f, width, height);
        // A zero widthPixel means the handle sits where the tail meets the cloud; the offsets are
        // forced to 0 there so the division never yields NaN and all bubbles collapse onto the
        // handle.
        float hx2 = hx1 + ((widthPixel == 0) ? 0 : (w + x1) * eX / widthPixel);
        float hy2 = hy1 + ((widthPixel == 0) ? 0 : (w + x1) * eY / widthPixel);
        // The third bubble lies twice the spacing further along the same unit direction (eX, eY) /
        // widthPixel as the second.
        float hx3 = hx1 + ((widthPixel == 0) ? 0 : (x2 + 2 * w) * eX / widthPixel);
        float hy3 = hy1 + ((widthPixel == 0) ? 0 : (x2 + 2 * w) * eY / widthPixel);
        float x3 = getCoordinates(7f / 126f, width, height);
        float x4 = getCoordinates(1f / 36f, width, height);

        // the three bubbles share one path, growing from the handle towards the cloud
        Path subPath = new Path();
        // Each bubble is drawn by moving to its leftmost point and closing a full circle, so the
        // circle centre is shifted right by its radius from the handle point.
        float circleX1 = left + (hx1 + x4);
        float circleY1 = top + hy1;
        subPath.moveTo(circleX1 - x4, circleY1);
        subPath = drawCircle(x4, x4, circleX1, circleY1, subPath);
        subPath.close();

        float circleX2 = left + (hx2 + x3);
        float circleY2 = top + hy2;
        subPath.moveTo(circleX2 - x3, circleY2);
        subPath = drawCircle(x3, x3, circleX2, circleY2, subPath);
        subPath.close();

        float circleX3 = left + (hx3 + x1);
        float circleY3 = top + hy3;
        subPath.moveTo(circleX3 - x1, circleY3);
        subPath = drawCircle(x1, x1, circleX3, circleY3, subPath);
        subPath.close();

        fillPaths.add(subPath);
        strokePaths.add(subPath);

        ArrayList<Float[]> connectors = new ArrayList<>();
        Float[] connector1 = new Float[3];
        connector1[0] = 67.00f * factorX;
        connector1[1] = height * 0.5f;
        connector1[2] = 180.0f;
        Float[] connector2 = new Float[3];
        connector2[0] = width * 0.5f;
        connector2[1] = 21577.00f * factorY;
        connector2[2] = 90.0f;
        Float[] connector3 = new Float[3];
        connector3[0] = 21582.00f * factorX;
        connector3[1] = height * 0.5f;
        connector3[2] = 0.0f;
        Float[] connector4 = new Float[3];
        connector4[0] = width * 0.5f;
        connector4[1] = 1235.00f * factorY;
        connector4[2] = 270.0f;

        // Connectors are added in the order right, bottom, left, top; each entry is x, y and the
        // outward angle in degrees.
        connectors.add(connector3);
        connectors.add(connector2);
        connectors.add(connector1);
        connectors.add(connector4);

        // Text bounds are relative to the shape origin, unlike the paths, which include left and
        // top.
        RectF textBound = new RectF(2977.00f * factorX, 3262.00f * factorY, 17087.00f * factorX, 17337.00f * factorY);

        ArrayList<PointF> handles = new ArrayList<>();
        PointF handle = new PointF();
        // The only handle is the centre of the smallest bubble, which is the tip of the callout
        // tail.
        handle.x = circleX1;
        handle.y = circleY1;
        handles.add(handle);

        return PathInfoBuilder.createPathInfo(fillPaths, strokePaths, handles, textBound, connectors);
    }

    /**
     * This includes path generation for drawing the collate shape
     *
     * @param x          &nbsp;x-coordinate of the origin of the rectangular bounding box of the shape(top-left)
     * @param y          &nbsp;y-coordinate of the origin of the rectangular bounding box of the shape(top-left)
     * @param width      width of the shape
     * @param height     height of the shape
     * @param adjustment adjustment value for the shape
     * @return the path info (fill paths, text box and connectors) for the given params
     */

    private static PathInfo collate(float x, float y, float width, float height, ArrayList<Float> adjustment, int direction_type) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        // The corners are joined in a crossing order, so the path forms two triangles meeting at
        // the centre, an hourglass.
        Path path = PathFactory.createPath(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x, y + height);
        path.lineTo(x + width, y + height);
        path.close();

        fillPaths.add(path);

        float centerX = (float) (width * 0.5);
        ArrayList<Float[]> connectors = new ArrayList<>();
        Float[] emptyFloatObject = new Float[3];
        emptyFloatObject[0] = centerX;
        emptyFloatObject[1] = 0.0f;
        emptyFloatObject[2] = 270.0f;
        Float[] albumFloatObject = new Float[3];
        albumFloatObject[0] = centerX;
        albumFloatObject[1] = (float) (height * 0.5);
        albumFloatObject[2] = 270.0f;
        Float[] calendarFloatObject = new Float[3];
        calendarFloatObject[0] = centerX;
        calendarFloatObject[1] = height;
        calendarFloatObject[2] = 90.0f;
        // Connector entries are x, y and the outward angle in degrees, relative to the shape
        // origin.
        connectors.add(emptyFloatObject);
        connectors.add(albumFloatObject);
        connectors.add(calendarFloatObject);
        RectF textRect = new RectF((float) (width * 0.25), (float) (0.25 * height), (float) (width * 0.75), (float) (0.75 * height));

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, fillPaths, textRect, connectors);
    }

    private static float[] computeArrowCalloutValues(List<Float> adjustment, float width, float height, boolean byHeight, boolean isCalloutOn, boolean hasOnePoint, int index) {
        float minSide = Math.min(width, height);
        char axisName = byHeight ? 'y' : 'x';
        char axisToUseForLineWidth = byHeight ? 'x' : 'y';
        float dw2 = getCoordinates(adjustment.get(2), width, height, 1f, axisName);
        float pathSize = byHeight ? height : width;
        float dh2 = adjustment.get(3) * pathSize;

        // dh2 is capped so it never exceeds the length left after the head depth, counted twice
        // when there are two ends; for example pathSize 100 and dw2 30 with one point allow at
        // most 40.
        if (hasOnePoint)
            dh2 = Math.min(dh2, pathSize - dw2 * 2);
        else
            dh2 = Math.min(dh2, pathSize - dw2);

        // The clamped value is written back into the adjustment list only for the handle currently
        // being dragged, so the handle stays on the shape.
        if (index == 3) {
            float c3 = dh2 / pathSize;
            adjustment.set(3, c3);
        }

        // The two cases measure from opposite ends; the box edge or the arrow depth is flipped so
        // it is counted from the far side.
        if (isCalloutOn) {
            dh2 = pathSize - dh2;
        } else {
            dw2 = pathSize - dw2;
        }

        float wd2 = getCoordinates(adjustment.get(1), width, height, 0.5f, axisToUseForLineWidth);
        // The shaft width is limited to twice the head width adjustment, keeping the shaft no
        // wider than the head.
        float hd3 = getCoordinates(adjustment.get(0), width, height, (double) adjustment.get(1) * 2);

        // Adjustment 0 is stored as a fraction of the shorter side, matching how getCoordinates
        // reads it back.
        if (index == 0) {
            float c1 = hd3 / minSide;
            adjustment.set(0, c1);
        }

        // hd3 is halved so edge2 and edge3 lie symmetrically around the centre line.
        hd3 = hd3 * 0.5f;

        float size = byHeight ? width : height;
        float center = (float) (size * 0.5);
        float edge1 = center - wd2;
        float edge2 = center - hd3;
        float edge3 = center + hd3;
        float edge4 = center + wd2;

        // The order of the returned values is fixed; callers read them by position.
        return new float[]{dh2, dw2, edge1, edge2, edge3, edge4};
    }

    private static float[] computeArrowValues(ArrayList<Float> adjustment, float width, float height, int index) {

        float minSide = Math.min(width, height);

        float a2 = getCoordinates(adjustment.get(1), width, height);
        // The shaft width may reach at most twice the head width adjustment.
        float dx1 = getCoordinates(adjustment.get(0), width, height, (double) adjustment.get(1) * 2);

        if (index == 0) {
            float c1 = dx1 / minSide;
            adjustment.set(0, c1);
        }
        // The head length limit shrinks as the head width grows, since it is capped at 0.5 minus
        // adjustment 1.
        float dy2 = getCoordinates(adjustment.get(2), width, height, 0.5 - adjustment.get(1));

        if (index == 2) {
            float c2 = dy2 / minSide;
            adjustment.set(2, c2);
        }

        float center = (float) (dx1 * 0.5);

        return new float[]{a2, center, dy2};
    }

    private static PathInfo computeCallout(float left, float top, float width, float height, ArrayList<Float> adjustment, int boxedType, boolean drawVerticalLines, boolean isOutLineAvailable) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> lines = new ArrayList<>();
        Path path = PathFactory.createPath(left, top);
        path.lineTo(left + width, top);
        path.lineTo(left + width, top + height);
        path.lineTo(left, top + height);
        path.close();

        fillPaths.add(path);

        if (isOutLineAvailable)
            lines.add(path);

        // Adjustment pairs are stored y first, then x, each as a fraction of the shape height or
        // width.
        float calloutX = adjustment.get(1) * width;
        float calloutY = adjustment.get(0) * height;
        float boxEdgeX = adjustment.get(3) * width;
        float boxEdgeY = adjustment.get(2) * height;

        ArrayList<PointF> handles = new ArrayList<>();
        PointF handle1 = new PointF();
        handle1.x = left + calloutX;
        handle1.y = top + calloutY;
        // The same PointF is reused for the second handle after the first one is collected.
        handle1 = com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector.addPoint(handles, handle1);
        handle1.x = left + boxEdgeX;
        handle1.y = top + boxEdgeY;
        handles.add(handle1);

        Path callout = new Path();
        callout.moveTo(left + calloutX, top + calloutY);
        callout.lineTo(left + boxEdgeX, top + boxEdgeY);
        // Types 2 and 3 add one more leader segment and handle, and type 3 another, so they need
        // at least 6 and 8 adjustment values.
        if (boxedType == 2 || boxedType == 3) {
            float partBoxEdgeX = adjustment.get(5) * width;
            float partBoxEdgeY = adjustment.get(4) * height;

            callout.lineTo(left + partBoxEdgeX, top + partBoxEdgeY);
            handles.add(new PointF(left + partBoxEdgeX, top + partBoxEdgeY));
        }
        if (boxedType == 3) {
            float partBoxEdgeX = adjustment.get(7) * width;
            float partBoxEdgeY = adjustment.get(6) * height;

            callout.lineTo(left + partBoxEdgeX, top + partBoxEdgeY);
            handles.add(new PointF(left + partBoxEdgeX, top + partBoxEdgeY));
        }
        // The vertical line runs through the callout point over the full height of the box.
        if (drawVerticalLines) {
            callout.moveTo(left + calloutX, top);
            callout.lineTo(left + calloutX, top + height);
        }
        lines.add(callout);

        RectF textBound = new RectF(0.0f, 0.0f, width, height);
        PathInfo info = new PathInfo();
        info.setFillPaths(fillPaths);
        info.setStrokePaths(lines);
        info.setHandles(handles);
        info.setTextBox(textBound);
        // Connectors come from the rectangle, so the callout tip is never a connection point.
        info.setConnectors(getRectConnectorPoints(width, height, left, top));
        return info;
    }

    private static float[] computeCurvedArrowValues(List<Float> adjustment, float width, float height, Boolean isUp, int index) {

        float pathSize = height * 0.5f;
        if (isUp)
            pathSize = width * 0.5f;

        float minSide = Math.min(width, height);

        char axisName = isUp ? 'x' : 'y';
        float dh2 = getCoordinates(adjustment.get(1), width, height, 0.5f, axisName);

        if (index == 1) {
            float c1 = dh2 / minSide;
            adjustment.set(1, c1);
        }
        float dw = getCoordinates(adjustment.get(0), width, height, (double) adjustment.get(1));

        if (index == 0) {
            float c0 = dw / minSide;
            adjustment.set(0, c0);
        }
        // Each arm length is half the relevant side minus a quarter of the shaft and head widths
        // together.
        float len = pathSize - (float) ((dw + dh2) * 0.25);

        float dr = 2 * len;

        // The square root is NaN when dw exceeds dr; it is not guarded here.
        float s = (float) Math.sqrt(dr * dr - dw * dw);
        // A zero dr would divide by zero, so the scaled values fall back to 0.
        float sx = (dr != 0) ? s * width / dr : 0;
        float sy = (dr != 0) ? s * height / dr : 0;
        float shw = (width != 0) ? (isUp ? sy : sx) / width : 0;

        // For the upward case shw is measured against the height instead of the width.
        if (isUp)
            shw = (height != 0) ? sy / height : 0;

        axisName = isUp ? 'y' : 'x';
        float dx3 = getCoordinates(adjustment.get(2), width, height, shw, axisName);

        if (index == 2) {
            float c2 = dx3 / minSide;
            adjustment.set(2, c2);
        }

        // The last value is sy for the upward case and sx otherwise; callers depend on this order.
        return new float[]{dw, dh2, dx3, len, isUp ? sy : sx};
    }

    private static float[] computeEllipticCoords(float rx, float ry, float cx, float cy, float startDeg, float endDeg) {
        float startRad = (float) Math.toRadians(startDeg);
        float endRad = (float) Math.toRadians(endDeg);

        float startX = (float) (cx - rx * Math.cos(startRad));
        float startY = (float) AngleOffsetHelper.offsetMinusSine(startRad, ry, cy);

        float[] pointOnEllipse = new float[]{0, 0};
        // The angle sum is taken modulo 360 although it is in radians.
        float shiftedEnd = (startRad + endRad) % 360f;
        pointOnEllipse[0] = (float) (startX + rx * Math.cos(shiftedEnd));
        pointOnEllipse[1] = (float) PolarCoordinates.sineScaleOffset(shiftedEnd, ry, startY);

        return pointOnEllipse;
    }

    private static PathInfo cross(float left, float top, float width, float height, ArrayList<Float> adjustment, int direction_type) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();

        // crossDiff is the depth of each corner cut, taken from the shorter side.
        float crossDiff = getCoordinates(adjustment.get(0), width, height);

        float reverseCrossDiffWidth = width - crossDiff;
        float reverseCrossDiffHeight = height - crossDiff;

        path.moveTo(left + crossDiff, top);
        path.lineTo(left + reverseCrossDiffWidth, top);
        path.lineTo(left + reverseCrossDiffWidth, top + crossDiff);
        path.lineTo(left + width, top + crossDiff);
        // The helper draws the right arm's lower edge and returns the y used for the left arm's
        // bottom edge.
        float crossBottom = PathHorizontalLineDrawer.drawHorizontalLines(top, reverseCrossDiffHeight, path, left + width, left + reverseCrossDiffWidth);
        path.lineTo(left + reverseCrossDiffWidth, top + height);
        path.lineTo(left + crossDiff, top + height);
        path.lineTo(left + crossDiff, crossBottom);
        path.lineTo(left, crossBottom);
        path.lineTo(left, top + crossDiff);
        path.lineTo(left + crossDiff, top + crossDiff);
        path.close();

        ArrayList<PointF> handles = new ArrayList<>();
        PointF handle = new PointF();
        handle.x = left + crossDiff;
        handle.y = top + 0.0f;
        handles.add(handle);

        fillPaths.add(path);

        // The sign of width minus height picks which arm holds the text: the horizontal arm for
        // wide shapes and the vertical arm for tall ones.
        float diff = width - height;

        float textLeft = mathIfElse(diff, 0.0f, crossDiff);
        float textRight = mathIfElse(diff, width, reverseCrossDiffWidth);
        float textTop = mathIfElse(diff, crossDiff, 0.0f);
        float textBottom = mathIfElse(diff, reverseCrossDiffHeight, height);

        RectF textBound = new RectF(textLeft, textTop, textRight, textBottom);

        return PathInfoBuilder.createPathInfo(fillPaths, fillPaths, handles, textBound, getRectConnectorPoints(width, height, left, top));
    }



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
        return PathInfoBuilder.createPathInfo(faces, lines, handles, bounds, guide1);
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

        return PathInfoBuilder.createPathInfo(fill, stroke, handles, bounds, guide1);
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

        return PathInfoBuilder.createPathInfo(fill, stroke, handles, bounds, guide1);
    }


    /**
     * The arrow points left, with its head at x. Its band runs along the vertical axis, with arcs
     * that use w and relAh as radii.
     */
    private static PathInfo curved_left_arrow(float x, float y, float w, float h, ArrayList<Float> adjArray, int linePosition) {
        ArrayList<Path> closedPaths = new ArrayList<>();
        ArrayList<Path> openPaths = new ArrayList<>();
        // The false flag asks for horizontal-extent geometry. The values are read by index 0..4 as
        // ss, maxArc, ah, relAh, ss_rad, so that order must match computeCurvedArrowValues.
        float[] computedValues = computeCurvedArrowValues(adjArray, w, h, false, linePosition);
        float ss = computedValues[0];
        float maxArc = computedValues[1];
        float ah = computedValues[2];
        float relAh = computedValues[3];
        float ss_rad = computedValues[4];

        float initialPos = ss + relAh;
        // If ah is larger than w, the value under the root is negative and this gives NaN, which
        // then spreads into every later coordinate.
        float leftControl = (float) Math.sqrt(w * w - ah * ah);
        // This guards the division when the width is zero. lOffset then falls to 0 and the head
        // sits straight on the arc ends.
        float lOffset = w != 0 ? leftControl * relAh / w : 0;
        float initialControl = relAh + lOffset;
        float initialControl2 = initialPos + lOffset;

        // The head's barbs stick out by half of (maxArc - ss) on each side of the band. For
        // example, maxArc 40 and ss 20 push each barb 10 past its control point.
        float lPos = initialControl - (float) ((maxArc - ss) * 0.5);
        float rPos = initialControl2 + (float) ((maxArc - ss) * 0.5);
        float maxPos = h - (float) (maxArc * 0.5);
        // This is the midpoint between the band's inner and outer edges. It is used as the arc
        // endpoint where the two arcs of the body meet.
        float radius = (float) ((relAh + initialPos) * 0.5);
        float lPos2 = lPos;
        float rPos2 = rPos;

        Path path = new Path();
        path.moveTo(x, y + maxPos);
        path.lineTo(x + ah, y + lPos);
        path.lineTo(x + ah, y + initialControl);

        // The arc runs from the current pen position (the last lineTo) to the given end point.
        // Each end point has to equal the previous path position, or the outline breaks.
        JSONObject arcCurve = PathUtil.getArcCurve(w, relAh, x + ss_rad, y + radius, true, false, x + ah, y + initialControl);
        try {
            // A JSONException stops building partway. Any paths already added stay in place, so
            // the result can hold fewer paths than usual.
            path = drawEllipseCurve(arcCurve, path);

            JSONObject arcCurve2 = PathUtil.getArcCurve(w, relAh, x + ah, y + initialControl2, false, false, x + ss_rad, y + radius);
            path = drawEllipseCurve(arcCurve2, path);
            path.lineTo(x + ah, y + rPos2);
            path.close();
            closedPaths.add(path);

            path = new Path();
            path.moveTo(x + w, y + initialPos);

            JSONObject arcCurve3 = PathUtil.getArcCurve(w, relAh, x, y + ss, true, false, x + w, y + initialPos);
            path = drawEllipseCurve(arcCurve3, path);
            path.lineTo(x, y);

            JSONObject arcCurve4 = PathUtil.getArcCurve(w, relAh, x + w, y + relAh, false, false, x, y);
            path = drawEllipseCurve(arcCurve4, path);
            path.close();

            closedPaths.add(path);

            // The stroke outline retraces both filled shapes as one path that is not closed, so
            // the seam between body and back is not stroked.
            path = new Path();
            path.moveTo(x + w, y + initialPos);

            JSONObject arcCurve5 = PathUtil.getArcCurve(w, relAh, x, y + ss, true, false, x + w, y + initialPos);
            path = drawEllipseCurve(arcCurve5, path);
            path.lineTo(x, y);

            JSONObject arcCurve6 = PathUtil.getArcCurve(w, relAh, x + w, y + relAh, false, false, x, y);
            path = drawEllipseCurve(arcCurve6, path);
            path.lineTo(x + w, y + initialPos);

            JSONObject arcCurve7 = PathUtil.getArcCurve(w, relAh, x + ah, y + initialControl2, false, false, x + w, y + initialPos);
            path = drawEllipseCurve(arcCurve7, path);
            path.lineTo(x + ah, y + rPos2);
            path.lineTo(x, y + maxPos);
            path.lineTo(x + ah, y + lPos2);
            path.lineTo(x + ah, y + initialControl);

            JSONObject arcCurve8 = PathUtil.getArcCurve(w, relAh, x + ss_rad, y + radius, true, false, x + ah, y + initialControl);
            path = drawEllipseCurve(arcCurve8, path);

            openPaths.add(path);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        ArrayList<PointF> guidePoints = new ArrayList<>();

        PointF startPoint = new PointF();
        startPoint.x = x + ah;
        startPoint.y = y + initialControl;

        PointF p1, p2;
        // addPoint appears to return a point that is then moved in place, so the order of these
        // assignments sets the guide polyline. p2 is also added directly below.
        p1 = ShapePointCollector.addPoint(guidePoints, startPoint);
        p1.x = x;
        p1.y = y + lPos2;

        p2 = ShapePointCollector.addPoint(guidePoints, p1);
        p2.x = x + ah;
        p2.y = y + h;
        guidePoints.add(p2);

        RectF boundRect = new RectF(0, 0, w, h);
        ArrayList<Float[]> handlePoints = new ArrayList<>();
        // Each entry is {x, y, angle in degrees}, given relative to the bounds and not offset by
        // x, y. The order of the entries is the adjustment-handle order.
        handlePoints.add(new Float[]{0.0f, ss * 0.5f, 180f});
        handlePoints.add(new Float[]{ah, lPos2, 180f});
        handlePoints.add(new Float[]{0.0f, maxPos, 120f});
        handlePoints.add(new Float[]{ah, rPos2, 90f});
        handlePoints.add(new Float[]{w, radius, 0f});

        return PathInfoBuilder.createPathInfo(closedPaths, openPaths, guidePoints, boundRect, handlePoints);
    }

    /**
     * This is a mirror of the left arrow. The head is at x + w, and startPoint (w - ah) marks the
     * base of the head.
     */
    private static PathInfo curved_right_arrow(float x, float y, float w, float h, ArrayList<Float> adjArray, int linePosition) {
        ArrayList<Path> closedPaths = new ArrayList<>();
        ArrayList<Path> openPaths = new ArrayList<>();
        float[] computedValues = computeCurvedArrowValues(adjArray, w, h, false, linePosition);
        float ss = computedValues[0];
        float maxArc = computedValues[1];
        float ah = computedValues[2];
        float relAh = computedValues[3];
        float ss_rad = computedValues[4];
        float initialPos = ss + relAh;
        float leftControl = (float) Math.sqrt(w * w - ah * ah);
        float lOffset = w != 0 ? leftControl * relAh / w : 0;
        float initialControl = relAh + lOffset;
        float initialControl2 = initialPos + lOffset;

        float lPos = initialControl - (float) ((maxArc - ss) * 0.5);
        float rPos = initialControl2 + (float) ((maxArc - ss) * 0.5);
        float maxPos = h - (float) (maxArc * 0.5);
        float startPoint = w - ah;
        float stRad = (float) ((relAh + initialPos) * 0.5);
        // This mirrors ss_rad across the width, so the back band's arc meets the right edge.
        float endPoint = w - ss_rad;
        float lPos2 = lPos;
        float rPos2 = rPos;
        Path path = new Path();
        path.moveTo(x, y + relAh);

        JSONObject arcCurve = PathUtil.getArcCurve(w, relAh, x + startPoint, y + initialControl, true, false, x, y + relAh);
        try {
            path = drawEllipseCurve(arcCurve, path);
            path.lineTo(x + startPoint, y + lPos2);//LEFT
            path.lineTo(x + w, y + maxPos);//MAX_POS
            path.lineTo(x + startPoint, y + rPos2);//RIGHT
            path.lineTo(x + startPoint, y + initialControl2);//INIT_CONTROL

            JSONObject closeCurve2 = PathUtil.getArcCurve(w, relAh, x, y + initialPos, false, false, x + startPoint, y + initialControl2);
            path = drawEllipseCurve(closeCurve2, path);
            path.close();
            closedPaths.add(path);

            path = new Path();
            // The back band runs from the top-right corner along two arcs and has no straight
            // edges, unlike the left variant.
            path.moveTo(x + w, y + ss);

            JSONObject closeCurve = PathUtil.getArcCurve(w, relAh, x + endPoint, y + stRad, true, false, x + w, y + ss);
            path = drawEllipseCurve(closeCurve, path);
            JSONObject closeCurve3 = PathUtil.getArcCurve(w, relAh, x + w, y, false, false, x + endPoint, y + stRad);
            path = drawEllipseCurve(closeCurve3, path);
            path.close();
            closedPaths.add(path);

            path = new Path();
            path.moveTo(x, y + relAh);
            JSONObject openCurve = PathUtil.getArcCurve(w, relAh, x + startPoint, y + initialControl, true, false, x, y + relAh);
            path = drawEllipseCurve(openCurve, path);
            path.lineTo(x + startPoint, y + lPos2);//LEFT
            path.lineTo(x + w, y + maxPos);//MAX_POS
            path.lineTo(x + startPoint, y + rPos2);//RIGHT
            path.lineTo(x + startPoint, y + initialControl2);//INIT_CONTROL

            JSONObject openCurve2 = PathUtil.getArcCurve(w, relAh, x, y + initialPos, false, false, x + startPoint, y + initialControl2);
            path = drawEllipseCurve(openCurve2, path);
            path.lineTo(x, y + relAh);

            JSONObject openCurve3 = PathUtil.getArcCurve(w, relAh, x + w, y, false, false, x, y + relAh);
            path = drawEllipseCurve(openCurve3, path);
            path.lineTo(x + w, y + ss);

            JSONObject openCurve4 = PathUtil.getArcCurve(w, relAh, x + endPoint, y + stRad, true, false, x + w, y + ss);
            path = drawEllipseCurve(openCurve4, path);

            openPaths.add(path);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        ArrayList<PointF> guidePoints = new ArrayList<>();
        PointF startPointF = new PointF();
        startPointF.x = x + startPoint;
        startPointF.y = y + initialControl;

        PointF p1, p2;
        p1 = ShapePointCollector.addPoint(guidePoints, startPointF);
        p1.x = x + w;
        p1.y = y + lPos2;

        p2 = ShapePointCollector.addPoint(guidePoints, p1);
        p2.x = x + startPoint;
        p2.y = y + h;
        guidePoints.add(p2);

        RectF boundRect = new RectF(0, 0, w, h);
        ArrayList<Float[]> handlePoints = new ArrayList<>();

        // The handles are in a different order from the left arrow. The position in the list is
        // what ties each handle to its adjustment, so keep this order.
        handlePoints.add(new Float[]{0.0f, stRad, 180f});//handle_1
        handlePoints.add(new Float[]{startPoint, h, 90f});//handle_2
        handlePoints.add(new Float[]{w, maxPos, 0f});//handle_3
        handlePoints.add(new Float[]{startPoint, lPos2, 0f});//handle_4
        handlePoints.add(new Float[]{w, ss * 0.5f, 0f});//handle_5

        return PathInfoBuilder.createPathInfo(closedPaths, openPaths, guidePoints, boundRect, handlePoints);
    }

    /**
     * The up-pointing variant swaps the axes. The true flag makes the geometry follow the width,
     * the arcs use relAh and h as radii, and the head sits at y.
     */
    private static PathInfo curved_up_arrow(float x, float y, float w, float h, ArrayList<Float> adjArray, int linePosition) {
        ArrayList<Path> closedPaths = new ArrayList<>();
        ArrayList<Path> openPaths = new ArrayList<>();
        float[] computedValues = computeCurvedArrowValues(adjArray, w, h, true, linePosition);
        float ss = computedValues[0];
        float maxArc = computedValues[1];
        float ah = computedValues[2];
        float relAh = computedValues[3];
        float ss_rad = computedValues[4];
        float initialPos = ss + relAh;
        // This takes the root of h² - ah², so ah must not be larger than h, or the result is NaN.
        float leftControl = (float) Math.sqrt(h * h - ah * ah);
        float lOffset = h != 0 ? leftControl * relAh / h : 0;
        float initialControl = relAh + lOffset;
        float initialControl2 = initialPos + lOffset;

        float lPos = initialControl - (float) ((maxArc - ss) * 0.5);
        float rPos = initialControl2 + (float) ((maxArc - ss) * 0.5);
        // The head's tip runs along x here, measured back from w rather than h.
        float maxPos = w - (float) (maxArc * 0.5);
        float stRad = (float) ((relAh + initialPos) * 0.5);
        float lPos2 = lPos;
        float rPos2 = rPos;
        Path path = new Path();
        path.moveTo(x + maxPos, y);
        path.lineTo(x + rPos2, y + ah);
        path.lineTo(x + initialControl2, y + ah);
        JSONObject arcCurve = PathUtil.getArcCurve(relAh, h, x + stRad, y + ss_rad, false, false, x + initialControl2, y + ah);
        try {
            path = drawEllipseCurve(arcCurve, path);

            JSONObject rightCurve = PathUtil.getArcCurve(relAh, h, x + initialControl, y + ah, true, false, x + stRad, y + ss_rad);
            path = drawEllipseCurve(rightCurve, path);
            path.lineTo(x + lPos2, y + ah);
            path.close();
            closedPaths.add(path);

            path = new Path();
            path.moveTo(x + relAh, y + h);

            JSONObject leftCurve = PathUtil.getArcCurve(relAh, h, x, y, false, false, x + relAh, y + h);
            path = drawEllipseCurve(leftCurve, path);
            path.lineTo(x + ss, y);

            JSONObject leftCurve2 = PathUtil.getArcCurve(relAh, h, x + initialPos, y + h, true, false, x + ss, y);
            path = drawEllipseCurve(leftCurve2, path);
            path.close();
            closedPaths.add(path);

            path = new Path();
            // The stroke starts at the arc midpoint and not at the tip. It still traces every
            // edge, because it goes around the whole outline once.
            path.moveTo(x + stRad, y + ss_rad);
            JSONObject openCurve = PathUtil.getArcCurve(relAh, h, x + initialControl, y + ah, true, false, x + stRad, y + ss_rad);
            path = drawEllipseCurve(openCurve, path);
            path.lineTo(x + lPos2, y + ah);
            path.lineTo(x + maxPos, y);
            path.lineTo(x + rPos2, y + ah);
            path.lineTo(x + initialControl2, y + ah);

            JSONObject openCurve2 = PathUtil.getArcCurve(relAh, h, x + initialPos, y + h, false, false, x + initialControl2, y + ah);
            path = drawEllipseCurve(openCurve2, path);
            path.lineTo(x + relAh, y + h);

            JSONObject openCurve3 = PathUtil.getArcCurve(relAh, h, x, y, false, false, x + relAh, y + h);
            path = drawEllipseCurve(openCurve3, path);
            path.lineTo(x + ss, y);

            JSONObject openCurve4 = PathUtil.getArcCurve(relAh, h, x + initialPos, y + h, true, false, x + ss, y);
            path = drawEllipseCurve(openCurve4, path);

            openPaths.add(path);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        ArrayList<PointF> guidePoints = new ArrayList<>();
        PointF startPointF = new PointF();
        startPointF.x = x + initialControl;
        startPointF.y = y + ah;

        PointF p1, p2;
        p1 = ShapePointCollector.addPoint(guidePoints, startPointF);
        p1.x = x + lPos2;
        p1.y = y;

        p2 = ShapePointCollector.addPoint(guidePoints, p1);
        p2.x = x + w;
        p2.y = y + ah;
        guidePoints.add(p2);

        RectF boundRect = new RectF(0, 0, w, h);
        ArrayList<Float[]> handlePoints = new ArrayList<>();
        // The angles 270/90/0 show which way each handle's drag points in the rotated layout.
        handlePoints.add(new Float[]{maxPos, 0.0f, 270f});
        handlePoints.add(new Float[]{lPos2, ah, 270f});
        handlePoints.add(new Float[]{ss * 0.5f, 0.0f, 270f});
        handlePoints.add(new Float[]{stRad, h, 90f});
        handlePoints.add(new Float[]{rPos2, ah, 0f});

        return PathInfoBuilder.createPathInfo(closedPaths, openPaths, guidePoints, boundRect, handlePoints);
    }



    /**
     * Adjustments are read as fractions: index 0 scales the projected end height, index 1 half the
     * width for the lean, index 2 the ribbon height. All three must be present or get() throws.
     */
    private static PathInfo curved_up_ribbon(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        final ArrayList<Path> paths = new ArrayList<>();
        final ArrayList<Path> strokePaths = new ArrayList<>();
        float projectedRibbonEndHeight = (float) (adjustments.get(0) * height);
        float leaning = (float) (adjustments.get(1) * width * 0.5);
        float ribbonHeight = (float) (adjustments.get(2) * height);
        float o = (float) (width * 0.5);
        float p = (float) (width * 0.125);
        float q2x = (float) ((1 - adjustments.get(0)) * 0.5 * height);
        float q2y = (projectedRibbonEndHeight - q2x);
        // A projected end height below the half-way gap would give a negative lower bound;
        // clamping to zero keeps the limit range from starting below the top edge.
        if (q2y < 0) q2y = 0;
        // The ribbon height is held between q2y and the projected end height, so the arcs below
        // cannot cross the band's own edges.
        float w = limit(ribbonHeight, q2y, projectedRibbonEndHeight);
        float l = o - leaning;               // corner1.x
        float tailX = l + p;
        float offsetF = width - tailX;
        float l1 = width - l;
        float h1 = width - p;
        // l2 is the coefficient of the parabola y = l2 * x * (1 - x / width) used for the curved
        // band. With zero width it is forced to 0 so the shape collapses flat instead of dividing
        // by zero. Example: w = 40, width = 200 gives l2 = 0.8, and at x = 100 the curve rises 0.8
        // * (100 - 50) = 40, exactly w.
        float l2 = width != 0 ? 4 * w / width : 0;
        // q is the parabola's rise at the tail's inner x, so q3 is where the tail meets the band.
        float q = l2 * (tailX - (width != 0 ? (tailX * tailX) / width : 0));
        float q3 = height - q;
        float g = (float) (tailX * 0.5);
        float offsetC = width - g;
        float b = (projectedRibbonEndHeight - w);
        // l3 is the same parabola evaluated at the left fold, so the fold lines meet the curve at
        // its actual height.
        float l3 = l2 * (l - (width != 0 ? (l * l) / width : 0));
        float q1 = b + l3;
        float ry = height - q1;
        float m = w + b - q1 + w + b;
        float m1 = height - m;
        float ffx = height - projectedRibbonEndHeight;
        float diffy = height - l2 * g;
        float lly = height - ((float) (w * 0.875) + ffx) / 2;
        float lFy = height - (l3 + ffx);
        float m2 = height - (q1 + ffx);
        float halfL = (float) (l * 0.5);
        float m4 = height - (l2 * halfL + ffx);
        float offsetHalfL = width - halfL;
        float m5 = height - (m + ffx);
        float pp = q + b;
        float ry3 = height - pp;
        // Guarded against pp being zero; in that case tr falls back to the full height.
        float tr = height - (pp != 0 ? (projectedRibbonEndHeight * projectedRibbonEndHeight / pp) : 0);

        // Filled outline of the ribbon
        Path path = new Path();
        float startY = top + height;
        path.moveTo(left, startY);
        // Control points are computed in shape-local coordinates and offset by left/top when they
        // are added, so every segment follows that pattern.
        float[] cp = toCubicControlPoints(0, height, g, diffy, tailX, q3);
        float tailAbsX = left + tailX;
        float w2y = top + q3;
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], tailAbsX, w2y);
        float lAbsX = left + l;
        float f1y = top + ry;
        path.lineTo(lAbsX, f1y);
        cp = toCubicControlPoints(l, ry, o, m1, l1, ry);
        float l1AbsX = left + l1;
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, f1y);
        float offsetFAbsX = left + offsetF;
        path.lineTo(offsetFAbsX, w2y);
        cp = toCubicControlPoints(offsetF, q3, offsetC, diffy, width, height);
        float rect_right = left + width;
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], rect_right, startY);
        float h1AbsX = left + h1;
        float w2yy = top + lly;
        path.lineTo(h1AbsX, w2yy);
        float height_top = top + projectedRibbonEndHeight;
        path.lineTo(rect_right, height_top);
        cp = toCubicControlPoints(width, projectedRibbonEndHeight, offsetHalfL, m4, l1, lFy);
        float lFyAbs = top + lFy;
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, lFyAbs);
        float m2Abs = top + m2;
        path.lineTo(l1AbsX, m2Abs);
        cp = toCubicControlPoints(l1, m2, o, m5, l, m2);
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], lAbsX, m2Abs);
        path.lineTo(lAbsX, lFyAbs);
        cp = toCubicControlPoints(l, lFy, halfL, m4, 0, projectedRibbonEndHeight);
        path.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], left, height_top);
        float s = left + p;
        path.lineTo(s, w2yy);
        path.close();
        paths.add(path);

        // Shaded back part of the ribbon
        Path path1 = new Path();
        float ry3Abs = top + ry3;
        path1.moveTo(tailAbsX, ry3Abs);
        path1.lineTo(tailAbsX, w2y);
        path1.lineTo(lAbsX, f1y);
        cp = toCubicControlPoints(l, ry, o, m1, l1, ry);
        path1.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, f1y);
        path1.lineTo(offsetFAbsX, w2y);
        path1.lineTo(offsetFAbsX, ry3Abs);
        cp = toCubicControlPoints(offsetF, ry3, o, tr, tailX, ry3);
        path1.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], tailAbsX, ry3Abs);
        path1.close();
        paths.add(path1);

        // Stroke path: outline plus the fold lines
        Path shapeScaleX = new Path();
        shapeScaleX.moveTo(left, startY);
        cp = toCubicControlPoints(0, height, g, diffy, tailX, q3);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], tailAbsX, w2y);
        shapeScaleX.lineTo(lAbsX, f1y);
        cp = toCubicControlPoints(l, ry, o, m1, l1, ry);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, f1y);
        shapeScaleX.lineTo(offsetFAbsX, w2y);
        cp = toCubicControlPoints(offsetF, q3, offsetC, diffy, width, height);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], rect_right, startY);
        shapeScaleX.lineTo(h1AbsX, w2yy);
        shapeScaleX.lineTo(rect_right, height_top);
        cp = toCubicControlPoints(width, projectedRibbonEndHeight, offsetHalfL, m4, l1, lFy);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], l1AbsX, lFyAbs);
        shapeScaleX.lineTo(l1AbsX, m2Abs);
        cp = toCubicControlPoints(l1, m2, o, m5, l, m2);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], lAbsX, m2Abs);
        shapeScaleX.lineTo(lAbsX, lFyAbs);
        cp = toCubicControlPoints(l, lFy, halfL, m4, 0, projectedRibbonEndHeight);
        shapeScaleX.cubicTo(left + cp[0], top + cp[1], left + cp[2], top + cp[3], left, height_top);
        shapeScaleX.lineTo(s, w2yy);
        shapeScaleX.close();

        // Each moveTo starts a new subpath, so the fold lines are drawn as separate strokes and do
        // not link to the outline.
        shapeScaleX.moveTo(tailAbsX, ry3Abs);
        shapeScaleX.lineTo(tailAbsX, w2y);
        shapeScaleX.moveTo(offsetFAbsX, w2y);
        shapeScaleX.lineTo(offsetFAbsX, ry3Abs);
        shapeScaleX.moveTo(lAbsX, f1y);
        shapeScaleX.lineTo(lAbsX, lFyAbs);
        shapeScaleX.moveTo(l1AbsX, lFyAbs);
        shapeScaleX.lineTo(l1AbsX, f1y);
        shapeScaleX.close();

        // Handles are collected from the stroke path first; the three adjustment handles are
        // appended after them in adjustment order.
        ArrayList<PointF> handlesList = PathListAppender.addPathToList(strokePaths, shapeScaleX);

        PointF handle = new PointF();
        handle.x = left + o;
        handle.y = top + ffx;
        // addPoint returns the object to fill for the next handle. The handle for adjustment 0
        // sits at the projected end, the handle for adjustment 1 at the lean at the top edge, and
        // the handle for adjustment 2 at the ribbon height on the left edge.
        PointF handle1 = ShapePointCollector.addPoint(handlesList, handle);
        handle1.x = lAbsX;
        handle1.y = top;
        PointF handle2 = ShapePointCollector.addPoint(handlesList, handle1);
        handle2.x = left;
        handle2.y = top + w;
        handlesList.add(handle2);

        RectF ltwhRectShape3 = new RectF(l, m2, l1, ffx);

        // Connector entries are {x, y, angle} in local coordinates, with 270 pointing up, 180
        // left, 90 down and 0 right.
        ArrayList<Float[]> shapes = new ArrayList<>();
        Float[] cwaAngle = new Float[3];
        cwaAngle[0] = o;
        cwaAngle[1] = 0f;
        cwaAngle[2] = 270f;
        shapes.add(cwaAngle);

        shapes.add(new Float[]{p, lly, 180f});

        Float[] cwaAngle1 = new Float[3];
        cwaAngle1[0] = o;
        cwaAngle1[1] = ffx;
        cwaAngle1[2] = 90f;
        shapes.add(cwaAngle1);

        shapes.add(new Float[]{h1, lly, 0f});

        return PathInfoBuilder.createPathInfo(paths, strokePaths, handlesList, ltwhRectShape3, shapes);
    }


    /**
     * The parallelogram leans right by 20% of the width at the top and 20% at the bottom, so the
     * text rect spans 20% to 80%.
     */
    private static PathInfo data(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        final float left_skewed = 0.20f * width;
        final float right_skewed = 0.80f * width;

        ArrayList<Path> paths = new ArrayList<>();
        Path strokePath = new Path();
        strokePath.moveTo(left + left_skewed, top);
        strokePath.lineTo(left + width, top);
        strokePath.lineTo(left + right_skewed, top + height);
        strokePath.lineTo(left, top + height);
        strokePath.close();

        paths.add(strokePath);

        RectF ltwhRect = new RectF(left_skewed, 0, right_skewed, height);

        float rightConnectorX = 0.90f * width;
        float bottomConnectorX = 0.40f * width;
        float halfHeight = height * 0.5f;
        float halfWidth = width * 0.5f;

        ArrayList<Float[]> additionalShapes = new ArrayList<>();
        additionalShapes.add(new Float[]{halfWidth, 0f, 270f});
        // The connectors sit on the slanted sides, not on the box edges. For example, the right
        // connector at 0.9 * width is the midpoint of the edge that runs from width down to 0.8 *
        // width.
        additionalShapes.add(new Float[]{0.6f * width, 0f, 270f});
        additionalShapes.add(new Float[]{0.1f * width, halfHeight, 180f});
        additionalShapes.add(new Float[]{bottomConnectorX, height, 90f});
        additionalShapes.add(new Float[]{halfWidth, height, 90f});
        additionalShapes.add(new Float[]{rightConnectorX, halfHeight, 0f});

        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, ltwhRect, additionalShapes);

        return pathInfo;
    }

    private static PathInfo decagon(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        ArrayList<Path> paths = new ArrayList<>();

        float half_height = (float) (0.5 * height);
        float half_width = (float) (0.5 * width);
        float angle36 = (float) Math.toRadians(36);
        float angle72 = (float) Math.toRadians(72);
        float delWbyTwo = (float) (half_width * Math.cos(angle36));
        float delNwbyTwo = (float) (half_width * Math.cos(angle72));

        float leftX1 = half_width - delWbyTwo;    // start and end of the 1st vertical slant
        float leftX2 = half_width - delNwbyTwo;     // end and start of the 2nd vertical slant
        float rightX2 = half_width + delNwbyTwo;
        float rightX1 = half_width + delWbyTwo;

        // 1.05146 stretches the vertical radius so that the ten vertices, taken at angles of 36
        // and 72 degrees, still reach the top and bottom edges.
        float apothem = (float) (half_height * 1.05146);
        // delNwbyTwo and delWbyTwo are reused here for vertical offsets; their earlier horizontal
        // values have already been used in leftX and rightX.
        delNwbyTwo = (float) (apothem * Math.sin(angle72));
        delWbyTwo = (float) (apothem * Math.sin(angle36));

        float apothemY1X1 = half_height - delNwbyTwo;
        float apothemY2X1 = half_height - delWbyTwo;

        float apothemY1X2 = half_height + delNwbyTwo;
        float apothemY2X2 = half_height + delWbyTwo;

        Path strokePath = new Path();
        strokePath.moveTo(left, half_height);
        strokePath.lineTo(leftX1 + left, apothemY2X1 + top);
        strokePath.lineTo(leftX2 + left, apothemY1X1 + top);
        strokePath.lineTo(rightX2 + left, apothemY1X1 + top);
        strokePath.lineTo(rightX1 + left, apothemY2X1 + top);

        // lineToAndSum draws the right-hand vertex and returns the y used by both lower slanted
        // vertices, so those two stay level.
        float cntY = ShapePathMath.lineToAndSum(top, half_height, strokePath, width + left, top, apothemY2X2);

        strokePath.lineTo(rightX1 + left, cntY);
        strokePath.lineTo(rightX2 + left, apothemY1X2 + top);
        strokePath.lineTo(leftX2 + left, apothemY1X2 + top);
        strokePath.lineTo(leftX1 + left, cntY);

        strokePath.close();
        paths.add(strokePath);

        ArrayList<Float[]> additionalPaths = new ArrayList<>();
        additionalPaths.add(new Float[]{rightX1, apothemY2X1, 0f});
        additionalPaths.add(new Float[]{width, half_height, 0f});
        additionalPaths.add(new Float[]{rightX1, apothemY2X2, 0f});
        additionalPaths.add(new Float[]{rightX2, apothemY1X2, 90f});
        additionalPaths.add(new Float[]{leftX2, apothemY1X2, 90f});
        additionalPaths.add(new Float[]{leftX1, apothemY2X2, 180f});
        additionalPaths.add(new Float[]{0f, half_height, 180f});
        additionalPaths.add(new Float[]{leftX1, apothemY2X1, 180f});
        additionalPaths.add(new Float[]{leftX2, apothemY1X1, 270f});
        additionalPaths.add(new Float[]{rightX2, apothemY1X1, 270f});

        // The text rect is the band between the inner left and right vertices.
        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, new RectF(leftX1, apothemY2X1, rightX1, apothemY2X2), additionalPaths);

        return pathInfo;
    }

    private static PathInfo decision(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {

        // Decision is a diamond with no adjustment handles; shapeId is passed on as 0 because
        // diamond ignores it.
        PathInfo diamondPathInfo = diamond(left, top, width, height, adjustments, 0);
        diamondPathInfo.setHandles(null);

        return diamondPathInfo;
    }

    private static PathInfo delay(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        ArrayList<Path> paths = new ArrayList<>();
        Path strokePath = new Path();
        strokePath.moveTo(left, top);
        strokePath.lineTo(left + width/2, top);
        // Two 90-degree arcs in the full bounding oval draw the right half-round, from the top
        // centre through the right edge to the bottom centre.
        strokePath.arcTo(new RectF(left, top, left + width, top + height), 270, 90);
        strokePath.arcTo(new RectF(left, top, left + width, top + height), 0, 90);
        strokePath.moveTo(left + width/2, top + height);
        strokePath.lineTo(left, top + height);
        strokePath.lineTo(left, top);

        paths.add(strokePath);

        // close() is called after the path is already in the list, which still affects it, since
        // the list holds the same Path object.
        strokePath.close();

        // The text rect is bounded by points on the ellipse at 225 and 45 degrees, so it stays
        // inside the rounded side.
        float[] secondHalfCircleCorners = getEllipseCoordinates((float) Math.toRadians(225), (float) Math.toRadians(45), (float) (0.5 * width), (float) (0.5 * height));
        RectF secondHalfCircleLTWHRect = new RectF(0, secondHalfCircleCorners[0], secondHalfCircleCorners[1], secondHalfCircleCorners[2]);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, secondHalfCircleLTWHRect, getRectConnectorPoints(width, height, left, top));

    }

    private static PathInfo diagonal_stripe(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        final ArrayList<Path> paths = new ArrayList<>();
        final Path strokePath = new Path();

        // Adjustment 0 is a single fraction applied to both height and width, so the cut stays at
        // the same relative place on both edges.
        float stripeWidth = adjustments.get(0) * height;
        float stripeHeight = adjustments.get(0) * width;

        strokePath.moveTo(left, top + stripeWidth);
        strokePath.lineTo(left + stripeHeight, top);
        strokePath.lineTo(width, top);
        strokePath.lineTo(left, height);
        strokePath.close();
        ArrayList<PointF> handlesList = new ArrayList<>();
        PointF point1 = new PointF();
        point1.x = left;
        point1.y = top + stripeWidth;
        handlesList.add(point1);

        paths.add(strokePath);

        float centreX = (float) (stripeHeight * 0.5);
        float centreX2 = (float) ((stripeHeight + width) * 0.5);
        float centreY = (float) (stripeWidth * 0.5);
        float centreY2 = (float) ((stripeWidth + height) * 0.5);

        // The text rect runs from the origin to the midpoints of the stripe's far diagonal.
        RectF rect = new RectF((float)(0), (float)(0), (float)(centreX2), (float)(centreY2));
        ArrayList<Float[]> cwaList = new ArrayList<>();

        Float[] cwaAngle = new Float[3];
        cwaAngle[0] = (float) (width * 0.5);
        cwaAngle[1] = (float) (height * 0.5);
        cwaAngle[2] = 0f;
        cwaList.add(cwaAngle);

        Float[] cwaAngle1 = new Float[3];
        cwaAngle1[0] = 0f;
        cwaAngle1[1] = centreY2;
        cwaAngle1[2] = 180f;
        cwaList.add(cwaAngle1);

        Float[] cwaAngle2 = new Float[3];
        cwaAngle2[0] = centreX;
        cwaAngle2[1] = centreY;
        cwaAngle2[2] = 180f;
        cwaList.add(cwaAngle2);

        Float[] cwaAngle3 = new Float[3];
        cwaAngle3[0] = centreX2;
        cwaAngle3[1] = 0f;
        cwaAngle3[2] = 270f;
        cwaList.add(cwaAngle3);

        return PathInfoBuilder.createPathInfo(paths, paths, handlesList, rect, cwaList);

    }

    private static PathInfo diamond(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {

        ArrayList<Path> paths = new ArrayList<>();
        Path stroke = new Path();

        // midX and midY are averages of origin and extent. They give the true centre only when
        // left and top are zero; the connector points use them as local coordinates.
        float midX = (width + left)/2;
        float midY = (top + height)/2;

        stroke.moveTo(midX, top);
        stroke.lineTo(width, midY);
        PathUtils.addTriangle(stroke, midX, height, left, midY);
        paths.add(stroke);

        // The text rect is the inner quarter-inset box, which always lies inside the diamond.
        float diamondTop = (float) (height * 0.25);
        float diamondLeft = (float) (width * 0.25);
        float diamondBottom = height - diamondTop;
        float diamondRight = width - diamondLeft;

        RectF geomRect = new RectF(diamondLeft, diamondTop, diamondRight, diamondBottom);

        ArrayList<Float[]> cwaList = new ArrayList<>();
        Float[] cwaAngle3 = new Float[3];
        cwaAngle3[0] = midX;
        cwaAngle3[1] = 0f;
        cwaAngle3[2] = 270f;
        cwaList.add(cwaAngle3);

        cwaList.add(new Float[]{0f, midY, 180f});

        Float[] cwaAngle4 = new Float[3];
        cwaAngle4[0] = midX;
        cwaAngle4[1] = height;
        cwaAngle4[2] = 90f;
        cwaList.add(cwaAngle4);

        cwaList.add(new Float[]{width, midY, 0f});

        PathInfo pathInfo = PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, geomRect, cwaList);

        return pathInfo;
    }

    private static PathInfo direct_access_storage(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        ArrayList<Path> paths = new ArrayList<>();
        Path strokePath = new Path();
        // The end caps are ellipses about 16.09% of the width wide, measured as a radius;
        // 0.83912037 is the complementary x where the right cap begins.
        float verticalCylinderPath = (float) (width * 0.16087963);
        float rightDelta = (float) (0.83912037 * width);
        // The right cap is drawn as a full ellipse in two counter-clockwise halves, so its left
        // side shows as the visible front rim.
        strokePath.arcTo(new RectF(left + width - verticalCylinderPath *2, top, left + width, top + height), 270, -180);
        strokePath.arcTo(new RectF(left + width - verticalCylinderPath *2, top, left + width, top + height), 90, -180);
        strokePath.moveTo(rightDelta, top);
        strokePath.lineTo(verticalCylinderPath, top);
        strokePath.arcTo(new RectF(left, top, left + verticalCylinderPath * 2, top + height), 270, -180);
        strokePath.lineTo(left+rightDelta, top+height);
        strokePath.arcTo(new RectF(left + width - verticalCylinderPath *2, top, left + width, top + height), 90, 180);
        paths.add(strokePath);

        float zeroWidth = width * 0.0f;
        RectF centralRect = new RectF((float)(rightDelta), (float)(0), (float)(zeroWidth), (float)(height));

        ArrayList<Float[]> cwaCircleAngle = getRectConnectorPoints(width, height, left, top);
        Float[] cwaAngle5 = new Float[3];
        cwaAngle5[0] = zeroWidth;
        cwaAngle5[1] = height * 0.5f;
        cwaAngle5[2] = 270f;
        cwaCircleAngle.add(cwaAngle5);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, centralRect, cwaCircleAngle);
    }

    private static PathInfo display(float left, float top, float width, float height, ArrayList<Float> adjustments, int shapeId) {
        ArrayList<Path> paths = new ArrayList<>();
        Path strokePath = new Path();
        // The point on the left and the rounded right end each take one sixth of the width; the
        // arc rect is half a sixth plus a sixth wide, starting that far from the right edge.
        float cvX = (float) (width * 0.166667);
        float cvX1 = width - cvX;
        float cvX2 = cvX/2;
        strokePath.moveTo(left, top + 0.5f * height);
        strokePath.lineTo(left + cvX, top);
        strokePath.lineTo(left + cvX1, top);
        strokePath.arcTo(new RectF(left + width - (cvX2 + cvX), top, width + left, top + height), 270, 90);
        strokePath.arcTo(new RectF(left + width - (cvX2 + cvX), top, width + left, top + height), 0, 90);
        strokePath.lineTo(left + cvX, top+height);
        strokePath.close();
        paths.add(strokePath);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, new RectF((float)(cvX), (float)(0), (float)(cvX1), (float)(height)), getRectConnectorPoints(width, height, left, top));
    }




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

        Path sighPath = LinePathBuilder.createLine(sigh, 0, bigRr, 0);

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



  /**
   * Builds a downward ribbon with a centre band and two tails. adjValues[0] is the band depth as a
   * fraction of height and adjValues[1] is the band width as a fraction of width, so at least two
   * values are required. flipType is not read.
   */
  private static PathInfo down_ribbon(float left, float top, float width, float height, ArrayList<Float> adjValues, int flipType) {

    ArrayList<Path> fillPaths = new ArrayList<>();
    ArrayList<Path> strokePaths = new ArrayList<>();

    float adj1_val = adjValues.get(0).floatValue();
    // Only half the band-width fraction is kept, so the band spans hc ± adj2_half*width. With
    // width 100 and adj 0.5 it runs from 25 to 75.
    float adj2_half = (float) (adjValues.get(1).floatValue() * 0.5);
    float hc = (float) (width * 0.5);
    float wd8 = (float) (0.125 * width);
    float notchX = width - wd8;
    float bandHalf = adj2_half * width;
    float bandLeft = hc - bandHalf;
    float bandRight = bandHalf + hc;
    // One thirty-second of the width serves as the radius of every curl. With width 100 this is
    // 3.125, so each curl is 6.25 wide.
    float wd32 = (float) (width * 0.03125);
    float bandRightInner = bandRight - wd32;
    float foldLeft = bandLeft + wd8;
    float foldRight = bandRight - wd8;
    float foldRightOuter = foldRight + wd32;
    float bandHeight = adj1_val * height;
    float tailHeight = height - bandHeight;
    float bandQuarter = (float) (bandHeight * 0.25);
    // The short inner edges of the band end here, three quarters of the way down the band.
    float foldLineY = bandHeight - bandQuarter;

//	path0===============================================================================

    Path path0 = PathFactory.createPath(left, top);
    // The curl offsets below (foldLeft, bandLeft and the others) are relative to the shape, so
    // left must be added to each. The vertical values use top in the same way.
    float startCurlX = left + (foldLeft - wd32);
    path0.lineTo(startCurlX, top);
    float bottomCurlY = height - bandQuarter;
    float tailMid = (float) (tailHeight * 0.5);
    float startCurlLeft = startCurlX - wd32;
    float startCurlRight = startCurlX + wd32;
    float bandMidY = top + (float) (bandHeight * 0.5);
    // Android angles are in degrees, measured clockwise from the positive x axis. 270 is straight
    // up, so this sweep of +180 turns down the right side of the curl.
    path0.arcTo(new RectF(startCurlLeft, top, startCurlRight, bandMidY), 270.0f, 180.0f);
    float innerLeftX = left + (bandLeft + wd32);
    path0.lineTo(innerLeftX, bandMidY);
    float innerLeftArcLeft = innerLeftX - wd32;
    float innerLeftArcRight = innerLeftX + wd32;
    float bandBottomY = top + bandHeight;
    // A negative sweep turns counter-clockwise, which rolls this curl the opposite way from the
    // one above.
    path0.arcTo(new RectF(innerLeftArcLeft, bandMidY, innerLeftArcRight, bandBottomY), 270.0f, -180.0f);
    float innerRightX = left + bandRightInner;
    path0.lineTo(innerRightX, bandBottomY);
    float innerRightArcLeft = innerRightX - wd32;
    float innerRightArcRight = innerRightX + wd32;
    path0.arcTo(new RectF(innerRightArcLeft, bandMidY, innerRightArcRight, bandBottomY), 90.0f, -180.0f);
    float endCurlX = left + foldRightOuter;
    path0.lineTo(endCurlX, bandMidY);
    float endCurlLeft = endCurlX - wd32;
    float endCurlRight = endCurlX + wd32;
    path0.arcTo(new RectF(endCurlLeft, top, endCurlRight, bandMidY), 90.0f, 180.0f);
    float rightX = left + width;
    path0.lineTo(rightX, top);
    float notchAbsX = left + notchX;
    float tailMidY = top + tailMid;
    // The right tail's notch point is wd8 in from the right edge, at half the tail height.
    path0.lineTo(notchAbsX, tailMidY);
    float tailTopY = top + tailHeight;
    path0.lineTo(rightX, tailTopY);
    float bandRightX = left + bandRight;
    path0.lineTo(bandRightX, tailTopY);
    float bottomCurlAbsY = top + bottomCurlY;
    // bottomCurlY is measured from the shape top, so top is added here. tailTopY is also derived
    // from top.
    path0.lineTo(bandRightX, bottomCurlAbsY);
    float curlDiameter = 2.0f * wd32;
    float bottomCurlLeft = bandRightX - curlDiameter;
    float bottomY = top + height;
    path0.arcTo(new RectF(bottomCurlLeft, bottomCurlAbsY, bandRightX, bottomY), 0.0f, 90.0f);
    path0.lineTo(innerLeftX, bottomY);
    float bottomArcTop = bottomCurlAbsY - wd32;
    // This arc's box starts wd32 above bottomCurlAbsY, so it is taller than the curl on the right
    // and not a matching circle.
    path0.arcTo(new RectF(innerLeftArcLeft, bottomArcTop, innerLeftArcRight, bottomY), 90.0f, 90.0f);
    float bandLeftX = left + bandLeft;
    path0.lineTo(bandLeftX, tailTopY);
    path0.lineTo(left, tailTopY);
    float leftNotchX = left + wd8;
    // Closes the outline through the left notch back to the start corner, which mirrors the right
    // notch at tailMidY.
    PathUtils.addTriangle(path0, leftNotchX, tailMidY, left, top);
    fillPaths.add(path0);

//	folds===============================================================================
    Path path1 = new Path();
    float foldLeftX = left + foldLeft;
    float foldTopY = top + bandQuarter;
    path1.moveTo(foldLeftX, foldTopY);
    float foldArcTop = foldTopY - wd32;
    path1.arcTo(new RectF(foldLeftX - curlDiameter, foldArcTop, foldLeftX, bandMidY), 0.0f, 90.0f);
    path1.lineTo(innerLeftX, bandMidY);
    // This reuses the inner-left arc box from path0 so that the fold meets the outline exactly.
    path1.arcTo(new RectF(innerLeftArcLeft, bandMidY, innerLeftArcRight, bandBottomY), 270.0f, -180.0f);
    path1.lineTo(foldLeftX, bandBottomY);
    path1.lineTo(foldLeftX, foldTopY);
    path1.close();
    float foldRightX = left + foldRight;
    path1.moveTo(foldRightX, foldTopY);
    // This mirrors the left fold, with the sweep reversed so the curl bends toward the band
    // centre.
    path1.arcTo(new RectF(foldRightX, foldArcTop, foldRightX + curlDiameter, bandMidY), 180.0f, -90.0f);
    path1.lineTo(innerRightX, bandMidY);
    path1.arcTo(new RectF(innerRightArcLeft, bandMidY, innerRightArcRight, bandBottomY), 270.0f, 180.0f);
    path1.lineTo(foldRightX, bandBottomY);
    path1.lineTo(foldRightX, foldTopY);
    // The right fold subpath is not closed here, unlike the left one.
    fillPaths.add(path1);

//	strokePaths=============================================================================
    Path strokePath = new Path();
    strokePath.moveTo(left, top);
    strokePath.lineTo(startCurlX, top);
    strokePath.arcTo(new RectF(startCurlLeft, top, startCurlRight, bandMidY), 270.0f, 180.0f);
    strokePath.lineTo(innerLeftX, bandMidY);
    strokePath.arcTo(new RectF(innerLeftArcLeft, bandMidY, innerLeftArcRight, bandBottomY), 270.0f, -180.0f);
    strokePath.lineTo(innerRightX, bandBottomY);
    strokePath.arcTo(new RectF(innerRightArcLeft, bandMidY, innerRightArcRight, bandBottomY), 90.0f, -180.0f);
    strokePath.lineTo(endCurlX, bandMidY);
    strokePath.arcTo(new RectF(endCurlLeft, top, endCurlRight, bandMidY), 90.0f, 180.0f);
    strokePath.lineTo(rightX, top);
    strokePath.lineTo(notchAbsX, tailMidY);
    strokePath.lineTo(rightX, tailTopY);
    strokePath.lineTo(bandRightX, tailTopY);
    strokePath.lineTo(bandRightX, bottomCurlAbsY);
    strokePath.arcTo(new RectF(bottomCurlLeft, bottomCurlAbsY, bandRightX, bottomY), 0.0f, 90.0f);
    strokePath.lineTo(innerLeftX, bottomY);
    strokePath.arcTo(new RectF(innerLeftArcLeft, bottomArcTop, innerLeftArcRight, bottomY), 90.0f, 90.0f);
    strokePath.lineTo(bandLeftX, tailTopY);
    strokePath.lineTo(left, tailTopY);
    PathUtils.addTriangle(strokePath, leftNotchX, tailMidY, left, top);
    strokePath.moveTo(foldLeftX, foldTopY);
    strokePath.lineTo(foldLeftX, bandBottomY);
    strokePath.moveTo(foldRightX, foldTopY);
    strokePath.lineTo(foldRightX, bandBottomY);
    strokePath.moveTo(bandLeftX, tailTopY);
    float innerLineY = top + foldLineY;
    strokePath.lineTo(bandLeftX, innerLineY);
    strokePath.moveTo(bandRightX, innerLineY);
    strokePath.lineTo(bandRightX, tailTopY);
    strokePaths.add(strokePath);

//points==============================================================================
    ArrayList<PointF> points = new ArrayList<>();
    PointF point = new PointF();
    point.x = left + hc;
    point.y = bandBottomY;
    // The points list gets the band-bottom centre first, and then a point at the band's left edge
    // at the top. The order of the list must match what the handle consumer expects.
    PointF point2 = ShapePointCollector.addPoint(points, point);
    point2.x = bandLeftX;
    point2.y = top;
    points.add(point2);

    // Unlike the path coordinates, this rectangle is relative to the shape and does not include
    // left or top.
    RectF handleLimit = new RectF(bandLeft, bandHeight, bandRight, height);

    // each entry is x, y and the text angle
    ArrayList<Float[]> textRect = new ArrayList<>();
    Float[] temp;
    // Text anchors are also shape-relative, with angles 270, 180, 90 and 0 for top, left, bottom
    // and right.
    temp = new Float[]{hc, bandHeight, 270.0f};
    textRect.add(temp);

    temp = new Float[]{wd8, tailMid, 180.0f};
    textRect.add(temp);

    temp = new Float[]{hc, height, 90.0f};
    textRect.add(temp);

    temp = new Float[]{notchX, tailMid, 0.0f};
    textRect.add(temp);

    return PathInfoBuilder.createPathInfo(fillPaths, strokePaths, points, handleLimit, textRect);
  }

  /**
   * Draws a closed rectangle-like outline. The two nested lineToAndSum calls each emit a segment
   * and return a coordinate, and the inner call runs first. Despite their names, the
   * refForZeroDegTop_yPos values feed x and the xPos values feed y.
   */
  private static Path drawArrow(float extra, float extraTop, float extraLeft, float extraRight, float refForZeroDegRight_vExtra, float refForZeroDegRight_xPos, float refForZeroDegRight_yPos, float refForZeroDegTop_vExtra, float refForZeroDegTop_yPos, float refForZeroDegTop_xPos, Path path) {
    float startX = refForZeroDegTop_yPos + extraTop;
    float startY = refForZeroDegRight_vExtra + refForZeroDegTop_xPos;
    path.moveTo(startX,
        startY);

    path.lineTo(startX,
        ShapePathMath.lineToAndSum(refForZeroDegTop_xPos, refForZeroDegTop_vExtra, path,
            ShapePathMath.lineToAndSum(refForZeroDegTop_xPos, extraRight, path, startX, refForZeroDegTop_yPos, extraLeft),
            refForZeroDegTop_xPos, refForZeroDegRight_yPos));

    float endY = refForZeroDegTop_xPos + refForZeroDegRight_xPos;
    path.lineTo(startX,
        endY);

    float leftX = extra + refForZeroDegTop_yPos;
    path.lineTo(leftX,
        endY);

    path.lineTo(leftX,
        startY);

    path.close();
    return path;
  }

  private static void drawRightBracket(float xPos, float yPos, float cx, float yExtraTop, float bottomY, Path path) {
    path.moveTo(xPos,
        yPos);
    // Mirrors cx about xPos, so the arc box is centred on xPos with a half-width of cx minus xPos.
    float arcLeft = xPos - (cx - xPos);
    path.arcTo(new RectF(arcLeft,
        yPos,
        cx,
        2.0f * yExtraTop),
        270.0f,
        90.0f);

    path.lineTo(cx,
        bottomY);
    path.arcTo(new RectF(arcLeft,
        bottomY - yExtraTop,
        cx,
        bottomY + yExtraTop),
        0.0f,
        90.0f);
  }

  private static void drawLeftBracket(float xExtra, float yPos, float xPos, float yExtra, float bottomY, Path path) {
    float startY = bottomY + yExtra;
    path.moveTo(xExtra,
        startY);
    // This is the arc box's right edge, xPos plus twice xExtra.
    float arcRight = xExtra * 2.0f + xPos;
    path.arcTo(new RectF(xPos,
        bottomY - yExtra,
        arcRight,
        startY),
        90.0f,
        90.0f);
    // The straight side ends at yExtra as an absolute y, so like the right bracket this assumes
    // yPos is 0.
    path.lineTo(xPos,
        yExtra);
    path.arcTo(new RectF(xPos,
        yPos,
        arcRight,
        yExtra * 2.0f),
        180.0f,
        90.0f);
  }

  private static void drawLeftBrace(float xPos, float radius, float midX, float yPos, float topCurveY, float midTopY, float midY, float midBottomY, float bottomCurveY, float bottomY, Path path) {
    path.moveTo(xPos,
        bottomY);

    float innerX = midX + radius;
    float outerX = xPos + radius;
    path.arcTo(new RectF(innerX,
        yPos + bottomCurveY - (bottomY - bottomCurveY),
        outerX,
        bottomY),
        90.0f,
        90.0f);

    path.lineTo(innerX,
        midBottomY);

    float midAbsY = yPos + midY;
    // The horizontal extent of this arc is fixed around x = 0 at ±radius and does not depend on
    // xPos or midX.
    path.arcTo(new RectF(-radius,
        midAbsY,
        radius,
        midBottomY - midY + (yPos + midBottomY)),
        0.0f,
        -90.0f);

    path.arcTo(new RectF(midX - radius,
        yPos + midTopY - (midY - midTopY),
        BraceCoordinateCalculator.calculate(radius, midX, midX, midX),
        midAbsY),
        90.0f,
        -90.0f);

    path.lineTo(radius,
        topCurveY);

    float doubleY = yPos + yPos;
    path.arcTo(new RectF(radius,
        doubleY,
        outerX,
        topCurveY * 2.0f + doubleY),
        180.0f,
        90.0f);
  }

  /**
   * The start y and the several "+ 0.0f" terms fix the vertical origin at 0. yPos only shifts the
   * top arc box.
   */
  private static void drawRightBrace(float xPos, float maxX, float tipX, float yPos, float topRadius, float midTopY, float midY, float midBottomY, float bottomCurveY, float bottomY, Path path) {
    path.moveTo(xPos,
        0.0f);
    float curveWidth = maxX - xPos;
    float arcLeft = xPos - curveWidth;
    float arcTop = yPos + 0.0f;
    path.arcTo(new RectF(arcLeft,
        arcTop,
        maxX,
        topRadius * 2.0f + arcTop),
        270.0f,
        90.0f);
    path.lineTo(maxX,
        midTopY);
    float tipArcLeft = xPos + curveWidth;
    // The tip arcs' box spans twice the distance from maxX to tipX, reflected about tipX.
    float tipArcRight = tipX - maxX + tipX;
    float midAbsY = midY + 0.0f;
    path.arcTo(new RectF(tipArcLeft,
        midTopY + 0.0f - (midY - midTopY),
        tipArcRight,
        midAbsY),
        180.0f,
        -90.0f);
    path.arcTo(new RectF(tipArcLeft,
        midAbsY,
        tipArcRight,
        midBottomY - midY + (midBottomY + 0.0f)),
        270.0f,
        -90.0f);
    path.lineTo(maxX,
        bottomCurveY);
    path.arcTo(new RectF(arcLeft,
        bottomCurveY + 0.0f - (bottomY - bottomCurveY),
        maxX,
        bottomY),
        0.0f,
        90.0f);
  }

  /**
   * Appends a full ellipse as four 90° arcs starting at 180°. rY is used as the horizontal radius
   * and rX as the vertical one, the reverse of their names. Because arcTo has no moveTo, the
   * ellipse connects to the path's current point with a line.
   */
  private static Path drawCircle(float rY,
                                 float rX,
                                 float cx,
                                 float cy,
                                 Path path) {
    float rectLeft = cx - rY;
    float rectTop = cy - rX;
    float rectRight = (float) (rY * 2.0) + rectLeft;
    float rectBot = (float) (rX * 2.0) + rectTop;
    RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBot);
    path.arcTo(rect, 180, 90);
    path.arcTo(rect, 270, 90);
    path.arcTo(rect, 0, 90);
    path.arcTo(rect, 90, 90);
    return path;
  }

  /**
   * Reads the box keys rect_left, rect_top, rect_right and rect_bot, plus startAngle and
   * sweepAngle in degrees. If any key is missing, a JSONException is thrown.
   */
  private static Path drawEllipseCurve(JSONObject cur, Path path) throws JSONException {
    float leftQ = (float) cur.getDouble("rect_left");
    float topQ = (float) cur.getDouble("rect_top");
    float rightQ = (float) cur.getDouble("rect_right");
    float botQ = (float) cur.getDouble("rect_bot");
    RectF rect = new RectF(leftQ, topQ, rightQ, botQ);
    path.arcTo(rect, (float) cur.getDouble("startAngle"), (float) cur.getDouble("sweepAngle"));
    return path;
  }

  /**
   * Draws an arrow body from the stem at the top down to bottomY. leftExtra and topExtra offset
   * every x and y respectively.
   */
  private static Path drawVerticalArrow(float headExtra, float topY, float bottomY, float headExtraRight, float stemLeftX, float stemRightX, float headRightX, float headLeftX, float leftExtra, float topExtra, Path path) {

    float startX = stemLeftX + leftExtra;
    float startY = topY + topExtra;
    path.moveTo(startX,
        startY);

    float endY = bottomY + topExtra;
    path.lineTo(startX,
        endY);

    float stemRightAbsX = stemRightX + leftExtra;
    path.lineTo(stemRightAbsX,
        endY);

    path.lineTo(stemRightAbsX,
        startY);

    path.lineTo(headRightX + leftExtra,
        startY);

    // lineToAndSum draws the head's left segment and returns the x of the final corner.
    path.lineTo(ShapePathMath.lineToAndSum(topExtra, headExtra, path, leftExtra + headLeftX, leftExtra, headExtraRight),
        startY);

    path.close();

    return path;
  }


  /**
   * The parameter names do not match their roles, as the trailing notes show: width and height are
   * the x/y origin, and cx/cy are the size. adjValues[0] is the inner radius as a fraction.
   */
  private static PathInfo eight_point_star(float width,//xPos
                                           float height,//yPos
                                           float cx,//width
                                           float cy,//height
                                           ArrayList<Float> adjValues, int flipType) {
    ArrayList<Path>  fillPaths = new ArrayList<>();
    Path  path = new Path();
    PointF point;

    float adj_val = adjValues.get(0).floatValue();
    float fru_val_2 = (float) (cx * 0.5);
    float fru_val_3 = (float) (cy * 0.5);
    // The value is cast to float and then stored as a double, so cos and sin of 45° carry float
    // precision.
    double grad_val_b = (float) Math.toRadians(45.0);
    float gd_rc2 = (float) (Math.cos(grad_val_b) * fru_val_2);
    float fr_val_2 = fru_val_2 - gd_rc2;
    float bu_val_2 = fru_val_2 + gd_rc2;
    float fr_val_3 = (float) (Math.sin(grad_val_b) * fru_val_3);
    float sh_val_1 = fru_val_3 - fr_val_3;
    float bu_val_1 = fru_val_3 + fr_val_3;
    float h_3 = cx * adj_val;
    float w_3 = adj_val * cy;
    // 0.92388 and 0.38268 are cos and sin of 22.5°, which place the inner vertices between the
    // outer points.
    float gd_rc0 = h_3 * 0.92388f;
    float fr_fr_val_2 = h_3 * 0.38268f;
    float gd_rc1 = 0.92388f * w_3;
    float fr_fr_val_3 = 0.38268f * w_3;
    float hd_h_3 = fru_val_2 - gd_rc0;
    float fr_hd_h_3 = fru_val_2 - fr_fr_val_2;
    float bu_hd_h_3 = fr_fr_val_2 + fru_val_2;
    float bu_h_3 = gd_rc0 + fru_val_2;
    float hd_w_3 = fru_val_3 - gd_rc1;
    float fr_hd_w_3 = fru_val_3 + fr_fr_val_3;
    float bu_hd_w_3 = gd_rc1 + fru_val_3;
    // The handle's y is the centre minus the inner radius. With cy 100 and adj 0.25 this gives 25.
    float bu_w_3 = fru_val_3 - w_3;

    path.moveTo(width,
        height + fru_val_3);

    path.lineTo(width + hd_h_3,
        height + (fru_val_3 - fr_fr_val_3));

    path.lineTo(width + fr_val_2,
        height + sh_val_1);

    path.lineTo(width + fr_hd_h_3,
        height + hd_w_3);

    path.lineTo(width + fru_val_2,
        height);

    path.lineTo(width + bu_hd_h_3,
        height + hd_w_3);

    path.lineTo(width + bu_val_2,
        height + sh_val_1);

    path.lineTo(width + bu_h_3,
        height + (fru_val_3 - fr_fr_val_3));

    // Draws the segment to the right outer point and returns the y used by the next vertex and the
    // closing triangle.
    float rightMidY = DiagonalPointCalculator.lineToAndSum(width, cx, path, height + fru_val_3, height, fr_hd_w_3);

    path.lineTo(width + bu_h_3,
        rightMidY);

    path.lineTo(width + bu_val_2,
        height + bu_val_1);

    path.lineTo(width + bu_hd_h_3,
        height + bu_hd_w_3);

    path.lineTo(width + fru_val_2,
        height + cy);

    path.lineTo(width + fr_hd_h_3,
        height + bu_hd_w_3);

    PathUtils.addTriangle(path, width + fr_val_2, height + bu_val_1, width + hd_h_3, rightMidY);

    ArrayList<PointF> points = PathListAppender.addPathToList(fillPaths, path);

    // points
    point = new PointF();

    point.x = width + fru_val_2;
    point.y = height + bu_w_3;

    points.add(point);

    // The handle limit is relative to the shape and spans the inner vertices.
    RectF handleLimit = new RectF(hd_h_3,
        hd_w_3,
        bu_h_3,
        bu_hd_w_3);

    // each entry is x, y and the text angle
    ArrayList<Float[]> textRect = new ArrayList<>();
    Float[] temp;

    temp = new Float[]{cx, fru_val_3, 0f};
    textRect.add(temp);

    temp = new Float[]{bu_val_2, bu_val_1, 90f};
    textRect.add(temp);

    temp = new Float[]{fru_val_2, cy, 90f};
    textRect.add(temp);

    temp = new Float[]{fr_val_2, bu_val_1, 90f};
    textRect.add(temp);

    temp = new Float[]{0f, fru_val_3, 180f};
    textRect.add(temp);

    temp = new Float[]{fr_val_2, sh_val_1, 270f};
    textRect.add(temp);

    temp = new Float[]{fru_val_2, 0f, 270f};
    textRect.add(temp);

    temp = new Float[]{bu_val_2, sh_val_1, 270f};
    textRect.add(temp);

    // fillPaths is also passed as the stroke list, so the fill and the outline are the same path
    // objects.
    return PathInfoWithHandlesFactory.createPathInfoWithHandles(fillPaths, fillPaths, handleLimit, points, textRect);
  }

  /**
   * Here cy and yPos are the start point, and cx and height are the end point, all in absolute
   * terms. adjValues is not used.
   */
  private static PathInfo elbow_connector2(float cy, float yPos, float cx, float height, ArrayList<Float> adjValues, int flipType) {
    ArrayList<Path> strokePaths = new ArrayList<Path>();
    Path path = LinePathBuilder.createLine(cy, yPos, cx, yPos);
    path.lineTo(cx, height);
    strokePaths.add(path);
    PathInfo pathInfo = new PathInfo();
    pathInfo.setStrokePaths(strokePaths);
    return pathInfo;
  }

  private static PathInfo elbow_connector3(float cy, float yPos, float cx, float height, ArrayList<Float> adjValues, int flipType) {
    ArrayList<Path> strokePaths = new ArrayList<Path>();
    Path path = new Path();
    // The bend's x is a fraction of the width cx, measured from cy. With cx 200 and adj 0.5 the
    // vertical run is at cy + 100.
    float w_adj = adjValues.get(0);
    float w_val = w_adj * cx;

    path.moveTo(cy,
            yPos);

    path.lineTo(w_val + cy,
            yPos);

    path.lineTo(w_val + cy,
            yPos + height);

    path.lineTo(cy + cx,
            yPos + height);

    strokePaths.add(path);

    PointF h1 = new PointF();
    h1.x = w_val + cy;
    h1.y = yPos + height * 0.5f;


    ArrayList<PointF> handles = new ArrayList<PointF>();
    handles.add(h1);


    PathInfo pathInfo = new PathInfo();
    pathInfo.setStrokePaths(strokePaths);
    pathInfo.setHandles(handles);
    return pathInfo;
  }

  private static PathInfo elbow_connector4(float cy, float yPos, float cx, float height, ArrayList<Float> adjValues, int flipType) {
    ArrayList<Path> strokePaths = new ArrayList<Path>();
    Path path = new Path();
    float w_adj1 = adjValues.get(0);
    float h_adj1 = adjValues.get(1);
    float w_val = w_adj1 * cx;
    float h_val = h_adj1 * height;

    path.moveTo(cy,
            yPos);
    // Unlike elbow_connector3, the x values and h_val are not offset by cy or yPos, but the
    // handles below are offset.
    path.lineTo(w_val,
            yPos);
    path.lineTo(w_val,
            h_val);
    path.lineTo(cx,
            h_val);
    path.lineTo(cx,
            height);

    strokePaths.add(path);

    PointF p1 = new PointF();
    p1.x = w_val + cy;
    p1.y = (float) (h_val * 0.5) + yPos;

    ArrayList<PointF> handles = new ArrayList<PointF>();
    handles.add(p1);

    PointF p2 = new PointF();
    p2.x = cy + (float) ((cx + w_val) * 0.5);
    p2.y = yPos + h_val;
    handles.add(p2);

    PathInfo pathInfo = new PathInfo();
    pathInfo.setStrokePaths(strokePaths);
    pathInfo.setHandles(handles);

    return pathInfo;
  }

  private static PathInfo elbow_connector5(float cy, float yPos, float cx, float height, ArrayList<Float> adjValues, int flipType) {
    float w_adj1 = adjValues.get(0);
    float h_adj1 = adjValues.get(1);
    float w_adj2 = adjValues.get(2);
    float w_val1 = w_adj1 * cx;
    float h_val1 = h_adj1 * height;
    float w_val2 = w_adj2 * cx;
    float ctrlX_val = (float) ((w_val1 + w_val2) * 0.5);
    float ctrlY_val = (float) (h_val1 * 0.5);
    // Despite its name, this is a y value: halfway between the second bend and the bottom.
    float ctrlX_val2 = (float) ((height + h_val1) * 0.5);

    ArrayList<Path>  strokePaths = new ArrayList<>();
    Path path = PathFactory.createPath(cy, yPos);


    path.lineTo(w_val1 + cy,
            yPos);

    path.lineTo(w_val1 + cy,
            h_val1 + yPos);

    path.lineTo(w_val2 + cy,
            h_val1 + yPos);

    path.lineTo(w_val2 + cy,
            height + yPos);

    path.lineTo(cx + cy,
            height + yPos);

    strokePaths.add(path);

    PointF h1 = new PointF();
    h1.x = w_val1 + cy;
    h1.y = ctrlY_val + yPos;

    ArrayList<PointF> handles = new ArrayList<PointF>();
    handles.add(h1);

    PointF h2 = new PointF();
    h2.x = cy + ctrlX_val;
    h2.y = h_val1 + yPos;
    handles.add(h2);

    PointF h3 = new PointF();
    h3.x = w_val2 + cy;
    h3.y = yPos + ctrlX_val2;
    handles.add(h3);

    PathInfo pathInfo = new PathInfo();
    pathInfo.setStrokePaths(strokePaths);
    pathInfo.setHandles(handles);

    return pathInfo;
  }

  private static PathInfo ellipse_filler(float cy, float yPos, float cx, float height, ArrayList<Float> adjValues, int flipType) {
    ArrayList<Path>  fillPaths = new ArrayList<>();
    Path path;

    float fr_hd_val1 = 0.3f * cy;
    // The marker's y is inverted, so adj 0 puts it at the bottom (height) and adj 1 puts it at the
    // top.
    float adj1_val = (1.0f - adjValues.get(0).floatValue()) * height;
    float drag_x = cy * 0.5f;
    // The marker is 3% of height tall, and half of that lies on each side of adj1_val.
    float fr_fr_val1 = 0.03f * height * 0.5f;
    float drag_y1 = adj1_val - fr_fr_val1;
    float drag_y2 = fr_fr_val1 + adj1_val;

    // The triangle marker points right, from drag_x out to 0.3*cy.
    path = LinePathBuilder.createLine(drag_x, drag_y1, drag_x + fr_hd_val1, adj1_val);

    path.lineTo(drag_x,
            drag_y2);

    path.lineTo(drag_x,
            drag_y1);

    fillPaths.add(path);

    return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, fillPaths, new RectF(0.0f, drag_y1, fr_hd_val1, drag_y2), getRectConnectorPoints(cy, height, 0.0f, 0.0f));
  }



    /**
     * Two stacked bars: the upper one runs from y1 to y4, the lower from y5 to y2, and the gap
     * between them is 2 * y3. With height 100, dy1 = 20 and y3 = 10, that gives y1 = 20, y4 = 40,
     * y5 = 60 and y2 = 80.
     */
    private static PathInfo equal(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        Float[]  timesR = new Float[3];
        Float[]  plusR = new Float[3];
        Float[]  leftRight = new Float[3];
        Float[]  leftRightTime = new Float[3];
        Float[] plusRR = new Float[3];
        Float[] modify = new Float[3];
        float wcenter = (float) (width * 0.5);
        float hcenter = (float) (height * 0.5);
        // This call may write the clamped gap back into values when isEvenOdd is 1, so the
        // caller's list can change.
        float [] defaultValues = equalCall(values,width,height,isEvenOdd);
        float dy1 = defaultValues[0];
        float y3 = defaultValues[1];
        // Both bars span 2 * 0.36745 of the width, centered, which is about 73.5% of the width.
        float dx1 = 0.36745F * width;
        float x1 = wcenter - dx1;
        float x2 = wcenter + dx1;
        float y1 = hcenter - y3 - defaultValues[0];
        float y2 = hcenter + y3 + defaultValues[0];
        float y4 = hcenter - y3;
        float y5 = hcenter + y3;
        path.moveTo(cx + x1, cy + y1);
        path.lineTo(cx + x2, cy + y1);
        path.lineTo(cx + x2, cy + y4);
        path.lineTo(cx + x1, cy + y4);
        path.close();
        path.moveTo(cx + x1, cy + y5);
        path.lineTo(cx + x2, cy + y5);
        // Closes the lower bar, which shares x1 and x2 with the upper one.
        PathUtils.addTriangle(path, cx + x2, cy + y2, cx + x1, cy + y2);
        ArrayList<PointF> handles = PathListAppender.addPathToList(paths,  path);
        // Handle positions include cx and cy, while the textbox and connectors below stay relative
        // to the shape origin.
        PointF topHandle = new PointF();
        topHandle.x = cx;
        topHandle.y = cy + y1;
        PointF gapHandle = ShapePointCollector.addPoint(handles, topHandle);
        // The gap handle sits on the right edge, level with the bottom of the upper bar.
        gapHandle.x = cx + width;
        gapHandle.y = cy + y4;
        handles.add(gapHandle);
        // The textbox spans both bars and the gap. It must be built before y4 and y5 are
        // overwritten below.
        RectF textbox = new RectF(x1, y1, x2, y2);
        // Vertical middles of the upper and lower bars
        y4 = (y4 + y1) * 0.5f;
        y5 = (y5 + y2) * 0.5f;
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        modify[0] = x2;
        modify[1] = y4;
        modify[2] = 0f;
        connectors.add(modify);
        plusRR[0] = x2;
        plusRR[1] = y5;
        plusRR[2] = 0f;
        connectors.add(plusRR);
        leftRightTime[0] = wcenter;
        leftRightTime[1] = y2;
        leftRightTime[2] = 90f;
        connectors.add(leftRightTime);
        leftRight[0] = x1;
        leftRight[1] = y4;
        leftRight[2] = 180f;
        connectors.add(leftRight);
        plusR[0] = x1;
        plusR[1] = y5;
        plusR[2] = 180f;
        connectors.add(plusR);
        timesR[0] = wcenter;
        timesR[1] = y1;
        timesR[2] = 270f;
        connectors.add(timesR);

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(paths, paths, textbox, handles, connectors);

    }

    /**
     * Returns {bar height, half the gap}. Both values are fractions of height. With height 100,
     * values[0] = 0.3 and values[1] = 0.5, the bar is 30, the gap is capped at 100 - 60 = 40, and
     * y3 is 20.
     */
    private static float[] equalCall(ArrayList<Float> values, float width, float height, int isEvenOdd) {
        float dy1 = values.get(0) * height;
        // The gap between the bars may not exceed what is left after both bars
        float gap = MathUtil.maxLimit(values.get(1) * height, height - 2.0F * dy1);
        // In this mode the stored adjust value is rewritten to the clamped fraction, which is 0.4
        // in the example above. A zero height makes this NaN.
        if (isEvenOdd == 1) {
            values.set(1, gap / height);
        }

        float y3 = (float) ((gap * 0.5));
        return new float[]{dy1, y3};
    }

    /**
     * Fixed outline with no adjust values, so values and isEvenOdd are ignored.
     */
    private static PathInfo explosion1(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        float wcenter =  (float) (width * 0.5);
        Float[] corner = new Float[3];
        Float[] otherPoints = new Float[3];
        // Outline coordinates are given on a 21600 x 21600 grid
        float sx = width / 21600.0F;
        float sy = height / 21600.0F;
        float x1 = sx * 4627;
        float y1 = sy * 6320;
        float x2 = sx * 16702;
        float y2 = sy * 13937;
        float y4 = sy * 13290;
        float x3 = sx * 8485;
        float y3 = sy * 8615;
        float x4 = sx * 14522;
        path.moveTo(cx + wcenter, cy + sy * 5800);

        path.lineTo(cx + x4, cy + 0f);
        path.lineTo(PathLineCalculator.lineToAndComputeValue(sy, 5325.0F, cy, path, sx * 14155 + cx, sx, 18380.0F, cx),
                sy * 4457 + cy);
        path.lineTo(PathLineCalculator.lineToAndComputeValue(sy, 8137.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 7315.0F, cy, path, cx + x2, sx, 21097.0F, cx), sx, 17607.0F, cx),
                sy * 10475 + cy);
        path.lineTo(cx + width, cy + y4);
        path.lineTo(PathLineCalculator.lineToAndComputeValue(sy, 19737.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 14457.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 18095.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 12942.0F, cy, path, sx * 16837 + cx, sx, 18145.0F, cx), sx,
                14020.0F, cx), sx, 13247.0F, cx), sx, 10532.0F, cx), sy * 14935 + cy);
        path.lineTo(cx + x3, cy + height);
        path.lineTo(PathLineCalculator.lineToAndComputeValue(sy, 17617.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 15627.0F, cy, path, sx * 7715 + cx, sx, 4762.0F, cx), sx,
                5667.0F, cx), cy + y2);
        path.lineTo(PathLineCalculator.lineToAndComputeValue(sy, 14587.0F, cy, path, sx * 135 + cx, sx, 3722.0F, cx),
                sy * 11775 + cy);
        path.lineTo(cx, cy + y3);
        float leftX = PathLineCalculator.lineToAndComputeValue(sy, 7617.0F, cy, path, cx + x1, sx, 370.0F, cx);
        float topY = sy * 2295 + cy;
        path.lineTo(leftX, topY);
        path.lineTo(sx * 7312 + cx, cy + y1);
        path.lineTo(sx * 8352 + cx, topY);

        path.close();
        paths.add(path);
        // The textbox and connectors use coordinates relative to the shape, without cx and cy.
        RectF  bBox1= new RectF(x1, y1, x2, y2);
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        otherPoints[0] = x4;
        Float zero = 0f;
        otherPoints[1] = zero;
        otherPoints[2] = 270f;
        connectors.add(otherPoints);
        connectors.add(new Float[]{zero, y3, 180f});
        corner[0] = x3;
        corner[1] = height;
        corner[2] = 90f;
        connectors.add(corner);
        connectors.add(new Float[]{width, y4, zero});

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths,paths, bBox1,connectors);

    }

    /**
     * Fixed outline with no adjust values, so values and isEvenOdd are ignored.
     */
    private static PathInfo explosion2(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        Float[] corner = new Float[3];
        Float[] otherPoints = new Float[3];
        // Outline coordinates are given on a 21600 x 21600 grid
        float sx = width / 21600.0F;
        float sy = height / 21600.0F;
        float x1 = sx * 5372;
        float y1 = sy * 6382;
        float x2 = sx * 14640;
        float y2 = sy * 15935;
        float x3 = sx * 9722;
        float y3 = sy * 1887;
        float y4 = sy * 12877;
        float x4 = sx * 11612;
        float y5 = sy * 18842;
        float y6 = sy * 6645;
        path.moveTo(sx * 11462 + cx, sy * 4342 + cy);
        path.lineTo(sx * 14790 + cx, cy);
        float rightX = PathLineCalculator.lineToAndComputeValue(sy, 3172.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 5777.0F, cy, path, sx * 14525 + cx, sx, 18007.0F, cx), sx,
                16380.0F, cx);
        path.lineTo(rightX, sy * 6532 + cy);
        path.lineTo(cx + width, cy + y6);
        path.lineTo(rightX,
                PathLineCalculator.lineToAndComputeValue(sy, 11290.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 9402.0F, cy, path, sx * 16985 + cx, sx, 18270.0F, cx), sy,
                12310.0F, cy));
        path.lineTo(sx * 18877 + cx, sy * 15632 + cy);
        float lowerX = PathLineCalculator.lineToAndComputeValue(sy, 14350.0F, cy, path, cx + x2, sx, 14942.0F, cx);
        float lowerY = sy * 17370 + cy;
        path.lineTo(lowerX, lowerY);
        path.lineTo(ShapePathMath.lineToAndSum(cy, y2, path, sx * 12180 + cx, cx, x4), cy + y5);
        path.lineTo(sx * 9872 + cx, lowerY);
        path.lineTo(PathLineCalculator.lineToAndComputeValue(sy, 18125.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 19712.0F, cy, path, sx * 8700 + cx, sx, 7527.0F, cx), sx,
                4917.0F, cx), cy + height);
        path.lineTo(PathLineCalculator.lineToAndComputeValue(sy, 17825.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 18240.0F, cy, path, sx * 4805 + cx, sx, 1285.0F, cx), sx,
                3330.0F, cx), sy * 15370 + cy);
        path.lineTo(cx, cy + y4);
        path.lineTo(PathLineCalculator.lineToAndComputeValue(sy, 11592.0F, cy, path, sx * 3935 + cx, sx, 1172.0F, cx),
                sy * 8270 + cy);
        path.lineTo(ShapePathMath.lineToAndSum(cy, y1, path,
                PathLineCalculator.lineToAndComputeValue(sy, 3625.0F, cy, path,
                PathLineCalculator.lineToAndComputeValue(sy, 7817.0F, cy, path, cx + x1, sx, 4502.0F, cx), sx, 8550.0F, cx),
                cx, x3), cy + y3);
        path.close();
        paths.add(path);
        // The textbox and connectors use coordinates relative to the shape, without cx and cy.
        RectF  bBox2= new RectF(x1, y1, x2, y2);
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        otherPoints[0] = x3;
        otherPoints[1] = y3;
        otherPoints[2] = 270f;
        connectors.add(otherPoints);
        Float zero = 0f;
        connectors.add(new Float[]{zero, y4, 180f});
        corner[0] = x4;
        corner[1] = y5;
        corner[2] = 90f;
        connectors.add(corner);
        connectors.add(new Float[]{width, y6, zero});

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths,paths, bBox2, connectors);
    }

    /**
     * Triangle with its apex at the top center. The textbox covers the middle half of the width in
     * the lower half of the height.
     */
    private static PathInfo extract(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        path.moveTo(width / 2.0F + cx, cy);
        path.lineTo(cx, height + cy);
        path.lineTo(width + cx, height + cy);
        path.close();
        paths.add(path);
        Float[] corner = new Float[3];
        Float[] timeY = new Float[3];
        Float[] plusX = new Float[3];
        Float[] plusX2 = new Float[3];
        float x1 = (float) (width * 0.25);
        float x5 = (float) (width * 0.75);
        float y1 = (float) (height * 0.5);
        float x2 = (float) (width * 0.5);
        RectF bBox2 = new RectF(x1, y1, x5, height);
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        // GP1
        plusX2[0] = x2;
        plusX2[1] = 0f;
        plusX2[2] = 270f;
        connectors.add(plusX2);
        // GP2
        plusX[0] = x1;
        plusX[1] = y1;
        plusX[2] = 180f;
        connectors.add(plusX);
        // GP3
        timeY[0] = x2;
        timeY[1] = height;
        timeY[2] = 90f;
        connectors.add(timeY);
        //GP4
        corner[0] = x5;
        corner[1] = y1;
        corner[2] = 0f;
        connectors.add(corner);


        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths,paths, bBox2,connectors);
    }

    /**
     * Outer points lie on a radius of 1.05146 * wCenter horizontally and on hCenter vertically.
     * values[0] scales the inner points, so 0.5 puts them on the outer radius.
     */
    private static PathInfo five_point_star(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        Float[] corner = new Float[3];
        Float[] timesR = new Float[3];
        Float[] plusR = new Float[3];
        Float[] leftRightR = new Float[3];
        Float[] leftRight = new Float[3];
        float wCenter = (float) (width * 0.5);
        float hCenter = (float) (height * 0.5);
        float val = values.get(0);
        float R = 1.05146F * wCenter;
        // The outer points are taken at 18° for the side pair and 306° for the bottom pair. The
        // top point is at the center of the top edge.
        float swiAng = (float) Math.toRadians(18f);
        float swaAng = (float) Math.toRadians(306f);
        float dx1 = (float) (Math.cos(swiAng) * R);
        float dx2 = (float) (Math.cos(swaAng) * R);
        float dy1 = (float) (Math.sin(swiAng) * hCenter);
        // sin(306°) is negative, so y2 = hCenter - dy2 lies below the center.
        float dy2 = (float) (Math.sin(swaAng) * hCenter);

        float x1 = wCenter - dx1;
        float x2 = wCenter + dx2;
        float x3 = wCenter + dx1;
        float y1 = hCenter - dy1;
        float y2 = hCenter - dy2;

        // Inner points lie on a radius scaled by the adjust value
        float swiAng2 = val * hCenter * 2.0F;
        swiAng = (float) Math.toRadians(342f);
        swaAng = (float) Math.toRadians(54f);
        double innerR = R * val * 2.0F;
        float x6 = wCenter - dx2;
        dx1 = (float) (Math.cos(swiAng) * innerR);
        dx2 = (float) (innerR * Math.cos(swaAng));
        dy1 = (float) (Math.sin(swaAng) * swiAng2);
        dy2 = (float) (Math.sin(swiAng) * swiAng2);
        // cos(342°) equals cos(18°), so x4 and x5 mirror each other about wCenter.
        float x4 = wCenter - dx1;
        float x5 = dx1 + wCenter;
        float y3 = hCenter - dy1;
        float y4 = hCenter + swiAng2;
        float y5 = hCenter - swiAng2;
        float outerY = cy + y1;
        path.moveTo(cx + x1, outerY);
        float innerY = cy + y3;
        path.lineTo(cx + (wCenter - dx2), innerY);
        float centerX = cx + wCenter;
        path.lineTo(centerX, cy);
        path.lineTo(DiagonalPointCalculator.lineToAndSum(cx, dx2 + wCenter, path, innerY, cx, x3), outerY);
        // sin(342°) is negative, so this inner point lies below the center.
        float innerLowerY = cy + (hCenter - dy2);
        path.lineTo(cx + x5, innerLowerY);
        float bottomY = cy + y2;
        path.lineTo(cx + x2, bottomY);
        path.lineTo(ShapePathMath.lineToAndSum(cy, y4, path, centerX, cx, x6), bottomY);
        path.lineTo(cx + x4, innerLowerY);
        path.close();
        ArrayList<PointF> points = PathListAppender.addPathToList(paths, path);
        // The handle sits on the vertical axis at the top of the inner radius, so dragging it maps
        // directly to val.
        PointF handle = new PointF();
        handle.x = centerX;
        handle.y = cy + y5;
        points.add(handle);
        // The textbox is bounded by the inner points.
        RectF bBox1 = new RectF(x4, y3, x5, y4);
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        // GP1
        leftRight[0] = wCenter;
        leftRight[1] = 0f;
        leftRight[2] = 270f;
        connectors.add(leftRight);
        // GP2
        leftRightR[0] = x1;
        leftRightR[1] = y1;
        leftRightR[2] = 180f;
        connectors.add(leftRightR);
        // GP3
        plusR[0] = x6;
        plusR[1] = y2;
        plusR[2] = 90f;
        connectors.add(plusR);
        //GP4
        timesR[0] = x2;
        timesR[1] = y2;
        timesR[2] = 90f;
        connectors.add(timesR);
        //GP5
        corner[0] = x3;
        corner[1] = y1;
        corner[2] = 0f;
        connectors.add(corner);
        return PathInfoWithHandlesFactory.createPathInfoWithHandles(paths,paths, bBox1, points,connectors);
    }

    /**
     * This reuses the oval outline with isEvenOdd forced to 0, then drops its handles so the shape
     * has no adjust handle.
     */
    private static PathInfo flowchart_connector(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        PathInfo pathInfo = oval(cx, cy, width, height, values, 0);
        pathInfo.setHandles(null);
        return pathInfo;
    }

    private static PathInfo flowchart_document(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        Float[] corner = new Float[3];
        Float[] upDown = new Float[3];
        float wCenter = (float) (width * 0.5);
        // The right edge stops at 80.2% of the height. From there a cubic curve sweeps down to the
        // left edge at 93.4%, forming the wavy bottom.
        float y3 = (float) (height * 0.802);

        path.moveTo(cx, cy);
        path.lineTo(cx + width, cy);
        path.lineTo(cx + width, cy + y3);
        float t1 = cy + y3;
        // Both control points sit at the horizontal center. The second one lies below the shape at
        // 1.1075 * height, which pulls the curve down toward the left.
        path.cubicTo(cx + wCenter, t1, cx + wCenter, (float) (1.1075 * height + cy), cx, (float) (0.934 * height + cy));
        path.close();
        paths.add(path);
        Float zero = 0f;
        // The textbox stops where the wavy bottom edge starts.
        RectF bBox2 = new RectF(0f, 0f, width, y3);
        float y2 = 0.5F * height;
        // Each connector: x, y, angle
        ArrayList<Float[]> connectors = new ArrayList<>();
        // GP1
        upDown[0] = wCenter;
        upDown[1] = zero;
        upDown[2] = 270f;
        connectors.add(upDown);
        // GP2
        connectors.add(new Float[]{zero, y2, 180f});
        // GP3
        corner[0] = wCenter;
        // The bottom connector sits at 0.933 of the height, near where the curve crosses the
        // center line, rather than on the box edge.
        corner[1] = (height * 0.933f);
        corner[2] = 90f;
        connectors.add(corner);
        //GP4
        connectors.add(new Float[]{width, y2, zero});
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths,paths, bBox2,connectors);
    }

    /**
     * values[0] is converted to the fold size modValue. The cut corner runs from (x1, height) to
     * (width, y1).
     */
    private static PathInfo folded_corner(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        ArrayList<Path> paths2 = new ArrayList<>();
        Path path;
        float modValue= getCoordinates(values.get(0),width,height);
        float x1 = width - modValue;
        // Offset of the folded flap's tip from the cut corner
        double x2 = modValue * 0.2;
        float y1 = height - modValue;
        path = PathFactory.createPath(cx,cy);
        path.lineTo(cx + width, cy);
        path.lineTo(cx + width, cy + y1);
        float foldX = x1 + cx;
        float bottomY = PathHorizontalLineDrawer.drawHorizontalLines(cy, height, path, foldX, cx);

        // The flap is a separate sub-path starting at the fold point, so it can be drawn apart
        // from the body.
        Path path1 = PathSplitter.startNewPath(paths, path, foldX, bottomY);
        float t = (float) (x1 + x2) + cx;
        float h = (float) (y1 + x2) + cy;
        path1.lineTo(t, h);
        path1.lineTo(cx + width, cy + y1);
        paths.add(path1);

        // The second list holds one continuous outline of the body and the flap together.
        Path path2 = new Path();
        path2.moveTo(foldX, bottomY);
        path2.lineTo(t, h);
        path2.lineTo(cx + width, cy + y1);
        path2.lineTo(foldX, bottomY);
        path2.lineTo(cx, bottomY);
        path2.lineTo(cx, cy);
        path2.lineTo(cx + width, cy);
        path2.lineTo(cx + width, cy + y1);
        paths2.add(path2);

        ArrayList<PointF> points = new ArrayList<>();
        // The handle sits at the lower end of the fold, on the bottom edge.
        PointF handle = new PointF();
        handle.x = foldX;
        handle.y = bottomY;
        points.add(handle);
        // The textbox stops above the fold.
        return PathInfoBuilder.createPathInfo(paths, paths2, points, new RectF(0f, 0f, width, y1), getRectConnectorPoints(width, height, cx, cy));
    }

    /**
     * The inset is 0.5 - values[0], so a larger adjust value gives shorter corner brackets.
     */
    private static PathInfo four_edged_frame(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        Path path;

        float defaultValue2 = (float) (0.5 - values.get(0));

        float min = Math.min(width, height);
        path = LinePathBuilder.createLine(cx, cy, width, cy);

        path.lineTo(width, height);
        path.lineTo(cx, height);
        path.lineTo(cx, cy);
        path.close();
        // Corner brackets drawn as stroke only
        Path path1 = new Path();
        // Bracket arm length is (0.5 - values[0]) * min(width, height). With min 100 and a value
        // of 0.3, each arm is 20.
        float dx1 = defaultValue2 * min;
        path1.moveTo(dx1, 0f);
        path1.lineTo(0f, 0f);
        path1.lineTo(0f, dx1);
        float t = width - dx1;
        path1.moveTo(t, 0f);
        path1.lineTo(width, 0);
        path1.lineTo(width, dx1);
        float h = height - dx1;
        path1.moveTo(width, h);
        path1.lineTo(width, height);
        path1.lineTo(t, height);
        path1.moveTo(0, h);
        path1.lineTo(0, height);
        path1.lineTo(dx1, height);

        ArrayList<Path> paths = new ArrayList<>();
        paths.add(path);

        // The brackets are open polylines, so they go only to the stroke list and not to the fill
        // list.
        ArrayList<Path> stokePaths = new ArrayList<>();
        stokePaths.add(path1);

        ArrayList<PointF> ponits = new ArrayList<>();
        // The handle sits at the end of the top-left bracket's horizontal arm.
        ponits.add(new PointF(dx1, 0f));
        RectF bBox4 = new RectF(cx, cy, width, height);
        ArrayList<Float[]> rectConnectorPoints = getRectConnectorPoints(width, height, cx, cy);

        PathInfo info = new PathInfo();
        info.setFillPaths(paths);
        info.setStrokePaths(stokePaths);
        info.setConnectors(rectConnectorPoints);
        info.setTextBox(bBox4);
        info.setHandles(ponits);
        return info;
    }

    /**
     * values[0] is a fraction of the size. The inner corners lie on a 45° diagonal at that
     * fraction of width and height.
     */
    private static PathInfo four_point_star(float cx, float cy, float width, float height, ArrayList<Float> values, int isEvenOdd) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        float val = values.get(0);
        float wCenter = (float) (width * 0.5);
        float hCenter = (float) (height * 0.5);
        float dx1;
        float dy1;
        float swiPointi = (float) Math.toRadians(45);
        // With height 100 and val 0.1, dy1 is 10 and dy2 is about 7.07, so the inner corners sit
        // 7.07 above and below the center.
        dy1 = (float) (height * val);
        dx1 = (float) (width * val * Math.cos(swiPointi));
        float dy2 = (float) (Math.sin(swiPointi) * dy1);
        float x1 = wCenter - dx1;
        float x2 = wCenter + dx1;
        float y1 = hCenter - dy2;
        float y3 = dy2 + hCenter;
        path.moveTo(cx, cy + hCenter);
        path.lineTo(cx + x1, cy + y1);
        path.lineTo(wCenter + cx, cy);
        path.lineTo(cx + x2, cy + y1);
        float h = DiagonalPointCalculator.lineToAndSum(cx, width, path, cy + hCenter, cy, y3);
        path.lineTo(cx + x2, h);
        PathUtils.addTriangle(path, wCenter + cx, cy + height, cx + x1, h);
        ArrayList<PointF> points = PathListAppender.addPathToList(paths,  path);
        PointF handle = new PointF();
        handle.x = wCenter + cx;
        // The handle uses dy1, not dy2, so it sits on the vertical axis a full val * height above
        // the center. This is farther out than the inner corners.
        handle.y = hCenter - dy1 + cy;
        points.add(handle);
        // The textbox is bounded by the four inner corners.
        RectF bBox = new RectF(x1, y1, x2, y3);
        return PathInfoWithHandlesFactory.createPathInfoWithHandles(paths, paths, bBox, points, getRectConnectorPoints(width, height, cx, cy));
    }



    /**
     * Frame: an outer rectangle with a rectangular hole whose border thickness comes from the
     * first adjust value. adjPoints must hold at least one entry, or get(0) throws
     * IndexOutOfBoundsException.
     */
    private static PathInfo frame(float x, float y, float width, float height, ArrayList<Float> adjPoints, int rotation) {
        ArrayList<Path> pathList = new ArrayList<>();

        Path path = new Path();
        // The border thickness, used as the inset on all four sides.
        float dimension = getCoordinates(adjPoints.get(0), width, height);

        // Inner far edges, measured from the shape origin. Example: width 100, height 60,
        // dimension 10 gives adjWidth 90 and adjHeight 50, so the hole spans (x+10, y+10) to
        // (x+90, y+50).
        float adjWidth = width - dimension;
        float adjHeight = height - dimension;

        // The outer rectangle runs top-left, top-right, bottom-right, bottom-left, which is
        // clockwise on screen with y pointing down.
        path.moveTo(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x + width, y + height);
        path.lineTo(x, y + height);
        path.close();


        // The inner rectangle starts at bottom-right and runs up, left, then down, the opposite
        // winding to the outer one. Under Path's default winding fill this leaves the inner area
        // unfilled. Drawing it in the same direction as the outer rectangle would fill the hole
        // solid.
        path.moveTo(x + adjWidth, y + adjHeight);
        // If dimension is more than half the width or height, the inner corners pass each other
        // and the hole turns inside out.
        path.lineTo(x + adjWidth, y + dimension);
        path.lineTo(x + dimension, y + dimension);
        path.lineTo(x + dimension, y + adjHeight);
        path.close();

        // Both subpaths belong to one Path, so the frame and its hole are added to the list as a
        // single entry.
        ArrayList<PointF> adjList = PathListAppender.addPathToList(pathList, path);

        // The drag handle sits on the top edge, one border thickness in from the left. Dragging it
        // horizontally maps to the thickness.
        PointF point = new PointF();
        point.x = x + dimension;
        point.y = y;
        adjList.add(point);
        // The same list is passed for both path arguments. The text rectangle is built from the
        // inset values alone, with no x or y offset added.
        return PathInfoBuilder.createPathInfo(pathList, pathList, adjList, new RectF(dimension, dimension, adjWidth, adjHeight),  getRectConnectorPoints(width, height, x, y));
    }

    /**
     * Passes left + right as the end x and right - left as the width argument. For example, left
     * 10 and right 40 give an end x of 50 and a width of 30. Both flags are forwarded to
     * PathUtil.getArcCurve unchanged, and the second is always true.
     */
    private static JSONObject getEllipse(float left, float top, float right, float bottom, Boolean isFirstArc) {
        return PathUtil.getArcCurve(left, top, left + right, bottom, isFirstArc, true, right - left, bottom);
    }

    /**
     * Each entry is {x, y, angle}. The angle is the direction a connector leaves in: 270 is up,
     * 180 is left, 90 is down and 0 is right, in screen coordinates.
     */
    private static ArrayList<Float[]> getOvalConnectorPoints(float width, float height, float left, float top) {
        ArrayList<Float[]> connectorPoints = new ArrayList<Float[]>();

        // Example: left 0, top 0, width 100, height 60 gives a center of (50, 30).
        float xCenter = left + width / 2f;
        float yCenter = top + height / 2f;
        // The four diagonal points are the corners of the text box around the center. Each one
        // takes the vertical direction of its side: top corners use 270, bottom corners use 90.
        RectF textBox = getTextBox(xCenter, yCenter);

        // Points go counterclockwise on screen: top, upper-left, left, lower-left, bottom,
        // lower-right, right, upper-right. Code that looks up connectors by index depends on this
        // order.
        connectorPoints.add(new Float[]{xCenter, 0f, 270f});
        connectorPoints.add(new Float[]{textBox.left, textBox.top, 270f});
        connectorPoints.add(new Float[]{0f, yCenter, 180f});
        connectorPoints.add(new Float[]{textBox.left, textBox.bottom, 90f});
        connectorPoints.add(new Float[]{xCenter, height, 90f});
        connectorPoints.add(new Float[]{textBox.right, textBox.bottom, 90f});
        connectorPoints.add(new Float[]{width, yCenter, 0f});
        connectorPoints.add(new Float[] {textBox.right, textBox.top, 270f});

        return connectorPoints;
    }

    /**
     * Maps a preset geometry to its path builder. Nearly every builder takes the bounds, the
     * adjust values and the rotation, all passed through unchanged.
     */
    public static PathInfo getPathInfo(@NonNull Fields.GeometryField.PresetShapeGeometry presetGeometry, float left, float top, float width, float height, ArrayList<Float> adjPoints, int rotation) {
        // presetGeometry must not be null. Switching on a null enum throws NullPointerException
        // before any case runs.
        switch (presetGeometry) {
            case RECT:
                return rect(left, top, width, height, adjPoints, rotation);
            case ROUND_RECT:
                return round_rect(left, top, width, height, adjPoints, rotation);
            case SNIP_SINGLE_RECT:
                return snip_single_rect(left, top, width, height, adjPoints, rotation);
            case SNIP_SAMESIDE_RECT:
                return snip_sameside_rect(left, top, width, height, adjPoints, rotation);
            case SNIP_DIAGONAL_RECT:
                return snip_diagonal_rect(left, top, width, height, adjPoints, rotation);
            case SNIP_ROUND_SINGLE_RECT:
                return snip_round_single_rect(left, top, width, height, adjPoints, rotation);
            case ROUND_SINGLE_RECT:
                return round_single_rect(left, top, width, height, adjPoints, rotation);
            case ROUND_SAMESIDE_RECT:
                return round_sameside_rect(left, top, width, height, adjPoints, rotation);
            case ROUND_DIAGONAL_RECT:
                return round_diagonal_rect(left, top, width, height, adjPoints, rotation);
            case OVAL:
                return oval(left, top, width, height, adjPoints, rotation);
            case ISOSCELES_TRIANGLE:
                return isosceles_triangle(left, top, width, height, adjPoints, rotation);
            case RIGHT_TRIANGLE:
                return right_triangle(left, top, width, height, adjPoints, rotation);
            case PARALLELOGRAM:
                return parallelogram(left, top, width, height, adjPoints, rotation);
            case TRAPEZOID:
                return trapezoid(left, top, width, height, adjPoints, rotation);
            case DIAMOND:
                return diamond(left, top, width, height, adjPoints, rotation);
            case PENTAGON:
                return pentagon(left, top, width, height, adjPoints, rotation);
            case HEXAGON:
                return hexagon(left, top, width, height, adjPoints, rotation);
            case HEPTAGON:
                return heptagon(left, top, width, height, adjPoints, rotation);
            case OCTAGON:
                return octagon(left, top, width, height, adjPoints, rotation);
            case DECAGON:
                return decagon(left, top, width, height, adjPoints, rotation);
            case DODECAGON:
                return dodecagon(left, top, width, height, adjPoints, rotation);
            case PIE:
                return pie(left, top, width, height, adjPoints, rotation);
            case CHORD:
                return chord(left, top, width, height, adjPoints, rotation);
            case TEARDROP:
                return teardrop(left, top, width, height, adjPoints, rotation);
            case FRAME:
                return frame(left, top, width, height, adjPoints, rotation);
            case HALF_FRAME:
                return half_frame(left, top, width, height, adjPoints, rotation);
            case LSHAPE:
                return lshape(left, top, width, height, adjPoints, rotation);
            case DIAGONAL_STRIPE:
                return diagonal_stripe(left, top, width, height, adjPoints, rotation);
            case CROSS:
                return cross(left, top, width, height, adjPoints, rotation);
            case PLAQUE:
                return plaque(left, top, width, height, adjPoints, rotation);
            case CAN:
                return can(left, top, width, height, adjPoints, rotation);
            case CUBE:
                return cube(left, top, width, height, adjPoints, rotation);
            case BEVEL:
                return bevel(left, top, width, height, adjPoints, rotation);
            case DONUT:
                return donut(left, top, width, height, adjPoints, rotation);
            case NO_SYMBOL:
                return no_symbol(left, top, width, height, adjPoints, rotation);
            case BLOCK_ARC:
                return block_arc(left, top, width, height, adjPoints, rotation);
            case FOLDED_CORNER:
                return folded_corner(left, top, width, height, adjPoints, rotation);
            case SMILEY:
                return smiley(left, top, width, height, adjPoints, rotation);
            case HEART:
                return heart(left, top, width, height, adjPoints, rotation);
            case LIGHTNING_BOLT:
                return lightning_bolt(left, top, width, height, adjPoints, rotation);
            case SUN:
                return sun(left, top, width, height, adjPoints, rotation);
            case MOON:
                return moon(left, top, width, height, adjPoints, rotation);
            case CLOUD:
                return cloud(left, top, width, height, adjPoints, rotation);
            case ARC:
                return arc(left, top, width, height, adjPoints, rotation);
            case DOUBLE_BRACKET:
                return double_bracket(left, top, width, height, adjPoints, rotation);
            case DOUBLE_BRACE:
                return double_brace(left, top, width, height, adjPoints, rotation);
            case LEFT_BRACKET:
                return left_bracket(left, top, width, height, adjPoints, rotation);
            case RIGHT_BRACKET:
                return right_bracket(left, top, width, height, adjPoints, rotation);
            case LEFT_BRACE:
                return left_brace(left, top, width, height, adjPoints, rotation);
            case RIGHT_BRACE:
                return right_brace(left, top, width, height, adjPoints, rotation);
            case CLOCK:
                return clock(left, top, width, height, adjPoints, rotation);
            case RIGHT_ARROW:
                return right_arrow(left, top, width, height, adjPoints, rotation);
            case LEFT_ARROW:
                return left_arrow(left, top, width, height, adjPoints, rotation);
            case UP_ARROW:
                return up_arrow(left, top, width, height, adjPoints, rotation);
            case DOWN_ARROW:
                return down_arrow(left, top, width, height, adjPoints, rotation);
            case LEFT_RIGHT_ARROW:
                return left_right_arrow(left, top, width, height, adjPoints, rotation);
            case UP_DOWN_ARROW:
                return up_down_arrow(left, top, width, height, adjPoints, rotation);
            case QUAD_ARROW:
                return quad_arrow(left, top, width, height, adjPoints, rotation);
            case LEFT_RIGHT_UP_ARROW:
                return left_right_up_arrow(left, top, width, height, adjPoints, rotation);
            case BENT_ARROW:
                return bent_arrow(left, top, width, height, adjPoints, rotation);
            case U_TURN_ARROW:
                return u_turn_arrow(left, top, width, height, adjPoints, rotation);
            case LEFT_UP_ARROW:
                return left_up_arrow(left, top, width, height, adjPoints, rotation);
            case BENT_UP_ARROW:
                return bent_up_arrow(left, top, width, height, adjPoints, rotation);
            case CURVED_RIGHT_ARROW:
                return curved_right_arrow(left, top, width, height, adjPoints, rotation);
            case CURVED_LEFT_ARROW:
                return curved_left_arrow(left, top, width, height, adjPoints, rotation);
            case CURVED_UP_ARROW:
                return curved_up_arrow(left, top, width, height, adjPoints, rotation);
            case CURVED_DOWN_ARROW:
                return curved_down_arrow(left, top, width, height, adjPoints, rotation);
            case STRIPED_RIGHT_ARROW:
                return striped_right_arrow(left, top, width, height, adjPoints, rotation);
            case NOTCHED_RIGHT_ARROW:
                return notched_right_arrow(left, top, width, height, adjPoints, rotation);
            case PENTAGON_ARROW:
                return pentagon_arrow(left, top, width, height, adjPoints, rotation);
            case CHEVRON:
                return chevron(left, top, width, height, adjPoints, rotation);
            case RIGHT_ARROW_CALLOUT:
                return right_arrow_callout(left, top, width, height, adjPoints, rotation);
            case DOWN_ARROW_CALLOUT:
                return down_arrow_callout(left, top, width, height, adjPoints, rotation);
            case LEFT_ARROW_CALLOUT:
                return left_arrow_callout(left, top, width, height, adjPoints, rotation);
            case UP_ARROW_CALLOUT:
                return up_arrow_callout(left, top, width, height, adjPoints, rotation);
            case LEFT_RIGHT_ARROW_CALLOUT:
                return left_right_arrow_callout(left, top, width, height, adjPoints, rotation);
            case QUAD_ARROW_CALLOUT:
                return quad_arrow_callout(left, top, width, height, adjPoints, rotation);
            case PLUS:
                return plus(left, top, width, height, adjPoints, rotation);
            case MINUS:
                return minus(left, top, width, height, adjPoints, rotation);
            case MULTIPLY:
                return multiply(left, top, width, height, adjPoints, rotation);
            case DIVIDE:
                return divide(left, top, width, height, adjPoints, rotation);
            case EQUAL:
                return equal(left, top, width, height, adjPoints, rotation);
            case NOT_EQUAL:
                return not_equal(left, top, width, height, adjPoints, rotation);
            case PROCESS:
                return process(left, top, width, height, adjPoints, rotation);
            case ALTERNATE_PROCESS:
                return alternate_process(left, top, width, height, adjPoints, rotation);
            case DECISION:
                return decision(left, top, width, height, adjPoints, rotation);
            case DATA:
                return data(left, top, width, height, adjPoints, rotation);
            case PREDEFINED_PROCESS:
                return predefined_process(left, top, width, height, adjPoints, rotation);
            case INTERNAL_STORAGE:
                return internal_storage(left, top, width, height, adjPoints, rotation);
            case FLOWCHART_DOCUMENT:
                return flowchart_document(left, top, width, height, adjPoints, rotation);
            case MULTI_DOCUMENT:
                return multi_document(left, top, width, height, adjPoints, rotation);
            case TERMINATOR:
                return terminator(left, top, width, height, adjPoints, rotation);
            case PREPARATION:
                return preparation(left, top, width, height, adjPoints, rotation);
            case MANUAL_INPUT:
                return manual_input(left, top, width, height, adjPoints, rotation);
            case MANUAL_OPERATION:
                return manual_operation(left, top, width, height, adjPoints, rotation);
            case FLOWCHART_CONNECTOR:
                return flowchart_connector(left, top, width, height, adjPoints, rotation);
            case OFFPAGE_CONNECTOR:
                return offpage_connector(left, top, width, height, adjPoints, rotation);
            case PUNCHED_CARD:
                return punched_card(left, top, width, height, adjPoints, rotation);
            case PUNCHED_TAPE:
                return punched_tape(left, top, width, height, adjPoints, rotation);
            case SUMMING_JUNCTION:
                return summing_junction(left, top, width, height, adjPoints, rotation);
            case OR:
                return or(left, top, width, height, adjPoints, rotation);
            case COLLATE:
                return collate(left, top, width, height, adjPoints, rotation);
            case SORT:
                return sort(left, top, width, height, adjPoints, rotation);
            case EXTRACT:
                return extract(left, top, width, height, adjPoints, rotation);
            case MERGE:
                return merge(left, top, width, height, adjPoints, rotation);
            case STORED_DATA:
                return stored_data(left, top, width, height, adjPoints, rotation);
            case DELAY:
                return delay(left, top, width, height, adjPoints, rotation);
            case SEQUENTIAL_ACCESS_STORAGE:
                return sequential_access_storage(left, top, width, height, adjPoints, rotation);
            case MAGNETIC_DISK:
                return magnetic_disk(left, top, width, height, adjPoints, rotation);
            case DIRECT_ACCESS_STORAGE:
                return direct_access_storage(left, top, width, height, adjPoints, rotation);
            case DISPLAY:
                return display(left, top, width, height, adjPoints, rotation);
            case EXPLOSION1:
                return explosion1(left, top, width, height, adjPoints, rotation);
            case EXPLOSION2:
                return explosion2(left, top, width, height, adjPoints, rotation);
            case STAR:
                // STAR, like AUDIO and POLYGON below, takes only the adjust values and the size.
                // The left, top and rotation arguments are not used for these shapes.
                return star(adjPoints, width, height);
            case FOUR_POINT_STAR:
                return four_point_star(left, top, width, height, adjPoints, rotation);
            case FIVE_POINT_STAR:
                return five_point_star(left, top, width, height, adjPoints, rotation);
            case SIX_POINT_STAR:
                return six_point_star(left, top, width, height, adjPoints, rotation);
            case SEVEN_POINT_STAR:
                return seven_point_star(left, top, width, height, adjPoints, rotation);
            case EIGHT_POINT_STAR:
                return eight_point_star(left, top, width, height, adjPoints, rotation);
            case TEN_POINT_STAR:
                return ten_point_star(left, top, width, height, adjPoints, rotation);
            case TWELVE_POINT_STAR:
                return twelve_point_star(left, top, width, height, adjPoints, rotation);
            case SIXTEEN_POINT_STAR:
                return sixteen_point_star(left, top, width, height, adjPoints, rotation);
            case TWENTY_FOUR_POINT_STAR:
                return twenty_four_point_star(left, top, width, height, adjPoints, rotation);
            case THIRTY_TWO_POINT_STAR:
                return thirty_two_point_star(left, top, width, height, adjPoints, rotation);
            case UP_RIBBON:
                return up_ribbon(left, top, width, height, adjPoints, rotation);
            case DOWN_RIBBON:
                return down_ribbon(left, top, width, height, adjPoints, rotation);
            case CURVED_UP_RIBBON:
                return curved_up_ribbon(left, top, width, height, adjPoints, rotation);
            case CURVED_DOWN_RIBBON:
                return curved_down_ribbon(left, top, width, height, adjPoints, rotation);
            case VERTICAL_SCROLL:
                return vertical_scroll(left, top, width, height, adjPoints, rotation);
            case HORIZONTAL_SCROLL:
                return horizontal_scroll(left, top, width, height, adjPoints, rotation);
            case WAVE:
                return wave(left, top, width, height, adjPoints, rotation);
            case DOUBLE_WAVE:
                return double_wave(left, top, width, height, adjPoints, rotation);
            case RECTANGULAR_CALLOUT:
                return rectangular_callout(left, top, width, height, adjPoints, rotation);
            case ROUNDED_RECTANGULAR_CALLOUT:
                return rounded_rectangular_callout(left, top, width, height, adjPoints, rotation);
            case OVAL_CALLOUT:
                return oval_callout(left, top, width, height, adjPoints, rotation);
            case CLOUD_CALLOUT:
                return cloud_callout(left, top, width, height, adjPoints, rotation);
            case CALLOUT1:
                return callout1(left, top, width, height, adjPoints, rotation);
            case CALLOUT2:
                return callout2(left, top, width, height, adjPoints, rotation);
            case CALLOUT3:
                return callout3(left, top, width, height, adjPoints, rotation);
            case ACCENT_CALLOUT1:
                return accent_callout1(left, top, width, height, adjPoints, rotation);
            case ACCENT_CALLOUT2:
                return accent_callout2(left, top, width, height, adjPoints, rotation);
            case ACCENT_CALLOUT3:
                return accent_callout3(left, top, width, height, adjPoints, rotation);
            case BORDER_CALLOUT1:
                return border_callout1(left, top, width, height, adjPoints, rotation);
            case BORDER_CALLOUT2:
                return border_callout2(left, top, width, height, adjPoints, rotation);
            case BORDER_CALLOUT3:
                return border_callout3(left, top, width, height, adjPoints, rotation);
            case ACCENT_BORDER_CALLOUT1:
                return accent_border_callout1(left, top, width, height, adjPoints, rotation);
            case ACCENT_BORDER_CALLOUT2:
                return accent_border_callout2(left, top, width, height, adjPoints, rotation);
            case ACCENT_BORDER_CALLOUT3:
                return accent_border_callout3(left, top, width, height, adjPoints, rotation);
            case ACTION_PREVIOUS:
                return action_previous(left, top, width, height, adjPoints, rotation);
            case ACTION_NEXT:
                return action_next(left, top, width, height, adjPoints, rotation);
            case ACTION_BEGIN:
                return action_begin(left, top, width, height, adjPoints, rotation);
            case ACTION_END:
                return action_end(left, top, width, height, adjPoints, rotation);
            case ACTION_HOME:
                return action_home(left, top, width, height, adjPoints, rotation);
            case ACTION_INFORMATION:
                return action_information(left, top, width, height, adjPoints, rotation);
            case ACTION_RETURN:
                return action_return(left, top, width, height, adjPoints, rotation);
            case ACTION_MOVIE:
                return action_movie(left, top, width, height, adjPoints, rotation);
            case ACTION_DOCUMENT:
                return action_document(left, top, width, height, adjPoints, rotation);
            case ACTION_SOUND:
                return action_sound(left, top, width, height, adjPoints, rotation);
            case ACTION_HELP:
                return action_help(left, top, width, height, adjPoints, rotation);
            case ACTION_CUSTOM:
                return action_custom(left, top, width, height, adjPoints, rotation);
            case LINE:
                return line(left, top, width, height, adjPoints, rotation);
            case ELBOW_CONNECTOR2:
                return elbow_connector2(left, top, width, height, adjPoints, rotation);
            case ELBOW_CONNECTOR3:
                return elbow_connector3(left, top, width, height, adjPoints, rotation);
            case ELBOW_CONNECTOR4:
                return elbow_connector4(left, top, width, height, adjPoints, rotation);
            case ELBOW_CONNECTOR5:
                return elbow_connector5(left, top, width, height, adjPoints, rotation);
            case CURVED_CONNECTOR2:
                return curved_connector2(left, top, width, height, adjPoints, rotation);
            case CURVED_CONNECTOR3:
                return curved_connector3(left, top, width, height, adjPoints, rotation);
            case CURVED_CONNECTOR4:
                return curved_connector4(left, top, width, height, adjPoints, rotation);
            case CURVED_CONNECTOR5:
                return curved_connector5(left, top, width, height, adjPoints, rotation);
            case TABLECELL:
                return tablecell(left, top, width, height, adjPoints, rotation);
            case CIRCULAR_ARROW:
                return circular_arrow(left, top, width, height, adjPoints, rotation);
            case SQUARE_ON_CIRCLE_BOARD:
                // The enum constant and the method name differ in spelling here and for
                // DOTTED_SIGN and RHOMBUS_ON_BOW_BOARD. Search by the called method name, not by
                // the case label.
                return squre_on_circle_board(left, top, width, height, adjPoints, rotation);
            case AUDIO:
                return audio(width, height, adjPoints);
            case POLYGON:
                return polygon(adjPoints, width, height);
            case BORDER_QUOTE:
                return border_quote(left, top, width, height, adjPoints, rotation);
            case CIRCLE_QUOTE:
                return circle_quote(left, top, width, height, adjPoints, rotation);
            case TWIN_COMET:
                return twin_comet(left, top, width, height, adjPoints, rotation);
            case RECT_QUOTE:
                return rect_quote(left, top, width, height, adjPoints, rotation);
            case DOTTED_SIGN:
                return dotted_sigh(left, top, width, height, adjPoints, rotation);
            case TOP_BANNER:
                return top_banner(left, top, width, height, adjPoints, rotation);
            case LEFT_BANNER:
                return left_banner(left, top, width, height, adjPoints, rotation);
            case TWO_EDGED_FRAME:
                return two_edged_frame(left, top, width, height, adjPoints, rotation);
            case FOUR_EDGED_FRAME:
                return four_edged_frame(left, top, width, height, adjPoints, rotation);
            case RHOMBUS_ON_BOW_BOARD:
                return rhombus_on_board(left, top, width, height, adjPoints, rotation);
            case MOD_RECT:
                return mod_rect(left, top, width, height, adjPoints, rotation);
            case MOD_ROUND_RECT:
                return mod_round_rect(left, top, width, height, adjPoints, rotation);
            case MOD_CAN:
                return mod_can(left, top, width, height, adjPoints, rotation);
            case MOD_PARALLELOGRAM:
                return mod_parallelogram(left, top, width, height, adjPoints, rotation);
            case HORIZONTAL_SLIDER:
                return horizontal_slider(left, top, width, height, adjPoints, rotation);
            case VERTICAL_SLIDER:
                return vertical_slider(left, top, width, height, adjPoints, rotation);
            case MAN:
                return man(left, top, width, height, adjPoints, rotation);
            case WOMAN:
                return woman(left, top, width, height, adjPoints, rotation);
            case TIMER_SCALE:
                return timer_scale(left, top, width, height, adjPoints, rotation);
            case METER_NEEDLE:
                return meter_needle(left, top, width, height, adjPoints, rotation);
            case CLOCK_NEEDLE:
                return clock_needle(left, top, width, height, adjPoints, rotation);
            case ELLIPSE_FILLER:
                return ellipse_filler(left,top,width,height,adjPoints,rotation);
            case CIRCLE_FILLER:
                return circle_filler(left,top,width,height,adjPoints,rotation);
        }
        // Any geometry without a case above falls through to a plain rectangle instead of failing,
        // so a new enum value that has no case will still draw as a rectangle.
        return rect(left, top, width, height, adjPoints, rotation);
    }



    /**
     * Each connector is {x, y, angle in degrees}, where angle 0 points right, 90 down, 180 left
     * and 270 up. The top and left entries use a fixed 0 for y or x, while bottom and right use
     * the full height or width, so the offsets only shift the centre coordinates.
     */
    private static ArrayList<Float[]> getRectConnectorPoints(float width, float height, float left, float top) {
        ArrayList shapeConnectors = new ArrayList();
        Float[] topAngle = {width / 2 + left, 0F, 270F};
        Float[] leftAngle = {0F, height / 2 + top, 180F};
        Float[] bottomAngle = {width / 2 + left, height, 90F};
        Float[] rightAngle = {width, height / 2 + top, 0F};
        shapeConnectors.add(topAngle);
        shapeConnectors.add(leftAngle);
        shapeConnectors.add(bottomAngle);
        shapeConnectors.add(rightAngle);
        return shapeConnectors;
    }

    /**
     * Returns one or two converted coordinates depending on how many adjust values are present; an
     * empty list throws because index 0 is always read.
     */
    private static float[] getRectCoordinates(ArrayList<Float> adjList, float width, float height) {
        float[] coordinates;
        float x = getCoordinates(adjList.get(0).floatValue(), width, height);
        if (adjList.size() == 1) {
            coordinates = new float[]{x};
        } else {
            coordinates = new float[]{x, getCoordinates(adjList.get(1).floatValue(), width, height)};
        }
        return coordinates;
    }

    /**
     * getTextBox() method takes the input as width and height and return RectF instance
     *
     * @param width  Width of the text box
     * @param height Height of the text box
     * @return RectF
     */
    private static RectF getTextBox(float width, float height) {
        // Takes the points at 225 and 45 degrees on the ellipse, which give the top-left and
        // bottom-right corners of the text box inscribed in it.
        float[] textBoxPoints = getEllipseCoordinates((float) Math.toRadians(225), (float) Math.toRadians(45), width, height);
        return new RectF(textBoxPoints[0], textBoxPoints[1], textBoxPoints[2], textBoxPoints[3]);
    }

    /**
     * Expects at least two adjust values; adj1 controls the thickness of the horizontal arm and
     * adj2 the thickness of the vertical arm.
     */
    private static PathInfo half_frame(float left, float top, float width, float height, ArrayList adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();
        Path path = new Path();

        float adj1 = (Float) adjList.get(0);
        float adj2 = (Float) adjList.get(1);

        float minWH = Math.min(width, height);
        // The arm width x1 is clamped to between 0 and width, expressed through minWH. If minWH is
        // 0, the upper limit becomes 0, which avoids dividing by zero.
        float x1 = minWH * limit(adj2, 0F, minWH == 0 ? 0 : 1f * width / minWH) / 1;
        // The horizontal arm thickness is limited to the height left below the diagonal cut at x1.
        // For example, with width=100, height=50 and x1=20, the diagonal takes 10, so dy1 can be
        // at most 40.
        float dy1 = minWH * limit(adj1, 0F, minWH == 0 ? 0 : 1f * (height - (width == 0 ? 0 : height * x1 / width)) / minWH) / 1;

        // x2 and dy2 are the points where the diagonal edge from the top right to the bottom left
        // meets each arm. They keep the ratio width:height, and each falls back to 0 when the
        // divisor is zero.
        float x2 = width - (height == 0 ? 0 : dy1 * width / height);
        float dy2 = width == 0 ? 0 : (x1 * height / width);

        float y2 = height - dy2;
        float halfX1 = x1 * 0.5f;
        float midY2 = (y2 + height) * 0.5f;
        float midX2 = (x2 + width) * 0.5f;
        float halfDy1 = dy1 * 0.5f;
        float halfHeight = height * 0.5f;
        float halfWidth = width * 0.5f;

        path.moveTo(left, top);
        path.lineTo(DiagonalPointCalculator.lineToAndSum(left, width, path, top, left, x2), top + dy1);
        path.lineTo(left + x1, top + dy1);
        path.lineTo(left, ShapePathMath.lineToAndSum(top, y2, path, left + x1, top, height));

        path.close();
        arrPaths.add(path);
        ArrayList shapePoints = new ArrayList<>();
        PointF startPoint = new PointF();
        startPoint.x = left;
        startPoint.y = top + dy1;
        // The returned point is reused and moved to the second handle before it is added. The
        // collector has already recorded the first position, so changing its fields does not alter
        // that entry.
        PointF pointOfPath1 = ShapePointCollector.addPoint(shapePoints, startPoint);
        pointOfPath1.x = left + x1;
        pointOfPath1.y = top;
        shapePoints.add(pointOfPath1);

        ArrayList connectorPoints = new ArrayList<>();
        // Connector order here is right, bottom, left, top, unlike the top-first order used by
        // getRectConnectorPoints.
        Float[] rightAngle = {midX2, halfDy1, 0F};
        Float[] bottomAngle = {halfX1, midY2, 90F};
        Float[] leftAngle = {0F, halfHeight, 180F};
        Float[] topAngle = {halfWidth, 0F, 270F};
        connectorPoints.add(rightAngle);
        connectorPoints.add(bottomAngle);
        connectorPoints.add(leftAngle);
        connectorPoints.add(topAngle);

        return PathInfoBuilder.createPathInfo(arrPaths, arrPaths, shapePoints, new RectF(0f, 0f, width, height), connectorPoints);
    }

    private static PathInfo heart(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();

        Path path = new Path();
        // The control points reach past the width, at 49/48 of it, so the lobes bulge out to the
        // bounding box. Because yOffset lies above top, the curves overshoot the top edge.
        float xOffset = width * 49 / 48;
        float smallXOffset = width * 9 / 48;
        float halfWidth = width * 0.5f;
        float quarterHeight = height / 4;
        float centerX = left + halfWidth;
        float notchY = top + quarterHeight;
        path.moveTo(centerX, notchY);

        float yOffset = -height * 1 / 3 + top;
        path.cubicTo(smallXOffset + halfWidth + left, yOffset, xOffset + halfWidth + left, notchY, centerX, top + height);

        path.cubicTo(left + (halfWidth - xOffset), notchY, left + (halfWidth - smallXOffset), yOffset, centerX, notchY);

        path.close();
        arrPaths.add(path);

        // The fixed fractions of 1/6, 5/6 and 2/3 place the text box inside the body of the heart,
        // below the notch.
        RectF textbox = new RectF(0.16666667f * width, quarterHeight, 0.8333333f * width, 0.6666667f * height);
        ArrayList<Float[]> connectorPoints = new ArrayList();
        Float[] topAngle = {halfWidth, quarterHeight, 270F};
        Float[] bottomAngle = {halfWidth, height, 90F};
        connectorPoints.add(topAngle);
        connectorPoints.add(bottomAngle);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(arrPaths, arrPaths, textbox, connectorPoints);
    }

    private static PathInfo heptagon(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();

        Path path = new Path();
        // The fractional constants give the vertices of a regular heptagon inside a unit box. The
        // first y value is not offset by top, so the path is correct only when top is 0.
        path.moveTo(left, height * 0.61703706f);
        path.lineTo(DiagonalPointCalculator.lineToAndSum(left, width * 0.099027775f, path, height * 0.19805555f, left, width * 0.5f), top);
        path.lineTo(DiagonalPointCalculator.lineToAndSum(left, width * 0.90092593f, path, height * 0.19805555f, left, width), height * 0.61703706f);
        path.lineTo(DiagonalPointCalculator.lineToAndSum(left, width * 0.7225f, path, height, left, width * 0.2774537f), height);
        path.close();
        arrPaths.add(path);

        RectF textbox = new RectF(width * 0.099027775f, height * 0.19805555f, width * 0.90092593f, height - height * 0.19805555f);
        ArrayList<Float[]> connectorPoints = new ArrayList();
        Float[] topRightAngle = {textbox.right, textbox.top, 0F};
        Float[] rightAngle = {width, height * 0.61703706f, 0F};
        Float[] bottomRightAngle = {width * 0.7225f, height, 90F};
        Float[] bottomLeftAngle = {width * 0.2774537f, height, 90F};
        Float[] leftAngle = {0F, height * 0.61703706f, 180F};
        Float[] topLeftAngle = {width * 0.099027775f, textbox.top, 180F};
        Float[] topCenterAngle = {width * 0.5f, 0F, 270F};
        connectorPoints.add(topRightAngle);
        connectorPoints.add(rightAngle);
        connectorPoints.add(bottomRightAngle);
        connectorPoints.add(bottomLeftAngle);
        connectorPoints.add(leftAngle);
        connectorPoints.add(topLeftAngle);
        connectorPoints.add(topCenterAngle);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(arrPaths, arrPaths, textbox, connectorPoints);
    }

    private static PathInfo hexagon(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList<Path> arrPaths = new ArrayList<>();
        Path path = new Path();

        float adj1 = (Float) adjList.get(0);
        // The adjust value is converted to the horizontal inset of the slanted corners. The fourth
        // argument is assumed to be the maximum fraction, which keeps the two top vertices from
        // crossing.
        float a1 = getCoordinates(adj1, width, height, 0.5f, 'x');
        float x1 = width - a1;
        float halfHeight = height * 0.5f;
        float startX = left + a1;
        float endX = left + x1;
        float midY = top + halfHeight;
        float bottom = top + height;

        path.moveTo(startX, top);
        path.lineTo(endX, top);
        path.lineTo(left + width, midY);
        path.lineTo(endX, bottom);
        path.lineTo(startX, bottom);
        path.lineTo(left, midY);

        path.close();

        arrPaths.add(path);

        // Text box inset, as a fraction of the shape size, derived from the adjust value
        float quarterWidthNeg = width * 0.5f * -1.0f * 0.5f;
        float adjWidth = adj1 * width;
        float condition = adjWidth + quarterWidthNeg;
        float dStrokeX = mathIfElse(condition, 4f, 2f);
        float dStrokeY = mathIfElse(condition, 3f, 2f);
        float inset = ((adjWidth + mathIfElse(condition, quarterWidthNeg, 0f)) / quarterWidthNeg * dStrokeY / -1.0f + dStrokeX) / 24.0f;
        float insetX = width * inset;
        float insetY = inset * height;

        RectF textbox = new RectF(insetX, insetY, width - insetX, height - insetY);
        ArrayList<Float[]> connectorPoints = new ArrayList();
        Float[] topLeftPoint1 = {a1, 0F, 270F};
        Float[] topRightPoint1 = {x1, 0F, 270F};
        Float[] rightPoint1 = {width, halfHeight, 0F};
        Float[] bottomRightPoint1 = {x1, height, 90F};
        Float[] bottomLeftPoint1 = {a1, height, 90F};
        Float[] leftPoint1 = {0F, halfHeight, 180F};

        // The top connector points are added last, after the side and bottom points, so the list
        // starts at the right point. Code that consumes connectors by index depends on this order.
        connectorPoints.add(rightPoint1);
        connectorPoints.add(bottomRightPoint1);
        connectorPoints.add(bottomLeftPoint1);
        connectorPoints.add(leftPoint1);
        connectorPoints.add(topLeftPoint1);
        connectorPoints.add(topRightPoint1);

        // There is a single handle at the top-left slanted vertex; dragging it maps back onto
        // adj1.
        ArrayList<PointF> handlePoints = new ArrayList();
        PointF topPadRightHandle = new PointF();
        topPadRightHandle.x = startX;
        topPadRightHandle.y = top;
        handlePoints.add(topPadRightHandle);
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(arrPaths);
        pathInfo.setStrokePaths(arrPaths);
        pathInfo.setTextBox(textbox);
        pathInfo.setHandles(handlePoints);
        pathInfo.setConnectors(connectorPoints);
        return pathInfo;
    }


    private static PathInfo horizontal_scroll(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        // arrPaths holds the filled scroll body and the shaded roll parts. shapePath holds only
        // the outline strokes, which are passed separately so the fill seams are not drawn.
        ArrayList arrPaths = new ArrayList(), shapePath = new ArrayList();

        float a1 = getCoordinates(adjList.get(0).floatValue(), width, height);
        // a1 is the roll diameter, d1 is its radius and d2 is a quarter of it. For example, with
        // a1=20 you get d1=10 and d2=5, and the inner curls use d2 as their half-height.
        float d1 = a1 * 0.5f;
        float a1PlusD1 = a1 + d1;
        float twoA1 = a1 + a1;
        float y3 = height - a1;
        float y4 = height - d1;
        float y5 = y3 - d1;
        float x3 = width - d1;
        Path path = new Path();
        float right = left + width;
        float d2 = a1 * 0.25f;
        float y1 = top + d1;
        path.moveTo(right, y1);
        float dx = width - x3;
        float right3 = left + x3;
        float arcLeft = right3 - dx;
        float top1 = top + a1;
        RectF firstArc = new RectF(arcLeft, y1 - dx, right, top1);
        path.arcTo(firstArc, 0, 90);//level1_1
        path.lineTo(right3, y1);
        float innerLeft = left + (width - a1);
        float innerTop = y1 - d2;
        float innerBottom = y1 + d2;
        path.arcTo(new RectF(innerLeft, innerTop, right3, innerBottom), 0, 180);//level1_2
        path.lineTo(innerLeft, top1);
        float leftD1 = left + d1;
        path.lineTo(leftD1, top1);
        float twoD1 = 2 * d1;
        float top2 = top + a1PlusD1;
        float top2Bottom = top2 + d1;
        path.arcTo(new RectF(left, top1, left + twoD1, top2Bottom), 270, -90);//level1_3
        // y4 is already measured from the shape origin, so bottomY adds top only once. Later
        // values, such as top5, follow the same convention.
        float bottomY = top + y4;
        path.lineTo(left, bottomY);
        float bottomArcTop = bottomY - d1;
        float leftA1 = left + a1;
        float bottomArcBottom = bottomY + d1;
        path.arcTo(new RectF(left, bottomArcTop, leftA1, bottomArcBottom), 180, -180);//level1_4
        float lowerEdge = PathHorizontalLineDrawer.drawHorizontalLines(top, y3, path, leftA1, right3);
        float top5 = top + y5;
        float lowerArcTop = top5 - dx;
        path.arcTo(new RectF(arcLeft, lowerArcTop, right, lowerEdge), 90, -90);//level1_5
        path.close();

        arrPaths.add(path);

        Path path2 = new Path();
        float rollY = top + twoA1;
        path2.moveTo(leftD1, rollY);
        path2.arcTo(new RectF(left, rollY - twoD1, leftA1, rollY), 90, -90);//level2_1
        float rollCenter = rollY - d1;
        float rollTop = rollCenter - d2;
        float rollBottom = rollCenter + d2;
        path2.arcTo(new RectF(leftD1, rollTop, leftA1, rollBottom), 0, -180);//level2_2
        path2.close();
        path2.moveTo(right3, top1);
        float right3Left = right3 - d1;
        // This is a -270 degree sweep, so the arc wraps three quarters of the way around the
        // top-right roll end and draws the curl.
        path2.arcTo(new RectF(right3Left, top, right, top1), 90, -270);//level2_3
        path2.arcTo(new RectF(innerLeft, innerTop, right3, innerBottom), 180, -180);//level2_4
        path2.close();

        arrPaths.add(path2);


        Path path3 = new Path();
        path3.moveTo(left, top2);

        path3.arcTo(new RectF(left, top1, leftD1 + d1, top2Bottom), 180, 90);//level3_1
        path3.lineTo(innerLeft, top1);
        path3.lineTo(innerLeft, y1);
        path3.arcTo(new RectF(innerLeft, top, right, top1), 180, 180);//level3_2
        path3.lineTo(right, top5);
        path3.arcTo(new RectF(arcLeft, lowerArcTop, right, lowerEdge), 0, 90);//level3_3
        path3.lineTo(leftA1, lowerEdge);
        path3.lineTo(leftA1, bottomY);
        path3.arcTo(new RectF(left, bottomArcTop, leftA1, bottomArcBottom), 0, 180);//level3_4
        path3.lineTo(left, top2);
        path3.moveTo(innerLeft, top1);
        path3.lineTo(right3, top1);
        path3.arcTo(new RectF(right3Left, top, right, top1), 90, -90);//level3_5
        path3.moveTo(right3, top1);
        path3.lineTo(right3, y1);
        path3.arcTo(new RectF(innerLeft, innerTop, right3, innerBottom), 0, 180);//level3_6
        path3.moveTo(leftD1, rollY);
        path3.lineTo(leftD1, top2);
        path3.arcTo(new RectF(leftD1, rollTop, leftA1, rollBottom), 180, 180);//level3_7
        path3.arcTo(new RectF(left, top2 - d1, leftA1, top2Bottom), 0, 180);//level3_8
        path3.moveTo(leftA1, top2);
        path3.lineTo(leftA1, lowerEdge);
        shapePath.add(path3);
        // The text box stays inside the rolls, inset by a1 on the top and left and ending at x3
        // and y3.
        RectF textBox = new RectF(a1, a1, x3, y3);

        ArrayList<PointF> handlePoints = new ArrayList<>();
        PointF pointOfPath1 = new PointF();
        pointOfPath1.x = leftA1;
        pointOfPath1.y = top;
        handlePoints.add(pointOfPath1);

        Float centerX = width * 0.5f;
        Float centerY = 0.5f * height;
        ArrayList<Float[]> connectorPoints = new ArrayList<>();
        // The top and bottom connectors sit on the inner roll edges at a1 and y3, not on the outer
        // bounds. Their angles also differ from those used by the other shapes.
        Float[] topCenterAngle = {centerX, a1, 90F};
        Float[] leftAngle = {0F, centerY, 180F};
        Float[] bottomCenterAngle = {centerX, y3, 270F};
        Float[] rightAngle = {width, centerY, 0F};
        connectorPoints.add(topCenterAngle);
        connectorPoints.add(leftAngle);
        connectorPoints.add(bottomCenterAngle);
        connectorPoints.add(rightAngle);

        return PathInfoBuilder.createPathInfo(arrPaths, shapePath, handlePoints, textBox, connectorPoints);
    }


    private static PathInfo horizontal_slider(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();

        // The adjust list order is reversed here: index 1 sets the knob width as a fraction of the
        // width, and index 0 sets its position within the remaining track.
        float adj1 = (Float) adjList.get(1);
        float hexH = width * adj1;
        float midH = hexH / 2;
        float adj2 = (Float) adjList.get(0);
        // The track length excludes the knob width. With width=100, adj1=0.2 and adj2=0.5, a2 is
        // 40 and the knob spans from 40 to 60.
        float a2 = adj2 * (width - midH - midH);
        Path path = new Path();
        float x0 = a2;
        float x4 = hexH + a2;
        float y0 = 0;
        float y4 = height;
        // Four quarter arcs over the same oval trace a full ellipse without a moveTo. Because left
        // and top are not added, the knob is placed relative to the origin.
        path.arcTo(new RectF(x0, y0, x4, y4), 0, 90);
        path.arcTo(new RectF(x0, y0, x4, y4), 90, 90);
        path.arcTo(new RectF(x0, y0, x4, y4), 180, 90);
        path.arcTo(new RectF(x0, y0, x4, y4), 270, 90);
        arrPaths.add(path);

        RectF rectF = new RectF(a2, 0, x4, height);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(arrPaths, arrPaths, rectF, getRectConnectorPoints(width, height, 0, 0));
    }

    // $If a1 > 0 then return a2 else return a3
    private static float ifElse(float a1, float a2, float a3) {
        // The comparison is strictly greater than zero, so a value of exactly 0 selects a3.
        float ret = 0;
        if (a1 > 0) {
            ret = a2;
        } else {
            ret = a3;
        }
        return ret;
    }


    /**
     * internal_storage() method takes 6 inputs and return the PathInfo instance
     *
     * @param left            Start x-coordinate
     * @param top             Start y-coordinate
     * @param width           width of the shape
     * @param height          height of the shape
     * @param adjList         ArrayList instance
     * @param numberOfPoints
     * @return PathInfo
     */
    private static PathInfo internal_storage(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList<Path> arrPaths = new ArrayList();
        Path path = PathFactory.createPath(left, top);
        path.lineTo(left + width, top);
        path.lineTo(left + width, top + height);
        path.lineTo(left, top + height);
        path.close();

        // The dividing lines sit at one eighth of the width and height, marking the storage header
        // strip. The text box starts at these same offsets.
        float x02 = width * 0.125f;
        float y0 = height * 0.125f;
        float xR = width;

        //$Formula to calculate the Line co-ordinates of the below path
        path.moveTo(x02 + left, top);
        path.lineTo(x02 + left, top + height);
        path.moveTo(left, y0 + top);
        path.lineTo(left + width, y0 + top);
        // After the two open line segments, close() returns only to the last moveTo point, so it
        // adds a stroke back along the horizontal line.
        path.close();
        arrPaths.add(path);


        RectF textBox = new RectF(x02, y0, xR, height);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(arrPaths, arrPaths, textBox, getRectConnectorPoints(width, height, left, top));
    }

    // $Tells whether the arc from angle1 to angle2 (in radians) is a large arc
    private static Boolean isLargeArc(float angle1, float angle2) {
        // The result is FALSE when the sweep is under pi going forward, or over pi going backward;
        // all other cases count as large, including a sweep of exactly pi.
        Boolean value = Boolean.TRUE;
        float relativeAngle = Math.abs(angle2 - angle1);
        if (angle1 < angle2) {
            if (relativeAngle < Math.PI) {
                return Boolean.FALSE;
            }
        } else if (relativeAngle > Math.PI) {
            return Boolean.FALSE;
        }
        return value;
    }

    /**
     * isosceles_triangle() method takes 6 inputs and return the PathInfo instance
     *
     * @param left            Start x-coordinate
     * @param top             Start y-coordinate
     * @param width           width of the shape
     * @param height          height of the shape
     * @param adjList         ArrayList instance
     * @param numberOfPoints
     * @return PathInfo
     */
    private static PathInfo isosceles_triangle(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();
        Path path = new Path();

        float adj1 = (Float) adjList.get(0);
        // The apex is placed at adj1*width, so 0.5 gives a symmetric triangle and 0 gives a right
        // triangle on the left.
        float x1 = adj1 * width;

        path.moveTo(left + x1, top);
        path.lineTo(left + width, top + height);
        path.lineTo(left, top + height);
        path.close();
        ArrayList shapePoints = PathListAppender.addPathToList(arrPaths, path);
        PointF pointsPath1 = new PointF();
        pointsPath1.x = left + x1;
        pointsPath1.y = top;
        shapePoints.add(pointsPath1);

        float m2 = height * 0.5f;
        // The text box runs from the midpoint of the left edge to the midpoint of the right edge,
        // at half height, and extends to the base.
        float midX = x1 * 0.5f;
        float right = width * 0.5f + midX;
        RectF textBox = new RectF(midX, m2, right, height);

        ArrayList<Float[]> connectorPoints = new ArrayList();

        Float[] leftAngle = {midX, m2, 180F};
        Float[] bottomAngle = {0F, height, 90F};
        Float[] topCenterAngle = {x1, height, 90F};
        Float[] bottomCenter2Angle = {width, height, 90F};
        Float[] rightAngle = {right, m2, 0F};
        Float[] topRightAngle = {x1, 0F, 270F};
        connectorPoints.add(topRightAngle);
        connectorPoints.add(leftAngle);
        connectorPoints.add(bottomAngle);
        connectorPoints.add(topCenterAngle);
        connectorPoints.add(bottomCenter2Angle);
        connectorPoints.add(rightAngle);

        return PathInfoBuilder.createPathInfo(arrPaths, arrPaths, shapePoints, textBox, connectorPoints);
    }

    /**
     * left_arrow() method takes 6 inputs and return the PathInfo instance
     *
     * @param left            Start x-coordinate
     * @param top             Start y-coordinate
     * @param width           width of the shape
     * @param height          height of the shape
     * @param adjList         ArrayList instance
     * @param numberOfPoints
     * @return PathInfo
     */
    private static PathInfo left_arrow(float left, float top, float width, float height, ArrayList<Float> adjList, int numberOfPoints) {
        ArrayList arrPaths = new ArrayList();
        Path path = new Path();

        float adj1 = (Float) adjList.get(0);
        // dy2 is the inset of the shaft from the top and bottom. With height=40 and adj1=0.5 it is
        // 10, so the shaft spans from 10 to 30.
        float dy2 = (height - adj1 * height) * 0.5f;
        float adj2 = (Float) adjList.get(1);
        float x1 = getCoordinates(adj2, width, height, 1f, 'x');
        float y1 = height - dy2;
        float halfHeight = height * 0.5f;

        ArrayList shapePoints = PathListAppender.addPathToList(arrPaths,
                drawArrow(width, x1, 0.0F, height, y1, dy2, 0.0F, halfHeight, left, top, path));
        PointF tailPoint = new PointF();
        tailPoint.x = left + width;
        tailPoint.y = top + dy2;
        // As in half_frame, the collected point is mutated and re-added to record the head handle
        // position.
        PointF headPoint = ShapePointCollector.addPoint(shapePoints, tailPoint);
        headPoint.x = left + x1;
        headPoint.y = top;
        shapePoints.add(headPoint);

        // The left side of the text box follows the arrowhead slope to where it meets the shaft
        // top at y=dy2. With x1=20, dy2=10 and halfHeight=20, that point is 10.
        RectF textBox = new RectF(x1 - dy2 * x1 / halfHeight, dy2, width, y1);

        Float[] topPoint = {x1, 0.0F, 270F};
        Float[] leftPoint = {0.0F, halfHeight, 180.0F};
        Float[] bottomPoint = {x1, height, 90.0F};
        Float[] rightPoint = {width, halfHeight, 0.0F};

        ArrayList<Float[]> connectorPoints = new ArrayList();
        connectorPoints.add(topPoint);
        connectorPoints.add(leftPoint);
        connectorPoints.add(bottomPoint);
        connectorPoints.add(rightPoint);

        return PathInfoBuilder.createPathInfo(arrPaths, arrPaths, shapePoints, textBox, connectorPoints);
    }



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

        return PathInfoBuilder.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList);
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

        path = PathFactory.createPath(width, 0);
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
        return PathInfoBuilder.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList);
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

        return PathInfoBuilder.createPathInfo(strokePaths, strokePaths, points, r, connectorsList);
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

        return PathInfoBuilder.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList);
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
        return PathInfoBuilder.createPathInfo(strokePaths, strokePaths, P, new RectF(dx3Half, 0, dx5, shape_height), connectorsList);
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
        p.lineTo(DiagonalPointCalculator.lineToAndSum(x, dx2, p, y, x, dx2 + dy1), dx3Have);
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

        return PathInfoBuilder.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList);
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
        float rightX = DiagonalPointCalculator.lineToAndSum(x, x5, p, y, x, shape_width);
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

        return PathInfoBuilder.createPathInfo(strokePaths, strokePaths, P, textbox, connectorsList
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
        path.lineTo(DiagonalPointCalculator.lineToAndSum(x, width - nWidth, path, y + height, x, width), y);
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
        path.lineTo(ShapePathMath.lineToAndSum(y, pt3y, path, x + pt3x, x, width), y);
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
        connectors.add(new Float[]{textCenterLeft , textBottom, 180F});
        connectors.add(new Float[]{pt3x , pt3y, 90F});
        connectors.add(new Float[]{textRight, textBottom, 0F});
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
        ArrayList<PointF> handles = PathListAppender.addPathToList(pathList, path);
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



    private static PathInfo moon(float xOffSet, float yOffSet, float originalWidth, float originalHeight, ArrayList<Float> animateValues, int whichAnimation) {
        float x = xOffSet;
        float y = yOffSet;
        float w = originalWidth;
        float h = originalHeight;
        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();
        // The handle value is a fraction of the width; e.g. 0.5 with width 200 puts the inner
        // arc's start at 100.
        float adjWidth = animateValues.get(0) * w;
        float radius = h * .5f;
        float midPointX = x + w;
        float endPointX = x + adjWidth;
        float bottomLeftY = y + h;
        path.moveTo(midPointX, y);
        // The outer edge is the left half of an ellipse twice the shape's width, so its centre
        // lies on the right edge.
        path.arcTo(new RectF(x, y, x + 2 * w, y + h), 270f, -90f, false);
        path.arcTo(new RectF(x, y, x + 2 * w, y + h), 180f, -90f, false);
        // The inner arc's horizontal radius is whatever width is left between the handle point and
        // the right edge.
        float smallerRadius = midPointX - endPointX;
        path.arcTo(new RectF(endPointX, y, endPointX + 2 * smallerRadius, bottomLeftY), 90f, 90f, false);
        path.arcTo(new RectF(endPointX, y, endPointX + 2 * smallerRadius, bottomLeftY), 180f, 90f, false);
        ArrayList<Path> strokePaths = fillPaths;
        ArrayList<PointF> adj = PathListAppender.addPathToList(fillPaths, path);
        PointF adjPoint1 = new PointF();
        adjPoint1.x = endPointX;
        adjPoint1.y = y + radius;
        adj.add(adjPoint1);
        float maxIn = Math.min(w , h);
        float adjH = (float) (0.3 * getCoordinates(animateValues.get(0), w, h));
        // The text box position is derived on a circle of the shorter side and then scaled back to
        // width and height; a zero side gives 0 instead of dividing by zero.
        float scaledX = maxIn != 0 ? adjH * w / maxIn : 0;
        float textLeft = maxIn - scaledX;
        // The square root needs textLeft to be no larger than maxIn, otherwise it gives NaN.
        float textTop = (float)Math.sqrt((maxIn * maxIn) - (textLeft*textLeft));
        float scaledY = maxIn !=0 ? textTop * radius / maxIn:0;

        float textBottom = radius - scaledY;
        float textBottom1 = scaledY + radius;

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{w, 0f, 270f});
        connectors.add(new Float[]{0f, radius, 180f});
        connectors.add(new Float[]{w, h, 90f});
        connectors.add(new Float[]{adjWidth, radius, 0f});
        RectF textBox = new RectF(scaledX, textBottom, adjWidth, textBottom1);
        return PathInfoBuilder.createPathInfo(fillPaths, strokePaths, adj, textBox, connectors);
    }

    private static PathInfo multi_document(float xOffSet, float yOffSet, float originalWidth, float originalHeight, ArrayList<Float> animateValues, int whichAnimation) {
        float x = xOffSet;
        float y = yOffSet;
        float w = originalWidth;
        float h = originalHeight;
        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();
        Path path = new Path();
        float point_1_x = (float) (w * 0.43046296);
        float point_2_x = (float) (w * 0.86087963);
        float point_3_x = (float) (w * 0.07092593);
        float point_4_x = (float) (w * 0.92592593);
        float point_5_x = (float) (w * 0.89342593);
        float point_6_x = (float) (w * 0.13759259);
        float point_7_x = (float) (w * 0.96926296);
        float point_1_y = (float) (h * 0.96212963);
        float point_2_y = (float) (h * 0.17013889);
        float point_3_y = (float) (h * 0.08402778);
        float point_4_y = (float) (h * 0.75240741);
        float point_5_y = (float) (h * 0.75703704);
        float point_6_y = (float) (h * 0.66629630);
        float point_7_y = (float) (h * 0.66976852);
        path.moveTo(x, y + point_1_y);
        // The first control point lies below the box (1.0899 of the height), which gives the wavy
        // bottom edge of the front page.
        path.cubicTo(x + point_1_x, y + (float) (h * 1.08990741), x + point_1_x, y + (float) (h * 0.83435185), x + point_2_x, y + (float) (h * 0.83435185));
        path.lineTo(x + point_2_x, y + point_2_y);
        path.lineTo(x, y + point_2_y);
        path.close();

        path.moveTo(x + point_3_x, y + point_2_y);
        path.lineTo(x + point_3_x, y + point_3_y);
        path.lineTo(x + point_4_x, y + point_3_y);
        path.lineTo(x + point_4_x, y + point_4_y);
        path.cubicTo(x + point_5_x, y + point_4_y, x + point_2_x, y + point_5_y, x + point_2_x, y + point_5_y);
        path.lineTo(x + point_2_x, y + point_2_y);
        path.close();

        path.moveTo(x + point_6_x, y + point_3_y);
        path.lineTo(x + point_6_x, y);
        path.lineTo(x + w, y);
        path.lineTo(x + w, y + point_6_y);
        path.cubicTo(x + point_7_x, y + point_6_y, x + point_4_x, y + point_7_y, x + point_4_x, y + point_7_y);
        path.lineTo(x + point_4_x, y + point_3_y);
        path.close();

        fillPaths.add(path);

        Path strokePath = new Path();
        strokePath.moveTo(x, y + point_1_y);
        strokePath.cubicTo(x + point_1_x,y + (float) (h * 1.08990741), x + point_1_x, y + (float) (h * 0.83435185), x + point_2_x, y + (float) (h * 0.83435185));
        // The front page outline is closed with a triangle through two corners, matching the
        // closed fill outline.
        PathUtils.addTriangle(strokePath, x + point_2_x, y + point_2_y, x, y + point_2_y);
        strokePath.moveTo(x + point_3_x, y + point_2_y);
        strokePath.lineTo(x + point_3_x, y + point_3_y);
        strokePath.lineTo(x + point_4_x, y + point_3_y);
        strokePath.lineTo(x + point_4_x, y + point_4_y);
        strokePath.cubicTo(x + point_5_x, y + point_4_y, x + point_2_x, y + point_5_y, x + point_2_x, y + point_5_y);
        strokePath.moveTo(x + point_6_x, y + point_3_y);
        strokePath.lineTo(x + point_6_x, y);
        strokePath.lineTo(x + w, y);
        strokePath.lineTo(x + w, y + point_6_y);
        strokePath.cubicTo(x + point_7_x, y + point_6_y, x + point_4_x, y + point_7_y, x + point_4_x, y + point_7_y);
        strokePaths.add(strokePath);

        // The text box covers only the front page, from its top edge to where its wavy bottom
        // starts.
        RectF textBox = new RectF(0f, point_2_y, point_2_x, point_1_y);

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{h * 0.5687963f, 0f, 270f});
        connectors.add(new Float[]{0f, h * .5f, 180f});
        connectors.add(new Float[]{point_1_x, point_1_y, 90f});
        connectors.add(new Float[]{w, h * .5f, 0f});
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, strokePaths, textBox, connectors);
    }


    private static PathInfo multiply(float xOffSet, float yOffSet, float originalWidth, float originalHeight, ArrayList<Float> animateValues, int whichAnimation) {
        float x = xOffSet;
        float y = yOffSet;
        float w = originalWidth;
        float h = originalHeight;

        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        float offsetX = w * .5f;
        float offsetY = h * .5f;
        float coordinates = getCoordinates(animateValues.get(0), w, h, 0.51965f);
        // The arms follow the box diagonal, so the angle comes from height over width rather than
        // a fixed 45 degrees.
        float angle = (float) Math.atan2(h, w);
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);
        float tan = (float) Math.tan(angle);
        float radius = (float) Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2));
        float offsetRadius = (radius - radius * 0.51965F) / 2.0F;
        float offsetPointX = offsetRadius * cos;
        float offsetPointY = offsetRadius * sin;
        // Half the arm thickness is pushed out perpendicular to the diagonal on each side of the
        // point found above.
        float lineLength = coordinates / 2;
        float centerToCx = lineLength * sin;
        float centerToCy = lineLength * cos;
        float leftOffsetX = offsetPointX - centerToCx;
        float leftOffsetY = offsetPointY + centerToCy;
        float rightOffsetX = offsetPointX + centerToCx;
        float rightOffsetY = offsetPointY - centerToCy;
        // Where the upper arm's edge reaches the vertical centre line
        float centerTipY = Easing.interpolate(offsetX, rightOffsetX, tan, rightOffsetY);
        float rightOuterX = w - rightOffsetX;
        float rightEdgeX = w - leftOffsetX;
        // This is how far along the arm's edge the notch sits where it meets the horizontal centre
        // line.
        float armInset = (offsetY - leftOffsetY) / tan;
        float rightNotchX = rightEdgeX - armInset;
        float leftNotchX = leftOffsetX + armInset;
        float bottomLeftY = h - leftOffsetY;
        float bottomRightY = h - rightOffsetY;
        float bottomTipY = h - centerTipY;

        // The vertical offset is added to x rather than y, so the shape only lines up when both
        // offsets are equal.
        path.moveTo(x + leftOffsetX, x + leftOffsetY);
        path.lineTo(x + rightOffsetX, x + rightOffsetY);
        float rightOuterPointX = ShapePathMath.lineToAndSum(x, centerTipY, path, x + offsetX, x, rightOuterX);
        path.lineTo(rightOuterPointX, x + rightOffsetY);
        path.lineTo(x + rightEdgeX, x + leftOffsetY);
        path.lineTo(x + rightNotchX, x + offsetY);
        path.lineTo(x + rightEdgeX, x + bottomLeftY);
        path.lineTo(rightOuterPointX, x + bottomRightY);
        path.lineTo(x + offsetX, x + bottomTipY);
        path.lineTo(x + rightOffsetX, x + bottomRightY);
        path.lineTo(x + leftOffsetX, x + bottomLeftY);
        path.lineTo(x + leftNotchX, x + offsetY);
        path.close();
        paths.add(path);
        ArrayList<PointF> adj = new ArrayList<>();
        PointF adjPoint1 = new PointF();
        adjPoint1.x = x;
        adjPoint1.y = y + coordinates;
        adj.add(adjPoint1);

        RectF textBox = new RectF(leftOffsetX, rightOffsetY, rightEdgeX, bottomRightY);
        float rightMidX = (rightEdgeX + rightOuterX) * .5f;
        float bottomMidY = (bottomLeftY + bottomRightY) * .5f;
        float leftMidX = (rightOffsetX + leftOffsetX) * .5f;
        float topMidY = (leftOffsetY + rightOffsetY) * .5f;

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{leftMidX, topMidY, 180f});
        connectors.add(new Float[]{rightMidX, topMidY, 270f});
        connectors.add(new Float[]{rightMidX, bottomMidY, 0f});
        connectors.add(new Float[]{leftMidX, bottomMidY, 90f});
        return PathInfoWithHandlesFactory.createPathInfoWithHandles(paths, paths, textBox, adj, connectors);
    }


    private static PathInfo no_symbol(float xOffSet, float yOffSet, float originalWidth, float originalHeight, ArrayList<Float> animateValues, int whichAnimation) {
        float x = xOffSet;
        float y = yOffSet;
        float w = originalWidth;
        float h = originalHeight;

        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        float centerX = w * .5f;
        float centerY = h * .5f;
        float referenceAngle = getCoordinates(animateValues.get(0), w, h, 0.33f, 'x');
        // The clamped inset is stored back as a fraction of the shorter side, so the handle and
        // the saved value match what is drawn.
        animateValues.set(0, referenceAngle / Math.min(w, h));
        float angle = (float) Math.toRadians(45);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // The slash's half-width is the horizontal radius minus the ring thickness, so a thicker
        // ring leaves a narrower cut-out.
        float radius = centerX - referenceAngle;
        float lineLength = (referenceAngle) / 2.0f;
        // This is the distance from the centre to a chord of half-length lineLength; it needs
        // radius to be at least lineLength, otherwise the square root gives NaN.
        float centerToCx = (float) Math.sqrt((radius * radius) - (lineLength * lineLength));
        float leftOffsetX = lineLength * -1 * cos;
        float leftOffsetY = centerToCx * -1 * sin;
        float firstArcStartX = leftOffsetX + leftOffsetY + centerX;
        float crossOffset = centerToCx * sin;
        float firstArcEndX = leftOffsetX + crossOffset + centerX;
        float lineOffset = lineLength * cos;
        float secondArcStartX = crossOffset + lineOffset + centerX;
        float secondArcEndX = lineOffset + leftOffsetY + centerX;
        // The ring thickness is scaled by h / w so the vertical inset keeps the same proportion as
        // the horizontal one on a non-square oval.
        float smallRadius = referenceAngle * h / w;
        float centerY2 = centerY - smallRadius;
        float lineLength2 = (smallRadius) / 2.0f;
        float centerToYCx = (float) Math.sqrt((centerY2 * centerY2) - (lineLength2 * lineLength2));
        float leftOffsetX2 = lineLength2 * -1 * sin;
        float leftOffsetY2 = centerToYCx * -1 * cos;
        float c1Y = Easing.interpolate(leftOffsetX2, leftOffsetY2, -1, centerY);
        float crossOffsetY = cos * centerToYCx;
        float c2Y = Easing.interpolate(leftOffsetX2, crossOffsetY, -1, centerY);
        float lineOffsetY = sin * lineLength2;
        float c3Y = Easing.interpolate(lineOffsetY, crossOffsetY, -1, centerY);
        float c4Y = Easing.interpolate(lineOffsetY, leftOffsetY2, -1, centerY);
        path.moveTo(x, y + centerY);
        RectF rectF = new RectF(x, y, (x + w), (y + h));
        // The outer ellipse is traced as four quarter arcs starting from the left middle, giving a
        // full closed outline before the two inner cut-outs are added.
        path.arcTo(rectF, 180f, 90f);
        path.arcTo(rectF, 270f, 90f);
        path.arcTo(rectF, 0f, 90f);
        path.arcTo(rectF, 90f, 90f);
        path.moveTo(x + firstArcStartX, y + c1Y);

        // Each inner cut-out is an elliptical arc between two chord ends, closed with a straight
        // edge along the slash.
        JSONObject jsonObject = PathUtil.getArcCurve(radius, centerY2, x + firstArcEndX, (c2Y + y), true, false, (x + firstArcStartX), (y + c1Y));
        try {
            // If the arc data cannot be read, the JSON exception is only printed and the path
            // keeps whatever was drawn up to that point.
            path = drawEllipseCurve(jsonObject, path);
            path.close();

            path.moveTo(x + secondArcStartX, y + c3Y);

            path = drawEllipseCurve(PathUtil.getArcCurve(radius, centerY2, x + secondArcEndX, (c4Y + y), true, false, (x + secondArcStartX), (y + c3Y)), path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        path.close();

        paths.add(path);
        ArrayList<PointF> adj = new ArrayList<>();
        PointF adjPoint1 = new PointF();
        adjPoint1.x = x + referenceAngle;
        adjPoint1.y = y + centerY;
        adj.add(adjPoint1);

        ArrayList<Float[]> connectors = getOvalConnectorPoints(w, h, x, y);

        PathInfo info = new PathInfo();
        info.setFillPaths(paths);
        info.setStrokePaths(paths);
        info.setHandles(adj);
        info.setTextBox(getTextBox(centerX, centerY));
        info.setConnectors(connectors);
        return info;
    }

    private static PathInfo not_equal(float xOffSet, float yOffSet, float originalWidth, float originalHeight, ArrayList<Float> animateValues, int whichAnimation) {
        float x = xOffSet;
        float y = yOffSet;
        float w = originalWidth;
        float h = originalHeight;

        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        float offsetX = (float) (w * 0.5);
        float offsetY = (float) (h * 0.5);
        float[] mutableArray = not_equalCal(animateValues, w, h, whichAnimation);
        float angle = mutableArray[0];
        float ary = mutableArray[1];

        float maxBarWidth = w * 0.36745f;
        float offsetFromCenter = offsetX - maxBarWidth;
        float offsetFromXCx = offsetX + maxBarWidth;
        float leftKFromCenter = offsetY - ary;
        float leftKFromCx = offsetY + ary;
        float upKX = leftKFromCenter - angle;
        float upKY = leftKFromCx + angle;

        // The second adjustment is the slant of the slash in radians; subtracting 90 degrees gives
        // its lean from vertical, so 90 degrees means upright.
        double slantAngle = animateValues.get(1);
        float acuteAngle = (float) (slantAngle - Math.toRadians(90));
        // This is the horizontal shift of the slash across half the height; e.g. a lean of 45
        // degrees with half-height 50 gives 50.
        float tanValue = (float) (Math.tan(acuteAngle) * offsetY);
        float hypotenuse = (float) Math.sqrt(Math.pow(offsetY, 2) + Math.pow(tanValue, 2));
        // The bar thickness is stretched along the slanted direction so the slash keeps its width
        // when tilted; half-height 0 gives 0 instead of dividing by zero.
        float lineLength = offsetY != 0 ? angle * hypotenuse / offsetY : 0;
        float slantStartY = 0;

        float leftColumnMostPointX = offsetX + tanValue - (lineLength * .5f);
        float upKToLeftX = leftColumnMostPointX - (offsetY != 0 ? tanValue * upKX / offsetY : 0);
        float upKFromCenterToLeftX = leftColumnMostPointX - (offsetY != 0 ? tanValue * leftKFromCenter / offsetY : 0);

        float upKToLeftCapSquareXCenter = leftColumnMostPointX - (offsetY != 0 ? tanValue * upKY / offsetY : 0);
        float upKFromXCxToLeftX = leftColumnMostPointX - (offsetY != 0 ? tanValue * leftKFromCx / offsetY : 0);

        float leftMiddleMostColumnLeftPointX = leftColumnMostPointX + lineLength;
        float leftMiddleMostColumnLeftPointIncUpKX = upKToLeftX + lineLength;
        float leftMiddleMostColumnLeftPointIncUpKFromCenterY = upKFromCenterToLeftX + lineLength;
        float leftMiddleMostColumnLeftPointIncUpKToLeftCapSquareXCenter = upKToLeftCapSquareXCenter + lineLength;
        float leftMiddleMostColumnLeftPointIncUpKFromCxX = upKFromXCxToLeftX + lineLength;

        // This is the horizontal inset at the slash's sloped ends, used to cut them square to the
        // slash direction.
        float columnInsetX = hypotenuse != 0 ? offsetY * angle / hypotenuse : 0;
        float innerLeftX = leftColumnMostPointX + columnInsetX;
        float innerRightX = leftMiddleMostColumnLeftPointX - columnInsetX;
        // The slash's cut ends flip sides when the slant is not positive
        if (!(acuteAngle > 0)) {
            innerLeftX = leftMiddleMostColumnLeftPointX;
        }
        if (!(acuteAngle > 0)) {
            leftColumnMostPointX = innerRightX;
        }
        float slantDropY = hypotenuse != 0 ? angle * tanValue / hypotenuse : 0;
        // When the lean is zero or negative, the top cut starts above the shape and the drop is
        // removed, which mirrors the end geometry.
        float slantRiseY = 0 - slantDropY;
        if (!(acuteAngle > 0)) {
            slantDropY = 0;
        }
        if (!(acuteAngle > 0)) {
            slantStartY = slantRiseY;
        }

        // The bottom end of the slash is the top end mirrored through the centre of the box.
        float mirrorInnerLeftX = w - innerLeftX;
        float mirrorLeftColumnX = w - leftColumnMostPointX;
        float mirrorSlantDropY = h - slantDropY;
        float mirrorSlantStartY = h - slantStartY;
        float barLeftX = x + offsetFromCenter;
        float topBarTopY = y + upKX;
        path.moveTo(barLeftX, topBarTopY);
        path.lineTo(ShapePathMath.lineToAndSum(y, slantDropY, path,
                ShapePathMath.lineToAndSum(y, slantStartY, path, DiagonalPointCalculator.lineToAndSum(x, upKToLeftX, path, topBarTopY, x, leftColumnMostPointX), x,
                innerLeftX), x, leftMiddleMostColumnLeftPointIncUpKX), topBarTopY);
        float barRightX = x + offsetFromXCx;
        path.lineTo(barRightX, topBarTopY);
        float topBarBottomY = y + leftKFromCenter;
        path.lineTo(barRightX, topBarBottomY);
        float bottomBarTopY = PathHorizontalLineDrawer.drawHorizontalLines(y, leftKFromCx, path, DiagonalPointCalculator.lineToAndSum(x, leftMiddleMostColumnLeftPointIncUpKFromCenterY, path, topBarBottomY, x, leftMiddleMostColumnLeftPointIncUpKFromCxX), barRightX);
        float bottomBarBottomY = y + upKY;
        path.lineTo(barRightX, bottomBarBottomY);
        path.lineTo(ShapePathMath.lineToAndSum(y, mirrorSlantDropY, path,
                ShapePathMath.lineToAndSum(y, mirrorSlantStartY, path, DiagonalPointCalculator.lineToAndSum(x, leftMiddleMostColumnLeftPointIncUpKToLeftCapSquareXCenter, path, bottomBarBottomY, x, mirrorLeftColumnX), x,
                mirrorInnerLeftX), x, upKToLeftCapSquareXCenter), bottomBarBottomY);
        path.lineTo(barLeftX, bottomBarBottomY);
        path.lineTo(barLeftX, bottomBarTopY);
        path.lineTo(x + upKFromXCxToLeftX, bottomBarTopY);
        PathUtils.addTriangle(path, x + upKFromCenterToLeftX, topBarBottomY, barLeftX, topBarBottomY);
        paths.add(path);
        ArrayList<Path> strokePaths = paths;
        // The handle's x position maps the slant angle linearly, so an upright slash (90 degrees)
        // puts the handle at the horizontal centre.
        float adjXCenter = (float) ((90.0 - Math.toDegrees(slantAngle)) / 80.0 * leftMiddleMostColumnLeftPointIncUpKX + offsetX);
        ArrayList<PointF> adj = new ArrayList<>();
        PointF adjPoint1 = new PointF();
        adjPoint1.x = x;
        adjPoint1.y = topBarTopY;

        PointF adjPoint2 = ShapePointCollector.addPoint(adj, adjPoint1);
        adjPoint2.x = adjXCenter + x;
        adjPoint2.y = y + h;

        PointF adjPoint3 = ShapePointCollector.addPoint(adj, adjPoint2);
        adjPoint3.x = x + w;
        adjPoint3.y = topBarBottomY;
        adj.add(adjPoint3);

        RectF rectF = new RectF(offsetFromCenter, upKX, offsetFromXCx, upKY);
        float lowerBarMidY = (leftKFromCx + upKY) * 0.5f;
        float upperBarMidY = (upKX + leftKFromCenter) * 0.5f;
        float slashMidX = (leftColumnMostPointX + innerLeftX) * 0.5f;
        float slashMidY = (slantStartY + slantDropY) * 0.5f;

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{offsetFromXCx, lowerBarMidY, 0f});
        connectors.add(new Float[]{offsetFromXCx, upperBarMidY, 0f});
        connectors.add(new Float[]{(mirrorLeftColumnX + mirrorInnerLeftX) * 0.5f, (mirrorSlantStartY + mirrorSlantDropY) * 0.5f, 90f});
        connectors.add(new Float[]{offsetFromCenter, lowerBarMidY, 180f});
        connectors.add(new Float[]{offsetFromCenter, upperBarMidY, 180f});
        connectors.add(new Float[]{slashMidX, slashMidY, 270f});
        return PathInfoWithHandlesFactory.createPathInfoWithHandles(paths, strokePaths, rectF, adj, connectors);
    }

    private static float[] not_equalCal(List<Float> animateValues, float originalWidth, float originalHeight, int whichAnimation) {
        // The first adjustment is a fraction of the height; e.g. 0.2 with height 100 gives a bar
        // thickness of 20.
        float angle = (animateValues.get(0) * originalHeight);
        // The gap is capped so two bars plus the gap never exceed the height; e.g. height 100,
        // thickness 30 and a requested gap of 0.6 gives min(60, 40) = 40.
        float barGap = Math.min(animateValues.get(2) * originalHeight, originalHeight - (2 * angle));
        // The clamped gap is written back only while the gap handle itself is being dragged, so
        // the stored value stays in step with the drawn shape.
        if (whichAnimation == 2) {
            animateValues.set(2, barGap / originalHeight);
        }
        // Half the gap is returned because each bar is placed that far above or below the vertical
        // centre.
        float ary = (float) (barGap * 0.5);
        return new float[]{angle, ary};
    }

    private static PathInfo notched_right_arrow(float xOffSet, float yOffSet, float originalWidth, float originalHeight, ArrayList<Float> animateValues, int whichAnimation) {
        float x = xOffSet;
        float y = yOffSet;
        float w = originalWidth;
        float h = originalHeight;
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();
        float offsetY = h * .5f;
        float shaftThickness = getCoordinates(animateValues.get(1), w, h, 1f, 'x');
        // The first adjustment is the inset from top and bottom to the shaft as a fraction of half
        // the height; e.g. 0.5 with height 100 gives 25.
        float capHeight = (float) (animateValues.get(0) * h * 0.5f);

        // The shaft's bottom edge mirrors its top edge, the same inset up from the bottom.
        float capWidth = h - capHeight;
        float capLeftEdge = w - shaftThickness;
        // The notch depth shrinks as the shaft gets thicker; a shaft filling the full height
        // (capHeight 0) gives the full depth, and a zero height falls back to that same full
        // depth.
        float shaftLeftID = offsetY != 0 ? shaftThickness - (shaftThickness * (capHeight / offsetY)) : shaftThickness;

        float capLeftX = x + capLeftEdge;
        float capTopY = y + capHeight;
        path.moveTo(capLeftX, capTopY);
        path.lineTo(capLeftX, y);
        float tipX = x + w;
        float tipY = y + offsetY;
        path.lineTo(tipX, tipY);
        float capBottomY = ShapePathMath.lineToAndSum(y, h, path, capLeftX, y, capWidth);
        path.lineTo(capLeftX, capBottomY);
        path.lineTo(x, capBottomY);
        PathUtils.addTriangle(path, x + shaftLeftID, tipY, x, capTopY);
        ArrayList<Path> strokePaths = paths;
        ArrayList<PointF> adj = PathListAppender.addPathToList(paths, path);
        PointF adjPoint1 = new PointF();
        adjPoint1.x = tipX;
        adjPoint1.y = capTopY;

        PointF adjPoint2 = ShapePointCollector.addPoint(adj, adjPoint1);
        adjPoint2.x = capLeftX;
        adjPoint2.y = y;
        adj.add(adjPoint2);

        // The text box is inset by the notch depth at the shaft's edge so text stays clear of the
        // notch.
        float textWidth = offsetY != 0 ? (offsetY - capHeight) * shaftThickness / offsetY : 0;
        RectF textBox = new RectF(textWidth, capHeight, w - textWidth, capWidth);

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{capLeftEdge, 0f, 270f});
        connectors.add(new Float[]{shaftLeftID, offsetY, 180f});
        connectors.add(new Float[]{capLeftEdge, h, 90f});
        connectors.add(new Float[]{w, offsetY, 0f});

        return PathInfoBuilder.createPathInfo(paths, strokePaths, adj, textBox, connectors);
    }



	private static PathInfo oval(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
		ArrayList<Path> pathArrayList = new ArrayList<>();
		Path oval = new Path();
		
		RectF ovalRect = new RectF(x, y, x + width, y + height);
		// The four quarter arcs trace the whole ellipse starting at 0 degrees. On an empty path
		// the first arcTo also moves to the arc start, so no moveTo is needed.
		oval.arcTo(ovalRect, 0, 90);
		oval.arcTo(ovalRect, 90, 90);
		oval.arcTo(ovalRect, 180, 90);
		oval.arcTo(ovalRect, 270, 90);

		pathArrayList.add(oval);

		ArrayList<Float[]> connectorList = getOvalConnectorPoints(width, height, x, y);

		PathInfo pathInfo = new PathInfo();
		pathInfo.setFillPaths(pathArrayList);
		pathInfo.setStrokePaths(pathArrayList);
		pathInfo.setTextBox(getTextBox(width * 0.5f, height * 0.5f));
		pathInfo.setConnectors(connectorList);

		return pathInfo;
	}
	private static PathInfo pentagon(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
		ArrayList<Path> pathArrayList = new ArrayList<>();
		Path pointShape = new Path();

		float halfWidth = (float) (width * 0.5);
		// The radii are stretched so the vertices land on the box edges. At 18 degrees, cos 18 ×
		// 1.05 ≈ 0.999, so the upper-left vertex sits at about x = 0. At 306 degrees, 0.55h +
		// 0.809 × 0.55h ≈ 0.995h, so the base sits at about the bottom edge.
		float radiusY = (float) ((float) (height * 0.5) * 1.1);

		float leftAngle = (float) Math.toRadians(18.0);
		float bottomAngle = (float) Math.toRadians(306.0);

		double radiusX = (float) (halfWidth * 1.05);

		float leftOffsetX = (float) (Math.cos(leftAngle) * radiusX);
		float bottomOffsetX = (float) (Math.cos(bottomAngle) * radiusX);
		float leftOffsetY = (float) (Math.sin(leftAngle) * radiusY);
		float bottomOffsetY = (float) (Math.sin(bottomAngle) * radiusY);

		// With width 100, the upper vertices fall at about x = 0 and x = 100, and the base corners
		// at about x = 19 and x = 81.
		float topleftX = halfWidth - leftOffsetX;
		float bottomLeftX = halfWidth - bottomOffsetX;
		float bottomRightX = halfWidth + bottomOffsetX;
		float toprightX = halfWidth + leftOffsetX;

		float topleftY = radiusY - leftOffsetY;
		float bottomY = radiusY - bottomOffsetY;

		pointShape.moveTo(x + topleftX, y + topleftY);
		pointShape.lineTo(x + halfWidth, y);
		float bottomRightPathX = ShapePathMath.lineToAndSum(y, topleftY, pointShape, x + toprightX, x, bottomRightX);
		float bottomPathY = y + bottomY;
		pointShape.lineTo(bottomRightPathX, bottomPathY);
		pointShape.lineTo(x + bottomLeftX, bottomPathY);
		pointShape.close();

		pathArrayList.add(pointShape);

		RectF rectF = new RectF(bottomLeftX, topleftY * bottomOffsetX / leftOffsetX, bottomRightX, bottomY);

		ArrayList<Float[]> connectorPts = new ArrayList<>();
		Float[] connector1Array = new Float[3];
		connector1Array[0] = halfWidth;
		connector1Array[1] = 0f;
		connector1Array[2] = 270f;
		connectorPts.add(connector1Array);

		Float[] connector2Array = new Float[3];
		connector2Array[0] = topleftX;
		connector2Array[1] = topleftY;
		connector2Array[2] = 180f;
		connectorPts.add(connector2Array);

		Float[] connector3Array = new Float[3];
		connector3Array[0] = bottomLeftX;
		connector3Array[1] = bottomY;
		connector3Array[2] = 90f;
		connectorPts.add(connector3Array);

		Float[] connector4Array = new Float[3];
		connector4Array[0] = halfWidth;
		connector4Array[1] = height;
		connector4Array[2] = 90f;
		connectorPts.add(connector4Array);

		Float[] connector5Array = new Float[3];
		connector5Array[0] = bottomRightX;
		connector5Array[1] = bottomY;
		connector5Array[2] = 90f;
		connectorPts.add(connector5Array);

		Float[] connector6Array = new Float[3];
		connector6Array[0] = toprightX;
		connector6Array[1] = topleftY;
		connector6Array[2] = 0f;
		connectorPts.add(connector6Array);

		return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathArrayList, pathArrayList, rectF,connectorPts);

	}

    private static PathInfo pentagon_arrow(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path pointShape = new Path();

        // The tip depth comes from the adjustment value relative to the width, capped at 1. The
        // flat body spans what remains of the width.
        float shaftLength = width - getCoordinates(adjValue.get(0), width, height, 1f, 'x');
        float halfHeight = (float) (height * 0.5);
        float startX = x + shaftLength;
        pointShape.moveTo(startX, y);
        float endY = ShapePathMath.lineToAndSum(y, halfHeight, pointShape, x + width, y, height);
        pointShape.lineTo(startX, endY);
        float endX = x;
        float startY = y;
        PathUtils.addTriangle(pointShape, endX, endY, endX, startY );

        // The first handle returned is followed by the point where the shaft meets the top of the
        // arrow head.
        ArrayList<PointF> pointFArrayList = PathListAppender.addPathToList(pathArrayList,pointShape);
        PointF startPoint = new PointF();
        startPoint.x = startX;
        startPoint.y = y;
        pointFArrayList.add(startPoint);

        float halfShaft = (float) (shaftLength * 0.5);

        // The text box stops halfway into the point, at the midpoint between the start of the
        // point and the tip.
        RectF rectF = new RectF(0, 0, (float) ((shaftLength + width) * 0.5), height);

        ArrayList<Float[]> connectorsPts = new ArrayList<>();
        float x2 = halfShaft;
        float y2 = 0;
        float angle2 = 270f;
        Float[] connector2Array = new Float[3];
        connector2Array[0] = x2; connector2Array[1] = y2; connector2Array[2] = angle2;
        connectorsPts.add(connector2Array);

        float x3 = 0;
        float y3 = halfHeight;
        float angle3 = 180f;
        connectorsPts.add(new Float[]{x3, y3, angle3});

        float x4 = halfShaft;
        float y4 = height;
        float angle4 = 90f;
        Float[] connector2Array1 = new Float[3];
        connector2Array1[0] = x4; connector2Array1[1] = y4; connector2Array1[2] = angle4;
        connectorsPts.add(connector2Array1);

        float x1 = width;
        float y1 = halfHeight;
        float angle1 = 0f;

        connectorsPts.add(new Float[]{x1, y1, angle1});

        return PathInfoBuilder.createPathInfo(pathArrayList,pathArrayList,pointFArrayList,rectF,connectorsPts);

    }

    private static PathInfo pie(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path piePath = new Path();

        float startAngle = adjValue.get(0);
        float endAngle = adjValue.get(1);

        // Both adjustment values are angles in radians; arcTo needs degrees.
        float startAngleDeg = (float) Math.toDegrees(startAngle);
        float endAngleDeg = (float) Math.toDegrees(endAngle);

        float a = (float) (0.50 * width);
        float b = (float) (0.50 * height);

        float[] xyArray = getEllipseCoordinates(startAngle, endAngle, a, b);

        float strEdgeX = xyArray[0];
        float strEdgeY = xyArray[1];
        float endEdgeX = xyArray[2];
        float endEdgeY = xyArray[3];

        // The pie starts at the ellipse centre, runs out to the start edge, follows the arc, and
        // closes back to the centre.
        piePath.moveTo(x + a, y + b); // this is the center of the ellipse

        piePath.lineTo(x + strEdgeX, y + strEdgeY);

        RectF oval = new RectF(x, y, x + width, y + height);

        // Brings a negative start angle into 0..360. For example, -90 becomes 270.
        if (startAngleDeg < 0) {
            startAngleDeg = 360 + startAngleDeg;
        }

        // Wraps the sweep so the arc always runs clockwise from start to end. For example, start
        // 300 and end 30 gives -270, which becomes 90.
        float sweep = endAngleDeg - startAngleDeg;
        if(sweep < 0) {
            sweep = 360 + sweep;
        }

        piePath.arcTo(oval, startAngleDeg, sweep);

        piePath.lineTo(x + endEdgeX, y + endEdgeY);

        piePath.close();
        ArrayList<PointF> handlePointsList = PathListAppender.addPathToList(pathArrayList,piePath);

        PointF strEdge = new PointF();
        strEdge.x = x + strEdgeX;
        strEdge.y = y + strEdgeY;
        // The handle list ends with the start-edge point followed by the end-edge point.
        PointF endEdgePointF = ShapePointCollector.addPoint(handlePointsList, strEdge);

        endEdgePointF.x = x + endEdgeX;
        endEdgePointF.y = y + endEdgeY;
        handlePointsList.add(endEdgePointF);

        ArrayList<Float[]> connectorList = getOvalConnectorPoints(width, height, x, y);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(pathArrayList);
        pathInfo.setStrokePaths(pathArrayList);
        pathInfo.setHandles(handlePointsList);
        pathInfo.setConnectors(connectorList);
        pathInfo.setTextBox(getTextBox((float) (a), (float) (b)));

        return pathInfo;
    }

    private static PathInfo plaque(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path plaquePath = new Path();

        // adj1 is the corner cut radius in pixels, derived from the adjustment value and the box
        // size.
        float adj1 = getCoordinates(adjValue.get(0), width, height);

        float red = width - adj1;
        float diam = height - adj1;
        float startX = x + adj1;

        plaquePath.moveTo(startX, y);
        float redX = x + red;
        plaquePath.lineTo(redX, y);
        // The arcs are centred on the box corners with radius adj1 and use negative sweeps, so
        // each corner is cut inward as a concave quarter circle.
        float topArcTop = y - adj1;
        float rightArcRight = Easing.interpolate(width, red, 2f, redX);
        float topArcBottom = y + adj1;
        RectF bound = new RectF(redX, topArcTop, rightArcRight, topArcBottom);
        plaquePath.arcTo(bound, 180f, -90f);
        float diamY = y + diam;
        plaquePath.lineTo(x + width, diamY);
        float bottomInset = height - diam;
        bound = new RectF(redX, diamY, rightArcRight, (bottomInset * 2f) + diamY);
        plaquePath.arcTo(bound, 270f, -90f);
        float endY = y + height;
        plaquePath.lineTo(startX, endY);
        float leftArcLeft = x - adj1;
        bound = new RectF(leftArcLeft, diamY, startX, endY + bottomInset);
        plaquePath.arcTo(bound, 0f, -90f);
        plaquePath.lineTo(x, topArcBottom);
        bound = new RectF(leftArcLeft, topArcTop, startX, topArcBottom);
        plaquePath.arcTo(bound, 90f, -90f);

        plaquePath.close();
        pathArrayList.add(plaquePath);

        ArrayList<PointF> handlePointFArrayList = new ArrayList<>();
        PointF handlePointF = new PointF();
        handlePointF.x = startX;
        handlePointF.y = y;
        handlePointFArrayList.add(handlePointF);

        // 0.707 ≈ cos 45°, so the text box corners meet the inner arcs along the diagonal. For
        // example, adj1 = 20 gives an inset of about 14.1.
        float inset = (float) (adj1 * 0.707);

        RectF rectF = new RectF(inset, inset, width - inset, height - inset);

        return PathInfoBuilder.createPathInfo(pathArrayList, pathArrayList, handlePointFArrayList,rectF,getRectConnectorPoints(width, height, x, y));
    }
	
    private static PathInfo octagon(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path octagonPath = new Path();
        /*   (x,y)
        	  +------------+
        	 / |            | \
        	/  |            |  \
           +---+------------+---+
           |   |            |   |
           |   |            |   |
           |   |            |   |
           +---+------------+---+
        	\  |            |  /
        	 \ |            | /
        	  +------------+
        		 
        	 adj1 = size of the cut corners
        */

        float adj1 = getCoordinates(adjValue.get(0), width, height);
        // adj1 is the cut size taken from the adjustment value and the box size. Edges are
        // measured as width - adj1 and height - adj1 from the far sides.
        float startInvertX = width - adj1;
        float endInvertY = height - adj1, leftX = x + adj1, bottomEndX = x + startInvertX;
        float startX = x + width, topStartY = y + adj1;
        float rightEndY = y + endInvertY;
        float startY = y + height;

        octagonPath.moveTo(leftX, y); // start point
        octagonPath.lineTo(bottomEndX, y); // end point
        octagonPath.lineTo(startX, topStartY); // right point
        octagonPath.lineTo(startX, rightEndY); // start after right point
        octagonPath.lineTo(bottomEndX, startY); // next point
        octagonPath.lineTo(leftX, startY); // left point
        PathUtils.addTriangle(octagonPath, x, rightEndY, x, topStartY);

        pathArrayList.add(octagonPath);

        // The text box is inset by half the cut size on each side, so with adj1 = 20 it starts at
        // (10, 10).
        float textBoxX = (float) (adj1 * 0.5);
        float textBoxY = (float) (adj1 * 0.5);
        float textBoxWidth = width - textBoxX;
        float textBoxHeight = height - textBoxY;
        RectF rectF = new RectF(textBoxX, textBoxY, textBoxWidth, textBoxHeight);

        ArrayList<PointF> handlePointArrayList = new ArrayList<>();
        PointF handlePoint = new PointF();
        handlePoint.x = leftX;
        handlePoint.y = y;

        handlePointArrayList.add(handlePoint);

        // There are two connectors per side, placed where the cut corners meet each straight edge.
        ArrayList<Float[]> connectorArrayList = new ArrayList<>();
        Float[] topRightArray = new Float[3];
        topRightArray[0] = width;
        topRightArray[1] = adj1;
        topRightArray[2] = 0f;
        connectorArrayList.add(topRightArray);

        Float[] bottomRightArray = new Float[3];
        bottomRightArray[0] = width;
        bottomRightArray[1] = endInvertY;
        bottomRightArray[2] = 0f;
        connectorArrayList.add(bottomRightArray);

        Float[] bottomLeft1Array = new Float[3];
        bottomLeft1Array[0] = startInvertX;
        bottomLeft1Array[1] = height;
        bottomLeft1Array[2] = 90f;
        connectorArrayList.add(bottomLeft1Array);

        Float[] bottomLeft2Array = new Float[3];
        bottomLeft2Array[0] = adj1;
        bottomLeft2Array[1] = height;
        bottomLeft2Array[2] = 90f;
        connectorArrayList.add(bottomLeft2Array);

        Float[] topLeft1Array = new Float[3];
        topLeft1Array[0] = 0f;
        topLeft1Array[1] = endInvertY;
        topLeft1Array[2] = 180f;
        connectorArrayList.add(topLeft1Array);

        Float[] topLeft2Array = new Float[3];
        topLeft2Array[0] = 0f;
        topLeft2Array[1] = adj1;
        topLeft2Array[2] = 180f;
        connectorArrayList.add(topLeft2Array);

        Float[] topRight1Array = new Float[3];
        topRight1Array[0] = adj1;
        topRight1Array[1] = 0f;
        topRight1Array[2] = 270f;
        connectorArrayList.add(topRight1Array);

        Float[] topRight2Array = new Float[3];
        topRight2Array[0] = startInvertX;
        topRight2Array[1] = 0f;
        topRight2Array[2] = 270f;
        connectorArrayList.add(topRight2Array);

        return PathInfoBuilder.createPathInfo(pathArrayList, pathArrayList, handlePointArrayList, rectF, connectorArrayList);

    }
    
    private static PathInfo offpage_connector(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path offpagePath = new Path();

        // The rectangular body takes the top 80% of the height, and the point fills the remaining
        // 20%, ending at the bottom centre.
        float topLineY = (float) (height * 0.8);

		float offPageWidth = (float) (width * 0.5);
		
		offpagePath.moveTo(x,y);
		
		offpagePath.lineTo(x, y + topLineY);
		
		float lineToX = ShapePathMath.lineToAndSum(y, height, offpagePath, x + offPageWidth, x, width);
		
		PathUtils.addTriangle(offpagePath, lineToX, y + topLineY, lineToX, y);

        pathArrayList.add(offpagePath);

        // The text box covers only the rectangular body, not the point.
        RectF rectF = new RectF(0, 0, width, topLineY);

        ArrayList<Float[]> connectorPoints = getRectConnectorPoints( width, height, x, y);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathArrayList, pathArrayList, rectF,connectorPoints);

    }

    private static PathInfo or(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path oval = new Path();

        float left = x;
        float top = y;
        float right = left + width;
        float bottom = top + height;

        RectF ovalRect = new RectF(left, top, right, bottom);
        oval.arcTo(ovalRect, 0, 90);
        oval.arcTo(ovalRect, 90, 90);
        oval.arcTo(ovalRect, 180, 90);
        oval.arcTo(ovalRect, 270, 90);
        
        float halfWidth = (float) (width*0.5);
        float halfHeight = (float) (height*0.5);
        
        // vertical line through the centre
        left = left + halfWidth;
        right = left;
        
        // The cross lines are extra subpaths inside the same path. They are drawn after the
        // ellipse so the ellipse outline stays one continuous contour.
        oval.moveTo(left, top);
        oval.lineTo(right, bottom);
        
        // horizontal line through the centre
        left = x;
        top = y + halfHeight;
        right = x + width;
        bottom = top;
        
        oval.moveTo(left, top);
        oval.lineTo(right, bottom);
        
        pathArrayList.add(oval);

        ArrayList<Float[]> connectorList = getOvalConnectorPoints(width, height, x, y);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(pathArrayList);
        pathInfo.setStrokePaths(pathArrayList);
        // The text box size is derived from the half extents, matching the plain oval.
        pathInfo.setTextBox(getTextBox(halfWidth, halfHeight));
        pathInfo.setConnectors(connectorList);

        return pathInfo;
    }
    
    private static PathInfo oval_callout(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();

		float halfWidth = (float) (width * 0.5);
		float halfHeight = (float) (height * 0.5);

		// adjustment values scaled by width and height
        float adj1 = adjValue.get(0) * width;
        float adj2 = adjValue.get(1) * height;

        float endAngle = halfWidth + adj1;
        float angle2 = halfHeight + adj2;

        // Scaling each offset by the opposite dimension measures the tail angle in the ellipse's
        // normalised space. A tip straight right at adj1 = 0.5, adj2 = 0 gives angle 0.
        float angle = (float) Math.atan2(adj2 * width, adj1 * height);

        float p11 = 11;

        // The tail base spans 11 degrees on each side of the direction to the tip.
        float startAngle = (float) Math.toRadians(p11);

		// points on the ellipse "p11" degrees either side of 'angle'
        float[] xyArray = getEllipseCoordinates(angle + startAngle, angle - startAngle, halfWidth, halfHeight);

        Path oval = new Path();
        oval.moveTo(x + endAngle, y + angle2);
        oval.lineTo(x + xyArray[0], y + xyArray[1]);
        JSONObject arcCurve = PathUtil.getArcCurve(halfWidth, halfHeight, x + xyArray[2], y + xyArray[3], false, true, x + xyArray[0], y + xyArray[1]);
        // If the arc description cannot be read, the error is printed and the path keeps only the
        // tail lines before closing.
        try {
			oval = drawEllipseCurve(arcCurve, oval);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        oval.close();

        pathArrayList.add(oval);

        ArrayList<PointF> midPtList = new ArrayList<>();
        PointF handlePoint = new PointF();
        handlePoint.x = x + endAngle;
        handlePoint.y = y + angle2;

        midPtList.add(handlePoint);

        RectF rect = getTextBox(halfWidth, halfHeight);

        ArrayList<Float[]> connectorList = getOvalConnectorPoints(width, height, x, y);
        // An extra connector sits at the tail tip, after the four oval connectors.
        connectorList.add(new Float[]{endAngle, angle2, angle});

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(pathArrayList, pathArrayList, rect, midPtList, connectorList);
    }
    
    private static PathInfo parallelogram(
			float x,
			float y,
			float width,
			float height,
			ArrayList<Float> adjValue,
			int id) {
		ArrayList<Path> pathArrayList = new ArrayList<>();
		Path oval = new Path();

		/*
				+------------------------+
			 	/							\
			   /							  \
			  +-----------------------------+
		 */
		float maxAdjValue = 1f;
		float adj1 = adjValue.get(0);

		// coorX is the horizontal slant, meaning how far the top edge is shifted right of the
		// bottom-left corner.
		float coorX = getCoordinates(adj1, width, height, maxAdjValue, 'x');
		float redX = width - coorX;
		float startX = x + coorX;

		oval.moveTo(startX, y);
		float lineToX = DiagonalPointCalculator.lineToAndSum(x, width, oval, y, x, redX);
		float endY = y + height;
		oval.lineTo(lineToX, endY);

		oval.lineTo(x, endY);

		oval.close();
		ArrayList<PointF> handlePoints = PathListAppender.addPathToList(pathArrayList, oval);

		PointF handlePointF1 = new PointF();
		handlePointF1.x = startX;
		handlePointF1.y = y;
		handlePoints.add(handlePointF1);

		float halfWidth = width * 0.5f;
		float halfHeight = height * 0.5f;

		// text box inset as a fraction of the size
		float taw1 = (adj1 * width / width * 5.0f + 1.0f) / 12.0f;
		float textInsetX = taw1 * width;
		float textInsetY = taw1 * height;

		// Keeps the connector's y value within 0..height whatever the slant, so the connectors
		// stay inside the box.
		float limit = MathUtil.limit(halfWidth / coorX * height, 0f, height);
		float halfRedX = redX * 0.5f;
		float halfCoorX = coorX * 0.5f;

		RectF textRect = new RectF(textInsetX, textInsetY, width - textInsetX, height - textInsetY);

		ArrayList<Float[]> connectorArrayList = new ArrayList<>();

        Float[] topMidLeftConPtArray = new Float[3];
        topMidLeftConPtArray[0] = halfWidth;
        topMidLeftConPtArray[1] = height - limit;
        topMidLeftConPtArray[2] = 270f;
        connectorArrayList.add(topMidLeftConPtArray);

        Float[] topRightConPtArray = new Float[3];
        topRightConPtArray[0] = width - halfRedX;
        topRightConPtArray[1] = 0f;
        topRightConPtArray[2] = 270f;
        connectorArrayList.add(topRightConPtArray);

        Float[] midRightConPtArray = new Float[3];
        midRightConPtArray[0] = width - halfCoorX;
        midRightConPtArray[1] = halfHeight;
        midRightConPtArray[2] = 0f;
        connectorArrayList.add(midRightConPtArray);

        Float[] bottomConPtArray = new Float[3];
        bottomConPtArray[0] = halfRedX;
        bottomConPtArray[1] = height;
        bottomConPtArray[2] = 90f;
        connectorArrayList.add(bottomConPtArray);

        Float[] midLeftConPtArray = new Float[3];
        midLeftConPtArray[0] = halfWidth;
        midLeftConPtArray[1] = limit;
        midLeftConPtArray[2] = 90f;
        connectorArrayList.add(midLeftConPtArray);

		Float[] topLeftConPtArray = new Float[3];
        topLeftConPtArray[0] = halfCoorX;
        topLeftConPtArray[1] = halfHeight;
        topLeftConPtArray[2] = 180f;
        connectorArrayList.add(topLeftConPtArray);

		return PathInfoBuilder.createPathInfo(pathArrayList, pathArrayList, handlePoints, textRect, connectorArrayList);
	}

	private static PathInfo predefined_process(
			float x, 
			float y, 
			float width, 
			float height,
			ArrayList<Float> adjValue,
			int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path oval = new Path();

        /*
         *   (x,y)
         * +-----------------------------------+
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * +------------------------------------+
         *		 
         */

        float leftWidth = (float) (width * 0.125);
        float left = x + leftWidth;
        
        float rightWidth = width - leftWidth;
        float right = x + rightWidth;
        
        float bottom = y + height;

        oval.moveTo(x, y);
        oval.lineTo(x + width, y);
        oval.lineTo(x + width, bottom);
        oval.lineTo(x, bottom);
        oval.close();
        
        // The two inner bars are separate open subpaths, started with moveTo, so they are stroked
        // without forming closed regions.
        oval.moveTo(left, y);
        oval.lineTo(left, bottom);
        
        oval.moveTo(right, y);
        oval.lineTo(right, bottom);
        
        oval.close();
        
        pathArrayList.add(oval);

        // The text box lies between the two bars.
        RectF rectF = new RectF(leftWidth, 0, rightWidth, height);
        
        ArrayList<Float[]> connectorPoints = getRectConnectorPoints( width, height, x, y);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathArrayList, pathArrayList, rectF, connectorPoints);
	}
	
	private static PathInfo plus(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path oval = new Path();

		float halfWidth = (float) (0.5 * width);
		float halfHeight = (float) (0.5 * height);
		float adj1 = adjValue.get(0);
		// The arms span this fraction of the width and height about the centre, rather than
		// reaching the box edges.
		float coorX = (float) (0.7349f * width);
		float coorY = (float) (0.7349f * height);
		// adjX is half the arm thickness. The same value is used both vertically and horizontally,
		// so both arms have the same thickness in pixels.
		float adjX = (float) (getCoordinates(adj1, width, height, 0.7349f) * 0.5);
		float startAngleX = halfWidth - adjX;
		float startAngleY = halfHeight - adjX;
		float endAngleX = halfWidth + adjX;
		float endAngleY = halfHeight + adjX;
		float stX = halfWidth - (float) (coorX*0.5);
		float stY = halfHeight - (float) (coorY*0.5);
		float endX = 	   halfWidth + (float) (coorX*0.5);
		float endY = 	   halfHeight + (float) (coorY*0.5);

        oval.moveTo(startAngleX + x, stY + y); // top arm, left
        oval.lineTo(endAngleX + x, stY + y); // top arm, right
        oval.lineTo(endAngleX + x, startAngleY + y);
        oval.lineTo(endX + x, startAngleY + y); // right arm, top
        float armBottomY = PathHorizontalLineDrawer.drawHorizontalLines(y, endAngleY, oval, endX + x, endAngleX + x); // right arm, bottom
        oval.lineTo(endAngleX + x, endY + y); // bottom arm, right
        oval.lineTo(startAngleX + x, endY + y); // bottom arm, left
        oval.lineTo(startAngleX + x, armBottomY);
        oval.lineTo(stX + x, armBottomY); // left arm, bottom
        oval.lineTo(stX + x, startAngleY + y); // left arm, top
        oval.lineTo(startAngleX + x, startAngleY + y);

        oval.close();
        pathArrayList.add(oval);

        ArrayList<PointF> handlePointFArrayList = new ArrayList<>();
        PointF pt1 = new PointF();
        pt1.x = x;
        // The single handle sits on the left box edge, level with the top of the horizontal arm.
        pt1.y = startAngleY + y;
        handlePointFArrayList.add(pt1);

        // The text box is the horizontal arm's band, spanning the arm extent across and the arm
        // thickness down.
        RectF rectF = new RectF(stX, startAngleY, endX, endAngleY);

        ArrayList<Float[]> connectorArrayList = new ArrayList<>();

        Float[] rightConPtArray = new Float[3];
        rightConPtArray[0] = endX;
        rightConPtArray[1] = halfHeight;
        rightConPtArray[2] = 0f;
        connectorArrayList.add(rightConPtArray);

        Float[] bottomConPtArray = new Float[3];
        bottomConPtArray[0] = halfWidth;
        bottomConPtArray[1] = endY;
        bottomConPtArray[2] = 90f;
        connectorArrayList.add(bottomConPtArray);

        Float[] leftConPtArray = new Float[3];
        leftConPtArray[0] = stX;
        leftConPtArray[1] = halfHeight;
        leftConPtArray[2] = 180f;
        connectorArrayList.add(leftConPtArray);

        Float[] topConPtArray = new Float[3];
        topConPtArray[0] = halfWidth;
        topConPtArray[1] = stY;
        topConPtArray[2] = 270f;
        connectorArrayList.add(topConPtArray);

		return PathInfoWithHandlesFactory.createPathInfoWithHandles(pathArrayList, pathArrayList, rectF, handlePointFArrayList, connectorArrayList);
	}


    private static PathInfo polygon(ArrayList<Float> adjValue, float width, float height) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        ArrayList<Float[]> connectors = new ArrayList<>();
        PathInfo pathInfo = new PathInfo();
        int i, numberOfSides;

        // With no adjustment value the polygon defaults to a pentagon. Otherwise the first value
        // is rounded to a whole side count.
        if (adjValue.isEmpty()) {
            numberOfSides = 5;
        } else {
            numberOfSides = Math.round(adjValue.get(0));
        }

        // Base angle
        int baseAngle = 360 / numberOfSides;

        float rx = width / 2;
        float ry = height / 2;

        Path polygonPath = new Path();

        int beta;
        float angleInRadians;
        float x, y;
        for (i = 0; i < numberOfSides; i++) {
            // Subtracting 90 puts the first vertex at the top centre, and the shape is then traced
            // clockwise in screen coordinates.
            beta = baseAngle * i - 90;
            angleInRadians = (float) Math.toRadians(beta);
            x = (float) (rx * Math.cos(angleInRadians) + rx);
            y = (float) PolarCoordinates.sineScaleOffset(angleInRadians, ry, ry);

            if (i == 0) {
                polygonPath.moveTo(x, y);
            } else {
                polygonPath.lineTo(x, y);
            }

            // Each vertex is also a connector, and its angle is the vertex direction in degrees.
            // The coordinates carry no x/y offset because this method receives none.
            connectors.add(new Float[]{x, y, (float) (beta)});
        }

        polygonPath.close();
        pathInfo.setTextBox(new RectF(0, 0, width, height));
        pathInfo.setConnectors(connectors);

        return pathInfo;
    }
	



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
        Float[] rightConnector = {w, (float) (h * 0.5), 0f};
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
        textboxCorners.add(w);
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
        float shaftBottom = PathHorizontalLineDrawer.drawHorizontalLines(y, r2, path, rightHeadX, shaftRight);
        // This returns the absolute y of the bottom head base (y + innerH).
        float bottomHeadY = PathHorizontalLineDrawer.drawHorizontalLines(y, innerH, path, shaftRight, topRightX);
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
        float shaftBottom = PathHorizontalLineDrawer.drawHorizontalLines(y, t8, path, rightHeadX, boxRight);
        float boxBottom = PathHorizontalLineDrawer.drawHorizontalLines(y, r1, path, boxRight, shaftRight);
        float bottomHeadY = PathHorizontalLineDrawer.drawHorizontalLines(y, innerH, path, shaftRight, topRightX);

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
        float bottom = PathHorizontalLineDrawer.drawHorizontalLines(y, h, path, right, rightX);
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

        Path shape_path = PathFactory.createPath(x1, y1);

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

        Path shape_path2 = LinePathBuilder.createLine(mid_x1, mid_y1, width, mid_y1);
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
        PointF adj1 = ShapePointCollector.addPoint(handles, adj0);
        adj1.x = left + bodylen;
        adj1.y = top;
        handles.add(adj1);
        // The text box's right edge is pushed into the head by the head's width at the shaft line:
        // shortLen * headLen / midY beyond bodylen.
        RectF textBox = new RectF(0, shortLen, shortLen * headLen / midY + bodylen, lowerY);
        ArrayList<Float[]> connectorsList = new ArrayList<>();
        // Connectors are {x, y, angle in degrees}, relative to the shape. The top and bottom ones
        // sit at the head base, not at mid-width.
        connectorsList.add(new Float[]{bodylen, 0f, 270f});
        connectorsList.add(new Float[]{0f, midY, 180f});
        connectorsList.add(new Float[]{bodylen, height, 90f});
        connectorsList.add(new Float[]{width, midY, 0f});
        return PathInfoBuilder.createPathInfo(stroke_paths, stroke_paths, handles, textBox, connectorsList);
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
        float tipX = ShapePathMath.lineToAndSum(top, headTop, arroCalloutPath, headX, left, width);
        float midHeight = (float) (height * 0.5);
        float lowerY = ShapePathMath.lineToAndSum(top, midHeight, arroCalloutPath, tipX, top, headBottom);
        arroCalloutPath.lineTo(headX, lowerY);
        float shaftBottomY = PathHorizontalLineDrawer.drawHorizontalLines(top, shaftBottom, arroCalloutPath, headX, boxRight);
        arroCalloutPath.lineTo(boxRight, top);
        PathUtils.addTriangle(arroCalloutPath, left, top, left, bottom);

        ArrayList<PointF> handles = PathListAppender.addPathToList(stroke_Paths, arroCalloutPath);
        // The four handles, in order: shaft bottom at the head base, head tip at lowerY, head base
        // on the top edge, and the box's bottom-right corner.
        PointF pt2 = new PointF();
        pt2.x = headX;
        pt2.y = shaftBottomY;
        PointF pt3 = ShapePointCollector.addPoint(handles, pt2);
        pt3.x = tipX;
        pt3.y = lowerY;
        PointF pt4 = ShapePointCollector.addPoint(handles, pt3);
        pt4.x = headX;
        pt4.y = top;
        PointF pt5 = ShapePointCollector.addPoint(handles, pt4);
        pt5.x = boxRight;
        pt5.y = bottom;
        handles.add(pt5);

        // Text sits only in the box part, not over the arrow.
        RectF textBox = new RectF(0, 0, boxWidth, height);
        float midBox = boxWidth * 0.5f;
        ArrayList<Float[]> connectorsList = new ArrayList<>();
        connectorsList.add(new Float[]{midBox, 0f, 270f});
        connectorsList.add(new Float[]{0f, midHeight, 180f});
        connectorsList.add(new Float[]{midBox, height, 90f});
        connectorsList.add(new Float[]{width, midHeight, 0f});

        return PathInfoBuilder.createPathInfo(stroke_Paths, stroke_Paths, handles, textBox, connectorsList);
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
        PointF adj2 = ShapePointCollector.addPoint(handles, adj1);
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
        connectorsList.add(new Float[]{0f, 0f, 90f});
        connectorsList.add(new Float[]{width, adVal1, 180f});
        connectorsList.add(new Float[]{0f, hright, 270f});
        RectF textBox = new RectF(0, x2, h, y2);
        return PathInfoBuilder.createPathInfo(stroke_paths, stroke_paths, handles, textBox, connectorsList);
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
        connectorsList.add(new Float[]{0f, 0f, 90f});
        connectorsList.add(new Float[]{0f, hright, 270f});
        connectorsList.add(new Float[]{radius, mid_height, 180f});
        RectF textBox = new RectF(0, x2, h, y2);
        return PathInfoBuilder.createPathInfo(stroke_paths, stroke_paths, handles, textBox, connectorsList);
    }

    /**
     * Right-angle triangle with the square corner at bottom-left. It has no adjust handles, so
     * adjValues is unused.
     */
    private static PathInfo right_triangle(float left, float top, float width, float height, ArrayList adjValues, int selectedPoint) {
        ArrayList<Path> stroke_paths = new ArrayList<>();
        Path triangle_path = LinePathBuilder.createLine(left, top, width, height);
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
        PointF adj2 = ShapePointCollector.addPoint(handles, adj1);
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
        return PathInfoBuilder.createPathInfo(stroke_paths, stroke_paths, handles, textBox, conList);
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
        return PathInfoBuilder.createPathInfo(stroke_paths, stroke_paths, handles, textBox,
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
        PointF adj2 = ShapePointCollector.addPoint(handles, adj1);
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
        return PathInfoBuilder.createPathInfo(stroke_paths, stroke_paths, handles, textBox, conList);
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


    /**
     * Builds a rounded-rectangle callout whose pointer tip sits at the centre plus adjs[0]*width
     * and adjs[1]*height. adjs must hold at least two entries; line_path_value is not read here.
     */
    private static PathInfo rounded_rectangular_callout(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {
        ArrayList<Path> strokes = new ArrayList<>();
        Path path;
        float adj1 = adjs.get(0) * width;
        float adj2 = adjs.get(1) * height;

        float p5PointX = (float) (width * 0.5) + adj1;
        float p5PointY = (float) (height * 0.5) + adj2;
        float p4PointX = 0;
        if (width != 0) {
            p4PointX = adj1 * height / width;
        }
        // Compares the tip's vertical offset with its horizontal offset scaled to the box's
        // aspect. The sign of this value picks whether the pointer leaves from a top/bottom edge
        // or a left/right edge.
        float selectPoints = Math.abs(adj2) - Math.abs(p4PointX);


        // Pointer base spans twelfths of the side: from 7/12 to 10/12 when adj1 is positive, else
        // 2/12 to 5/12, so the base moves toward the tip's side. For width 120 and adj1 < 0 this
        // gives x4 = 20 and x5 = 50.
        float x4 = ifElse(adj1, 7, 2) * width / 12;
        float x5 = ifElse(adj1, 10, 5) * width / 12;

        float y4 = ifElse(adj2, 7, 2) * height / 12;
        float y5 = height * ifElse(adj2, 10, 5) / 12;

        // Each edge point s0..s3 equals the plain edge point unless this edge is the one facing
        // the tip, in which case it becomes the tip itself. Only one of the four edges gets the
        // spike.
        float s0x = ifElse(selectPoints, 0, ifElse(adj1, 0, p5PointX));
        float s0y = ifElse(selectPoints, y4, ifElse(adj1, y4, p5PointY));

        float s1x = ifElse(selectPoints, ifElse(adj2, x4, p5PointX), x4);
        float s1y = ifElse(selectPoints, ifElse(adj2, 0, p5PointY), 0);

        float s2x = ifElse(selectPoints, width, ifElse(adj1, p5PointX, width));
        float s2y = ifElse(selectPoints, y4, ifElse(adj1, p5PointY, y4));

        float s3x = ifElse(selectPoints, ifElse(adj2, p5PointX, x4), x4);
        float s3y = ifElse(selectPoints, ifElse(adj2, p5PointY, height), height);


        // Corner radius comes from the 0.1667 ratio of the box size; leftc and topc are where the
        // straight top and right edges end before the corners.
        float Bravais = getCoordinates(0.1667f, width, height);
        float leftc = width - Bravais;
        float topc = height - Bravais;
        path = new Path();
        path.moveTo(x, y + Bravais);
        // The corners are drawn in the fixed order top-left, top-right, bottom-right, bottom-left,
        // with each side's pointer points between them. Reordering would cross the outline.
        try {
            Boolean stroke = false;
            Boolean fill = false;
            path = drawEllipseCurve(PathUtil.getXCurve(x, y + Bravais, x + Bravais, y, stroke, fill), path);
            path.lineTo(x + x4, y);
            path.lineTo(x + s1x, y + s1y);
            path.lineTo(x + x5, y);
            path.lineTo(x + leftc, y);
            path = drawEllipseCurve(PathUtil.getXCurve(x + leftc, y, x + width, y + Bravais, stroke, stroke), path);
            path.lineTo(x + width, y + y4);
            path.lineTo(x + s2x, y + s2y);
            path.lineTo(x + width, y + y5);
            path.lineTo(x + width, y + topc);
            path = drawEllipseCurve(PathUtil.getXCurve(x + width, y + topc, x + leftc, y + height, stroke, stroke), path);
            path.lineTo(x + x5, y + height);
            path.lineTo(x + s3x, y + s3y);
            path.lineTo(x + x4, y + height);
            path.lineTo(x + Bravais, y + height);
            path = drawEllipseCurve(PathUtil.getXCurve(x + Bravais, y + height, x, y + topc, stroke, stroke), path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // each helper call draws one segment and returns a coordinate of the next point
        float s0PointX = ShapePathMath.lineToAndSum(y, y5, path, x, x, s0x);
        float y4PointY = ShapePathMath.lineToAndSum(y, s0y, path, s0PointX, y, y4);
        path.lineTo(x, y4PointY);
        path.close();

        strokes.add(path);
        ArrayList<PointF> adjPoints = new ArrayList<>();

        PointF adjPoint1 = new PointF();
        adjPoint1.x = x + p5PointX;
        adjPoint1.y = y + p5PointY;
        adjPoints.add(adjPoint1);

        // Insets the text box by 0.293 of the corner radius so text clears the rounded corners.
        // For a radius of 20 the inset is 5.86.
        float textBoxInset = (float) (Bravais * 0.293);
        RectF textBox = new RectF(textBoxInset, textBoxInset, width - textBoxInset, height - textBoxInset);

        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, x, y);
        // Adds the pointer tip as an extra connector at 90 degrees after the standard rectangle
        // connectors.
        Float[] pc = {p5PointX, p5PointY, 90f};
        connectors.add(pc);

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(strokes, strokes, textBox, adjPoints, connectors);

    }

    /**
     * Builds a full-box ellipse arc with a tail running to the bottom-right corner. adjs and
     * line_path_value are not read.
     */
    private static PathInfo sequential_access_storage(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {

        ArrayList<Path> strokesPath = new ArrayList<>();
        Path path = new Path();
        float height1 = (float) (0.5 * height);
        RectF arc = new RectF(x, y, x + width, y + height);
        // Sweeps 315 degrees clockwise from the bottom (90 degrees), so the arc ends 45 degrees
        // below the right-hand side. The lines that follow run from there to the box's right edge
        // and down to the corner.
        path.arcTo(arc, 90, 315);
        // This value reduces to x + width*cos45, and nothing reads it; only lineY is used.
        float lineX = (float) (width * Math.cos(Math.toRadians(45)) - width * 0.5) + x + width * 0.5f;
        // lineY is where the 45-degree point sits on the ellipse. For height 100 it is 50 +
        // 0.7071*50 ≈ 85.4.
        float lineY = (float) (Math.sin(Math.toRadians(45)) * height1) + height1;
        path.lineTo(x + width, lineY + y);
        path.lineTo(x + width, y + height);
        path.close();
        strokesPath.add(path);


        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, x, y);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(strokesPath);
        pathInfo.setStrokePaths(strokesPath);
        RectF textBox = getTextBox((float) (0.5 * width), height1);
        pathInfo.setTextBox(textBox);
        pathInfo.setConnectors(connectors);

        return pathInfo;
    }

    /**
     * Builds a seven-point star. The outer tips sit on the box ellipse at multiples of 360/7
     * degrees starting from the top; the inner points sit on an ellipse scaled by adjs[0].
     */
    private static PathInfo seven_point_star(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {
        ArrayList<Path> fillPath = new ArrayList<>();
        Path path = new Path();

        float adj1 = adjs.get(0);

        Float[] p1 = new Float[3];
        Float[] p2 = new Float[3];
        Float[] p3 = new Float[3];
        Float[] p4 = new Float[3];
        Float[] p5 = new Float[3];
        Float[] p6 = new Float[3];
        Float[] p7 = new Float[3];


        float G2 = (float) (width * 0.5);
        float G3 = (float) (height * 0.5);

        // These factors are sines and cosines of multiples of 360/7 degrees; G4..G6 and H10..H12
        // place the outer tips.
        float G4 = G2 * 0.97493f;
        float G5 = G2 * 0.78183f;
        float G6 = G2 * 0.43388f;

        float H10 = G3 * 0.62349f;
        float H11 = G3 * 0.22252f;
        float H12 = G3 * 0.90097f;

        float xB = G2 - G4;
        float xC = G2 - G5;
        float xD = G2 - G6;

        float xF = G2 + G6;
        float xG = G2 + G5;
        float xH = G2 + G4;

        float y1 = G3 - H10;
        float y2 = G3 + H11;
        float y4 = G3 + H12;

        float adjWidth = width * adj1;
        float adjHeight = height * adj1;

        // The inner vertices use the same factors, scaled by adj1 times the size instead of half
        // the size. adj1 near 0.5 therefore puts them close to the outer ring.
        float G20 = adjWidth * 0.97493f;
        float G21 = 0.78183f * adjWidth;
        float G22 = adjWidth * 0.43388f;

        float Apt0x = G2 - G21;
        float Apt1x = G2 - G22;
        float Apt2x = G20 + G2;
        float Apt3x = G2 - G20;
        float Apt4x = G22 + G2;
        float Apt6x = G21 + G2;

        float Apt0y = G3 - 0.90097f * adjHeight;
        float Apt1y = G3 - 0.22252f * adjHeight;
        float Apt2y = G3 - adjHeight;
        float Apt5y = G3 + adjHeight;
        float Apt6y = 0.62349f * adjHeight + G3;

        // Vertices alternate outer tip, inner point and go around from the lower-left tip. They
        // must stay alternating or the edges cross.
        float apexX = x + G2;
        path.moveTo(x + xB, y + y2);
        path.lineTo(x + Apt3x, y + Apt1y);
        path.lineTo(x + xC, y + y1);
        path.lineTo(x + Apt1x, y + Apt0y);
        path.lineTo(apexX, y);
        // each helper call draws one segment and returns a coordinate of the next point
        path.lineTo(DiagonalPointCalculator.lineToAndSum(x, Apt4x, path, y + Apt0y, x, xG), y + y1);
        path.lineTo(DiagonalPointCalculator.lineToAndSum(x, Apt2x, path, y + Apt1y, x, xH), y + y2);
        path.lineTo(x + Apt6x, y + Apt6y);
        path.lineTo(x + xF, y + y4);
        path.lineTo(ShapePathMath.lineToAndSum(y, Apt5y, path, apexX, x, xD), y + y4);
        path.lineTo(x + Apt0x, y + Apt6y);
        path.close();

        ArrayList<PointF> adjPoints = PathListAppender.addPathToList(fillPath, path);

        PointF adjPoint = new PointF();
        adjPoint.x = apexX;
        adjPoint.y = y + Apt2y;
        adjPoints.add(adjPoint);


        // The text box spans inner vertices 0 and 6, so it shrinks and grows with adj1.
        RectF textBox = new RectF(Apt0x, Apt0y, Apt6x, Apt6y);

        // Connectors sit on the outer tips. The third value is the outward direction in degrees: 0
        // is right, 90 down, 180 left, 270 up.
        p1[0] = xG;
        p1[1] = y1;
        p1[2] = 0f;

        p2[0] = xH;
        p2[1] = y2;
        p2[2] = 0f;

        p3[0] = xF;
        p3[1] = y4;
        p3[2] = 90f;

        p4[0] = xD;
        p4[1] = y4;
        p4[2] = 90f;

        p5[0] = xB;
        p5[1] = y2;
        p5[2] = 180f;

        p6[0] = xC;
        p6[1] = y1;
        p6[2] = 180f;

        p7[0] = G2;
        p7[1] = 0f;
        p7[2] = 270f;

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(p1);
        connectors.add(p2);
        connectors.add(p3);
        connectors.add(p4);
        connectors.add(p5);
        connectors.add(p6);
        connectors.add(p7);

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(fillPath, fillPath, textBox, adjPoints, connectors);

    }

    /**
     * Builds a six-point star with tips at the top and bottom. The inner hexagon has radius adj1
     * times the size.
     */
    private static PathInfo six_point_star(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {
        ArrayList<Path> fillPath = new ArrayList<>();
        Path path = new Path();

        float adj1 = adjs.get(0);

        Float[] p1 = new Float[3];
        Float[] p2 = new Float[3];
        Float[] p3 = new Float[3];
        Float[] p4 = new Float[3];
        Float[] p5 = new Float[3];
        Float[] p6 = new Float[3];


        float G2 = (float) (width * 0.5);
        float G3 = (float) (height * 0.5);

        float G5 = (float) (height * 0.25);
        // Half-width times cos30 places the four side tips. With the tips at a quarter and three
        // quarters of the height, all six lie on the box ellipse.
        float G6 = (float) (Math.cos((float) Math.toRadians(30)) * G2);

        float xC = G2 - G6;
        float xD = G6 + G2;

        float yD = G3 + G5;

        float G10 = (float) (width * adj1);
        float G11 = (float) (adj1 * height);

        float G12 = (float) (G10 * 0.5);
        // sin60 times the inner radius gives the vertical offset of the four slanted inner
        // vertices; the other two lie on the centre line at ±G10.
        float Fth2 = (float) (Math.sin((float) Math.toRadians(60)) * G11);

        float xB = G2 - G10;
        float Bth2x = G10 + G2;
        float Fth2E3y = G3 + Fth2;
        float Fth2E3y_1 = G3 - Fth2;

        float G11_1 = G3 - G11;

        float Gth3x = (G2 - G12);
        float Gth4x = G12 + G2;

        path.moveTo(x + xC, y + G5);
        path.lineTo(x + Gth3x, y + Fth2E3y_1);
        path.lineTo(x + G2, y);
        path.lineTo(x + Gth4x, y + Fth2E3y_1);
        path.lineTo(x + xD, y + G5);
        path.lineTo(x + Bth2x, y + G3);
        path.lineTo(x + xD, y + yD);
        path.lineTo(x + Gth4x, y + Fth2E3y);
        path.lineTo(x + G2, y + height);
        path.lineTo(x + Gth3x, y + Fth2E3y);
        path.lineTo(x + xC, y + yD);
        path.lineTo(x + xB, y + G3);

        path.close();

        fillPath.add(path);

        ArrayList<PointF> adjPoints = new ArrayList<>();

        PointF adjPoint = new PointF();
        adjPoint.x = x + G2;
        adjPoint.y = y + G11_1;
        adjPoints.add(adjPoint);
        // The text box covers the inner hexagon's bounds and is relative to the box, not offset by
        // x and y.
        RectF textBox = new RectF(xB, Fth2E3y_1, Bth2x, Fth2E3y);

        p1[0] = xD;
        p1[1] = G5;
        p1[2] = 0f;

        p2[0] = xD;
        p2[1] = yD;
        p2[2] = 0f;


        p3[0] = G2;
        p3[1] = height;
        p3[2] = 90f;

        p4[0] = xC;
        p4[1] = yD;
        p4[2] = 180f;

        p5[0] = xC;
        p5[1] = G5;
        p5[2] = 180f;

        p6[0] = G2;
        p6[1] = 0f;
        p6[2] = 270f;

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(p1);
        connectors.add(p2);
        connectors.add(p3);
        connectors.add(p4);
        connectors.add(p5);
        connectors.add(p6);


        return PathInfoWithHandlesFactory.createPathInfoWithHandles(fillPath, fillPath, textBox, adjPoints, connectors);
    }


    /**
     * Builds a sixteen-point star. The outer tips sit every 22.5 degrees on the box ellipse; the
     * inner points are offset by 11.25 degrees on an ellipse scaled by adjs[0].
     */
    private static PathInfo sixteen_point_star(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {
        ArrayList<Path> fillPath = new ArrayList<>();
        Path path = new Path();

        float adj1 = adjs.get(0);

        Float[] p1 = new Float[3];
        Float[] p2 = new Float[3];
        Float[] p3 = new Float[3];
        Float[] p4 = new Float[3];
        Float[] p5 = new Float[3];
        Float[] p6 = new Float[3];
        Float[] p7 = new Float[3];
        Float[] p8 = new Float[3];
        Float[] p9 = new Float[3];
        Float[] p10 = new Float[3];
        Float[] p11 = new Float[3];
        Float[] p12 = new Float[3];
        Float[] p13 = new Float[3];
        Float[] p14 = new Float[3];
        Float[] p15 = new Float[3];
        Float[] p16 = new Float[3];

        float G2 = (float) (width * 0.5);
        float G3 = (float) (height * 0.5);

        // 0.92388, 0.70711 and 0.38268 are cos of 22.5, 45 and 67.5 degrees, placing outer tips.
        // For width 200 the values are G4 = 92.4, G5 = 70.7 and G6 = 38.3.
        float G4 = G2 * 0.92388f;
        float G5 = G2 * 0.70711f;
        float G6 = G2 * 0.38268f;
        float G7 = 0.92388f * G3;
        float G8 = 0.70711f * G3;
        float G9 = 0.38268f * G3;

        float G10 = G2 - G4;
        float G11 = G2 - G5;
        float G12 = G2 - G6;
        float G13 = G6 + G2;
        float G14 = G5 + G2;
        float G15 = G4 + G2;

        float G16 = G3 - G7;
        float G17 = G3 - G8;
        float G18 = G3 - G9;
        float G19 = G9 + G3;
        float G20 = G8 + G3;
        float G21 = G3 + G7;

        float W = width * adj1;
        float h = adj1 * height;

        // 0.98079, 0.83147, 0.55557 and 0.19509 are cos of 11.25, 33.75, 56.25 and 78.75 degrees,
        // placing the inner points between the tips.
        float C0x = W * 0.98079f;
        float C0y = 0.98079f * h;

        float C1x = W * 0.83147f;
        float C1y = 0.83147f * h;

        float C2x = W * 0.55557f;
        float C2y = 0.55557f * h;

        float C3x = W * 0.19509f;
        float C3y = 0.19509f * h;

        float D0x = G2 + C0x;
        float D0y = G3 - C0y;

        float D1x = G2 + C1x;
        float D1y = G3 - C1y;

        float D2x = G2 + C2x;
        float D2y = G3 - C2y;

        float D3x = G2 + C3x;
        float D3y = G3 - C3y;

        float D4x = G2 - C3x;

        float D5x = G2 - C2x;

        float D6x = G2 - C1x;
        float D7x = G2 - C0x;

        float D8y = G3 + C0y;

        float D9y = G3 + C1y;

        float D10y = G3 + C2y;

        float D11y = G3 + C3y;

        // The drag handle sits straight above the centre at the inner radius, so moving it changes
        // adj1.
        float adjPointY = G3 - h;

        float midY = y + G3;
        // The outline starts at the left tip and runs clockwise across the top, then back along
        // the bottom, alternating inner and outer points.
        path.moveTo(x, midY);
        path.lineTo(x + D7x, y + D3y);
        path.lineTo(x + G10, y + G18);
        path.lineTo(x + D6x, y + D2y);
        path.lineTo(x + G11, y + G17);
        path.lineTo(x + D5x, y + D1y);
        path.lineTo(x + G12, y + G16);
        path.lineTo(x + D4x, y + D0y);
        path.lineTo(x + G2, y);
        path.lineTo(x + D3x, y + D0y);
        path.lineTo(x + G13, y + G16);
        path.lineTo(x + D2x, y + D1y);
        path.lineTo(x + G14, y + G17);
        path.lineTo(x + D1x, y + D2y);
        path.lineTo(x + G15, y + G18);
        path.lineTo(x + D0x, y + D3y);
        // draws the right tip and returns the y of the following point
        float lowerRightY = DiagonalPointCalculator.lineToAndSum(x, width, path, midY, y, D11y);
        path.lineTo(x + D0x, lowerRightY);
        path.lineTo(x + G15, y + G19);
        path.lineTo(x + D1x, y + D10y);
        path.lineTo(x + G14, y + G20);
        path.lineTo(x + D2x, y + D9y);
        path.lineTo(x + G13, y + G21);
        path.lineTo(x + D3x, y + D8y);
        path.lineTo(x + G2, y + height);
        path.lineTo(x + D4x, y + D8y);
        path.lineTo(x + G12, y + G21);
        path.lineTo(x + D5x, y + D9y);
        path.lineTo(x + G11, y + G20);
        path.lineTo(x + D6x, y + D10y);
        // Adds the last two segments back toward the start and closes the outline; lowerRightY is
        // reused because the inner points mirror across the centre line.
        PathUtils.addTriangle(path, x + G10, y + G19, x + D7x, lowerRightY);

        ArrayList<PointF> adjPoints = PathListAppender.addPathToList(fillPath, path);
        PointF adjPoint = new PointF();
        adjPoint.x = x + G2;
        adjPoint.y = y + adjPointY;
        adjPoints.add(adjPoint);

        double cos = Math.cos((float) Math.toRadians(45));

        float cosAdj = (float) (cos * W);

        double sin = Math.sin((float) Math.toRadians(45));
        float sinAdj = (float) (sin * h);

        // The text box is the square inscribed at 45 degrees in the inner ellipse, so it stays
        // inside the star for any adj1.
        RectF maxbox = new RectF(G2 - cosAdj, G3 - sinAdj, G2 + cosAdj, G3 + sinAdj);


        p1[0] = G14;
        p1[1] = G17;
        p1[2] = 0f;

        p2[0] = G15;
        p2[1] = G18;
        p2[2] = 0f;

        p3[0] = width;
        p3[1] = G3;
        p3[2] = 0f;

        p4[0] = G15;
        p4[1] = G19;
        p4[2] = 0f;

        p5[0] = G14;
        p5[1] = G20;
        p5[2] = 0f;

        p6[0] = G13;
        p6[1] = G21;
        p6[2] = 90f;

        p7[0] = G2;
        p7[1] = height;
        p7[2] = 90f;

        p8[0] = G12;
        p8[1] = G21;
        p8[2] = 90f;

        p9[0] = G11;
        p9[1] = G20;
        p9[2] = 180f;

        p10[0] = G10;
        p10[1] = G19;
        p10[2] = 180f;

        p11[0] = 0f;
        p11[1] = G3;
        p11[2] = 180f;

        p12[0] = G10;
        p12[1] = G18;
        p12[2] = 180f;

        p13[0] = G11;
        p13[1] = G17;
        p13[2] = 180f;

        p14[0] = G12;
        p14[1] = G16;
        p14[2] = 270f;

        p15[0] = G2;
        p15[1] = 0f;
        p15[2] = 270f;

        p16[0] = G13;
        p16[1] = G16;
        p16[2] = 270f;

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(p1);
        connectors.add(p2);
        connectors.add(p3);
        connectors.add(p4);
        connectors.add(p5);
        connectors.add(p6);
        connectors.add(p7);
        connectors.add(p8);
        connectors.add(p9);
        connectors.add(p10);
        connectors.add(p11);
        connectors.add(p12);
        connectors.add(p13);
        connectors.add(p14);
        connectors.add(p15);
        connectors.add(p16);

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(fillPath, fillPath, maxbox, adjPoints, connectors);
    }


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
        float[] ctl = toCubicControlPoints(mouth_width_side, smile_amt_1st_top, half_width, smile_amt_2nd_by, mouth_pt, smile_amt_1st_top);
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
        path.lineTo(left, DiagonalPointCalculator.lineToAndSum(left, dx1, path, bottom, top, height - dx1));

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
            Path bandPath = circlePart;
            bandPath = drawEllipseCurve(PathUtil.getXCurve(ix, y, width, y + dx, false, false), bandPath);
            bandPath.lineTo(width, iy - dx);

            bandPath = drawEllipseCurve(PathUtil.getXCurve(width, iy - dx, ix, iy, false, false), bandPath);
            bandPath.lineTo(dx, iy);

            bandPath = drawEllipseCurve(PathUtil.getXCurve(dx, iy, 0, iy - dx, false, false), bandPath);
            bandPath.lineTo(0, y + dx);

            bandPath = drawEllipseCurve(PathUtil.getXCurve(0, y + dx, dx, y, false, false), bandPath);
            fillPaths.add(bandPath);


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
            float y = (float) PolarCoordinates.sineScaleOffset(Math.toRadians(start_angle), halfHeight, halfHeight);
            float x1 = (float) (Math.cos(Math.toRadians(start_angle + halfAngle)) * (adjWidth) + halfWidth);
            float y1 = (float) PolarCoordinates.sineScaleOffset(Math.toRadians(start_angle + halfAngle), adjHeight, halfHeight);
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

        PathInfo pathInfo = PathInfoBuilder.createPathInfo(fillPaths, fillPaths, handleList, textBox, connectors);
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



    /**
     * Treats right and bottom as width and height and offsets every point by left and top; the
     * single connector sits on the circle's left edge.
     */
    private static PathInfo sun(float left, float top, float right, float bottom, ArrayList<Float> adj, int h) {
        float w = right;
        float h1 = bottom;
        ArrayList<Path> fillPaths = new ArrayList<>();
        Path fillPath = new Path();
        // The adjust value is a fraction of the width; dx = r - del2 must stay positive or the
        // circle and its bounds invert.
        float del2 = adj.get(0) * w;
        float r = (float) (0.5 * w);
        float b = (float) (0.5 * h1);
        float dx = r - del2;
        // dy scales dx by the aspect ratio, so the centre stays an ellipse with the shape's
        // proportions.
        float dy = dx * h1 / w;
        float x1 = (float) ((r - (float) (0.9238 * dx)) * 0.75);
        float x2 = (float) ((r - (float) (0.3826 * dx)) * 0.75);
        float y1 = (float) ((b - (float) (0.9328 * dy)) * 0.75);
        float y2 = (float) ((b - (float) (0.3826 * dy)) * 0.75);
        float x6 = (float) (w * 0.03662);
        float x7 = x6 + x2;
        float x8 = x1 + x6;
        float y6 = (float) (h1 * 0.03662);
        float y7 = y1 + y6;
        float y8 = y6 + y2;
        float x5 = (float) (w * 0.125 + x2);
        float y5 = (float) (h1 * 0.125 + y2);

        // eight triangular rays around the centre
        fillPath.moveTo(left + w, top + b);
        fillPath.lineTo(left + (w - x1), top + (h1 - y5));
        fillPath.lineTo(left + (w - x1), top + y5);
        fillPath.close();
        fillPath.moveTo(left + (float) (w * 0.853), top + (float) (h1 * 0.1464));
        fillPath.lineTo(left + (w - x8), top + y8);
        fillPath.lineTo(left + (w - x7), top + y7);
        fillPath.close();
        fillPath.moveTo(left + r, top);
        fillPath.lineTo(left + (w - x5), top + y1);
        fillPath.lineTo(left + x5, top + y1);
        fillPath.close();
        fillPath.moveTo(left + (float) (w * 0.1464), top + (float) (h1 * 0.1464));
        fillPath.lineTo(left + x7, top + y7);
        fillPath.lineTo(left + x8, top + y8);
        fillPath.close();
        fillPath.moveTo(left, top + b);
        fillPath.lineTo(left + x1, top + y5);
        fillPath.lineTo(left + x1, top + (h1 - y5));
        fillPath.close();
        fillPath.moveTo(left + (float) (w * 0.1464), top + (float) (h1 * 0.853));
        fillPath.lineTo(left + x8, top + (h1 - y8));
        fillPath.lineTo(left + x7, top + (h1 - y7));
        fillPath.close();
        fillPath.moveTo(left + r, top + h1);
        PathUtils.addTriangle(fillPath, left + x5, top + (h1 - y1), left + (w - x5), top + (h1 - y1));
        fillPath.moveTo(left + (float) (w * 0.853), top + (float) (h1 * 0.853));
        PathUtils.addTriangle(fillPath, left + (w - x7), top + (h1 - y7), left + (w - x8), top + (h1 - y8));
        // Reaches the circle's rightmost point, since del2 + 2*dx = w - del2; the close keeps the
        // last ray from joining the circle.
        fillPath.moveTo(dx * 2f + (del2 + left), h1 / 2f + top);
        fillPath.close();

        // central circle
        RectF bounds = new RectF(left + r - dx, top + b - dy, left + r + dx, top + b + dy);
        // Four 90 degree arcs trace the full ellipse of radii dx and dy; with w = 100 and adj
        // 0.25, dx = 25, so the circle spans x 25 to 75.
        fillPath.arcTo(bounds, 0, 90);
        fillPath.arcTo(bounds, 90, 90);
        fillPath.arcTo(bounds, 180, 90);
        fillPath.arcTo(bounds, 270, 90);

        fillPaths.add(fillPath);
        float ceta1 = (float) Math.toRadians(225);
        float ceta2 = (float) Math.toRadians(45);
        // The text box is the rectangle inscribed between the ellipse points at 225 and 45
        // degrees.
        float[] ellpXSet = getEllipseCoordinates(ceta1, ceta2, dx, dy, r, b);
        float l = ellpXSet[0];
        float t = ellpXSet[1];
        float r2 = ellpXSet[2];
        float b2 = ellpXSet[3];
        RectF textBox = new RectF(l, t, r2, b2);
        ArrayList<PointF> connectorPoints = new ArrayList<>();
        PointF point = new PointF();
        point.x = left + del2;
        point.y = top + b;
        connectorPoints.add(point);
        ArrayList<Float[]> segmentsInfo = getRectConnectorPoints(w, h1, left, top);
        return PathInfoBuilder.createPathInfo(fillPaths, fillPaths, connectorPoints, textBox, segmentsInfo);
    }

    /**
     * One fill path covers the cell, while the strokes are kept as separate top, right and bottom
     * edges so each can be drawn on its own.
     */
    private static PathInfo tablecell(float left, float top, float right, float bottom, ArrayList<Float> adjVals, int h) {

        ArrayList<Path> fPaths = new ArrayList<>();
        ArrayList<Path> sPaths = new ArrayList<>();

        // fill path
        Path fpth = LinePathBuilder.createLine(left, top, right, top);
        PathUtils.addTriangle(fpth, right, bottom, left, bottom);
        // The fill path is split here, and the following line continues on the new path, which
        // then also joins the stroke list.
        fpth = PathSplitter.startNewPath(fPaths, fpth, left, top);
        fpth.lineTo(left, bottom);


        sPaths.add(fpth);
        // stroke paths
        Path spth1 = new Path();
        spth1.moveTo(left, top);
        spth1.lineTo(right, top);
        sPaths.add(spth1);

        Path spth2 = new Path();
        spth2.moveTo(right, top);
        spth2.lineTo(right, bottom);
        sPaths.add(spth2);

        Path spth3 = new Path();
        spth3.moveTo(right, bottom);
        spth3.lineTo(left, bottom);
        sPaths.add(spth3);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fPaths);
        pathInfo.setStrokePaths(sPaths);
        pathInfo.setTextBox(new RectF(left, top, right, bottom));
        return pathInfo;
    }


    /**
     * The adjust value maps 0.5 to 0 and 1 to 1, so at 0.5 the tip sits on the circle and at 1 it
     * reaches the bounding box corner.
     */
    private static PathInfo teardrop(float left, float top, float right, float bottom, ArrayList<Float> adjVals, int h) {
        float w = right;
        float h1 = bottom;

        ArrayList<Path> fillPaths = new ArrayList<>();
        Path fillPath = new Path();

        float size;
        size = adjVals.get(0);

        size = (float) (size - 0.5) * 2;

        // Three quarter arcs run from the right midpoint round to the top midpoint; the top-right
        // quarter is replaced by the two curves that form the tip.
        RectF r = new RectF(left, top, left + w, top + h1);
        fillPath.arcTo(r, 0, 90);
        fillPath.arcTo(r, 90, 90);
        fillPath.arcTo(r, 180, 90);


        float xr = w / 2f;
        float yr = h1 / 2f;

        // offset of the drop's tip from the centre, along the 45 degree diagonal
        float sqrt2 = (float) Math.sqrt(2);
        float ceta = (float) Math.toRadians(45);
        // Multiplying and dividing by w cancels, so xadj = xr * size; with w = 100 and adj 1, xadj
        // = 50 and the tip lands on the right edge.
        float xadj = (float) (Math.cos(ceta) * (sqrt2 * xr * (size * w) / w));
        float yadj = (float) (Math.sin(ceta) * (sqrt2 * yr * (size * h1) / h1));

        float midX = xr + xadj;
        // The tip moves up and right, so y is subtracted while x is added.
        float midY = yr - yadj;

        float tipX = left + midX;
        float tipY = top + midY;

        fillPath.cubicTo(left + xr, top, left + (float) ((xr + midX) * 0.5), top, tipX, tipY);
        fillPath.cubicTo(tipX, tipY, left + w, top + (float) ((yr + midY) * 0.5), left + w, top + yr);
        // The connector list comes from the appended path; a point above the tip at the top edge
        // is added after it.
        ArrayList<PointF> connectorPoints = PathListAppender.addPathToList(fillPaths, fillPath);

        PointF point = new PointF();
        point.x = tipX;
        point.y = top;
        connectorPoints.add(point);

        RectF textBox = getTextBox(xr, yr);
        ArrayList<Float[]> segmentsInfo = new ArrayList<>();
        segmentsInfo.add(new Float[]{w, yr, 0f});
        segmentsInfo.add(new Float[]{textBox.right, textBox.bottom, 90f});
        segmentsInfo.add(new Float[]{xr, h1, 90f});
        segmentsInfo.add(new Float[]{textBox.left, textBox.bottom, 90f});
        segmentsInfo.add(new Float[]{0f, yr, 180f});
        segmentsInfo.add(new Float[]{textBox.left, textBox.top, 270f});
        segmentsInfo.add(new Float[]{xr, 0f, 270f});
        // The last entry gives the tip's position, relative to the shape origin rather than left
        // and top.
        segmentsInfo.add(new Float[]{midX, midY, 270f});
        return PathInfoBuilder.createPathInfo(fillPaths, fillPaths, connectorPoints, textBox, segmentsInfo);
    }

    /**
     * The ten outer points lie on the ellipse at 36 degree steps, starting from the top; the inner
     * points use the adjust value as a radius fraction of the full width.
     */
    private static PathInfo ten_point_star(float left, float top, float right, float bottom, ArrayList<Float> adjVals, int h) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        Path fillPath = new Path();
        float size;
        size = adjVals.get(0);
        float w = right;
        float h1 = bottom;

        // outer vertices
        float r = (float) (w * 0.5), b = (float) (h1 * 0.5);
        float dx1 = r * 0.95106F, dx2 = r * 0.58779F;
        float x1 = r - dx1, x2 = r - dx2, x3 = dx2 + r, x4 = dx1 + r;
        float dy1 = b * 0.80902F, dy2 = b * 0.30902F;
        float y1 = b - dy1, y2 = b - dy2, y3 = b + dy2, y4 = dy1 + b;

        // inner vertices, scaled by the adjust value
        float adj_r = w * size, adj_b = size * h1;
        float idx1 = 0.80902F * adj_r, idx2 = 0.30902F * adj_r;
        float idy1 = 0.95106F * adj_b, idy2 = 0.58779F * adj_b;
        float ix1 = r - adj_r, ix2 = r - idx1, ix3 = r - idx2, ix4 = r + idx2, ix5 = idx1 + r, ix6 = r + adj_r;
        float iy1 = b - idy1, iy2 = b - idy2, iy3 = idy2 + b, iy4 = idy1 + b;
        // The single handle sits on the top inner radius, directly above the centre.
        float handleY = b - adj_b;

        fillPath.moveTo(left + x1, top + y2);
        fillPath.lineTo(left + ix2, top + iy2);
        fillPath.lineTo(left + x2, top + y1);
        fillPath.lineTo(left + ix3, top + iy1);
        fillPath.lineTo(left + r, top);
        fillPath.lineTo(left + ix4, top + iy1);
        fillPath.lineTo(left + x3, top + y1);
        fillPath.lineTo(left + ix5, top + iy2);
        fillPath.lineTo(left + x4, top + y2);
        fillPath.lineTo(left + ix6, top + b);
        fillPath.lineTo(left + x4, top + y3);
        fillPath.lineTo(left + ix5, top + iy3);
        fillPath.lineTo(left + x3, top + y4);
        fillPath.lineTo(left + ix4, top + iy4);
        fillPath.lineTo(left + r, top + h1);
        fillPath.lineTo(left + ix3, top + iy4);
        fillPath.lineTo(left + x2, top + y4);
        fillPath.lineTo(left + ix2, top + iy3);
        fillPath.lineTo(left + x1, top + y3);
        fillPath.lineTo(left + ix1, top + b);
        fillPath.close();
        fillPaths.add(fillPath);
        ArrayList<PointF> handleXYs = new ArrayList<>();
        PointF pointF = new PointF();
        pointF.x = left + r;
        pointF.y = top + handleY;
        handleXYs.add(pointF);

        // The text box spans the inner vertices, unoffset by left and top.
        RectF textBox = new RectF(ix2, iy2, ix5, iy3);
        ArrayList<Float[]> segmentsInfo = new ArrayList<>();
        segmentsInfo.add(new Float[]{x4, y2, 0f});
        segmentsInfo.add(new Float[]{x4, y3, 0f});
        segmentsInfo.add(new Float[]{x3, y4, 90f});
        segmentsInfo.add(new Float[]{r, h1, 90f});
        segmentsInfo.add(new Float[]{x2, y4, 90f});
        segmentsInfo.add(new Float[]{x1, y3, 180f});
        segmentsInfo.add(new Float[]{x1, y2, 180f});
        segmentsInfo.add(new Float[]{x2, y1, 270f});
        segmentsInfo.add(new Float[]{r, 0f, 270f});
        segmentsInfo.add(new Float[]{x3, y1, 270f});
        return PathInfoWithHandlesFactory.createPathInfoWithHandles(fillPaths, fillPaths, textBox, handleXYs, segmentsInfo);
    }


    /**
     * The cap width is a fixed fraction of the width, so the adjust value is not read.
     */
    private static PathInfo terminator(float left, float top, float right, float bottom, ArrayList<Float> adjVals, int h) {
        ArrayList<Path> fillPaths = new ArrayList<>();
        Path fillPath = new Path();
        float w = right;
        float h1 = bottom;
        float size = (float) (w * 0.16087963);

        fillPath.moveTo(left + size, top);
        // This equals w - size, where the right cap begins.
        fillPath.lineTo(left + (float) (w * 0.83912037), top);
        RectF r = new RectF(left + right - (size * 2), top, left + right, top + h1);
        // Each cap is a half ellipse, size wide on each side and the full height tall, drawn
        // clockwise from top to bottom on the right, then bottom to top on the left.
        fillPath.arcTo(r, 270, 180);
        fillPath.lineTo(left + size, top + bottom);
        RectF r2 = new RectF(left, top, left + (size * 2), top + h1);
        fillPath.arcTo(r2, 90, 180);
        fillPaths.add(fillPath);

        RectF textBox = new RectF(0.04712963F * w, 0.14643519F * h1, 0.95287037F * w, 0.8535648F * h1);
        ArrayList<Float[]> connectSegs = getRectConnectorPoints(w, h1, left, top);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, fillPaths, textBox, connectSegs);
    }



    /**
     * Builds a 32-point star inside the box: 32 outer tips on the bounding ellipse, one every
     * 11.25 degrees, alternating with 32 inner points on a smaller ellipse. adj1 sets the inner
     * radius as a fraction of width and height, so adjs must hold at least one value.
     */
    private static PathInfo thirty_two_point_star(float left, float top, float width, float height, ArrayList<Float> adjs, int type){
        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();
        float adj1 = adjs.get(0);

        // For example, a 200 x 100 box gives halfWidth 100 and halfHeight 50. The star is centred
        // on that point relative to the box.
        float halfWidth = (float) (width * 0.5);
        float halfHeight = (float) (height * 0.5);

        float angle45 = (float) Math.toRadians(45.0);

        // outer tips, every 11.25 degrees
        float halfWidth_cos22pt5 = halfWidth * 0.92388f;
        float halfWidth_cos33pt75 = halfWidth * 0.83147f;
        float halfWidth_cos11pt25 = halfWidth * 0.98079f;
        float halfWidth_cos45 = (float) (halfWidth * Math.cos(angle45));
        float halfWidth_sin22pt5 = halfWidth * 0.38268f;
        float halfWidth_sin11pt25 = halfWidth * 0.19509f;
        float halfHeight_cos11pt25 = 0.98079f * halfHeight;
        float halfHeight_cos22pt5 = 0.92388f * halfHeight;
        float halfHeight_cos33pt75 = 0.83147f * halfHeight;
        float halfWidth_sin33pt75 = halfWidth * 0.55557f;
        float halfHeight_sin45 = (float) (Math.sin(angle45) * halfHeight);
        float halfHeight_sin33pt75 = halfHeight * 0.55557f;
        float halfHeight_sin22pt5 = 0.38268f * halfHeight;
        float halfHeight_sin11pt25 = 0.19509f * halfHeight;

        // Tip offsets are relative to the box, not the page. A negative suffix means left of or
        // above the centre, a positive one means right of or below it. With halfWidth 100, x_7 is
        // about 1.92 and x7 is about 198.08.
        float x_7=halfWidth-halfWidth_cos11pt25,x_6=halfWidth-halfWidth_cos22pt5,x_5=halfWidth-halfWidth_cos33pt75;
        float x_4=halfWidth-halfWidth_cos45,x_3=halfWidth-halfWidth_sin33pt75,x_2=halfWidth-halfWidth_sin22pt5,x_1=halfWidth-halfWidth_sin11pt25;
        float x1=halfWidth+halfWidth_sin11pt25,x2=halfWidth+halfWidth_sin22pt5,x3=halfWidth+halfWidth_sin33pt75,x4=halfWidth_cos45+halfWidth,x5=halfWidth+halfWidth_cos33pt75,x6=halfWidth_cos22pt5+halfWidth,x7=halfWidth+halfWidth_cos11pt25;
        float y_7=halfHeight-halfHeight_cos11pt25,y_6=halfHeight-halfHeight_cos22pt5,y_5=halfHeight-halfHeight_cos33pt75;
        float y_4=halfHeight-halfHeight_sin45,y_3=halfHeight-halfHeight_sin33pt75,y_2=halfHeight-halfHeight_sin22pt5,y_1=halfHeight-halfHeight_sin11pt25;
        float y1=halfHeight+halfHeight_sin11pt25,y2=halfHeight+halfHeight_sin22pt5,y3=halfHeight_sin33pt75+halfHeight,y4=halfHeight_sin45+halfHeight,y5=halfHeight+halfHeight_cos33pt75,y6=halfHeight_cos22pt5+halfHeight,y7=halfHeight+halfHeight_cos11pt25;

        // The inner radius is adj1 times the full width and height. With adj1 0.375 and a 200 x
        // 100 box, that is 75 x 37.5, so the inner points stay inside the outer ellipse only while
        // adj1 is below 0.5.
        float adj11_3pt75=width*adj1,adj22pt5_3pt75=adj1*height;

        // inner points, between the tips
        float innerW1=adj11_3pt75*0.99518f,innerW2=adj11_3pt75*0.95694f,innerW3=adj11_3pt75*0.88192f,innerW4=adj11_3pt75*0.77301f;
        // These factors place the inner points at the half-steps between tips, 5.625 degrees off
        // each tip direction. innerW1 lies closest to the horizontal axis and innerW8 closest to
        // the vertical one.
        float innerW5=adj11_3pt75*0.63439f,innerW6=adj11_3pt75*0.4714f,innerW7=adj11_3pt75*0.29028f,innerW8=adj11_3pt75*0.09802f;
        float innerH1=0.99518f*adj22pt5_3pt75,innerH2=0.95694f*adj22pt5_3pt75,innerH3=0.88192f*adj22pt5_3pt75,innerH4=0.77301f*adj22pt5_3pt75;
        float innerH5=0.63439f*adj22pt5_3pt75,innerH6=0.4714f*adj22pt5_3pt75,innerH7=0.29028f*adj22pt5_3pt75,innerH8=0.09802f*adj22pt5_3pt75;

        float ix_8=halfWidth-innerW1,ix_7=halfWidth-innerW2,ix_6=halfWidth-innerW3,ix_5=halfWidth-innerW4;
        float ix_4=halfWidth-innerW5,ix_3=halfWidth-innerW6,ix_2=halfWidth-innerW7,ix_1=halfWidth-innerW8;
        float ix1=halfWidth+innerW8,ix2=halfWidth+innerW7,ix3=halfWidth+innerW6,ix4=halfWidth+innerW5;
        float ix5=halfWidth+innerW4,ix6=halfWidth+innerW3,ix7=halfWidth+innerW2,ix8=halfWidth+innerW1;
        float iy_8=halfHeight-innerH1,iy_7=halfHeight-innerH2,iy_6=halfHeight-innerH3,iy_5=halfHeight-innerH4;
        float iy_4=halfHeight-innerH5,iy_3=halfHeight-innerH6,iy_2=halfHeight-innerH7,iy_1=halfHeight-innerH8;
        float iy1=halfHeight+innerH8,iy2=halfHeight+innerH7,iy3=halfHeight+innerH6,iy4=halfHeight+innerH5;
        float iy5=halfHeight+innerH4,iy6=halfHeight+innerH3,iy7=halfHeight+innerH2,iy8=halfHeight+innerH1;

        // This is the top of the inner ellipse. The centre connector sits there, at the adjustment
        // handle position.
        float adjY=halfHeight-adj22pt5_3pt75;
        float midY=top+halfHeight;

        // The outline starts at the left-most tip and runs clockwise through the top, right and
        // bottom. Each outer tip is followed by an inner point, so the order of these calls fixes
        // the star's shape.
        path.moveTo(left,midY);
        path.lineTo(left+ix_8, top+iy_1);
        path.lineTo(left+x_7, top+y_1);
        path.lineTo(left+ix_7, top+iy_2);
        path.lineTo(left+x_6, top+y_2);
        path.lineTo(left+ix_6, top+iy_3);
        path.lineTo(left+x_5, top+y_3);
        path.lineTo(left+ix_5, top+iy_4);
        path.lineTo(left+x_4, top+y_4);
        path.lineTo(left+ix_4, top+iy_5);
        path.lineTo(left+x_3, top+y_5);
        path.lineTo(left+ix_3, top+iy_6);
        path.lineTo(left+x_2, top+y_6);
        path.lineTo(left+ix_2, top+iy_7);
        path.lineTo(left+x_1, top+y_7);
        path.lineTo(left+ix_1, top+iy_8);
        path.lineTo(left+halfWidth, top);
        path.lineTo(left+ix1, top+iy_8);
        path.lineTo(left+x1, top+y_7);
        path.lineTo(left+ix2, top+iy_7);
        path.lineTo(left+x2, top+y_6);
        path.lineTo(left+ix3, top+iy_6);
        path.lineTo(left+x3, top+y_5);
        path.lineTo(left+ix4, top+iy_5);
        path.lineTo(left+x4, top+y_4);
        path.lineTo(left+ix5, top+iy_4);
        path.lineTo(left+x5, top+y_3);
        path.lineTo(left+ix6, top+iy_3);
        path.lineTo(left+x6, top+y_2);
        path.lineTo(left+ix7, top+iy_2);
        path.lineTo(left+x7, top+y_1);
        path.lineTo(left+ix8, top+iy_1);
        // This reaches the right-most tip and returns the y used for the next inner point. The two
        // closing points reuse that same y, so it must be computed before the bottom half is
        // drawn.
        float rightY = DiagonalPointCalculator.lineToAndSum(left, width, path, midY, top, iy1);
        path.lineTo(left+ix8, rightY);
        path.lineTo(left+x7, top+y1);
        path.lineTo(left+ix7, top+iy2);
        path.lineTo(left+x6, top+y2);
        path.lineTo(left+ix6, top+iy3);
        path.lineTo(left+x5, top+y3);
        path.lineTo(left+ix5, top+iy4);
        path.lineTo(left+x4, top+y4);
        path.lineTo(left+ix4, top+iy5);
        path.lineTo(left+x3, top+y5);
        path.lineTo(left+ix3, top+iy6);
        path.lineTo(left+x2, top+y6);
        path.lineTo(left+ix2, top+iy7);
        path.lineTo(left+x1, top+y7);
        path.lineTo(left+ix1, top+iy8);
        path.lineTo(left+halfWidth, top+height);
        path.lineTo(left+ix_1, top+iy8);
        path.lineTo(left+x_1, top+y7);
        path.lineTo(left+ix_2, top+iy7);
        path.lineTo(left+x_2, top+y6);
        path.lineTo(left+ix_3, top+iy6);
        path.lineTo(left+x_3, top+y5);
        path.lineTo(left+ix_4, top+iy5);
        path.lineTo(left+x_4, top+y4);
        path.lineTo(left+ix_5, top+iy4);
        path.lineTo(left+x_5, top+y3);
        path.lineTo(left+ix_6, top+iy3);
        path.lineTo(left+x_6, top+y2);
        path.lineTo(left+ix_7, top+iy2);
        PathUtils.addTriangle(path, left+x_7, top+y1, left+ix_8, rightY);

        // The path becomes the single fill path. The returned list is where the handle points are
        // gathered.
        ArrayList<PointF> connectorPoints = PathListAppender.addPathToList(fillPaths, path);
        PointF center = new PointF();
        center.x = left+halfWidth;
        center.y = top+adjY;
        connectorPoints.add(center);

        // The text box is the rectangle inscribed in the inner ellipse at 45 degrees. With a 75 x
        // 37.5 inner radius it is about 106 x 53, centred in the box.
        double textAngle = (float) Math.toRadians(45.0);
        float textHalfWidth = (float) (Math.cos(textAngle) * adj11_3pt75);
        float textHalfHeight = (float) (Math.sin(textAngle) * adj22pt5_3pt75);
        RectF helper = new RectF(halfWidth-textHalfWidth, halfHeight-textHalfHeight, halfWidth+textHalfWidth, halfHeight+textHalfHeight);
        return PathInfoWithHandlesFactory.createPathInfoWithHandles(fillPaths, fillPaths,helper,connectorPoints,getRectConnectorPoints(width, height, left, top));
    }





    /**
     * Builds tick marks only; the path has no fill area. When adjs is given, adjs.get(0) and
     * adjs.get(1) are the start and end angles in radians, so at least two values are needed, and
     * ticks follow an ellipse. When adjs is empty, a straight vertical scale is drawn instead.
     */
    private static PathInfo timer_scale(float left, float top, float width, float height, ArrayList<Float> adjs, int type){

        ArrayList<Path> fillPaths = new ArrayList<>();

        Path path = new Path();


        if(adjs.size()!=0)
        {
            float halfWidth=0.5f*width;
            float halfHeight=0.5f*height;
            // A minor tick runs from the rim inward to 90 percent of the radius. A major tick runs
            // to 80 percent, so it is twice as long.
            float r2outer=0.9f*halfWidth;
            float r2Minor=.9f*halfHeight;
            float r2major=0.8f*halfWidth;
            float r1major=0.8f*halfHeight;

            float angleFrom=adjs.get(0);
            double angleFromInDegrees=Math.toDegrees(angleFrom);
            // Both angles are floored to whole degrees so that the modulo-30 test can match
            // exactly. Stepping 6 degrees from a start that is not a multiple of 6 may never hit a
            // multiple of 30, so then no major ticks appear.
            angleFromInDegrees=Math.floor(angleFromInDegrees);
            float angleTo=adjs.get(1);

            double angleToInDegrees=Math.toDegrees(angleTo);
            angleToInDegrees=Math.floor(angleToInDegrees);

            // a tick every 6 degrees, a longer one every 30 degrees
            while (angleFromInDegrees<=angleToInDegrees)
            {
                float angleInRadians= (float) Math.toRadians(angleFromInDegrees);
                float [] arr1 = getEllipseCoordinates(angleInRadians, 0, halfWidth, halfHeight, halfWidth, halfHeight);
                float[] arr2;
                if(angleFromInDegrees%30==0)
                {
                    arr2 = getEllipseCoordinates(angleInRadians, 0, r2major, r1major, halfWidth, halfHeight);
                }
                else
                {
                    arr2 = getEllipseCoordinates(angleInRadians, 0, r2outer, r2Minor, halfWidth, halfHeight);
                }

                path.moveTo(arr1[0],arr1[1]);
                path.lineTo(arr2[0],arr2[1]);
                angleFromInDegrees+=6 ;
            }
        }
        else
        {
            // The fallback scale has 21 lines, from 0 to 100 in steps of 5. Lines at multiples of
            // 10 span the full width; the others span three quarters. Unlike the elliptic branch,
            // these ignore left and top, as do the connectors and text box below.
            float angle=0;

            while (angle<=100)
            {
                float y = angle / 100 * height;

                float x1=0,x2=0,y1=y,y2=y;
                if(angle%10==0)
                {
                    x2= width;
                }
                else
                {
                    x2=0.75f*width;
                }
               path.moveTo(x1,y1);
                path.lineTo(x2,y2);
                angle+=5 ;
            }

        }

        fillPaths.add(path);

        ArrayList<Float[]> connectionPoints = getRectConnectorPoints(width,height, 0, 0);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(fillPaths, fillPaths,new RectF(0, 0, width, height), connectionPoints);
    }

    /**
     * Converts a quadratic curve (start, control, end) into the two control points of the matching cubic curve.
     */
    private static float[] toCubicControlPoints(float startX, float startY, float controlX, float controlY, float endX, float endY) {

        // Degree elevation: each cubic control point is one third of its end point plus two thirds
        // of the quadratic control point. For example, start (0,0), control (3,3) and end (6,0)
        // give (2,2) and (4,2).
        float twoThirdsControlX = controlX * 0.6666667f;
        float c0x = startX * 0.3333333f + twoThirdsControlX;
        float twoThirdsControlY = controlY * 0.6666667f;
        float c0y = startY * 0.3333333f + twoThirdsControlY;
        float c1x = endX * 0.3333333f + twoThirdsControlX;
        float c1y = endY * 0.3333333f + twoThirdsControlY;

        return new float[]{c0x, c0y, c1x, c1y};
    }

    /**
     * The fill is a vertical band from 20 to 80 percent of the width, with a notch cut up into the
     * bottom edge. That notch reaches to 80 percent of the height at the centre. Coordinates are
     * relative to the box, but the connectors are offset by left and top.
     */
    private static PathInfo top_banner(float left, float top, float width, float height, ArrayList<Float> adjs, int type) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();
        RectF textBox ;


        float neckHeight = 0.8f;
        float neckWidth = 0.2f;

        float scaledHeight = height * neckHeight;
        float scaledWidth = width * neckWidth;

        // The stroke bar's thickness is 5 percent of the shorter side. The text box starts below
        // it.
        float strokeWidth = Math.min(width, height) * 0.05f;

        Path fillPath = LinePathBuilder.createLine(scaledWidth, 0.0f, scaledWidth, height);
        fillPath.lineTo(width * 0.5f, scaledHeight);
        fillPath.lineTo(width - scaledWidth, height);
        fillPath.lineTo(width - scaledWidth, 0.0f);
        fillPath.close();
        Path strokePath = PathSplitter.startNewPath(fillPaths, fillPath, 0.0f, strokeWidth);
        strokePath.lineTo(width, strokeWidth);

        strokePaths.add(strokePath);
        textBox = new RectF(scaledWidth, strokeWidth, width - scaledWidth, scaledHeight);
        ArrayList<Float[]> conn= getRectConnectorPoints(width, height, left, top);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(strokePaths);
        pathInfo.setTextBox(textBox);
        pathInfo.setConnectors(conn);


        return pathInfo;
    }


    /**
     * Builds a trapezoid whose top edge is inset by topInset on each side and whose bottom spans
     * the full width. adjs holds Float values and is read unchecked, so any other element type
     * fails at the cast.
     */
    private static PathInfo trapezoid(float left, float top, float width, float height, ArrayList adjs, int type) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();

        Float[] firstEllipseInfo = new Float[3];
        Float[] secondEllipseInfo = new Float[3];

        float adj1 = (Float) adjs.get(0);
        float topInset=getCoordinates(adj1, width, height, 0.5f, 'x');
        float currentX,currentY;
        currentX=left+topInset;
        currentY=top;
        path.moveTo(currentX,currentY);

        // This returns the x of the top-right corner. The following line drops straight down from
        // that x to the bottom, so the two right corners share that x value.
        currentX=DiagonalPointCalculator.lineToAndSum(left, width-topInset, path, top, left, width);
        currentY=top+height;
        path.lineTo(currentX,currentY);


        currentX=left;
        currentY=top+height;
        path.lineTo( currentX, currentY);

        path.close();

        ArrayList<PointF> connectorPoints = PathListAppender.addPathToList(fillPaths, path);

        PointF center = new PointF();
        // The adjustment handle sits on the top-left corner of the top edge.
        center.x = left+topInset;
        center.y = top;
        connectorPoints.add(center);

        RectF helper = new RectF();
        float adj1_3p = 1.0f*width/3.0f;
        // dFactor rescales adj1 against half the width, so the text inset is a third of the width
        // times adj1 divided by 0.5. For example, adj1 0.25 on width 300 gives an inset of 50.
        float dFactor=(float) (adj1*width/(width*0.5));
        adj1_3p= adj1_3p*dFactor;
        float x = width * (0.5f);
        float y = height * (0.5f);
        float xRadius = topInset * (0.5f);
        helper.set(adj1_3p, adj1_3p, width-adj1_3p, height);

        // Each entry is x, y and an outward angle in degrees: top middle at 270, middle of the
        // left slope at 180, bottom middle at 90, and middle of the right slope at 0.
        ArrayList<Float[]> arcEllipsePoints = new ArrayList<Float[]>();
        firstEllipseInfo[0] = x;
        firstEllipseInfo[1] = 0f;
        firstEllipseInfo[2] = 270f;
        arcEllipsePoints.add(firstEllipseInfo);
        secondEllipseInfo[0] = xRadius;
        secondEllipseInfo[1] = y;
        secondEllipseInfo[2] = 180f;
        arcEllipsePoints.add(secondEllipseInfo);
        arcEllipsePoints.add(new Float[]{x, height, 90f});
        Float[] secondEllipseInfo1 = new Float[3];
        secondEllipseInfo1[0] = width-xRadius;
        secondEllipseInfo1[1] = y;
        secondEllipseInfo1[2] = 0f;
        arcEllipsePoints.add(secondEllipseInfo1);


        return PathInfoBuilder.createPathInfo(fillPaths, fillPaths, connectorPoints, helper, arcEllipsePoints);
    }

    /**
     * Builds a 12-point star: tips every 30 degrees on the bounding ellipse, with inner points at
     * 15, 45 and 75 degrees on a smaller ellipse. adj1 scales that inner ellipse by the full width
     * and height, and adjs needs at least one value.
     */
    private static PathInfo twelve_point_star(float left, float top, float width, float height, ArrayList<Float> adjs, int type){
        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();
        float adj1 = adjs.get(0);

        Float[] firstEllipseInfo = new Float[3];
        Float[] secondEllipseInfo = new Float[3];
        Float[] thirdEllipseInfo = new Float[3];
        Float[] fourthEllipseInfo = new Float[3];
        Float[] fifthEllipseInfo = new Float[3];
        Float[] sixthEllipseInfo = new Float[3];
        Float[] seventhEllipseInfo = new Float[3];
        Float[] eighthEllipseInfo = new Float[3];
        Float[] ninthEllipseInfo = new Float[3];
        Float[] tenthEllipseInfo = new Float[3];

        float halfWidth = (float) (0.5 * width);
        float halfHeight = (float) (0.5 * height);

        float angle30 = (float) Math.toRadians(30);
        float angle60 = (float) Math.toRadians(60);
        float halfWidth_cos_30 = (float) (Math.cos(angle30) * halfWidth);
        float halfHeight_sin_60 = (float) (Math.sin(angle60) * halfHeight);
        float x_cos_30 = halfWidth - halfWidth_cos_30;
        float y_sin_60_inv = halfHeight + halfHeight_sin_60;

        float adj11_h = adj1 * height;

        float threeQuarterWidth = (float) (0.75 * width);
        float x_cos_30_inv = halfWidth + halfWidth_cos_30;
        float angle15 = (float) Math.toRadians(15);
        float angle45 = (float) Math.toRadians(45);
        float y_sin_60 = halfHeight - halfHeight_sin_60;
        float angle75 = (float) Math.toRadians(75);
        float threeQuarterHeight = (float) (0.75 * height);

        double adjWidth = width * adj1;
        float adj_halfW_cos_15 = (float) (Math.cos(angle15) * adjWidth);
        float adj_halfW_cos_45 = (float) (Math.cos(angle45) * adjWidth);
        float adj_halfW_cos_75 = (float) (Math.cos(angle75) * adjWidth);

        float adj_halfH_sin_75 = (float) (Math.sin(angle75) * adj11_h);
        float adj_halfH_sin_45 = (float) (Math.sin(angle45) * adj11_h);
        float adj_halfH_sin_15 = (float) (Math.sin(angle15) * adj11_h);

        float adj_x_cos_45 = halfWidth - adj_halfW_cos_45;
        float adj_x_cos_75 = halfWidth - adj_halfW_cos_75;
        float adj_x_cos_45_inv= halfWidth + adj_halfW_cos_45;
        float adj_x_cos_15_inv=halfWidth + adj_halfW_cos_15;
        float adj_y_sin_75 = halfHeight - adj_halfH_sin_75;
        float adj_y_sin_45 = halfHeight - adj_halfH_sin_45;
        float adj_y_sin_15_inv = halfHeight + adj_halfH_sin_15;
        float adj_x_cos_75_inv = adj_halfW_cos_75 + halfWidth;
        float adj_y_sin_45_inv = halfHeight + adj_halfH_sin_45;
        float adj_y_sin_75_inv = halfHeight + adj_halfH_sin_75;
        float adj_y_h = halfHeight - adj11_h;
        float quarterHeight = (float) (0.25 * height);
        float quarterWidth = (float) (0.25 * width);

        float midY = top + halfHeight;
        float x1 = left + (halfWidth - adj_halfW_cos_15), y1 = top + (halfHeight - adj_halfH_sin_15);
        // Tips at 30 and 60 degrees use the exact quarter lines, since cos 60 is 0.5. For example,
        // x4 is one quarter of the width from the left.
        float x2 = left + x_cos_30, y2 = top + quarterHeight;
        float x3 = left + adj_x_cos_45, y3 = top + adj_y_sin_45;
        float x4 = left + quarterWidth, y4 = top + y_sin_60;
        float x5 = left + adj_x_cos_75, y5 = top + adj_y_sin_75;
        float x6 = left + halfWidth;
        float x7 = left + adj_x_cos_75_inv;
        float x8 = left + threeQuarterWidth;
        float x9 = left + adj_x_cos_45_inv;
        float x10 = left + x_cos_30_inv;
        float x11 = left + adj_x_cos_15_inv;

        path.moveTo(left, midY);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.lineTo(x5, y5);
        path.lineTo(x6, top);
        path.lineTo(x7, y5);
        path.lineTo(x8, y4);
        path.lineTo(x9, y3);
        path.lineTo(x10, y2);
        path.lineTo(x11, y1);
        // This reaches the right-most tip and returns the y reused for the inner point below it
        // and for the final closing point.
        float rightY = DiagonalPointCalculator.lineToAndSum(left, width, path, midY, top, adj_y_sin_15_inv);
        path.lineTo(x11, rightY);
        float y6 = top + threeQuarterHeight;
        path.lineTo(x10, y6);
        float y7 = top + adj_y_sin_45_inv;
        path.lineTo(x9, y7);
        float y8 = top + y_sin_60_inv;
        path.lineTo(x8, y8);
        float y9 = top + adj_y_sin_75_inv;
        path.lineTo(x7, y9);
        path.lineTo(x6, top + height);
        path.lineTo(x5, y9);
        path.lineTo(x4, y8);
        path.lineTo(x3, y7);

        // This closes the outline through the last tip and the last inner point. Both reuse
        // rightY, so the star stays symmetric about its horizontal axis.
        PathUtils.addTriangle(path, x2, y6, x1, rightY);
        ArrayList<PointF> connectorPoints = PathListAppender.addPathToList(fillPaths, path);

        PointF center = new PointF();
        center.x = x6;
        center.y = top + adj_y_h;
        connectorPoints.add(center);

        // The text box is the rectangle inscribed in the inner ellipse at the 45-degree inner
        // points, so it shrinks as adj1 shrinks.
        RectF helper = new RectF(adj_x_cos_45, adj_y_sin_45, adj_x_cos_45_inv, adj_y_sin_45_inv);

        // Each entry is x, y and an outward angle in degrees for a tip, relative to the box. They
        // run clockwise from the tip at 30 degrees above the right, with outward angles of 0 for
        // right-side tips, 90 for bottom, 180 for left and 270 for top.
        ArrayList<Float[]> arcEllipsePoints = new ArrayList<Float[]>();
        firstEllipseInfo[0] = x_cos_30_inv;
        firstEllipseInfo[1] = quarterHeight;
        firstEllipseInfo[2] = 0f;
        arcEllipsePoints.add(firstEllipseInfo);
        arcEllipsePoints.add(new Float[]{width, halfHeight, 0f});
        secondEllipseInfo[0] = x_cos_30_inv;
        secondEllipseInfo[1] = threeQuarterHeight;
        secondEllipseInfo[2] = 0f;
        arcEllipsePoints.add(secondEllipseInfo);
        thirdEllipseInfo[0] = threeQuarterWidth;
        thirdEllipseInfo[1] = y_sin_60_inv;
        thirdEllipseInfo[2] = 90f;
        arcEllipsePoints.add(thirdEllipseInfo);
        fourthEllipseInfo[0] = halfWidth;
        fourthEllipseInfo[1] = height;
        fourthEllipseInfo[2] = 90f;
        arcEllipsePoints.add(fourthEllipseInfo);
        fifthEllipseInfo[0] = quarterWidth;
        fifthEllipseInfo[1] = y_sin_60_inv;
        fifthEllipseInfo[2] = 90f;
        arcEllipsePoints.add(fifthEllipseInfo);
        sixthEllipseInfo[0] = x_cos_30;
        sixthEllipseInfo[1] = threeQuarterHeight;
        sixthEllipseInfo[2] = 180f;
        arcEllipsePoints.add(sixthEllipseInfo);
        arcEllipsePoints.add(new Float[]{0f, halfHeight, 180f});
        seventhEllipseInfo[0] = x_cos_30;
        seventhEllipseInfo[1] = quarterHeight;
        seventhEllipseInfo[2] = 180f;
        arcEllipsePoints.add(seventhEllipseInfo);
        eighthEllipseInfo[0] = quarterWidth;
        eighthEllipseInfo[1] = y_sin_60;
        eighthEllipseInfo[2] = 270f;
        arcEllipsePoints.add(eighthEllipseInfo);
        ninthEllipseInfo[0] = halfWidth;
        ninthEllipseInfo[1] = 0f;
        ninthEllipseInfo[2] = 270f;
        arcEllipsePoints.add(ninthEllipseInfo);
        tenthEllipseInfo[0] = threeQuarterWidth;
        tenthEllipseInfo[1] = y_sin_60;
        tenthEllipseInfo[2] = 270f;
        arcEllipsePoints.add(tenthEllipseInfo);

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(fillPaths, fillPaths,helper,connectorPoints,arcEllipsePoints);

    }



    /**
     * Draws 24 outer tips on the ellipse inscribed in the bounds, alternating with 24 inner points
     * on an ellipse whose radii are adjustmentValues.get(0) times width and height. With
     * adjustment 0.375 and a 100x100 box the inner radius is 37.5 and the outer radius is 50.
     */
    private static PathInfo twenty_four_point_star(float left, float top, float width, float height, ArrayList<Float> adjustmentValues, int alert) {
        ArrayList<Path> paths = new ArrayList<>();
        Path path = new Path();

        float adjustmentFactor = adjustmentValues.get(0);

        float halfWidth = (float) (0.5 * width);
        float halfHeight = (float) (0.5 * height);

        // Trigonometric calculations for the twenty-four-point star's outer points.
        float cosineOf15 = (float) (Math.cos((float) Math.toRadians(15)) * halfWidth);
        float cosineOf30 = (float) (Math.cos((float) Math.toRadians(30)) * halfWidth);
        float cosineOf45 = (float) (Math.cos((float) Math.toRadians(45)) * halfWidth);
        float cosineOf75 = (float) (Math.cos((float) Math.toRadians(75)) * halfWidth);

        float sineOf75 = (float) (Math.sin((float) Math.toRadians(75)) * halfHeight);
        float sineOf60 = (float) (Math.sin((float) Math.toRadians(60)) * halfHeight);
        float sineOf45 = (float) (Math.sin((float) Math.toRadians(45)) * halfHeight);
        float sineOf15 = (float) (Math.sin((float) Math.toRadians(15)) * halfHeight);

        // Outer tips sit every 15 degrees. Each x offset is halfWidth minus or plus radius times
        // the cosine, so 0 lands on the left edge and width on the right edge.
        float leftOfWidthFromXAxis = halfWidth - cosineOf15;
        float leftOfHalfWidthFromXAxis = halfWidth - cosineOf30;
        float leftOfQuarterWidthFromXAxis = halfWidth - cosineOf45;
        // width * 0.25 is cos(60) times halfWidth written out directly, which makes this the 60
        // degree tip.
        float leftOfThreeQuartersWidthFromXAxis = halfWidth - (float) (width * 0.25);
        float leftOfFullWidthFromXAxis = halfWidth - cosineOf75;

        float rightOfFullWidthFromXAxis = halfWidth + cosineOf75;
        float rightOfThreeQuartersWidthFromXAxis = halfWidth + (float) (width * 0.25);
        float rightOfQuarterWidthFromXAxis = halfWidth + cosineOf45;
        float rightOfHalfWidthFromXAxis = halfWidth + cosineOf30;
        float rightOfWidthFromXAxis = halfWidth + cosineOf15;

        float topOfFullHeightFromYAxis = halfHeight - sineOf75;
        float topOfStartThreeQuartersHeightFromYAxis = halfHeight - sineOf60;
        float topOfQuarterHeightFromYAxis = halfHeight - sineOf45;
        // height * 0.25 is sin(30) times halfHeight, which makes this the 30 degree tip.
        float topOfThreeQuartersHeightFromYAxis = halfHeight - (float) (height * 0.25);
        float topOfHeightFromYAxis = halfHeight - sineOf15;

        float bottomOfHeightFromYAxis = halfHeight + sineOf15;
        float bottomOfThreeQuartersHeightFromYAxis = halfHeight + (float) (height * 0.25);
        float bottomOfQuarterHeightFromYAxis = halfHeight + sineOf45;
        float bottomOfStartThreeQuartersHeightFromYAxis = halfHeight + sineOf60;
        float bottomOfFullHeightFromYAxis = halfHeight + sineOf75;

        // Trigonometric calculations for the twenty-four-point star's inner points, scaled by the adjustment.
        float internalRadiusPlusWidth = adjustmentFactor * width;
        float internalRadiusPlusHeight = adjustmentFactor * height;

        // These multipliers are the cosines of the inner points, which lie halfway between tips at
        // 7.5, 22.5, 37.5, 52.5, 67.5 and 82.5 degrees. The "Of75" to "Of0" suffixes name the
        // nearest tip, not the exact angle.
        float internalRadiusPlusCosineOf75 = 0.99144F * internalRadiusPlusWidth;
        float internalRadiusPlusCosineOf60 = 0.92388F * internalRadiusPlusWidth;
        float internalRadiusPlusCosineOf45 = 0.79335F * internalRadiusPlusWidth;
        float internalRadiusPlusCosineOf30 = 0.60876F * internalRadiusPlusWidth;
        float internalRadiusPlusCosineOf15 = 0.38268F * internalRadiusPlusWidth;
        float internalRadiusPlusCosineOf0 = 0.13053F * internalRadiusPlusWidth;

        // The sine table reuses the cosine multipliers in the same order. Paired with the Left/Top
        // names in reverse order, each inner point gets a matching cos and sin of one angle.
        float internalRadiusPlusSineOf75 = 0.99144F * internalRadiusPlusHeight;
        float internalRadiusPlusSineOf60 = 0.92388F * internalRadiusPlusHeight;
        float internalRadiusPlusSineOf45 = 0.79335F * internalRadiusPlusHeight;
        float internalRadiusPlusSineOf30 = 0.60876F * internalRadiusPlusHeight;
        float internalRadiusPlusSineOf15 = 0.38268F * internalRadiusPlusHeight;
        float internalRadiusPlusSineOf0 = 0.13053F * internalRadiusPlusHeight;

        float twentyFourPointLeftPlus0 = halfWidth - internalRadiusPlusCosineOf75;
        float twentyFourPointLeftPlus15 = halfWidth - internalRadiusPlusCosineOf60;
        float twentyFourPointLeftPlus30 = halfWidth - internalRadiusPlusCosineOf45;
        float twentyFourPointLeftPlus45 = halfWidth - internalRadiusPlusCosineOf30;
        float twentyFourPointLeftPlus60 = halfWidth - internalRadiusPlusCosineOf15;
        float twentyFourPointLeftPlus75 = halfWidth - internalRadiusPlusCosineOf0;

        float twentyFourPointRightPlus75 = halfWidth + internalRadiusPlusCosineOf0;
        float twentyFourPointRightPlus60 = halfWidth + internalRadiusPlusCosineOf15;
        float twentyFourPointRightPlus45 = halfWidth + internalRadiusPlusCosineOf30;
        float twentyFourPointRightPlus30 = halfWidth + internalRadiusPlusCosineOf45;
        float twentyFourPointRightPlus15 = halfWidth + internalRadiusPlusCosineOf60;
        float twentyFourPointRightPlus0 = halfWidth + internalRadiusPlusCosineOf75;

        float twentyFourPointTopPlus0 = halfHeight - internalRadiusPlusSineOf75;
        float twentyFourPointTopPlus15 = halfHeight - internalRadiusPlusSineOf60;
        float twentyFourPointTopPlus30 = halfHeight - internalRadiusPlusSineOf45;
        float twentyFourPointTopPlus45 = halfHeight - internalRadiusPlusSineOf30;
        float twentyFourPointTopPlus60 = halfHeight - internalRadiusPlusSineOf15;
        float twentyFourPointTopPlus75 = halfHeight - internalRadiusPlusSineOf0;

        float twentyFourPointBottomPlus0 = halfHeight + internalRadiusPlusSineOf0;
        float twentyFourPointBottomPlus15 = halfHeight + internalRadiusPlusSineOf15;
        float twentyFourPointBottomPlus30 = halfHeight + internalRadiusPlusSineOf30;
        float twentyFourPointBottomPlus45 = halfHeight + internalRadiusPlusSineOf45;
        float twentyFourPointBottomPlus60 = halfHeight + internalRadiusPlusSineOf60;
        float twentyFourPointBottomPlus75 = halfHeight + internalRadiusPlusSineOf75;

        // The handle sits at the top of the inner ellipse, so dragging it vertically changes the
        // inner radius.
        float twentyFourPointTopPlus90 = halfHeight - internalRadiusPlusHeight;

        // The outline starts at the leftmost tip and runs clockwise through the top half. It
        // alternates strictly between outer tip and inner point, so inserting or dropping one
        // vertex breaks the zigzag.
        path.moveTo(left, top + halfHeight);

        path.lineTo(left + twentyFourPointLeftPlus0, top + twentyFourPointTopPlus75);

        path.lineTo(left + leftOfWidthFromXAxis, top + topOfHeightFromYAxis);

        path.lineTo(left + twentyFourPointLeftPlus15, top + twentyFourPointTopPlus60);

        path.lineTo(left + leftOfHalfWidthFromXAxis, top + topOfThreeQuartersHeightFromYAxis);

        path.lineTo(left + twentyFourPointLeftPlus30, top + twentyFourPointTopPlus45);

        path.lineTo(left + leftOfQuarterWidthFromXAxis, top + topOfQuarterHeightFromYAxis);

        path.lineTo(left + twentyFourPointLeftPlus45, top + twentyFourPointTopPlus30);

        path.lineTo(left + leftOfThreeQuartersWidthFromXAxis, top + topOfStartThreeQuartersHeightFromYAxis);

        path.lineTo(left + twentyFourPointLeftPlus60, top + twentyFourPointTopPlus15);

        path.lineTo(left + leftOfFullWidthFromXAxis, top + topOfFullHeightFromYAxis);

        path.lineTo(left + twentyFourPointLeftPlus75, top + twentyFourPointTopPlus0);

        path.lineTo(left + halfWidth, top);

        path.lineTo(left + twentyFourPointRightPlus75, top + twentyFourPointTopPlus0);

        path.lineTo(left + rightOfFullWidthFromXAxis, top + topOfFullHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus60, top + twentyFourPointTopPlus15);

        path.lineTo(left + rightOfThreeQuartersWidthFromXAxis, top + topOfStartThreeQuartersHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus45, top + twentyFourPointTopPlus30);

        path.lineTo(left + rightOfQuarterWidthFromXAxis, top + topOfQuarterHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus30, top + twentyFourPointTopPlus45);

        path.lineTo(left + rightOfHalfWidthFromXAxis, top + topOfThreeQuartersHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus15, top + twentyFourPointTopPlus60);

        path.lineTo(left + rightOfWidthFromXAxis, top + topOfHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus0, top + twentyFourPointTopPlus75);

        // Right-most point, then back in to the first inner point below the middle.
        float bottomPlus0Y = DiagonalPointCalculator.lineToAndSum(left, width, path, top + halfHeight, top, twentyFourPointBottomPlus0);

        path.lineTo(left + twentyFourPointRightPlus0, bottomPlus0Y);

        path.lineTo(left + rightOfWidthFromXAxis, top + bottomOfHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus15, top + twentyFourPointBottomPlus15);

        path.lineTo(left + rightOfHalfWidthFromXAxis, top + bottomOfThreeQuartersHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus30, top + twentyFourPointBottomPlus30);

        path.lineTo(left + rightOfQuarterWidthFromXAxis, top + bottomOfQuarterHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus45, top + twentyFourPointBottomPlus45);

        path.lineTo(left + rightOfThreeQuartersWidthFromXAxis, top + bottomOfStartThreeQuartersHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus60, top + twentyFourPointBottomPlus60);

        path.lineTo(left + rightOfFullWidthFromXAxis, top + bottomOfFullHeightFromYAxis);

        path.lineTo(left + twentyFourPointRightPlus75, top + twentyFourPointBottomPlus75);

        path.lineTo(left + halfWidth, top + height);

        path.lineTo(left + twentyFourPointLeftPlus75, top + twentyFourPointBottomPlus75);

        path.lineTo(left + leftOfFullWidthFromXAxis, top + bottomOfFullHeightFromYAxis);

        path.lineTo(left + twentyFourPointLeftPlus60, top + twentyFourPointBottomPlus60);

        path.lineTo(left + leftOfThreeQuartersWidthFromXAxis, top + bottomOfStartThreeQuartersHeightFromYAxis);

        path.lineTo(left + twentyFourPointLeftPlus45, top + twentyFourPointBottomPlus45);

        path.lineTo(left + leftOfQuarterWidthFromXAxis, top + bottomOfQuarterHeightFromYAxis);

        path.lineTo(left + twentyFourPointLeftPlus30, top + twentyFourPointBottomPlus30);

        path.lineTo(left + leftOfHalfWidthFromXAxis, top + bottomOfThreeQuartersHeightFromYAxis);

        path.lineTo(left + twentyFourPointLeftPlus15, top + twentyFourPointBottomPlus15);

        // The last left-side tip and the first inner point below the middle close the outline.
        // That point reuses bottomPlus0Y, so both ends of the right-hand leg share one y value.
        PathUtils.addTriangle(path, left + leftOfWidthFromXAxis, top + bottomOfHeightFromYAxis, left + twentyFourPointLeftPlus0, bottomPlus0Y);

        // The returned handle list starts empty here. The adjustment handle added next must stay
        // first, because it maps to adjustment index 0.
        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, path);


        PointF pointF = new PointF();
        pointF.x = left + halfWidth;
        pointF.y = top + twentyFourPointTopPlus90;

        handles.add(pointF);


        // Text box is inscribed in the inner ellipse at 45 degrees.
        double thetaDefaultAdjustmentValue = (float) Math.toRadians(45);
        float textBoxHalfWidth = (float) (Math.cos(thetaDefaultAdjustmentValue) * internalRadiusPlusWidth);
        float textBoxHalfHeight = (float) (Math.sin(thetaDefaultAdjustmentValue) * internalRadiusPlusHeight);


        RectF rectF = new RectF(halfWidth - textBoxHalfWidth, halfHeight - textBoxHalfHeight, halfWidth + textBoxHalfWidth, halfHeight + textBoxHalfHeight);

        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, left, top);

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(paths, paths, rectF, handles, connectors);
    }

    /**
     * Two teardrop ends point toward the middle from each side, joined by small round caps.
     * Adjustment 0 moves the cap centres in from the edges by (0.25 - adj) * width. An adjustment
     * above 0.25 makes that offset negative and pushes the caps outside the bounds.
     */
    private static PathInfo twin_comet(float left, float top, float width, float height, ArrayList<Float> adjustmentValues, int alert) {

        ArrayList<Path> paths = new ArrayList<>();

        ArrayList<Path> strokePaths = new ArrayList<>();

        float midY = height * 0.5f;

        float dx = Math.min(width, height);

        float offSet = 0.25f - adjustmentValues.get(0);

        float circleRxToDx = offSet * width;

        float fillPadding = 0.05f * dx;

        float thickness = circleRxToDx + fillPadding;

        // The cap radius grows with the smaller side but stops at 50, so caps stay small on large
        // shapes. For example, dx 200 gives diameter 50 and rx 2.5.
        float diameter = dx > 50 ? 50 : dx;


        Path path1 = PathFactory.createPath(left, midY);

        float rx = diameter * 0.05f;

        path1.lineTo(circleRxToDx, midY - rx);

        // The left cap is swept from its lower point back to its upper point. The flag pair
        // differs from the right cap's so each cap bulges toward the centre of the shape.
        JSONObject jsonObject1 = PathUtil.getArcCurve(rx, rx, circleRxToDx, midY + rx, false, true, circleRxToDx, midY - rx);

        try {
            path1 = drawEllipseCurve(jsonObject1, path1);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        path1.lineTo(left, midY);

        // moveTo starts a separate subpath for the right comet, so the two halves are not joined
        // by a line across the middle.
        path1.moveTo(width, midY);

        path1.lineTo(width - circleRxToDx, midY - rx);

        JSONObject jsonObject2 = PathUtil.getArcCurve(rx, rx, width - circleRxToDx, midY + rx, true, true, width - circleRxToDx, midY - rx);

        try {
            path1 = drawEllipseCurve(jsonObject2, path1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        path1.lineTo(width, midY);

        // The same path object is added twice to the fill list and once to the stroke list. Any
        // later change to path1 affects every entry.
        paths.add(path1);
        paths.add(path1);
        strokePaths.add(path1);

        PathInfo pathInfo = new PathInfo();

        ArrayList<PointF> handles = new ArrayList<>();

        PointF pointF = new PointF(circleRxToDx + rx, midY);

        handles.add(pointF);

        pathInfo.setHandles(handles);

        pathInfo.setFillPaths(paths);

        pathInfo.setStrokePaths(strokePaths);

        // The text box is inset horizontally by the cap offset plus 5% of the smaller side, and
        // keeps the full height.
        pathInfo.setTextBox(new RectF(thickness, 0, width - thickness, height));

        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, left, top);
        pathInfo.setConnectors(connectors);


        return pathInfo;

    }

    /**
     * The fill is the whole rectangle. The stroke draws only two L-shaped corner brackets, at
     * top-left and bottom-right. Each arm's length comes from 1 minus its adjustment, so
     * adjustment 0 gives arms the full width or height.
     */
    private static PathInfo two_edged_frame(float left, float top, float width, float height, ArrayList<Float> adjustmentValues, int alert) {
        float adj1 = 1 - adjustmentValues.get(0);
        float adj2 = 1 - adjustmentValues.get(1);

        Path path1 = LinePathBuilder.createLine(left, top, width, top);

        path1.lineTo(width, height);

        path1.lineTo(left, height);

        path1.lineTo(left, top);

        path1.close();

        Path path2 = new Path();

        path2.moveTo(left, top);

        path2.lineTo(adj1 * width, top);

        // Each arm starts with its own moveTo from the corner, so the arms are separate open
        // strokes, not one connected outline.
        path2.moveTo(left, top);

        path2.lineTo(left, adj2 * height);

        path2.moveTo(width, height);

        path2.lineTo(width, height - adj2 * height);

        path2.moveTo(width, height);

        path2.lineTo(width - adj1 * width, height);

        // path3 is built as a closed rectangle but is not added to any list returned in the
        // PathInfo.
        Path path3 = new Path();

        path3.moveTo(left, top);

        path3.lineTo(width, top);

        path3.lineTo(width, height);

        path3.lineTo(left, height);

        path3.lineTo(left, top);


        path3.close();


        ArrayList<Path> paths = new ArrayList<>();
        paths.add(path1);

        ArrayList<Path> strokePaths = new ArrayList<>();
        strokePaths.add(path2);

        ArrayList<PointF> handles = new ArrayList<>();

        PointF pointF = new PointF();
        // The first handle moves along the top edge at the end of the horizontal top-left arm.
        pointF.x = adj1 * width;
        pointF.y = 0F;

        handles.add(pointF);


        pointF = new PointF();
        pointF.x = width;
        // (1 - adj2) * height equals adjustmentValues.get(1) * height, so this handle's y follows
        // that adjustment directly.
        pointF.y = (1 - adj2) * height;

        handles.add(pointF);

        RectF rectF = new RectF(left, top, width, height);

        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, left, top);

        PathInfo pathInfo = new PathInfo();

        pathInfo.setFillPaths(paths);

        pathInfo.setStrokePaths(strokePaths);

        pathInfo.setConnectors(connectors);

        pathInfo.setTextBox(rectF);

        pathInfo.setHandles(handles);

        return pathInfo;
    }

    /**
     * The outline runs up the left stem and arcs over to the right. It drops as a downward
     * arrowhead, then comes back along the inner edge. The inner bend is rounded only when the
     * outer corner radius dx2 exceeds the stem thickness a1.
     */
    private static PathInfo u_turn_arrow(float left, float top, float width, float height, ArrayList<Float> adjustmentValues, int alert) {
        ArrayList<Path> paths = new ArrayList<>();

        float[] uTurnArrowCalcValues = UTurnArrowCalc(adjustmentValues, width, height, alert);

        float a1 = uTurnArrowCalcValues[0];
        float a2 = uTurnArrowCalcValues[1];
        float dx1 = uTurnArrowCalcValues[2];
        float dx2 = uTurnArrowCalcValues[3];
        float dx3 = uTurnArrowCalcValues[4];
        // dy1 is the y of the arrowhead's base, which is the head depth dx3 minus dx1.
        float dy1 = dx3 - dx1;

        float maxAvg = (float) ((a2 * 2 - a1) * 0.5);

        float x1 = width - maxAvg;

        float x2 = x1 - dx2;

        float y1 = width - a2;

        float y2 = y1 - a2;

        float x3 = maxAvg + y2;


        Path path = LinePathBuilder.createLine(left, height, top, dx2);


        RectF rectF = new RectF(left, top, dx2 * 2, dx2 * 2);

        path.arcTo(rectF, 180, 90);


        rectF = new RectF(x2 - dx2, top, x1, dx2 * 2);

        path.lineTo(x2, top);

        path.arcTo(rectF, 270, 90);

        path.lineTo(x1, dy1);

        path.lineTo(left + width, top + dy1);

        path.lineTo(left + y1, top + dx3);

        path.lineTo(left + y2, top + dy1);

        path.lineTo(left + x3, top + dy1);


        // With dx2 at or below a1 there is no room for an inner radius, so the inner bend falls
        // back to square corners.
        if (dx2 > a1) {

            path.lineTo(x3, dx2);

            rectF = new RectF(x3 - (x3 - x2) * 2, a1, x3, dx2 + (dx2 - a1));

            path.arcTo(rectF, 0, -90);

            path.lineTo(dx2, a1);

            rectF = new RectF(a1, a1, (dx2 - a1) * 2 + a1, (dx2 - a1) * 2 + a1);

            path.arcTo(rectF, 270, -90);

            path.lineTo(a1, height);

        } else {

            path.lineTo(x3, a1);

            path.lineTo(a1, a1);

            path.lineTo(a1, height);

        }

        path.close();
        paths.add(path);

        // ShapePointCollector.addPoint returns the PointF the next handle coordinates are written
        // into. The handle order here fixes which adjustment each drag edits.
        ArrayList<PointF> handles = new ArrayList<>();
        PointF pointF = new PointF();
        pointF.x = left + a1;
        pointF.y = top + height;

        pointF = ShapePointCollector.addPoint(handles, pointF);

        pointF.x = left + y2;
        pointF.y = top + height;

        pointF = ShapePointCollector.addPoint(handles, pointF);

        pointF.x = left + y2;
        pointF.y = top + dy1;

        pointF = ShapePointCollector.addPoint(handles, pointF);

        pointF.x = left + dx2;
        pointF.y = top;

        pointF = ShapePointCollector.addPoint(handles, pointF);

        pointF.x = left + width;
        pointF.y = top + dx3;

        handles.add(pointF);

        RectF rectF1 = new RectF(0, 0, width, height);


        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(new Float[]{width, dy1, 0F});

        connectors.add(new Float[]{y1, dx3, 90F});

        connectors.add(new Float[]{y2, dy1, 90F});

        // Connector entries are {x, y, angle in degrees} in shape-local coordinates, without left
        // and top. Angle 0 points right, 90 down, 180 left and 270 up.
        connectors.add(new Float[]{a1 * 0.5F, height, 90F});

        Float[] connectors1 = new Float[3];
        connectors1[0] = (a1 + x3) * 0.5F;
        connectors1[1] = 0F;
        connectors1[2] = 270F;

        connectors.add(connectors1);

        PathInfo pathInfo = PathInfoBuilder.createPathInfo(paths, paths, handles, rectF1, connectors);

        return pathInfo;
    }

    /**
     * This builder is a vertical arrow pointing up. Adjustment 0 sets the shaft width as a
     * fraction of width, leaving a1 of margin on each side. Adjustment 1 sets the head depth a2
     * through getCoordinates, limited to at most 1.
     */
    private static PathInfo up_arrow(float left, float top, float width, float height, ArrayList<Float> adjustmentValues, int alert) {

        ArrayList<Path> paths = new ArrayList<>();

        Path path = new Path();

        float a1 = (float) ((width - (adjustmentValues.get(0) * width)) * 0.5);

        float maxAdj2 = 1F;
        float a2 = getCoordinates(adjustmentValues.get(1), width, height, maxAdj2, 'y');

        float dx1 = width - a1;

        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, drawVerticalArrow(0, a2, height, 0, a1, dx1, width, (float) (width * 0.5), left, top, path));

        PointF pointF = new PointF();
        pointF.x = left + a1;
        pointF.y = top + height;

        pointF = ShapePointCollector.addPoint(handles, pointF);

        pointF.x = left;
        pointF.y = top + a2;

        handles.add(pointF);

        // The text box top is lowered into the head by a1 * a2 / (width / 2). That is how far the
        // head's slanted edge rises over the shaft margin, so text stays inside the shaft. For
        // example, width 100, a1 25 and a2 40 give 40 - 20 = 20.
        RectF rectF = new RectF(a1, a2 - (a1 * a2 / (0.5f * width)), dx1, height);

        ArrayList<Float[]> connectors = new ArrayList<>();
        Float[] connectors1 = new Float[3];

        connectors1[0] = (float) (width * 0.5);
        connectors1[1] = 0F;
        connectors1[2] = 270F;

        connectors.add(connectors1);

        connectors1 = new Float[3];
        connectors1[0] = 0F;
        connectors1[1] = a2;
        connectors1[2] = 180F;

        connectors.add(connectors1);

        connectors.add(new Float[]{width * 0.5f, height, 90F});

        connectors.add(new Float[]{width, a2, 0F});

        PathInfo pathInfo = PathInfoBuilder.createPathInfo(paths, paths, handles, rectF, connectors);

        return pathInfo;

    }

    private static PathInfo up_arrow_callout(float left, float top, float width, float height, ArrayList<Float> adjustmentValues, int alert) {

        ArrayList<Path> paths = new ArrayList<>();

        Path path = new Path();

        // The callout values are read by position: y1 is the top of the box, y2 is the head base,
        // x1/x3 are the neck sides and x2/x4 are the head sides. The shape is a box at the bottom
        // with an arrow rising from its top edge.
        float[] calloutValues = computeArrowCalloutValues(adjustmentValues, width, height, true, true, false, alert);

        float y1 = calloutValues[0];

        float y2 = calloutValues[1];

        float x1 = calloutValues[2];

        float x2 = calloutValues[3];

        float x3 = calloutValues[4];

        float x4 = calloutValues[5];

        path.moveTo(left, top + y1);

        path.lineTo(left + x2, top + y1);

        path.lineTo(left + x2, top + y2);

        path.lineTo(left + x1, top + y2);

        path.lineTo(DiagonalPointCalculator.lineToAndSum(left, (float) (width * 0.5), path, top, left, x4), top + y2);

        path.lineTo(left + x3, top + y2);

        // This repeats the previous vertex and adds a zero-length segment. The outline is
        // unchanged.
        path.lineTo(left + x3, top + y2);

        path.lineTo(left + x3, top + y1);

        path.lineTo(left + width, top + y1);

        path.lineTo(left + width, top + height);

        path.lineTo(left, top + height);

        path.close();


        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, path);

        PointF pointF = new PointF();
        pointF.x = left + x2;
        pointF.y = top + y2;

        pointF = ShapePointCollector.addPoint(handles, pointF);

        pointF.x = left + x1;
        pointF.y = top;

        pointF = ShapePointCollector.addPoint(handles, pointF);

        pointF.x = left + width;
        pointF.y = top + y2;

        pointF = ShapePointCollector.addPoint(handles, pointF);

        pointF.x = left;
        pointF.y = top + y1;

        handles.add(pointF);


        // Text goes only in the box below the arrow, from y1 down to the bottom edge.
        RectF rectF = new RectF(0, y1, width, height);


        ArrayList<Float[]> connectors = new ArrayList<>();
        Float[] connectors1 = new Float[3];

        connectors1[0] = (float) (width * 0.5);
        connectors1[1] = 0F;
        connectors1[2] = 270F;

        connectors.add(connectors1);

        connectors1 = new Float[3];
        connectors1[0] = 0F;
        connectors1[1] = y1;
        connectors1[2] = 180F;

        connectors.add(connectors1);


        connectors.add(new Float[]{(float) (width * 0.5), height, 90F});

        connectors.add(new Float[]{width, y1, 0F});


        PathInfo pathInfo = PathInfoBuilder.createPathInfo(paths, paths, handles, rectF, connectors);

        return pathInfo;

    }

    /**
     * This builder draws a double-headed vertical arrow. Adjustment 1 is limited to 0.5 so the two
     * head depths a2 together never exceed the height.
     */
    private static PathInfo up_down_arrow(float left, float top, float width, float height, ArrayList<Float> adjustmentValues, int alert) {
        ArrayList<Path> paths = new ArrayList<>();

        Path path = new Path();

        float a1 = (float) ((width - (adjustmentValues.get(0) * width)) * 0.5);

        float maxAdj2 = 0.5F;

        float a2 = getCoordinates(adjustmentValues.get(1), width, height, maxAdj2, 'y');

        float dy1 = height - a2;

        float dx1 = width - a1;

        float x0 = (float) (width * 0.5);


        path.moveTo(left + a1, top + a2);

        // The helper calls draw the shaft's left side and the bottom head. They return the y of
        // the lower head base and the x of the right head tip used by the following lineTo calls.
        // Changing their arguments shifts both heads.
        float y1 = PathHorizontalLineDrawer.drawHorizontalLines(top, dy1, path, left + a1, left);

        float y3 = ShapePathMath.lineToAndSum(top, height, path, left + x0, left, width);

        path.lineTo(y3, y1);

        path.lineTo(left + dx1, y1);

        path.lineTo(left + dx1, top + a2);

        path.lineTo(y3, top + a2);

        // addTriangle closes the top head with its apex at the top centre.
        PathUtils.addTriangle(path, left + x0, top, left, top + a2);

        ArrayList<PointF> handles = PathListAppender.addPathToList(paths, path);

        PointF pointF = new PointF();
        pointF.x = left + a1;
        pointF.y = y1;

        pointF = ShapePointCollector.addPoint(handles, pointF);

        pointF.x = left;
        pointF.y = top + a2;

        handles.add(pointF);


        // The text box is trimmed equally into both heads, using the same slant-over-margin offset
        // as up_arrow. This keeps it symmetric about the middle.
        RectF rectF = new RectF(a1, a2 - ((a1 * a2 / x0)), dx1, height - a2 + ((a1 * a2 / x0)));

        ArrayList<Float[]> connectors = new ArrayList<>();

        Float[] connectors1 = new Float[3];


        connectors1[0] = x0;
        connectors1[1] = 0F;
        connectors1[2] = 270F;


        connectors.add(connectors1);

        connectors1 = new Float[3];
        connectors1[0] = 0F;
        connectors1[1] = dy1;
        connectors1[2] = 180F;


        connectors.add(connectors1);

        connectors1 = new Float[3];
        connectors1[0] = a1;
        connectors1[1] = (float) (height * 0.5);
        connectors1[2] = 180F;

        connectors.add(connectors1);

        connectors.add(new Float[]{0F, a2, 180F});

        connectors.add(new Float[]{x0, height, 90F});

        connectors.add(new Float[]{width, dy1, 0F});

        connectors1 = new Float[3];
        connectors1[0] = dx1;
        connectors1[1] = (float) (height * 0.5);
        connectors1[2] = 0F;

        connectors.add(connectors1);

        connectors1 = new Float[3];
        connectors1[0] = width;
        connectors1[1] = a2;
        connectors1[2] = 0F;

        connectors.add(connectors1);

        PathInfo pathInfo = PathInfoBuilder.createPathInfo(paths, paths, handles, rectF, connectors);

        return pathInfo;
    }



    /**
     * Builds the ribbon from two adjust values: adjList.get(0) is the band thickness as a fraction
     * of h1, and adjList.get(1) is the width of the raised centre as a fraction of w1. Both lists
     * must hold at least two entries or get() throws.
     */
    private static PathInfo up_ribbon(float offsetX, float offsetY, float w1, float h1, ArrayList<Float> adjList, int height) {

        float t = adjList.get(0);
        float t1 = adjList.get(1);

        // h2 is half the centre width, so w2 and w3 sit symmetrically about w1 / 2. For example,
        // w1 = 200 and t1 = 0.5 give h2 = 0.25, w2 = 50 and w3 = 150.
        float h2 = t1 / 2;
        // th is the band thickness in pixels. h3 sits that far above the bottom, h4 half that far,
        // and h7 is a quarter of it.
        float h3 = h1 - (t * h1);
        float h4 = h1 - ((t * h1) / 2);
        float th = t * h1;
        float h7 = th / 4;
        float h5 = h4 - h7;
        float h6 = h1 - h7;
        float hm = (th + h1) / 2;

        // l1 is the depth of the tail notch and the offset of the fold from the centre edges. With
        // w1 = 200, l1 = 25 and l2 = 175.
        float l1 = w1 / 8;
        float l2 = w1 - l1;

        float w2 = (w1 / 2 - (h2 * w1));
        float w3 = (h2 * w1) + w1 / 2;
        float w4 = w2 + l1;
        float w5 = w3 - l1;

        float d = w1 / 2;

        // r1 is the corner radius of every fold arc (6.25 for w1 = 200). If the centre is narrower
        // than a few r1, the arcs overlap.
        float r1 = w1 / 32;

        ArrayList<Path> paths = new ArrayList<>();
        ArrayList<Path> handles = new ArrayList<>();
        ArrayList<PointF> edit_points = new ArrayList<>();

        // Main shape
        Path main_path = new Path();
        // The contour runs clockwise from the bottom-left tail. Each arcTo rectangle is centred on
        // the preceding lineTo end so the curve joins without a gap.
        main_path.moveTo(offsetX, offsetY + h1);
        main_path.lineTo(offsetX + (w4 - r1), offsetY + h1);
        main_path.arcTo(new RectF(offsetX + (w4 - r1) - r1, offsetY + h4, offsetX + (w4 - r1) + r1, offsetY + h1), 90, -180);
        main_path.lineTo(offsetX + (w2 + r1), offsetY + h4);
        main_path.arcTo(new RectF(offsetX + (w2 + r1) - r1, offsetY + h3, offsetX + (w2 + r1) + r1, offsetY + h4), 90, 180);
        main_path.lineTo(offsetX + (w3 - r1), offsetY + h3);
        main_path.arcTo(new RectF(offsetX + (w3 - r1) - r1, offsetY + h3, offsetX + (w3 - r1) + r1, offsetY + h4), 270, 180);
        main_path.lineTo(offsetX + (w5 + r1), offsetY + h4);
        main_path.arcTo(new RectF(offsetX + (w5 + r1) - r1, offsetY + h4, offsetX + (w5 + r1) + r1, offsetY + h1), 270, -180);
        main_path.lineTo(offsetX + w1, offsetY + h1);
        main_path.lineTo(offsetX + l2, offsetY + hm);
        main_path.lineTo(offsetX + w1, offsetY + th);
        main_path.lineTo(offsetX + w3, offsetY + th);
        main_path.lineTo(offsetX + w3, offsetY + h7);
        main_path.arcTo(new RectF(offsetX + w3 - (r1 * 2), offsetY, offsetX + w3, offsetY + h7 + r1), 0, -90);
        main_path.lineTo(offsetX + (w2 + r1), offsetY);
        main_path.arcTo(new RectF(offsetX + (w2 + r1) - r1, offsetY, offsetX + (w2 + r1) + r1, offsetY + h7 + r1), 270, -90);
        main_path.lineTo(offsetX + w2, offsetY + th);
        main_path.lineTo(offsetX, offsetY + th);
        main_path.lineTo(offsetX + l1, offsetY + hm);
        main_path.lineTo(offsetX, offsetY + h1);

        paths.add(main_path);

        // Inner shape
        Path inner_path = new Path();
        // The first closed piece is the left fold underside, bounded by w4, h3 and h6. The second
        // piece, starting at w5, mirrors it on the right.
        inner_path.moveTo(offsetX + w4, offsetY + h6);
        inner_path.arcTo(new RectF(offsetX + w4 - (r1 * 2), offsetY + h4, offsetX + w4, offsetY + h6 + r1), 0, -90);
        inner_path.lineTo(offsetX + (w2 + r1), offsetY + h4);
        inner_path.arcTo(new RectF(offsetX + (w2 + r1) - r1, offsetY + h3, offsetX + (w2 + r1) + r1, offsetY + h4), 90, 180);
        inner_path.lineTo(offsetX + w4, offsetY + h3);
        inner_path.lineTo(offsetX + w4, offsetY + h6);
        inner_path.close();

        inner_path.moveTo(offsetX + w5, offsetY + h6);
        inner_path.arcTo(new RectF(offsetX + w5, offsetY + h4, offsetX + w5 + (r1 * 2), offsetY + h6 + r1), 180, 90);
        inner_path.lineTo(offsetX + (w3 - r1), offsetY + h4);
        inner_path.arcTo(new RectF(offsetX + (w3 - r1) - r1, offsetY + h3, offsetX + (w3 - r1) + r1, offsetY + h4), 90, -180);
        PathUtils.addTriangle(inner_path, offsetX + w5, offsetY + h3, offsetX + w5, offsetY + h6);

        // Outline with fold lines
        inner_path = PathSplitter.startNewPath(paths, inner_path, offsetX, offsetY + h1);
        inner_path.lineTo(offsetX + (w4 - r1), offsetY + h1);
        inner_path.arcTo(new RectF(offsetX + (w4 - r1) - r1, offsetY + h4, offsetX + (w4 - r1) + r1, offsetY + h1), 90, -180);
        inner_path.lineTo(offsetX + (w2 + r1), offsetY + h4);
        inner_path.arcTo(new RectF(offsetX + (w2 + r1) - r1, offsetY + h3, offsetX + (w2 + r1) + r1, offsetY + h4), 90, 180);
        inner_path.lineTo(offsetX + (w3 - r1), offsetY + h3);
        inner_path.arcTo(new RectF(offsetX + (w3 - r1) - r1, offsetY + h3, offsetX + (w3 - r1) + r1, offsetY + h4), 270, 180);
        inner_path.lineTo(offsetX + (w5 + r1), offsetY + h4);
        inner_path.arcTo(new RectF(offsetX + (w5 + r1) - r1, offsetY + h4, offsetX + (w5 + r1) + r1, offsetY + h1), 270, -180);
        inner_path.lineTo(offsetX + w1, offsetY + h1);
        inner_path.lineTo(offsetX + l2, offsetY + hm);
        inner_path.lineTo(offsetX + w1, offsetY + th);
        inner_path.lineTo(offsetX + w3, offsetY + th);
        inner_path.lineTo(offsetX + w3, offsetY + h7);
        inner_path.arcTo(new RectF(offsetX + w3 - (r1 * 2), offsetY, offsetX + w3, offsetY + h7 + r1), 0, -90);
        inner_path.lineTo(offsetX + (w2 + r1), offsetY);
        inner_path.arcTo(new RectF(offsetX + (w2 + r1) - r1, offsetY, offsetX + (w2 + r1) + r1, offsetY + h7 + r1), 270, -90);
        inner_path.lineTo(offsetX + w2, offsetY + th);
        inner_path.lineTo(offsetX, offsetY + th);
        PathUtils.addTriangle(inner_path, offsetX + l1, offsetY + hm, offsetX, offsetY + h1);

        // These open segments are the fold lines drawn over the outline. Using moveTo keeps them
        // from joining the contour.
        inner_path.moveTo(offsetX + w4, offsetY + h6);
        inner_path.lineTo(offsetX + w4, offsetY + h3);

        inner_path.moveTo(offsetX + w5, offsetY + h6);
        inner_path.lineTo(offsetX + w5, offsetY + h3);

        // The short verticals at w2 and w3 run from h5 up to th and mark where the centre meets
        // the band.
        inner_path.moveTo(offsetX + w2, offsetY + h5);
        inner_path.lineTo(offsetX + w2, offsetY + th);
        inner_path.moveTo(offsetX + w3, offsetY + th);
        inner_path.lineTo(offsetX + w3, offsetY + h5);
        handles.add(inner_path);

        // Edit Points
        PointF point_1 = new PointF();
        // The first edit point sits on the centre bottom edge at mid-width. The second sits at the
        // bottom at w2, so its x follows the centre-width value.
        point_1.x = offsetX + d;
        point_1.y = offsetY + h3;
        // point_2 is the object returned by addPoint. Its coordinates are set only after that
        // call, then it is added to edit_points.
        PointF point_2 = ShapePointCollector.addPoint(edit_points, point_1);
        point_2.x = offsetX + w2;
        point_2.y = offsetY + h1;
        edit_points.add(point_2);


        // Bounds and connector points are given without offsetX / offsetY, unlike the paths. The
        // third entry of each connector is its direction in degrees.
        RectF bounds = new RectF(w2, 0, w3, h3);

        ArrayList<Float[]> connector_points = new ArrayList<>();
        connector_points.add(new Float[]{d, 0f, 270f});
        connector_points.add(new Float[]{l1, hm, 180f});
        connector_points.add(new Float[]{d, h3, 90f});
        connector_points.add(new Float[]{l2, hm, 0f});

        return PathInfoBuilder.createPathInfo(paths, handles, edit_points, bounds, connector_points);
    }

    /**
     * Only the first adjust value is read. f, the curl size, comes from getCoordinates using both
     * dimensions.
     */
    private static PathInfo vertical_scroll(float offsetX, float offsetY, float w1, float h1, ArrayList<Float> adjustValues, int getHeight) {

        ArrayList<Path> paths = new ArrayList<>();
        ArrayList<Path> handles = new ArrayList<>();
        ArrayList<PointF> edit_points = new ArrayList<>();
        ArrayList<Float[]> connector_points = new ArrayList<>();

        float t = adjustValues.get(0);
        float f = getCoordinates(t, w1, h1);

        float F = f + f / 2;
        float G = f / 2;

        float H = f + f;
        float I = w1 - f;
        float L = w1 - G;
        float J = I - f / 2;
        float K = h1 - f / 2;

        // Main Shape
        Path main_path = new Path();
        main_path.moveTo(offsetX + f / 2, offsetY + h1);
        main_path.arcTo(new RectF(offsetX + f / 2 - (f - G), offsetY + h1 - ((f - G) * 2), offsetX + f / 2 + (f - G), offsetY + h1), 90, -90);
        main_path.lineTo(offsetX + f / 2, offsetY + K);
        main_path.arcTo(new RectF(offsetX + f / 2 - f / 4, h1 - f + offsetY, offsetX + f / 2 + f / 4, offsetY + K), 90, -180);
        main_path.lineTo(offsetX + f, h1 - f + offsetY);
        main_path.lineTo(offsetX + f, offsetY + G);

        // The top-left curl arc spans (F - f) beyond f, so its rectangle width equals f.
        main_path.arcTo(new RectF(offsetX + f, offsetY, offsetX + F + (F - f), offsetY + G + (F - f)), 180, 90);

        main_path.lineTo(offsetX + L, offsetY);
        main_path.arcTo(new RectF(offsetX + L - G, offsetY, offsetX + L + G, offsetY + f), 270, 180);
        main_path.lineTo(offsetX + I, offsetY + f);
        main_path.lineTo(offsetX + I, offsetY + K);
        main_path.arcTo(new RectF(offsetX + J - (I - J), offsetY + K - (I - J), offsetX + I, offsetY + h1), 0, 90);

        paths.add(main_path);

        // Inner Shape
        Path inner_path = new Path();
        // The two closed pieces are the shaded insides of the top and bottom curls, added to paths
        // as a second fill.
        inner_path.moveTo(offsetX + H, offsetY + G);
        inner_path.arcTo(new RectF(offsetX + H - (G * 2), offsetY + f - (G * 2), offsetX + H, offsetY + f), 0, 90);
        inner_path.arcTo(new RectF(offsetX + H - G - f / 4, offsetY + G, offsetX + H - G + f / 4, offsetY + f), 90, 180);
        inner_path.close();

        inner_path.moveTo(offsetX + f, offsetY + K);
        inner_path.arcTo(new RectF(offsetX + f - (G * 2), offsetY + K - G, offsetX + f, offsetY + K + G), 0, 270);
        inner_path.arcTo(new RectF(offsetX + f - G - f / 4, offsetY + K - G, offsetX + f - G + f / 4, offsetY + K), 270, 180);
        inner_path.close();
        paths.add(inner_path);

        // Outline with scroll curls
        Path handle_path = new Path();
        handle_path.moveTo(offsetX + f, h1 - f + offsetY);
        handle_path.lineTo(offsetX + f, offsetY + G);
        handle_path.arcTo(new RectF(offsetX + f, offsetY, offsetX + F + (F - f), offsetY + G + (F - f)), 180, 90);
        handle_path.lineTo(offsetX + L, offsetY);
        handle_path.arcTo(new RectF(offsetX + L - G, offsetY, offsetX + L + G, offsetY + f), 270, 180);
        handle_path.lineTo(offsetX + I, offsetY + f);
        handle_path.lineTo(offsetX + I, offsetY + K);
        handle_path.arcTo(new RectF(offsetX + J - (I - J), offsetY + K - (I - J), offsetX + I, offsetY + h1), 0, 90);
        handle_path.lineTo(offsetX + f / 2, offsetY + h1);
        handle_path.arcTo(new RectF(offsetX, h1 - f + offsetY, offsetX + (G * 2), offsetY + h1), 90, 180);
        handle_path.close();

        handle_path.moveTo(offsetX + F, offsetY);
        handle_path.arcTo(new RectF(offsetX + F - G, offsetY, offsetX + F + G, offsetY + f), 270, 180);
        handle_path.arcTo(new RectF(offsetX + F - f / 4, offsetY + G, offsetX + F + f / 4, offsetY + f), 90, 180);
        handle_path.lineTo(offsetX + H, offsetY + G);

        handle_path.moveTo(offsetX + I, offsetY + f);
        handle_path.lineTo(offsetX + F, offsetY + f);

        handle_path.moveTo(offsetX + f / 2, h1 - f + offsetY);
        handle_path.arcTo(new RectF(offsetX + f / 2 - f / 4, h1 - f + offsetY, offsetX + f / 2 + f / 4, h1 - f + offsetY + G), 270, 180);
        handle_path.lineTo(offsetX + f, offsetY + K);

        handle_path.moveTo(offsetX + f / 2, offsetY + h1);
        handle_path.arcTo(new RectF(offsetX, offsetY + h1 - (G * 2), offsetX + f, offsetY + h1), 90, -90);
        handle_path.lineTo(offsetX + f, h1 - f + offsetY);
        handles.add(handle_path);

        float F1 = f;
        float I1 = I;
        float K1 = K;
        RectF bounds = new RectF(F1, F1, I1, K1);

        PointF point = new PointF();
        point.x = offsetX;
        point.y = offsetY + f;
        edit_points.add(point);

        connector_points.add(new Float[]{w1 * 0.5f, 0f, 270f});
        connector_points.add(new Float[]{f, h1 * 0.5f, 0f});
        connector_points.add(new Float[]{w1 * 0.5f, h1, 90f});
        connector_points.add(new Float[]{I, h1 * 0.5f, 180f});

        return PathInfoBuilder.createPathInfo(paths, handles, edit_points, bounds, connector_points);
    }

    /**
     * Draws only a flat ellipse at height h * (1 - t), so t = 0 puts it at the bottom and t = 1 at
     * the top. The coordinates ignore offsetX and offsetY.
     */
    private static PathInfo vertical_slider(float offsetX, float offsetY, float w1, float h1, ArrayList<Float> adjustValues, int getHeight) {
        ArrayList<Path> paths = new ArrayList<>();
        float w = w1;
        float h = h1;
        float t = adjustValues.get(0);
        float insideTop = h * (1 - t);
        float radiusX = w * 0.5f;
        // radiusY is 5% of the height. For h = 200 it is 10.
        float radiusY = h * 0.1f / 2;
        float angle = 45;
        double rad = (float) Math.toRadians(angle);
        // A 45-degree point on the ellipse gives the start. For w = 100, radiusX = 50, arcDx ≈
        // 35.36 and insideStartX ≈ 85.36.
        float arcDx = (float) (radiusX * Math.cos(rad));
        float arcDy = (float) (radiusY * Math.sin(rad));
        float insideStartX = radiusX + arcDx;
        float insideStartY = insideTop + arcDy;
        float insideEndY = insideTop - arcDy;

        Path main_path = PathFactory.createPath(insideStartX, insideStartY);
        JSONObject arcJSONObject = PathUtil.getArcCurve(radiusX, radiusY, insideStartX, insideEndY, false, true, insideStartX, insideStartY);
        try {
            // main_path is reassigned only if the JSON arc is read without an exception. Otherwise
            // the bare start point from createPath remains.
            main_path = drawEllipseCurve(arcJSONObject, main_path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        float h$x = arcDx / 2 + insideStartX;
        float h$y = arcDy / 2;
        float h$x1 = insideStartX + arcDx;
        float h$y1 = insideEndY + arcDy;
        // Two cubic segments close the ellipse from the arc end back to insideStartX,
        // insideStartY, passing through the h$x1, h$y1 midpoint.
        float[] cc1_cp = toCubicControlPoints(insideStartX, insideEndY, h$x, insideEndY + h$y, h$x1, h$y1);
        main_path.cubicTo(cc1_cp[0], cc1_cp[1], cc1_cp[2], cc1_cp[3], h$x1, h$y1);

        float[] cc2_cp = toCubicControlPoints(h$x1, h$y1, h$x, insideStartY - h$y, insideStartX, insideStartY);
        main_path.cubicTo(cc2_cp[0], cc2_cp[1], cc2_cp[2], cc2_cp[3], insideStartX, insideStartY);
        paths.add(main_path);
        // The same list serves as both paths and handles. The bounds are the ellipse band at full
        // width.
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, new RectF(0, insideTop - radiusY, w1, insideTop + radiusY), getRectConnectorPoints(w1, h1, 0, 0));
    }

    private static PathInfo wave(float offsetX, float offsetY, float w1, float h1, ArrayList<Float> adjustValues, int getHeight) {

        ArrayList<Path> paths = new ArrayList<>();
        Path main_path = new Path();

        // np is the wave amplitude in pixels from the first adjust value. negInsetLeft is 10/3 of
        // it, so the control points overshoot the edge. For t = 0.1 and h1 = 300: np = 30,
        // negInsetLeft = 100, insetLeft = -70, posInsetLeft = 130, insetRight = 270.
        float t = adjustValues.get(0);
        float np = t * h1;
        float negInsetLeft = (np * 10) / 3;
        float posInsetLeft = np + negInsetLeft;
        float insetLeft = np - negInsetLeft;
        float insetRight = h1 - np;
        float negInsetRight = insetRight - negInsetLeft;
        float posInsetRight = insetRight + negInsetLeft;

        // The second adjust value is a signed horizontal shift as a fraction of w1. Its doubled
        // value np1 picks which side, left or right, is inset through ifElse.
        float t1 = adjustValues.get(1);
        t1 = t1 * w1;

        float np1 = t1 * 2;
        // abs_np1 is the inset regardless of shift direction. It places the left connector, and
        // bx_r places the right one.
        float abs_np1 = Math.abs(t1);

        float ol_L = ifElse(np1, 0, np1);
        float ol_T = 0 - ol_L;
        float ol_R = ifElse(np1, np1, 0);
        float ol_B = w1 - ol_R;

        float tx_h = (ol_L + ol_B) / 3;
        float tox_h = ol_T + tx_h;
        float bx_L = w1 * 0.5f;
        float bo_h = w1 + ol_L;
        float bx_b = ol_R + tx_h;
        float bx_r = w1 - abs_np1;
        float botcpX = t1 + bx_L;
        float botcpX2 = bx_L - t1;

        float topLeft_Y = offsetY + np;

        // The top edge runs from ol_T to ol_B and the bottom edge from bo_h back to ol_R. Both are
        // cubics with opposite bulges, which gives the wave shape.
        main_path.moveTo(offsetX + ol_T, offsetY + np);
        main_path.cubicTo(offsetX + tox_h, offsetY + insetLeft, offsetX + ((tox_h + ol_B) * 0.5f), offsetY + posInsetLeft, offsetX + ol_B, offsetY + np);
        main_path.lineTo(offsetX + bo_h, offsetY + insetRight);
        main_path.cubicTo(offsetX + (bx_b + bo_h) * 0.5f, offsetY + posInsetRight, offsetX + bx_b, offsetY + negInsetRight, offsetX + ol_R, offsetY + insetRight);
        main_path.close();
        paths.add(main_path);
        ArrayList<Float[]> connector_points = new ArrayList<>();
        ArrayList<PointF> edit_points = new ArrayList<>();

        // Edit Points
        PointF point_top = new PointF();
        point_top.x = offsetX;
        point_top.y = topLeft_Y;
        PointF point_bottom = ShapePointCollector.addPoint(edit_points, point_top);
        point_bottom.x = offsetX + botcpX;
        point_bottom.y = offsetY + h1;
        edit_points.add(point_bottom);

        // The text bounds take the larger left edge and the smaller right edge, so the text stays
        // inside both wavy edges. Vertically the bounds are inset by twice the amplitude.
        float T = ol_T > ol_R ? ol_T : ol_R;

        float B = ol_B < bo_h ? ol_B : bo_h;

        float np2 = np * 2;
        float W1 = h1 - np2;

        RectF bounds = new RectF(T, np2, B, W1);

        // The connector points use botcpX2 on top and botcpX at the bottom, which move in opposite
        // directions with the shift t1.
        connector_points.add(new Float[]{botcpX2, np, 90f});
        connector_points.add(new Float[]{abs_np1, h1 / 2, 180f});
        connector_points.add(new Float[]{botcpX, insetRight, 270f});
        connector_points.add(new Float[]{bx_r, h1 / 2, 0f});
        return PathInfoWithHandlesFactory.createPathInfoWithHandles(paths, paths, bounds, edit_points, connector_points);
    }

    /**
     * The figure is drawn on a 128 by 128 grid scaled to w1 and h1. The adjust values are not
     * used, and offsetX and offsetY are not applied to the coordinates.
     */
    private static PathInfo woman(float offsetX, float offsetY, float w1, float h1, ArrayList<Float> adjustValues, int getHeight) {

        ArrayList<Path> paths = new ArrayList<>();

        float w = w1 / 128;
        float h = h1 / 128;

        Path main_path = new Path();
        // The head is a closed loop of four cubics around the centre at (64, 20.6).
        main_path.moveTo(w * 72, h * 20.6f);
        main_path.cubicTo(w * 72, h * 25.6f, w * 68.4f, h * 30.5f, w * 64, h * 30.5f);
        main_path.cubicTo(w * 59.6f, h * 30.5f, w * 56, h * 25.6f, w * 56, h * 20.6f);
        main_path.cubicTo(w * 56, h * 15.6f, w * 59.6f, h * 11.6f, w * 64, h * 11.6f);
        main_path.cubicTo(w * 68.4f, h * 11.6f, w * 72, h * 15.6f, w * 72, h * 20.6f);
        main_path.close();
        paths.add(main_path);

        main_path = new Path();
        // The torso and arms are one closed contour. The arm ends are rounded by the paired cubics
        // near (34, 61) and (93, 61).
        main_path.moveTo(w * 94.8f, h * 53.9f);
        main_path.lineTo(w * 76, h * 27.1f);
        main_path.lineTo(w * 72.3f, h * 27);
        main_path.cubicTo(w * 70.1f, h * 30, w * 67.7f, h * 32, w * 64, h * 32);
        main_path.cubicTo(w * 61.3f, h * 32, w * 57.9f, h * 30, w * 55.7f, h * 27);
        main_path.lineTo(w * 52, h * 27);

        main_path.lineTo(w * 33.7f, h * 54.3f);
        main_path.cubicTo(w * 32.1f, h * 56.5f, w * 32.6f, h * 59.7f, w * 34.8f, h * 61.3f);
        main_path.cubicTo(w * 37, h * 62.9f, w * 40.2f, h * 62.4f, w * 41.8f, h * 60.2f);
        main_path.lineTo(w * 52, h * 46.4f);
        main_path.lineTo(w * 52, h * 51);
        main_path.lineTo(w * 40, h * 80);
        main_path.lineTo(w * 88, h * 80);
        main_path.lineTo(w * 76, h * 51);
        main_path.lineTo(w * 76, h * 45.9f);
        main_path.lineTo(w * 86.8f, h * 59.9f);
        main_path.cubicTo(w * 88.5f, h * 62.1f, w * 91.6f, h * 62.5f, w * 93.8f, h * 60.9f);
        main_path.cubicTo(w * 96, h * 59.2f, w * 96.4f, h * 56.1f, w * 94.8f, h * 53.9f);
        main_path.close();
        paths.add(main_path);

        main_path = new Path();
        // The lineTo to the same point is a zero-length step before the rounded foot cubic. The
        // legs are two separate closed paths, at x 51 to 63 and at x 65 to 77.
        main_path.moveTo(w * 57, h * 116);
        main_path.lineTo(w * 57, h * 116);
        main_path.cubicTo(w * 59.8f, h * 116, w * 62, h * 113.8f, w * 62, h * 111);
        main_path.lineTo(w * 63, h * 82);
        main_path.lineTo(w * 51, h * 82);
        main_path.lineTo(w * 52, h * 111);
        main_path.cubicTo(w * 52, h * 113.8f, w * 54.2f, h * 116, w * 57, h * 116);
        main_path.close();
        paths.add(main_path);

        main_path = new Path();
        main_path.moveTo(w * 71, h * 116);
        main_path.lineTo(w * 71, h * 116);
        main_path.cubicTo(w * 73.8f, h * 116, w * 76, h * 113.8f, w * 76, h * 111);
        main_path.lineTo(w * 77, h * 82);
        main_path.lineTo(w * 65, h * 82);
        main_path.lineTo(w * 66, h * 111);
        main_path.cubicTo(w * 66, h * 113.8f, w * 68.2f, h * 116, w * 71, h * 116);
        main_path.close();
        paths.add(main_path);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(paths, paths, new RectF(0, 0, w1, h1), getRectConnectorPoints(w1, h1, 0, 0));
    }
}
