/*
 * Fixed values for a release build: DEBUG is off, FLAVOR is empty, and version code 2 pairs with
 * version name 1.0.1.
 */
package app.buildconfig;

/**
 * Build configuration constants.
 */
public final class ZennonixBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.skyfishjy.library";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0.1";
    @Deprecated
    public static final String LEGACY_LIBRARY_PACKAGE_NAME = "com.skyfishjy.library";
}
