package format;

/**
 * A count after its text with a separator between them ("grinning", " " and 3 give "grinning 3";
 * a file name, "" and a pixel size give the size-keyed cache key).
 */
public final class PluralFormatter {

    private PluralFormatter() {
    }

    public static String format(String text, String separator, int count) {
        return text + separator + count;
    }
}
