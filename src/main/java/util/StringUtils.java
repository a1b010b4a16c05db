package util;

/**
 * Builds paths and URLs by appending a suffix to a base as it is, adding no separator:
 * join("/data", "/files") gives "/data/files".
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String join(String base, String suffix) {
        return base + suffix;
    }

    public static String joinUrl(String baseUrl, String suffix) {
        return baseUrl + suffix;
    }
}
