/*
 * Joins five parts into a new StringBuilder, with the flag written as true or false.
 */
package app.meeting4;

public final class LogMessageBuilder {
    public static StringBuilder buildLogMessage(String prefix, String first, String second, boolean flag, String suffix) {
        // Example: ("a", "b", "c", false, "d") yields "abcfalsed".
        return new StringBuilder(prefix).append(first).append(second).append(flag).append(suffix);
    }
}
