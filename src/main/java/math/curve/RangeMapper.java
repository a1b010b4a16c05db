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
     * Maps f5 from the range f3..f4 into f..f2, clamping the position to 0..1. For example, f3=0,
     * f4=10, f5=5 gives t=0.5, and f5=20 is clamped to t=1. A NaN t is not clamped and passes
     * through.
     */
    public final float mapRange(float f, float f2, float f3, float f4, float f5) {
        return lerp(f, f2, Math.max(0.0f, Math.min(1.0f, inverseLerp(f3, f4, f5))));
    }

    public final float lerp(float f, float f2, float f3) {

        return Easing.interpolate(f2, f, f3, f);

    }

    public final float inverseLerp(float f, float f2, float f3) {
        // An empty source range returns 0 instead of dividing by zero.
        if (f == f2) {
            return 0.0f;
        }
        // The result is not clamped here; values outside f..f2 give t below 0 or above 1.
        return (f3 - f) / (f2 - f);
    }

    /**
     * The int argument is ignored. INSTANCE is built through this constructor.
     */
    public RangeMapper(int i) {
    }
}
