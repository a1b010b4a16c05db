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

import bracemath.BraceCoordinateCalculator;
import linepath.LinePathBuilder;
import app.path.ops.PathUtils;
import pathstart.PathFactory;

/**
 * This class is used for generating shape path.
 */
public class PathGenerator {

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

    Path path0 = PathFactory.startPath(left, top);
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
    PointF point2 = ShapePointCollector.addAndCreatePoint(points, point);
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

    return PathInfoFactory.createPathInfo(fillPaths, strokePaths, points, handleLimit, textRect);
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
    float rightMidY = PathLineOffsetCalculator.lineToAndSum(width, cx, path, height + fru_val_3, height, fr_hd_w_3);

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

    ArrayList<PointF> points = PathListHelper.addPathAndNewPointList(fillPaths, path);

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
    Path path = PathFactory.startPath(cy, yPos);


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

}
