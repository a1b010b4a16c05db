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

import pathbuilder.LinePathBuilder;
import pathfactory.PathFactory;
import app.path.ops.PathUtils;

/**
 * Static builders that turn a shape's bounds and adjustment fractions into a PathInfo of fill
 * paths, stroke paths, handles, text box and connectors. Each builder reads its adjustments by
 * index, so the list must hold at least as many values as that builder reads, or get throws
 * IndexOutOfBoundsException.
 */
public class PathGenerator {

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
        float bottomPlus0Y = PathLineOffsetCalculator.lineToAndSum(left, width, path, top + halfHeight, top, twentyFourPointBottomPlus0);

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

        return PathInfoAssembler.assemble(paths, paths, rectF, handles, connectors);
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

        Path path1 = LinePathBuilder.buildLine(left, top, width, top);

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


        Path path = LinePathBuilder.buildLine(left, height, top, dx2);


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

        PathInfo pathInfo = PathInfoFactory.createPathInfo(paths, paths, handles, rectF1, connectors);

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

        PathInfo pathInfo = PathInfoFactory.createPathInfo(paths, paths, handles, rectF, connectors);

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

        path.lineTo(PathLineOffsetCalculator.lineToAndSum(left, (float) (width * 0.5), path, top, left, x4), top + y2);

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


        PathInfo pathInfo = PathInfoFactory.createPathInfo(paths, paths, handles, rectF, connectors);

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

        PathInfo pathInfo = PathInfoFactory.createPathInfo(paths, paths, handles, rectF, connectors);

        return pathInfo;
    }
}
