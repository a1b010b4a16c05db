/*
 * Joins prefix, first, separator and second, with the ints in decimal: ("x=", 3, ",", 4) gives
 * "x=3,4"; a null prefix throws NullPointerException.
 */
package app.ir;

public final class MixedStringConcat {
    public static String concat(String prefix, int first, String separator, int second) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }
}
