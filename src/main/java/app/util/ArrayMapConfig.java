/*
 * Named constants: log tag "ArrayMap", logging disabled, caching enabled and an initial capacity
 * of 4.
 */
package app.util;

public final class ArrayMapConfig {
    @org.jetbrains.annotations.NotNull
    public static final String TAG = "ArrayMap";
    public static final boolean ENABLE_LOGGING = false;
    public static final boolean ENABLE_CACHING = true;
    public static final int INITIAL_CAPACITY = 4;
}
