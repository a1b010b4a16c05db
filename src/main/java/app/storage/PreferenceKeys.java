/*
 * String constants naming stored preference entries: encryption and key data, sync times and
 * blocked flags, crash details, update metadata and tracking statuses. Code reads and writes each
 * setting by passing one of these strings, so every value must stay unique; two constants with the
 * same value would make two settings share one entry.
 */
package app.storage;

import org.jetbrains.annotations.NotNull;

/**
 * Preference key names for the zennonix-core module. Renaming a value orphans whatever is already
 * stored under the old key.
 */
final public class PreferenceKeys {
    /**
     * All members are static, so this shared instance carries no state; it only gives a reference
     * to the holder.
     */
    @NotNull
    public final static PreferenceKeys DEFAULT = new PreferenceKeys();

    @NotNull
    public final static String MODULE_NAME = "zennonix-core";

    /**
     * Values mix snake_case, as is_enc and base_dc, with camelCase, as randomId, so a key must be
     * copied exactly, not derived from its constant name.
     */
    @NotNull
    public final static String IS_ENCRYPTED_KEY = "is_enc";

    @NotNull
    public final static String KEY = "key";

    @NotNull
    public final static String BASE_DC_KEY = "base_dc";

    @NotNull
    public final static String RANDOM_ID_KEY = "randomId";

    @NotNull
    public final static String ZAQ_DATA_KEY = "zaqData";

    @NotNull
    public final static String MIGRATED_FROM_OLD_SDK_KEY = "isMigratedFromOldSDK";

    /**
     * Stats, engagement, exceptions and logs each have a last-synced time key; all but stats also
     * have a blocked flag key.
     */
    @NotNull
    public final static String LAST_STATS_SYNCED_TIME_KEY = "lastStatsSyncedTime";

    @NotNull
    public final static String LAST_ENGAGEMENT_SYNCED_TIME_KEY = "lastEngagementSyncedTime";

    @NotNull
    public final static String ENGAGEMENT_SYNC_BLOCKED_KEY = "isEngagementSyncBlocked";

    @NotNull
    public final static String LAST_EXCEPTIONS_SYNCED_TIME_KEY = "lastExceptionsSyncedTime";

    @NotNull
    public final static String EXCEPTION_SYNC_BLOCKED_KEY = "isExceptionSyncBlocked";

    @NotNull
    public final static String LAST_LOGS_SYNCED_TIME_KEY = "lastLogsSyncedTime";

    @NotNull
    public final static String LOGS_SYNC_BLOCKED_KEY = "isLogsSyncBlocked";

    @NotNull
    public final static String LOGS_TRACKING_ENABLED_KEY = "isLogsTrackingEnabled";

    @NotNull
    public final static String IS_LAST_CRASH_TRACKED_KEY = "isLastCrashTracked";
    @NotNull
    public final static String LAST_CRASH_INFO_KEY = "lastCrashInfo";
    @NotNull
    public final static String IS_LAST_CRASH_FROM_JS_KEY = "isLastCrashFromJs";
    /**
     * The stored value spells PlatForm with a capital F; lookups compare exact strings, so it must
     * be matched as written.
     */
    @NotNull
    public final static String IS_LAST_CRASH_FROM_PLATFORM_TYPE_KEY = "isLastCrashFromPlatFormType";

    @NotNull
    public final static String DEVICE_TRACKING_STATUS_KEY = "deviceTrackingStatus";

    @NotNull
    public final static String TRACKING_STATUS_DIRTY_KEY = "isTrackingStatusDirty";

    @NotNull
    public final static String NF_STATUS_KEY = "nf_status";

    @NotNull
    public final static String UPDATES_FLAG_TIME_KEY = "getUpdatesFlagTime";

    @NotNull
    public final static String UPDATES_FETCHED_FOR_KEY = "updatesFetchedFor";

    @NotNull
    public final static String UPDATES_FETCHED_VERSION_KEY = "updatesFetchedVersion";

    @NotNull
    public final static String UPDATES_LANG_KEY = "updatesLang";

    @NotNull
    public final static String UPDATES_INFO_KEY = "updatesInfo";

    @NotNull
    public final static String TIMEZONE_PREF_KEY = "timezone_pref";

    @NotNull
    public final static String VERSION_ARCHIVED_KEY = "is_version_archived";

    @NotNull
    public final static String ERROR_TRACKING_STATUS_KEY = "error_tracking_status";

    @NotNull
    public final static String ENGAGEMENT_TRACKING_STATUS_KEY = "engagement_tracking_status";

}
