package app.qualatix;

public final class FlagAppender {

    /**
     * Appends a boolean value to a string.
     *
     * @param fieldName the leading text
     * @param indicator the boolean value to render
     * @return {@code fieldName} followed by {@code "true"} or {@code "false"}
     */
    public static String appendFlag(String fieldName, boolean indicator) {
        // Example: appendFlag("muted=", true) returns "muted=true"; no separator is added between
        // text and value.
        StringBuilder buffer = new StringBuilder(fieldName);
        buffer.append(indicator);
        return buffer.toString();
    }
}
