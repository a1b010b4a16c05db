package app.chatapi;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.messenger.api";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
