/*
 * Build constants for a library: debug off, release build type.
 */
package da0;

public final class b_2 {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "io.github.aakira.napier";

    public static final String BUILD_TYPE = "release";
}
