package math.curve;

import easing.Easing;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class RangeMapper {
    public static final int STABLE = 0;

    @NotNull
    public static final RangeMapper INSTANCE = new RangeMapper(0);

    public RangeMapper() {
    }

    /**
     * Maps value from the range inputStart..inputEnd into outputStart..outputEnd, clamping the
     * position to 0..1. For example, inputStart=0, inputEnd=10, value=5 gives t=0.5, and value=20
     * is clamped to t=1. A NaN t is not clamped and passes
     * through.
     */
    public final float mapRange(float outputStart, float outputEnd, float inputStart, float inputEnd, float value) {
        return lerp(outputStart, outputEnd, Math.max(0.0f, Math.min(1.0f, inverseLerp(inputStart, inputEnd, value))));
    }

    public final float lerp(float start, float stop, float fraction) {

        return Easing.interpolate(stop, start, fraction, start);

    }

    public final float inverseLerp(float start, float stop, float value) {
        // An empty source range returns 0 instead of dividing by zero.
        if (start == stop) {
            return 0.0f;
        }
        // The result is not clamped here; values outside start..stop give t below 0 or above 1.
        return (value - start) / (stop - start);
    }

    /**
     * The int argument is ignored. INSTANCE is built through this constructor.
     */
    public RangeMapper(int i) {
    }
}
