/*
 * Compares floats and doubles with primitive ==, and detects NaN by clearing the sign bit of the
 * raw bits and testing them against a threshold.
 */
package compose.runtime.support;

public final class FloatComparisons {
    public static final boolean equalsDouble(double value, double other) {
        // Primitive == makes NaN unequal to everything, itself included, while 0.0 and -0.0
        // compare equal.
        return value == other;
    }

    public static final boolean equalsFloat(float value, float other) {
        return value == other;
    }

    // NaN: all exponent bits set and a non-zero mantissa, sign ignored.
    public static final boolean isNaNDouble(double value) {
        return (Double.doubleToRawLongBits(value) & 0x7fffffffffffffffL) > 9218868437227405312L;
    }

    public static final boolean isNaNFloat(float value) {
        return (Float.floatToRawIntBits(value) & 0x7fffffff) > 2139095040;
    }
}
