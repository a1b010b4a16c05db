/*
 * Bit helpers for byte and short values that widen the argument to int and call the matching
 * Integer method. Most widen unsigned so sign-extension bits never reach the result. Both
 * constructors pass 0 to the superclass, and the int argument is ignored.
 */
package app.meta3;

import kotlin.SinceKotlin;

import hints.InlineHint;

public class BitOperations extends BackKeyListener {
    public BitOperations() {
        super(0);
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final int countLeadingZerosByte(byte b) {
        // numberOfLeadingZeros counts over 32 bits, so 24 is removed: 0x10 gives 27 - 24 = 3, and
        // 0 gives 8.
        return Integer.numberOfLeadingZeros(Byte.toUnsignedInt(b)) - 24;
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final int countLeadingZerosShort(short s) {
        return Integer.numberOfLeadingZeros(Short.toUnsignedInt(s)) - 16;
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final int bitCountByte(byte b) {
        // Unsigned widening keeps sign-extension bits out of the count: -1 gives 8, not 32.
        return Integer.bitCount(Byte.toUnsignedInt(b));
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final int bitCountShort(short s) {
        return Integer.bitCount(Short.toUnsignedInt(s));
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final int countTrailingZerosByte(byte b) {
        // Setting bit 8 caps a zero byte at 8 instead of 32; higher sign bits don't matter, so
        // -128 gives 7.
        return Integer.numberOfTrailingZeros(b | 256);
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final int countTrailingZerosShort(short s) {
        return Integer.numberOfTrailingZeros(s | 65536);
    }

    @SinceKotlin(version = "1.6")
    public static final byte rotateLeftByte(byte b, int i) {
        int shift = i & 7;
        // i & 7 maps any count, negatives included, to 0..7. For 0x81 by 1: 129 >>> 7 is 1, b << 1
        // ends in 0x02, giving 0x03.
        return (byte) ((Byte.toUnsignedInt(b) >>> (8 - shift)) | (b << shift));
    }

    @SinceKotlin(version = "1.6")
    public static final short rotateLeftShort(short s, int i) {
        int shift = i & 15;
        return (short) ((Short.toUnsignedInt(s) >>> (16 - shift)) | (s << shift));
    }

    @SinceKotlin(version = "1.6")
    public static final byte rotateRightByte(byte b, int i) {
        int shift = i & 7;
        return (byte) ((Byte.toUnsignedInt(b) >>> shift) | (b << (8 - shift)));
    }

    @SinceKotlin(version = "1.6")
    public static final short rotateRightShort(short s, int i) {
        int shift = i & 15;
        return (short) ((Short.toUnsignedInt(s) >>> shift) | (s << (16 - shift)));
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final byte highestOneBitByte(byte b) {
        return (byte) Integer.highestOneBit(Byte.toUnsignedInt(b));
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final short highestOneBitShort(short s) {
        return (short) Integer.highestOneBit(Short.toUnsignedInt(s));
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final byte lowestOneBitByte(byte b) {
        // Signed widening is harmless here, since sign extension never changes the lowest set bit;
        // 0 gives 0.
        return (byte) Integer.lowestOneBit(b);
    }

    @SinceKotlin(version = "1.4")
    @InlineHint
    public static final short lowestOneBitShort(short s) {
        return (short) Integer.lowestOneBit(s);
    }

    public BitOperations(int i) {
        super(0);
    }
}
