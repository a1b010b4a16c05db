package app.text.layout;

public final class PackedRangeUtils {
    // First value goes into the high 32 bits, second into the low 32 bits
    public static final long packInts(int first, int second) {
        // Masking stops a negative second from sign-extending, so packInts(1, -1) is 0x1FFFFFFFF.
        return second & 0xffffffffL | (long) first << 32;
    }

    public static final int unpackFirstInt(long packed) {
        return (int) (packed >> 32);
    }

    public static final int unpackSecondInt(long packed) {
        return (int) (packed & 0xffffffffL);
    }
}
