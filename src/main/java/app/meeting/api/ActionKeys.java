package app.meeting.api;

/**
 * Request keys and operation names sent to the meeting API. The values are matched as written, so
 * mixed case and underscores must be kept exactly.
 */
public final class ActionKeys {
    @annotations.NonNull
    public static final java.lang.String GET_CLIENT_OTP = "getClientOTP";
    @annotations.NonNull
    public static final java.lang.String GET_HLS_VIEWERS = "getHLSViewers";
    @annotations.NonNull
    public static final java.lang.String OPERATION = "operation";
    @annotations.NonNull
    public static final java.lang.String UPDATE_TITLE = "updateTitle";
    @annotations.NonNull
    public static final java.lang.String ATOV = "AtoV";
    @annotations.NonNull
    public static final java.lang.String TOKEN = "token";
    @annotations.NonNull
    public static final java.lang.String TOPIC = "topic";
    @annotations.NonNull
    public static final java.lang.String NAME = "name";
    @annotations.NonNull
    public static final java.lang.String ID = "id";
    @annotations.NonNull
    public static final java.lang.String INSTANCE_ID = "instanceId";
    @annotations.NonNull
    public static final java.lang.String SWITCH_ZVP_TO_HLS = "switchZvpToHls";
    @annotations.NonNull
    public static final java.lang.String SCREEN_SHARE = "screen_share";
    @annotations.NonNull
    public static final java.lang.String RENAME = "rename";
    @annotations.NonNull
    public static final java.lang.String REMOVE_USER = "remove_user";
    @annotations.NonNull
    public static final java.lang.String RTCP_USER_ID = "rtcpUserId";
    @annotations.NonNull
    public static final java.lang.String LOCK_MEETING = "lockMeeting";
    @annotations.NonNull
    public static final java.lang.String UNLOCK_MEETING = "unLockMeeting";
    @annotations.NonNull
    public static final java.lang.String RAISE_HAND = "raise_hand";
    @annotations.NonNull
    public static final java.lang.String LOWER_HAND = "lower_hand";
    @annotations.NonNull
    public static final java.lang.String LOWER_HAND_ALL = "lower_hand_all";
    @annotations.NonNull
    public static final java.lang.String ENABLE_LIVE_TRANSCRIPT = "enableLiveTranscript";
    @annotations.NonNull
    public static final java.lang.String DISABLE_LIVE_TRANSCRIPT = "disableLiveTranscript";
    /**
     * Unlike most keys here, the breakout-room values are upper case with underscores.
     */
    @annotations.NonNull
    public static final java.lang.String LEAVE_BOR = "LEAVE_BOR";
    @annotations.NonNull
    public static final java.lang.String ZVP_CONF_KEY = "zvpConfKey";
    @annotations.NonNull
    public static final java.lang.String BOR_JOIN_REQUEST = "BOR_JOIN_REQUEST";
    @annotations.NonNull
    public static final java.lang.String BOR_JOIN_ACCEPT = "BOR_JOIN_ACCEPT";
    @annotations.NonNull
    public static final java.lang.String BOR_JOIN_REJECT = "BOR_JOIN_REJECT";
    @annotations.NonNull
    public static final java.lang.String USER_RTCP_USER_IDS = "userRtcpUserIds";
    /**
     * Shared instance built through the int constructor.
     */
    @annotations.NonNull
    public static final app.meeting.api.ActionKeys INSTANCE = new app.meeting.api.ActionKeys(0);
    
    public ActionKeys() {}

    public ActionKeys(int i) {}
}
