/*
 * Stores two ints in one long, the first in the high 32 bits and the second in the low 32 bits.
 * Static helpers work on the raw long, and the instance methods forward to them.
 */
package app.support2;

import app.deprecation.BinaryWarningMember;

import kotlin.jvm.JvmInline;

@JvmInline
@BinaryWarningMember
public final class IntPair {
    public final long value;

    public IntPair(long value) {
        this.value = value;
    }

    public static final IntPair box(long value) {
        return new IntPair(value);
    }

    // Packs the first value into the high 32 bits and the second into the low 32 bits.
    public static long pack(int first, int second) {
        // The mask stops a negative second value from sign-extending into the high half: pack(1,
        // -1) is 0x00000001FFFFFFFF, from which getFirst returns 1 and getSecond returns -1.
        return second & 0xffffffffL | (long) first << 32;
    }

    public static long constructorImpl(long value) {
        return value;
    }

    public static boolean equalsImpl(long value, Object other) {
        // Only another IntPair can be equal; a bare Long or null gives false.
        if (!(other instanceof IntPair)) {
            return false;
        }
        return value == ((IntPair) other).value;
    }

    public static final boolean valuesEqual(long value, long other) {
        return value == other;
    }

    public static final int getFirst(long value) {
        return (int) (value >> 32);
    }

    public static final int getSecond(long value) {
        return (int) (value & 0xffffffffL);
    }

    public static int hashCodeImpl(long value) {
        return Long.hashCode(value);
    }

    /**
     * Prints the packed long, not the two halves: pack(1, 2) shows as IntPair(value=4294967298).
     */
    public static String toStringImpl(long value) {
        return "IntPair(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(value, other);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    public final long unbox() {
        return value;
    }

    @Override
    public String toString() {
        return toStringImpl(value);
    }
}
