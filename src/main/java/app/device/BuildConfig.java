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
    // The flavour flags under the names the start code reads: the secondary flag marks the
    // restricted (government) scope, the tertiary one the webinar app.
    public static final boolean IS_NIC = BuildConfig.FLAG_SECONDARY;
    public static final boolean IS_GOV_BUILD = BuildConfig.FLAG_SECONDARY;
    public static final boolean IS_WEBINAR = BuildConfig.FLAG_TERTIARY;
    public static final boolean IS_WEBINAR_APP = BuildConfig.FLAG_TERTIARY;
    // The post-session feedback sheet opens as a bottom sheet, not full screen.
    public static final boolean FULL_SCREEN_FEEDBACK = BuildConfig.FLAG_DISABLED;
}
