package builders;

/**
 * Joins three strings in order, e.g. the text before a caret, the typed text and the text after it.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
