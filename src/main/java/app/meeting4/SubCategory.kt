package app.meeting4

/**
 * What a call-log entry is about: the user action or connection step the logged events belong to.
 */
enum class SubCategory {
    UNDEFINED,
    VALIDATE,
    JOIN_MEETING,
    START_MEETING,
    LEAVE_MEETING,
    END_MEETING,
    ENABLE_AUDIO,
    DISABLE_AUDIO,
    ENABLE_AUDIO_ALL,
    DISABLE_AUDIO_ALL,
    DISABLE_OTHER_AUDIO,
    ENABLE_AUDIO_RESTRICTION,
    ENABLE_VIDEO,
    DISABLE_VIDEO,
    INCOMING_VIDEO_STATE,
    SCREEN_SHARE,
    START_SCREEN_SHARE,
    STOP_SCREEN_SHARE,
    SWITCH_LAYOUT,
    USER_PIN,
    CONFIGURE_SPOTLIGHT,
    BRING_TO_SPOTLIGHT,
    REMOVE_FROM_SPOTLIGHT,
    DISABLE_SPOTLIGHT,
    VIDEO_EFFECT,
    DEVICE_CHANGE,
    DEVICE_PERMISSION,
    STREAM_PERMISSION_MIC,
    STREAM_PERMISSION_CAM,
    STREAM_PERMISSION_BLUETOOTH,
    BANDWIDTH_NOTIFICATION,
    BANDWIDTH_NOTIFICATION_ACKNOWLEDGEMENT,
    NETWORK_STATUS,
    IP_VERSION_INFO,
    RECONNECT,
    RECONNECT_AUDIO_UPSTREAM,
    RECONNECT_AUDIO_DOWNSTREAM,
    RECONNECT_VIDEO_UPSTREAM,
    RECONNECT_VIDEO_DOWNSTREAM,
    RECONNECT_SCREEN_SHARE_UPSTREAM,
    RECONNECT_SCREEN_SHARE_DOWNSTREAM,
    RECONNECT_DATA_CHANNEL,
    ERROR,
    ;

    /** -1 for the one step the call log never tracks (no step code is in the tree). */
    val id: Long get() = if (this == UNDEFINED) -1L else ordinal.toLong()

    /** How long a started step may run before it is logged TIMEOUT (no value is in the tree). */
    val timeout: Long get() = 60_000L
}
