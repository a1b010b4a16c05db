/*
 * Turns one byte into a two-character hex string by looking up each four-bit half in a
 * sixteen-entry table, then left-pads with '0' when a larger minimum length is asked for.
 */
package app.hex;

import java.io.UnsupportedEncodingException;

public final class HexCodec {
    public static final byte[] HEX_DIGITS = new byte[]{(byte) 48, (byte) 49, (byte) 50, (byte) 51, (byte) 52, (byte) 53, (byte) 54, (byte) 55, (byte) 56, (byte) 57, (byte) 97, (byte) 98, (byte) 99, (byte) 100, (byte) 101, (byte) 102};

    // Two lowercase hex digits for the byte, left-padded with '0' up to minLen.
    public static String toHex(byte value, int minLen) {
        String hexString2;
        byte b = value;
        int minLen2 = minLen;
        try {
            // Masking with 255 before the shift keeps negative bytes in range: for -1, (b & 255)
            // >>> 4 gives 15, while -1 >>> 4 would index far past the table.
            hexString2 = new String(new byte[]{HEX_DIGITS[(b & 255) >>> 4], HEX_DIGITS[b & 15]}, "ASCII");
            StringBuilder output = new StringBuilder();
            // hexString2 always has length 2, so minLen 4 adds two zeros and any minLen of 2 or
            // less adds none.
            if (hexString2.length() < minLen2) {
                int j = minLen2 - hexString2.length();
                while (j > 0) {
                    output.append('0');
                    j--;
                }
            }
            output.append(hexString2);
            return output.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
