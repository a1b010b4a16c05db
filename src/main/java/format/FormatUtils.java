package format;

/**
 * Text for a number followed by its unit: the value as it prints, then the suffix, with nothing
 * in between (1536 and " Bytes" give "1536 Bytes"; 30 and "+ Sec" give "30+ Sec").
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    public static String concat(long value, String suffix) {
        return value + suffix;
    }

    public static String formatRange(int min, String suffix) {
        return min + suffix;
    }
}
