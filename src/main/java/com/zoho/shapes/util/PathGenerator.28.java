package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;
import drawing.PathFactory;
import geometry.ShapeUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PathGenerator {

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
        ShapeUtils.addTriangle(inner_path, offsetX + w5, offsetY + h3, offsetX + w5, offsetY + h6);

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
        ShapeUtils.addTriangle(inner_path, offsetX + l1, offsetY + hm, offsetX, offsetY + h1);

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
        return ArcPathInfoBuilder.createPathInfoWithHandles(paths, paths, bounds, edit_points, connector_points);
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
