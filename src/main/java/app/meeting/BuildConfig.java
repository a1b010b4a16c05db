package app.meeting;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "example";
  public static final String APPLICATION_ID = "com.example.meeting.sdk.android";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME  = "1.21.2";
}
