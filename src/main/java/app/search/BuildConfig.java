package app.search;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.example.search.android.handler";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "V0_0_5";
  public static final String LIBRARY_PACKAGE_NAME = "com.example.search.android.handler";
}
