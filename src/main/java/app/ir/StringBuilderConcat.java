/*
 * Appends first, second, third, number and last to a new StringBuilder and returns the builder
 * itself, so callers can keep appending.
 */
package app.ir;

public final class StringBuilderConcat {
    public static StringBuilder concat(String first, String second, String third, int number, String last) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(number);
        sb.append(last);
        return sb;
    }
}
