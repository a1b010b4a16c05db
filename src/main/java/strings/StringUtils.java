package strings;

/**
 * Joins two strings, a folder prefix and a file name for instance ("48/" and "smile.png" give
 * "48/smile.png").
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
