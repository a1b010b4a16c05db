/*
 * Joins four strings with the + operator; any null part becomes "null".
 */
package app.ir;

public final class PlainStringConcat {
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
