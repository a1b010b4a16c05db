package compose.runtime.support;

public final class FloatComparisons {
    /**
     * Plain == is used, so NaN never equals itself and 0.0 equals -0.0.
     */
    public static final boolean equalsDouble(double $this$equalsDouble, double other) {
        return $this$equalsDouble == other;
    }

    public static final boolean equalsFloat(float $this$equalsFloat, float other) {
        return $this$equalsFloat == other;
    }

    // NaN: all exponent bits set and a non-zero mantissa, sign ignored.
    public static final boolean isNaNDouble(double d) {
        return (Double.doubleToRawLongBits(d) & 0x7fffffffffffffffL) > 9218868437227405312L;
    }

    public static final boolean isNaNFloat(float $this$isNaNFloat) {
        // 0x7fffffff drops the sign bit, and 2139095040 is 0x7f800000, the bits of infinity, so
        // anything larger is NaN.
        return (Float.floatToRawIntBits($this$isNaNFloat) & 0x7fffffff) > 2139095040;
    }
}
