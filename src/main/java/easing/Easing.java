package easing;

/**
 * Interpolation used by the range mapper.
 */
public final class Easing {
    private Easing() {
    }

    /**
     * Returns (end - start) * fraction + origin. With origin equal to start this is the linear
     * interpolation from start to end: fraction 0 gives start, 1 gives end.
     */
    public static float interpolate(float end, float start, float fraction, float origin) {
        return (end - start) * fraction + origin;
    }
}
