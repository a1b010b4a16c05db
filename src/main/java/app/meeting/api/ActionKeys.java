/*
 * Holds fixed string values as public static constants, so other code can refer to the exact text
 * by constant name instead of retyping it. The values mix naming styles: camelCase such as
 * "getClientOTP", snake_case such as "raise_hand", and upper case such as "LEAVE_BOR". The class
 * keeps no state; its constructors do nothing and the shared instance carries no data.
 */
package app.meeting.api;

public final class ActionKeys {
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String GET_CLIENT_OTP = "getClientOTP";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String GET_HLS_VIEWERS = "getHLSViewers";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String OPERATION = "operation";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String UPDATE_TITLE = "updateTitle";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String ATOV = "AtoV";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String TOKEN = "token";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String TOPIC = "topic";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String NAME = "name";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String ID = "id";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String INSTANCE_ID = "instanceId";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String SWITCH_ZVP_TO_HLS = "switchZvpToHls";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String SCREEN_SHARE = "screen_share";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String RENAME = "rename";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String REMOVE_USER = "remove_user";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String RTCP_USER_ID = "rtcpUserId";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String LOCK_MEETING = "lockMeeting";
    /**
     * The value is "unLockMeeting", with a capital L, so it does not follow the constant's name.
     * Use this constant rather than rebuilding the text from the name.
     */
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String UNLOCK_MEETING = "unLockMeeting";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String RAISE_HAND = "raise_hand";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String LOWER_HAND = "lower_hand";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String LOWER_HAND_ALL = "lower_hand_all";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String ENABLE_LIVE_TRANSCRIPT = "enableLiveTranscript";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String DISABLE_LIVE_TRANSCRIPT = "disableLiveTranscript";
    /**
     * This value and the three BOR_JOIN values below repeat their constant names in upper case,
     * unlike the camelCase and snake_case values above.
     */
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String LEAVE_BOR = "LEAVE_BOR";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String ZVP_CONF_KEY = "zvpConfKey";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String BOR_JOIN_REQUEST = "BOR_JOIN_REQUEST";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String BOR_JOIN_ACCEPT = "BOR_JOIN_ACCEPT";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String BOR_JOIN_REJECT = "BOR_JOIN_REJECT";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String USER_RTCP_USER_IDS = "userRtcpUserIds";
    /**
     * A shared instance built through the int constructor. The class has only static constants and
     * no fields, so every instance behaves the same.
     */
    @org.jetbrains.annotations.NotNull
    public static final app.meeting.api.ActionKeys INSTANCE = new app.meeting.api.ActionKeys(0);
    
    /**
     * Both constructors have empty bodies. The int argument of the second is ignored, so creating
     * an instance has no effect.
     */
    public ActionKeys() {}

    public ActionKeys(int i) {}
}
