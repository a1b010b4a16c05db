package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import app.path.ops.PathUtils;
import paths.PathFactory;

public class PathGenerator {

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
}
