/*
 * Packs two 32-bit values, floats by their raw bit pattern or ints, into one long with the first
 * in the high half.
 */
package app.util;

public final class LongPacker {
    public static final long packFloats(float val1, float val2) {
        long high = (long) Float.floatToRawIntBits(val1) << 32;
        long low = (long) Float.floatToRawIntBits(val2) & 0xFFFFFFFFL;
        return high | low;
    }

    public static final long packInts(int val1, int val2) {
        long high = (long) val1 << 32;
        // The mask stops sign extension of a negative low value: packInts(1, -1) gives
        // 0x00000001FFFFFFFF, not -1.
        long low = (long) val2 & 0xFFFFFFFFL;
        return high | low;
    }
}
