package app.text;

/**
 * Small text edits used when building request bodies.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * Cuts fromEnd characters off the end of text and fromStart characters off its start:
     * chop("a,b,", 1, 0) gives "a,b".
     */
    public static String chop(String text, int fromEnd, int fromStart) {
        return text.substring(fromStart, text.length() - fromEnd);
    }
}
