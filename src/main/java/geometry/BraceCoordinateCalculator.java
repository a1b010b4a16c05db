package geometry;

/** {@code calculate(value, start, delta, base) = value - start + delta + base} */
public final class BraceCoordinateCalculator {
    private BraceCoordinateCalculator() {
    }

    /**
     * The distance from start to value, grown by delta, added to base. Example: value 30, start
     * 10, delta 5, base 100 gives 125.
     */
    public static float calculate(float value, float start, float delta, float base) {
        return value - start + delta + base;
    }
}
