/*
 * Appends a long and then a character to the builder and returns the builder's whole text.
 */
package app.util;

public final class TextUtil {
    public TextUtil() {
    }

    public static String appendLongAndChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
