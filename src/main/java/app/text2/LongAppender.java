/*
 * Appends prefix, value in decimal and suffix; ("id=", 42L, ";") adds "id=42;".
 */
package app.text2;

public final class LongAppender {
    public static void appendStringLongString(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }
}
