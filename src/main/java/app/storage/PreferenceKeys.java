package app.storage;

import pi0.l_2;

/**
 * Preference key names for the zennonix-core module. Renaming a value orphans whatever is already
 * stored under the old key.
 */
final public class PreferenceKeys {
    @l_2
    public final static PreferenceKeys DEFAULT = new PreferenceKeys();

    @l_2
    public final static String MODULE_NAME = "zennonix-core";

    /**
     * Paired with KEY; both are stored under the same module name.
     */
    @l_2
    public final static String IS_ENCRYPTED_KEY = "is_enc";

    @l_2
    public final static String KEY = "key";

    @l_2
    public final static String BASE_DC_KEY = "base_dc";

    @l_2
    public final static String RANDOM_ID_KEY = "randomId";

    @l_2
    public final static String ZAQ_DATA_KEY = "zaqData";

    /**
     * Records whether data from the older SDK has already been moved, so the move runs once.
     */
    @l_2
    public final static String MIGRATED_FROM_OLD_SDK_KEY = "isMigratedFromOldSDK";

    /**
     * Each sync area has a last-synced time key and a blocked-flag key; keep new areas to that
     * pattern.
     */
    @l_2
    public final static String LAST_STATS_SYNCED_TIME_KEY = "lastStatsSyncedTime";

    @l_2
    public final static String LAST_ENGAGEMENT_SYNCED_TIME_KEY = "lastEngagementSyncedTime";

    @l_2
    public final static String ENGAGEMENT_SYNC_BLOCKED_KEY = "isEngagementSyncBlocked";

    @l_2
    public final static String LAST_EXCEPTIONS_SYNCED_TIME_KEY = "lastExceptionsSyncedTime";

    @l_2
    public final static String EXCEPTION_SYNC_BLOCKED_KEY = "isExceptionSyncBlocked";

    @l_2
    public final static String LAST_LOGS_SYNCED_TIME_KEY = "lastLogsSyncedTime";

    @l_2
    public final static String LOGS_SYNC_BLOCKED_KEY = "isLogsSyncBlocked";

    @l_2
    public final static String LOGS_TRACKING_ENABLED_KEY = "isLogsTrackingEnabled";

    /**
     * These crash keys describe one last crash together and should be written and cleared as a
     * set.
     */
    @l_2
    public final static String IS_LAST_CRASH_TRACKED_KEY = "isLastCrashTracked";
    @l_2
    public final static String LAST_CRASH_INFO_KEY = "lastCrashInfo";
    @l_2
    public final static String IS_LAST_CRASH_FROM_JS_KEY = "isLastCrashFromJs";
    @l_2
    public final static String IS_LAST_CRASH_FROM_PLATFORM_TYPE_KEY = "isLastCrashFromPlatFormType";

    @l_2
    public final static String DEVICE_TRACKING_STATUS_KEY = "deviceTrackingStatus";

    /**
     * Marks the tracking status as changed locally but not yet sent.
     */
    @l_2
    public final static String TRACKING_STATUS_DIRTY_KEY = "isTrackingStatusDirty";

    @l_2
    public final static String NF_STATUS_KEY = "nf_status";

    /**
     * These update keys together describe the last updates fetch: when, for what, at which version
     * and in which language.
     */
    @l_2
    public final static String UPDATES_FLAG_TIME_KEY = "getUpdatesFlagTime";

    @l_2
    public final static String UPDATES_FETCHED_FOR_KEY = "updatesFetchedFor";

    @l_2
    public final static String UPDATES_FETCHED_VERSION_KEY = "updatesFetchedVersion";

    @l_2
    public final static String UPDATES_LANG_KEY = "updatesLang";

    @l_2
    public final static String UPDATES_INFO_KEY = "updatesInfo";

    @l_2
    public final static String TIMEZONE_PREF_KEY = "timezone_pref";

    @l_2
    public final static String VERSION_ARCHIVED_KEY = "is_version_archived";

    @l_2
    public final static String ERROR_TRACKING_STATUS_KEY = "error_tracking_status";

    @l_2
    public final static String ENGAGEMENT_TRACKING_STATUS_KEY = "engagement_tracking_status";

}
