/*
 * A mutable float 2D point with getters, setters, component accessors and value equality. copy
 * builds a new point from the given values. copy$default uses a bit mask to choose, for each
 * coordinate, between the value passed in and the point's current value.
 */
package app.path.ops;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A mutable point consisting of one field x and one field y.
 */
public final class Point2 {
    public float x;
    public float y;
    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }
    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float component1() { return x; }

    public final float component2() { return y; }

    public final void setX(float x) {
        this.x = x;
    }

    public final void setY(float y) {
        this.y = y;
    }

        @NotNull
        public final Point2 copy(float x, float y) {
            return new Point2(x, y);
        }

    /** Copy with defaults: bit 1 of mask keeps the current x, bit 2 keeps the current y. */
    public static Point2 copy$default(Point2 point, float x, float y, int mask, Object marker) {
        // Example: for point (3,4) with x=9, y=7 and mask 1, x is kept and y is replaced, giving
        // (3,7); mask 3 gives (3,4). marker is never read.
        float newX = (mask & 1) != 0 ? point.x : x;
        float newY = (mask & 2) != 0 ? point.y : y;
        return point.copy(newX, newY);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Point2)) {
            return false;
        }
        Point2 other = (Point2) o;
        // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which stays
        // consistent with Float.hashCode in hashCode.
        if (Float.compare(x, other.x) != 0) {
            return false;
        }
        return Float.compare(y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }

    @Override
    @NotNull
    public String toString() {
        return "Point(x=" + x + ", y=" + y + ")";
    }
}
