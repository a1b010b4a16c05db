/*
 * Appends value, firstFlag, method, secondFlag and member in that order, with the booleans written
 * as true or false, and returns the builder.
 */
package app.zennonix.util;

public final class TextJoiner {
    public static StringBuilder join(String value, boolean firstFlag, String method, boolean secondFlag, String member) {
        StringBuilder result = new StringBuilder(value);
        result.append(firstFlag);
        result.append(method);
        result.append(secondFlag);
        return result.append(member);
    }
}
