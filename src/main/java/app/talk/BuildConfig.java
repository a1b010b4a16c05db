package app.talk;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.example.webrtc";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
}
