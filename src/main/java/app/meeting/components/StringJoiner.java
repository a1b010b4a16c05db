/*
 * Concatenates prefix, the list's toString text and suffix, so "x", an ArrayList of a and b, and
 * "y" give "x[a, b]y".
 */
package app.meeting.components;

import java.util.List;

public final class StringJoiner {
    public static String concatParts(String prefix, List list, String suffix) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }
}
