package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import lines.LinePathBuilder;
import app.path.ops.PathUtils;

public class PathGenerator {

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
        Path fpth = LinePathBuilder.createLinePath(left, top, right, top);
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
}
