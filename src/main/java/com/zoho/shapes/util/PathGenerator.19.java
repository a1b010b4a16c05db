package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.compose.material3.v1_2;

import com.zoho.shapes.editor.bboxView.bboxShapeView.PointListStep;
import com.zoho.shapes.editor.bboxView.bboxShapeView.VerticalLineStep;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import geometry.SlopeMath;
import app.path.ops.PathUtils;

public class PathGenerator {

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
        ArrayList<PointF> adj = PathCollector.addAndCreateHandleList(fillPaths, path);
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
        return PathInfoFactory.createPathInfo(fillPaths, strokePaths, adj, textBox, connectors);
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
        float offsetRadius = v1_2.a(radius, 0.51965F, radius, 2.0F);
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
        float centerTipY = SlopeMath.offsetAlongSlope(offsetX, rightOffsetX, tan, rightOffsetY);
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
        float rightOuterPointX = VerticalLineStep.lineToAndOffset(x, centerTipY, path, x + offsetX, x, rightOuterX);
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
        float c1Y = SlopeMath.offsetAlongSlope(leftOffsetX2, leftOffsetY2, -1, centerY);
        float crossOffsetY = cos * centerToYCx;
        float c2Y = SlopeMath.offsetAlongSlope(leftOffsetX2, crossOffsetY, -1, centerY);
        float lineOffsetY = sin * lineLength2;
        float c3Y = SlopeMath.offsetAlongSlope(lineOffsetY, crossOffsetY, -1, centerY);
        float c4Y = SlopeMath.offsetAlongSlope(lineOffsetY, leftOffsetY2, -1, centerY);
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
        path.lineTo(VerticalLineStep.lineToAndOffset(y, slantDropY, path,
                VerticalLineStep.lineToAndOffset(y, slantStartY, path, HorizontalLineStep.lineToAndOffset(x, upKToLeftX, path, topBarTopY, x, leftColumnMostPointX), x,
                innerLeftX), x, leftMiddleMostColumnLeftPointIncUpKX), topBarTopY);
        float barRightX = x + offsetFromXCx;
        path.lineTo(barRightX, topBarTopY);
        float topBarBottomY = y + leftKFromCenter;
        path.lineTo(barRightX, topBarBottomY);
        float bottomBarTopY = RowLineStep.lineToAndOffset(y, leftKFromCx, path, HorizontalLineStep.lineToAndOffset(x, leftMiddleMostColumnLeftPointIncUpKFromCenterY, path, topBarBottomY, x, leftMiddleMostColumnLeftPointIncUpKFromCxX), barRightX);
        float bottomBarBottomY = y + upKY;
        path.lineTo(barRightX, bottomBarBottomY);
        path.lineTo(VerticalLineStep.lineToAndOffset(y, mirrorSlantDropY, path,
                VerticalLineStep.lineToAndOffset(y, mirrorSlantStartY, path, HorizontalLineStep.lineToAndOffset(x, leftMiddleMostColumnLeftPointIncUpKToLeftCapSquareXCenter, path, bottomBarBottomY, x, mirrorLeftColumnX), x,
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

        PointF adjPoint2 = PointListStep.addAndCreateNext(adj, adjPoint1);
        adjPoint2.x = adjXCenter + x;
        adjPoint2.y = y + h;

        PointF adjPoint3 = PointListStep.addAndCreateNext(adj, adjPoint2);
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
        float capBottomY = VerticalLineStep.lineToAndOffset(y, h, path, capLeftX, y, capWidth);
        path.lineTo(capLeftX, capBottomY);
        path.lineTo(x, capBottomY);
        PathUtils.addTriangle(path, x + shaftLeftID, tipY, x, capTopY);
        ArrayList<Path> strokePaths = paths;
        ArrayList<PointF> adj = PathCollector.addAndCreateHandleList(paths, path);
        PointF adjPoint1 = new PointF();
        adjPoint1.x = tipX;
        adjPoint1.y = capTopY;

        PointF adjPoint2 = PointListStep.addAndCreateNext(adj, adjPoint1);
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

        return PathInfoFactory.createPathInfo(paths, strokePaths, adj, textBox, connectors);
    }
}
