/*
 * Stateless static geometry helpers over Android PointF, RectF and Matrix: distances, angles,
 * rotations about a centre, implicit line equations and searches over sorted arrays. Most methods
 * stand alone; the PointF distance overload delegates to the float one, mod supplies vector
 * lengths to angleBetweenTwoVectors, and getEquiDistancePoints serves both the parallel and
 * perpendicular variants. getTransformedPoint is the only method that changes its argument.
 */
package com.zoho.shapes.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Some Mathematical methods
 */
public class MathUtil {

    /**
     * returns the Distance between two points
     */
    public static float distanceBetweenPoints(PointF a, PointF b) {
        return distanceBetweenPoints(a.x, a.y, b.x, b.y);
    }

    /**
     * returns the Distance between two points
     */
    public static float distanceBetweenPoints(float x1, float y1, float x2, float y2){
        return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    /**
     * returns the angle between two points
     */
    public static double angleBetweenPoints(PointF a, PointF b){
        // The y difference is taken as a.y - b.y so angles grow counter-clockwise on a y-down
        // screen; the result is in [0, 360), e.g. a (0,0) and b (0,1) give -90 plus 360 = 270.
        double angle = Math.toDegrees(Math.atan2(a.y - b.y, b.x - a.x));
        if(angle < 0){
            angle += 360;
        }
        return angle;
    }

    /**
     * The sign comes from the 2D cross product and the cosine is clamped to [-1,1] against
     * rounding; (1,0) and (0,1) give +90. A zero-length vector makes the quotient NaN, and NaN
     * passes through the clamp.
     */
    public static float angleBetweenTwoVectors(PointF a, PointF b){
        float sign = (a.x*b.y - a.y*b.x < 0) ? -1 : 1;
        float modA = mod(a);
        float modB = mod(b);
        float dotProd = 0.0f;
        dotProd += a.x * b.x;
        dotProd += a.y * b.y;
        return (float) (Math.toDegrees(sign*Math.acos(Math.max(-1, Math.min(1, dotProd/(modA*modB))))));
    }

    /**
     * Equivalent to factor*x/hypot(x,y); factor 5 with (3,4) gives 3.
     */
    public static float cosTan(float factor, float allowanceX, float allowanceY) {
        return (float) (factor * Math.cos(Math.atan2(allowanceY, allowanceX)));
    }

    /**
     * a and b serve both as the offset subtracted from the point and as the cross scale; adding 2π
     * before the modulo keeps the radian result in [0, 2π).
     */
    public static float getAngleForPointOnEllipse(float cx, float cy, float a,float b){
        return (float) ((Math.atan2((cy - b) * a, (cx - a) * b) + (2 * Math.PI)) % (2 * Math.PI));
    }
    /**
     * The centre's own coordinates serve as the radii, so centre (10,5) at angle 0 gives (20,5);
     * angle is in radians.
     */
    public static float[] getEllipseCoOrdinates(float angle, PointF center) {
        float x = center.x + (float) (center.x * Math.cos(angle));
        float y = center.y + (float) (center.y * Math.sin(angle));
        return new float[]{x, y};
    }

    /**
     * The two points lie distance units either side of extremePoint along the radian direction
     * angle.
     */
    private static PointF[] getEquiDistancePoints(double angle , PointF extremePoint , float distance){
        PointF p1, p2;
        p1 = new PointF(extremePoint.x - (float)(distance * Math.cos(angle)),
                extremePoint.y - (float)(distance * Math.sin(angle)));

        p2 = new PointF(extremePoint.x + (float)(distance * Math.cos(angle)),
                extremePoint.y + (float)(distance * Math.sin(angle)));
        return new PointF[]{p1, p2};
    }

    public static PointF[] getEquiDistancePointsParallelToTheLine(PointF A, PointF B, PointF extremePoint, float distance){
        double angle = Math.atan2(B.y - A.y, B.x - A.x);
        return getEquiDistancePoints(angle, extremePoint, distance);
    }

    public static PointF[] getEquiDistancePointsPerpendicularToTheLine(PointF A, PointF B, PointF extremePoint, float distance){
        double angle = Math.atan2(B.y - A.y, B.x - A.x);
        // Adding π/2 turns the direction of AB into its normal.
        angle = angle + Math.PI/2;
        return getEquiDistancePoints(angle, extremePoint, distance);
    }



    /**
     * Value of the implicit equation of line AB at M: zero on the line, with the sign telling the
     * side; substituting M = B gives 0.
     */
    public static float getLineFunction(PointF M, PointF A, PointF B) {
        return (A.y - B.y) * M.x + (B.x - A.x) * M.y + (-(A.y - B.y) * B.x - B.y * (B.x - A.x));
    }

    /**
     * Binary search over an ascending array that moves left on equality, so it ends with start at
     * the first element ≥ testValue and returns the element before it. For [1,3,5] and 4 the
     * probes are index 1, then 2, and the result is 3. An empty array or no smaller element leads
     * to index -1 and the declared exception.
     */
    public static float getMaxValueLesserThanTestValue(float testValue, float[] list) throws ArrayIndexOutOfBoundsException {
        int position = -1, start = 0, end = list.length - 1;

        while (start <= end) {
            position = (end + start) / 2;

            if (list[position] == testValue) {
                end = position - 1;
            } else if (list[position] > testValue) {
                end = position - 1;
            } else {
                start = position + 1;
            }

        }

        return list[list[position] < testValue ? position : position - 1];

    }

    public static PointF getMidPoint(PointF point1, PointF point2) {
        PointF midPoint = new PointF();
        midPoint.x = (point1.x + point2.x) / 2;
        midPoint.y = (point1.y + point2.y) / 2;
        return midPoint;
    }

    /**
     * Moves right on equality, returning the smallest element strictly greater than testValue; for
     * [1,3,5] and 4 it returns 5. Because end starts at list.length, a testValue ≥ every element
     * probes index list.length and throws the declared exception.
     */
    public static float getMinValueGreaterThanTestValue(float testValue, float[] list) throws ArrayIndexOutOfBoundsException {

        int position = -1, start = 0, end = list.length;

        while (start <= end) {
            position = (end + start) / 2;

            if (list[position] == testValue) {
                start = position + 1;
            } else if (list[position] > testValue) {
                end = position - 1;
            } else {
                start = position + 1;
            }

        }

        return list[list[position] > testValue ? position : position + 1];

    }

    /**
     * The absolute implicit-line value divided by |AB|; coincident A and B divide by zero.
     */
    public static float getPerpendicularDistance(PointF M, PointF A, PointF B) {
        return (float) (Math.abs(M.y * (A.x - B.x) + M.x * (B.y - A.y) + (-(B.y - A.y) * A.x - A.y * (A.x - B.x))) / Math.sqrt((A.y - B.y) * (A.y - B.y) + (B.x - A.x) * (B.x - A.x)));
    }

    /**
     * Section formula for the point dividing ab in ratio k:m from a; k 1 and m 3 give the point a
     * quarter of the way to b. k + m = 0 divides by zero.
     */
    public static PointF getRatioPoint(PointF a, PointF b, float k, float m) {
        PointF p = new PointF();
        float denominator = k+m;
        p.x = (k*b.x + m*a.x)/(denominator);
        p.y = (k*b.y + m*a.y)/(denominator);
        return p;
    }

    /**
     * Rotates all four corners about (cx,cy) and returns the axis-aligned bounding box as {min,
     * max}; min starts at MAX_VALUE and max at -MAX_VALUE so the first corner always replaces
     * both.
     */
    public static PointF[] getRotatedPoints(int rotate, float startX, float startY, float width, float height, float cx, float cy) {
        PointF p1r1 = getRotatedValue(rotate, startX, startY, cx, cy);
        PointF p1r2 = getRotatedValue(rotate, startX + width, startY, cx, cy);
        PointF p1r3 = getRotatedValue(rotate, startX, startY + height, cx, cy);
        PointF p1r4 = getRotatedValue(rotate, startX + width, startY + height, cx, cy);

        PointF p1_min;
        PointF p1_max;

        p1_min = new PointF(Float.MAX_VALUE, Float.MAX_VALUE);
        p1_max = new PointF(-Float.MAX_VALUE, -Float.MAX_VALUE);

        for (PointF pt : new PointF[] {p1r1, p1r2, p1r3, p1r4}) {
            p1_min.x = p1_min.x < pt.x ? p1_min.x : pt.x;
            p1_min.y = p1_min.y < pt.y ? p1_min.y : pt.y;

            p1_max.x = p1_max.x > pt.x ? p1_max.x : pt.x;
            p1_max.y = p1_max.y > pt.y ? p1_max.y : pt.y;
        }

        return new PointF[] {p1_min, p1_max};
    }

    /**
     * Rotation about (cx,cy) by angle degrees, written as a translated rotation matrix; (1,0)
     * turned 90° about the origin gives about (0,1), which appears clockwise on a y-down screen.
     */
    public static PointF getRotatedValue(int angle, float x, float y, float cx, float cy) {
        double rad = Math.toRadians(angle);
        float cosTheta = (float) Math.cos(rad);
        float minSinTheta = (float) (-1 * Math.sin(rad));
        float sinTheta = (float) Math.sin(rad);
        float cosThetaMin = (float) Math.cos(rad);

        PointF rotatedPoint = new PointF();

        rotatedPoint.x = x * cosTheta + y * minSinTheta + (-cosThetaMin * cx + sinTheta * cy + cx);
        rotatedPoint.y = x * sinTheta + y * cosThetaMin + (cy - sinTheta * cx - cosThetaMin * cy);
        return rotatedPoint;
    }

    /**
     * Scales about the centre, so a 0..10 square with adjDepth 0.5 becomes 2.5..7.5; a null
     * adjDepth throws NullPointerException when unboxed.
     */
    public static RectF getScaledRectF(RectF rectF, Float adjDepth) {
        // Calculate centre of the {rectF}
        float cx = (rectF.right - rectF.left) / 2.0F + rectF.left;
        float cy = (rectF.bottom - rectF.top) / 2.0F + rectF.top;

        // Calculate new width and height
        float newWidth = (rectF.width() * adjDepth);
        float newHeight = rectF.height() * adjDepth;

        // Return the new rect
        return new RectF(cx - newWidth / 2, cy - newHeight / 2, cx + newWidth / 2, cy + newHeight / 2);
    }

    /**
     * get point from {@link Matrix}
     */
    public static float[] getTransformedPoint(float[] pts, Matrix matrix) {
        // mapPoints writes into pts, so the returned array is the caller's own array, changed in
        // place.
        matrix.mapPoints(pts);
        return pts;
    }

    /**
     * limit the {@param value} in between {@param min} and {@param max}
     */
    public static float limit(float value, float min, float max) {
        // When min exceeds max, min wins.
        return Math.max(Math.min(value, max), min);
    }

    public static float maxLimit(float topLimit, float value){
        return Math.min(value, topLimit);
    }

    private static float mod(PointF v){
        float x = 0.0f;
        x+=v.x*v.x;
        x+=v.y*v.y;
        return (float) Math.sqrt(x);
    }

    /**
     * returns the Shortest Distance to the line segment.
     */
    public static float shortestDistanceToLineSegment(PointF Z, PointF A, PointF B){
        // Measured to the whole line through A and B, not only between its ends, and signed by
        // side: A (0,0), B (1,0), Z (0,2) give -2. Coincident A and B return 0.
        float a = (B.x - A.x);
        float b = (B.y - A.y);
        float shortestDistance = 0;
        float z = A.y * a - A.x * b;
        if(a == 0 && b == 0){
            shortestDistance = 0;
        }
        else{
            shortestDistance = (float) ((Z.x * b - Z.y * a + z) / Math.sqrt(Math.pow(a,2) + Math.pow(b, 2)));
        }

        return shortestDistance;
    }

    /**
     * returns factor multiplied by the sine of the angle of (allowanceX, allowanceY)
     */
    public static float sinTan(float factor,float allowanceX,float allowanceY){
        // Equivalent to factor*y/hypot(x,y); factor 5 with (3,4) gives 4.
        return (float) (factor * Math.sin(Math.atan2(allowanceY, allowanceX)));
    }
}
