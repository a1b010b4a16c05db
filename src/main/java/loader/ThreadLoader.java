package loader;

/**
 * String building for the JSON helpers: joins a prefix and a value as string concatenation does
 * (a null value becomes "null").
 */
public final class ThreadLoader {

    private ThreadLoader() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
