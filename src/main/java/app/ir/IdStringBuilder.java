/*
 * Builds prefix, then String.valueOf(value), then suffix; a null prefix throws
 * NullPointerException, a null value appends "null".
 */
package app.ir;

public final class IdStringBuilder {
    public static String concat(String prefix, Object value, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
