package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the three curved-arrow variants. Each returns two filled outlines (arrow body, then the
 * back of the band) plus one stroke outline, guide points and handle anchors. All outline and
 * guide coordinates are offset by x, y, but bounds and handle anchors stay relative to the shape's
 * own origin.
 */
public class PathGenerator {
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

        return PathInfoFactory.createPathInfo(closedPaths, openPaths, guidePoints, boundRect, handlePoints);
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

        return PathInfoFactory.createPathInfo(closedPaths, openPaths, guidePoints, boundRect, handlePoints);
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

        return PathInfoFactory.createPathInfo(closedPaths, openPaths, guidePoints, boundRect, handlePoints);
    }
}
