package app.compat;

/**
 * Utility class for subtracting a scaled sine from an offset.
 */
public final class AngleOffsetHelper {

    /**
     * Returns the offset minus the sine of the angle scaled by the height.
     *
     * @param angle  the angle in radians.
     * @param height the view height.
     * @param offset the offset to subtract from.
     * @return offset - height * sin(angle).
     */
    public static double offsetMinusSine(double angle, double height, double offset) {
        // For example, angle π/6, height 20 and offset 100 give 100 − 10 = 90.
        return offset - (height * Math.sin(angle));
    }
}
