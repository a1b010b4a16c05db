/*
 * Chains five strings into a new builder; a null first argument throws, and later nulls append
 * "null".
 */
package app.text2;

public final class StringConcat {
    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
