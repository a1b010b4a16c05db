/*
 * Converts strings and byte arrays to and from Base64 text. toBytes keeps the low eight bits of
 * each char and bytesToString maps each byte back to a char from 0 to 255, and the string methods
 * wrap these two around encodeBytes and decodeBytes. encodeBytes turns each group of three bytes
 * into four alphabet chars, using '=' to fill a short last group, and decodeBytes turns each group
 * of four chars back into up to three bytes.
 */
package app.route;

/**
 * Simple Base64 encoding and decoding of strings whose chars are treated as single bytes.
 */
public class Base64Codec {
    /**
     * A char's position in this string is its 6-bit value, and decoding reverses the mapping with
     * indexOf.
     */
    public static final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    public static final int PAD_CHAR = '=';

    public static String decodeString(String encoded) {
        byte[] bytes = toBytes(encoded);
        return bytesToString(decodeBytes(bytes));
    }

    /**
     * Each pass reads one group of four chars. input[i + 1] is read without a bounds check, so
     * every group needs at least two chars, and the first '=' ends the whole decode. For "TWFu",
     * T=19 and W=22 give (19<<2)|((22>>4)&3) = 77, then F=5 gives ((22<<4)&0xf0)|(5>>2) = 97, then
     * u=46 gives ((5<<6)&0xc0)|46 = 110, which is "Man".
     */
    public static byte[] decodeBytes(byte[] input) {
        int il = input.length;
        StringBuffer out = new StringBuffer(il * 3 / 4);

        for (int i = 0; i < il; i = i + 4) {
            int charIndex = alphabet.indexOf(input[i]);
            int ph = alphabet.indexOf(input[i + 1]);
            char character = (char) (((charIndex) << 2) | ((ph >> 4) & 3));
            out.append(character);
            int p = i + 2;
            if (p < il) {
                byte pad = input[p];
                if (PAD_CHAR == pad) {
                    break;
                }
                character = (char) alphabet.indexOf((char) pad);
                ph = (char) (((ph << 4) & 0xf0) | ((character >> 2) & 0xf));
                out.append((char) ph);
            }
            p = i + 3;
            if (p < il) {
                byte pad = input[p];
                if (PAD_CHAR == pad) {
                    break;
                }

                char tailChar = (char) alphabet.indexOf((char) pad);
                character = (char) (((character << 6) & 0xc0) | tailChar);
                out.append(character);
            }
        }
        return toBytes(out.toString());
    }

    public static String encodeString(String s) {
        return bytesToString(encodeBytes(toBytes(s)));
    }

    public static byte[] encodeBytes(byte[] in) {
        int iLen = in.length;
        StringBuffer out = new StringBuffer((iLen / 3 + 1) * 4);

        for (int i = 0; i < iLen; i++) {
            out.append(alphabet.charAt((in[i] >> 2) & 0x3f));

            int ip = (in[i] << 4) & 0x3f;
            int next = i + 1;
            if (next < iLen) {
                ip |= (in[next] >> 4) & 0x0f;
            }
            out.append(alphabet.charAt(ip));
            if (next < iLen) {
                ip = (in[next] << 2) & 0x3f;
                // Moves i onto the third byte so that the loop's i++ lands on the next group; the
                // bytes 77, 97, 110 yield T, W, F, u.
                i += 2;
                if (i < iLen) {
                    ip |= (in[i] >> 6) & 0x03;
                }
                out.append(alphabet.charAt(ip));
            } else {
                // i is pushed past the end here as well, so the last char of the group also
                // becomes '=', and "M" encodes as "TQ==".
                i += 2;
                out.append('=');
            }
            if (i < iLen) {
                out.append(alphabet.charAt(in[i] & 0x3f));
            } else {
                out.append('=');
            }
        }
        return toBytes(new String(out));
    }

    public static String encodeBytesToString(byte[] bytes) {
        return bytesToString(encodeBytes(bytes));
    }

    /**
     * A char above 255 loses its high byte.
     */
    public static byte[] toBytes(String s) {
        int length = s.length();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) s.charAt(i);
        }
        return bytes;
    }

    public static String bytesToString(byte[] bytes) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            out.append((char) (bytes[i] & 0xff));
        }
        return out.toString();
    }

    public static void runDemo(String[] args) {
        byte[] encoded = encodeBytes(toBytes(args[0]));
        String b1 = bytesToString(encoded);
        String b2 = bytesToString(decodeBytes(toBytes(b1)));
    }
}
