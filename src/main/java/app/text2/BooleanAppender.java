/*
 * Appends the four values in order; (true, " and ", false, ".") adds "true and false.".
 */
package app.text2;

public final class BooleanAppender {
    public static void appendStringBoolString(StringBuilder sb, boolean first, String middle, boolean second, String suffix) {
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
    }
}
