package app.compat;

/**
 * Utility class for calculating coordinates in a polar coordinate
 * system.
 */
public final class PolarCoordinates {

    /**
     * In a polar coordinate system we can calculate the y coordinate
     * by calculating the sine of the angle and multiplying this value
     * by the radius value.
     *
     * @param angle  The angle in radians
     * @param radius The radius of the circle.
     * @param offset The offset from 0 in the y axis.
     * @return The offset from 0 + <code>offset</code> in the y axis.
     */
    public static double sineScaleOffset(double angle, double radius, double offset) {
        // The offset is added after scaling. For example, angle π/2, radius 10 and offset 5 give
        // 15.
        return radius * Math.sin(angle) + offset;
    }
}
