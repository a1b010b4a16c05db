/*
 * Builds the marker shapes drawn at connector ends and trims a connector path so those markers can
 * sit at its ends. getMarker converts a Marker proto's size enums to units through getMarkerSize,
 * then hands them, scaled by clampFactor, to one shape builder per marker type. getValueToReduce
 * gives a per-type length derived from the same sizes, and getReducedPath walks a path with
 * PathMeasure to cut a given distance off its start and end, recording each end's angle in a
 * MarkerTransform. No state is shared between calls; each call builds new Path objects.
 */
package com.zoho.shapes.util;

import Show.Fields.StrokeField;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;


import com.zoho.shapes.MarkerProtos;

import geometry.LinePathBuilder;

public class ConnectorUtil {

    /**
     * get Diamond ({@link Path})
     * @param clampFactor - float
     * @param width   - float
     * @param length  - float
     * @param xOffset - float
     * @param yOffset - float
     */
    private static Path diamond(float clampFactor,float width,float length,float xOffset,float yOffset){
        // Four vertices (top, right, bottom, left) around the offset point; the vertical
        // half-extent is clampFactor*width/2 and the horizontal one clampFactor*length/2, e.g.
        // clampFactor 2, width 3, length 5 gives top (0,-3) and right (5,0).
        Path path = new Path();
        path.moveTo(xOffset,yOffset - ((clampFactor * width) / 2));
        path.lineTo(xOffset + (float) ((length * clampFactor) / 2),yOffset);
        path.lineTo(xOffset,yOffset + ((clampFactor * width) / 2));
        path.lineTo(xOffset - (float) ((length * clampFactor) / 2),yOffset);
        path.close();
        return path;
    }

    /**
     * Parameters are positional: callers pass head x, head y, tail x, tail y and centre y, so the
     * added point lies on the centre line at head x plus defaultFactor times the marker length.
     * With head x 3, tail x 0 and factor -0.4 the corners are (3,-1.5), (0,0), (3,1.5) and the
     * notch (1.8,0).
     */
    private static Path getClassicMarkerPath(float xValue, float yValue, float length, float width, float lengthFactor, float defaultFactor) {
        Path path = getOpenMarkerPath(xValue, yValue, length, width, lengthFactor);
        path.lineTo(xValue + (Math.abs(xValue - length) * defaultFactor), lengthFactor);
        path.close();
        return path;
    }

    /**
     * get {@link android.graphics.Path} of Marker
     * @param marker     - {@link com.zoho.shapes.MarkerProtos.Marker}
     * @param clampFactor - float
     */
    public static Path getMarker(MarkerProtos.Marker marker,float clampFactor){
        // A missing height or width leaves that size at 0, which flattens the shape; a missing or
        // unsupported type returns null.
        StrokeField.MarkerType markerType = null;
        float length = 0;
        float width = 0;
        float miterLength = 0;
        if(marker.hasType()){
            markerType = marker.getType();
        }
        if(marker.hasHeight()){
            length = getMarkerSize(marker.getHeight());
        }
        if(marker.hasWidth()){
            width = getMarkerSize(marker.getWidth());
        }
        if(markerType == null){
            return null;
        }
        // Only OPEN shifts by the miter length, so its tip lands at x = clampFactor*miterLength;
        // BLOCK and CLASSIC get a zero miter and keep their tip at the origin, while DIAMOND and
        // OVAL are centred on it.
        if(markerType.equals(StrokeField.MarkerType.OPEN)){
            miterLength = getMiterLength(length,width);
        }
        if(markerType.equals(StrokeField.MarkerType.OPEN)){
            return headEndOpenMarker(clampFactor,length,width,
                    (clampFactor * length) + (clampFactor * miterLength),-(clampFactor * width / 2));
        }else if(markerType.equals(StrokeField.MarkerType.DIAMOND)){
            return diamond(clampFactor,width,length,0,0);
        }else if(markerType.equals(StrokeField.MarkerType.OVAL)){
            return oval(clampFactor,width,length,0,0);
        }else if(markerType.equals(StrokeField.MarkerType.BLOCK)){
            return headEndBlockMarker(clampFactor,length,width,
                    (clampFactor * length) + (clampFactor * miterLength),-(clampFactor * width / 2));
        }else if(markerType.equals(StrokeField.MarkerType.CLASSIC)){
            return headEndClassicMarker(clampFactor,length,width,
                    (clampFactor * length) + (clampFactor * miterLength),-(clampFactor * width / 2));
        }else {
            return null;
        }
    }

    /**
     * return base size of {@link com.zoho.shapes.MarkerProtos.Marker}'s width or height
     */
    private static float getMarkerSize(StrokeField.Size size){
        // WIDE and EXTRA_WIDE share size 5; any other value yields 0.
        switch (size) {
            case NARROW: return 2;
            case MEDIUM: return 3;
            case WIDE:
            case EXTRA_WIDE: return 5;
            default: return 0;
        }
    }

    /**
     * 0.5 divided by the sine of the tip's half angle, i.e. how far a unit-width stroke's miter
     * reaches past the apex; length 3 and width 3 give atan2(1.5,3) ≈ 0.464 rad and ≈ 1.118. Width
     * and length both 0 make atan2 return 0 and the result Infinity.
     */
    private static float getMiterLength(float length, float width){
        return (float) (0.5f / Math.sin((float) Math.atan2((width * 0.5), length)));
    }

    /**
     * Gets the path of an open marker
     * @param xValueFromHead - float
     * @param yValueFromHead - float
     */
    private static Path getOpenMarkerPath(float xValueFromHead, float yValueFromHead, float xValueFromTail, float yValueFromTail, float yAxisFromTail) {
        // The back corners sit at head x and the tip at (tail x, centre y); the path is left open
        // here, so BLOCK closes it and CLASSIC adds a notch first.
        Path path = LinePathBuilder.createLine(xValueFromHead, yValueFromHead, xValueFromTail, yAxisFromTail);
        path.lineTo(xValueFromHead, yValueFromTail);
        return path;
    }

    /**
     * get {@link MarkerTransform} - marker rotation and reduced path
     * @param path         - important path
     * @param distanceHead - float
     * @param distanceTail - float
     */
    public static MarkerTransform getReducedPath(Path path, float distanceHead, float distanceTail) {
        // The head pass samples the path every 1 unit of arc length and stops at the first point
        // whose straight-line distance from the start lies in (distanceHead-1.1,
        // distanceHead+0.1]; on a straight 100-unit path with distanceHead 10 that is j = 9. The
        // rest of the path from j becomes headePath and the start-to-point angle becomes the head
        // rotation.
        MarkerTransform markerTransform = new MarkerTransform();
        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        float[] pos = new float[2];
        float tempDistance;
        PointF pointA, pointB, pointD, pointE;
        Path headePath = null, tailPath = null;
        pointA = new PointF(0, 0);
        pointB = new PointF(0, 0);
        pointD = new PointF(0, 0);
        pointE = new PointF(0, 0);
        pathMeasure.getPosTan(0, pos, null);
        pointE.x = pos[0];
        pointE.y = pos[1];
        // A path shorter than 1 unit is never sampled, so the head falls back to a copy of the
        // whole path and the head rotation stays 0.
        for (float j = 1; j <= length; j++) {
            pathMeasure.getPosTan(j, pos, null);
            pointD.x = pos[0];
            pointD.y = pos[1];
            tempDistance = MathUtil.distanceBetweenPoints(pointE, pointD);
            if (tempDistance > (distanceHead - 1.1F) && tempDistance <= (distanceHead + 0.1F)) {
                double rotatedAngle = MathUtil.angleBetweenPoints(pointE, pointD);
                MarkerTransform.setHMarkerRotate(markerTransform, (float) rotatedAngle);
                Path goodPath = new Path();
                pathMeasure.getSegment(j, length, goodPath, true);
                headePath = goodPath;
                break;
            }
        }
        if (headePath == null) {
            headePath = new Path(path);
        }
        PathMeasure pathMeasureForSecond = new PathMeasure();
        pathMeasureForSecond.setPath(headePath, false);
        // The tail pass measures the path left after the head trim, so this reads its last point.
        length = pathMeasureForSecond.getLength();
        pathMeasureForSecond.getPosTan(length, pos, null);
        pointB.x = pos[0];
        pointB.y = pos[1];
        // The tail pass steps backwards from the end and accepts distances in (distanceTail-1,
        // distanceTail]; on a straight 91-unit path with distanceTail 5 it cuts at j = 86 and
        // keeps 0..86.
        for (float j = length - 1; j >= 0; j--) {
            pathMeasureForSecond.getPosTan(j, pos, null);
            pointA.x = pos[0];
            pointA.y = pos[1];
            tempDistance = MathUtil.distanceBetweenPoints(pointA, pointB);
            if (tempDistance > (distanceTail - 1) && tempDistance <= distanceTail) {
                double rotatedAngle = MathUtil.angleBetweenPoints(pointB, pointA);
                MarkerTransform.setTMarkerRotate(markerTransform, (float) rotatedAngle);
                Path goodPath = new Path();
                pathMeasureForSecond.getSegment(0, j, goodPath, true);
                tailPath = goodPath;
                break;
            }
        }
        // With no tail match the head-trimmed path is used and the tail rotation stays 0.
        MarkerTransform.setReducedPath(markerTransform, tailPath != null ? tailPath : headePath);
        return markerTransform;

    }

    /**
     * All three of height, width and type must be set, otherwise 0. Height acts as the marker
     * length as in getMarker: e.g. BLOCK with MEDIUM height and clampFactor 2 gives 2*(3-0.3) =
     * 5.4. CLASSIC with a null cap type falls through to 0.
     */
    public static float getValueToReduce(MarkerProtos.Marker marker, float clampFactor, StrokeField.CapType capType) {
        if (marker.hasHeight() && marker.hasWidth() && marker.hasType()) {
            float width = getMarkerSize(marker.getWidth());
            float height = getMarkerSize(marker.getHeight());
            float miterlength = getMiterLength(height, width);
            if (marker.getType().equals(StrokeField.MarkerType.DIAMOND) || marker.getType().equals(StrokeField.MarkerType.OVAL)) {
                return clampFactor;
            } else if (marker.getType().equals(StrokeField.MarkerType.OPEN)) {
                return (clampFactor * miterlength);
            } else if (marker.getType().equals(StrokeField.MarkerType.BLOCK)) {
                return (float) (clampFactor * (height - 0.30d));
            } else if (marker.getType().equals(StrokeField.MarkerType.CLASSIC) && capType != null) {
                if (capType.equals(StrokeField.CapType.FLAT)) {
                    return (float) (clampFactor * ((height * 0.5d) - 0.5d));
                } else {
                    return (float) (clampFactor * (height * 0.5d));
                }
            }
        }
        return 0;
    }

    /**
     * The same three points as the open marker, closed into a filled triangle; yAxis is the
     * midpoint of the two back corners' y values, 0 for the offsets getMarker passes.
     */
    private static Path headEndBlockMarker(float clampFactor, float length, float width, float xValueFromHead, float yValueFromHead) {
        float xValueFromTail = xValueFromHead - (clampFactor * length);
        float yValueFromTail = yValueFromHead + (clampFactor * width);
        float yAxis = (yValueFromTail - yValueFromHead) / 2.0F + yValueFromHead;
        Path path = getOpenMarkerPath(xValueFromHead, yValueFromHead, xValueFromTail, yValueFromTail, yAxis);
        path.close();
        return path;
    }

    /**
     * Gets the path of the header of the Classic marker
     *
     * @param clampFactor      - float
     * @param length           - float
     * @param width            - float
     * @param xValueFromHead   - float
     * @param yValueFromHead   - float
     */
    private static Path headEndClassicMarker(float clampFactor, float length, float width, float xValueFromHead, float yValueFromHead) {
        // The -0.4 factor puts the notch 40% of the marker length in from the back edge, towards
        // the tip.
        float xValueFromTail = xValueFromHead - (clampFactor * length);
        float yValueFromTail = yValueFromHead + (clampFactor * width);
        float yAxis = (yValueFromTail - yValueFromHead) / 2.0F + yValueFromHead;
        return getClassicMarkerPath(xValueFromHead, yValueFromHead, xValueFromTail, yValueFromTail, yAxis, -0.4f);
    }

    /**
     * Gets the path of the header of the open marker
     *
     * @param clampFactor      - float
     * @param length           - float
     * @param width            - float
     * @param xValueFromHead   - float
     * @param yValueFromHead   - float
     */
    private static Path headEndOpenMarker(float clampFactor, float length, float width, float xValueFromHead, float yValueFromHead) {
        float xValueFromTail = xValueFromHead - (clampFactor * length);
        float yValueFromTail = yValueFromHead + (clampFactor * width);
        float yAxis = (yValueFromTail - yValueFromHead) / 2.0F + yValueFromHead;
        return getOpenMarkerPath(xValueFromHead, yValueFromHead, xValueFromTail, yValueFromTail, yAxis);
    }

    /**
     * Starts at the top, sweeps 180° through the right side from 270° to 90° and back through the
     * left, giving an ellipse with horizontal radius clampFactor*length/2 and vertical radius
     * clampFactor*width/2 around the offset.
     */
    private static Path oval(float clampFactor, float width, float length, float xOffset, float yOffset) {
        RectF rectF;
        Path path = new Path();
        path.moveTo(xOffset, yOffset - ((clampFactor * width) / 2));
        rectF = new RectF(xOffset - ((clampFactor * length) / 2), yOffset - ((clampFactor * width) / 2), xOffset + (clampFactor * length / 2), yOffset + (clampFactor * width / 2));
        path.arcTo(rectF, 270, 180);
        path.arcTo(rectF, 90, 180);
        path.close();
        return path;
    }


    /**
     * Result holder for getReducedPath, filled through the static setters; rotations stay 0 unless
     * a trim point was found, while reducedPath is always set by that method.
     */
    public static class MarkerTransform {
        private Path reducedPath;
        private float hMarkerRotate, tMarkerRotate;

        public static void setReducedPath(MarkerTransform markerTransform, Path reducedPath) {
            markerTransform.reducedPath = reducedPath;
        }

        public static void setHMarkerRotate(MarkerTransform markerTransform, float hMarkerRotate) {
            markerTransform.hMarkerRotate = hMarkerRotate;
        }

        public static void setTMarkerRotate(MarkerTransform markerTransform, float tMarkerRotate) {
            markerTransform.tMarkerRotate = tMarkerRotate;
        }

        public float getHMarkerRotate() {
            return hMarkerRotate;
        }

        public float getTMarkerRotate() {
            return tMarkerRotate;
        }

        public Path getReducedPath() {
            return reducedPath;
        }

    }
}
