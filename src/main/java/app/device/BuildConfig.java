package app.device;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zoho.meeting";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR_NAME = "meetingGlobal";
    public static final String FLAVOR_SERVICE = "meeting";
    public static final String FLAVOR_SCOPE = "global";
    public static final int VERSION_CODE = 154;
    public static final String VERSION_NAME = "2.11.10";
    public static final String FILE_PROVIDER_AUTHORITY = "com.zoho.meeting.fileprovider";
    public static final Boolean FLAG_DISABLED = Boolean.FALSE;
    public static final Boolean FLAG_SECONDARY = BuildConfig.FLAG_DISABLED;
    public static final Boolean FLAG_TERTIARY = BuildConfig.FLAG_SECONDARY;
}
