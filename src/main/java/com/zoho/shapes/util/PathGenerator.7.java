package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PathGenerator {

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

        return PathInfoFactory.createPathInfo(paths, paths, points, new RectF(coordinates[0], coordinates[1], coordinates[2], coordinates[3]), getRectConnectorPoints(width, height, x, y));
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
        float sa1 = (float) (adj4 + 3.141592653589793);
        float sa2 = (float) (adj4 - 1.5707963267948966);
        float ea2 = (float) (adj4 + 1.5707963267948966);
        float sa3 = (float) (adj5 + 3.141592653589793);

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
        float[] cw4 = getEllipseCoordinates((float) (adj2 + 3.141592653589793), 0, rx3, ry3, b, r);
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
}
