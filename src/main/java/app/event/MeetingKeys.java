/*
 * Collects string constants for meeting events: lower and camel case strings such as "id",
 * "payload" and "questionId", beside upper snake case ones such as "QA", "BOR" and "POLL_LAUNCH".
 * The class keeps no state. Apart from INSTANCE and $stable, every member is a constant, and both
 * constructors do nothing. Several words appear in more than one spelling. Java string equality is
 * case-sensitive, so code must pick the constant whose exact text the other side uses.
 */
package app.event;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class MeetingKeys {
    /**
     * Shared instance built through the int constructor. Both constructors are empty, so it
     * carries no data, and every constant is reached statically without it.
     */
    @NotNull
    public static final MeetingKeys INSTANCE = new MeetingKeys(0);

    /**
     * These are static final fields set from literals, so Java copies each value into every class
     * that uses it at build time. An edited value therefore only takes effect in code rebuilt
     * against this class.
     */
    @NotNull
    public static final String ID = "id";

    @NotNull
    public static final String TYPE = "type";

    @NotNull
    public static final String FEATURE = "feature";

    @NotNull
    public static final String PAYLOAD = "payload";

    @NotNull
    public static final String QA = "QA";

    @NotNull
    public static final String QUESTION_BROADCAST_MESSAGE = "QUESTION_BROADCAST_MESSAGE";

    /**
     * Compare these with equals rather than a prefix test. "QUESTION_RAISED" is a prefix of
     * "QUESTION_RAISED_ATTENDEE", so startsWith("QUESTION_RAISED") would also accept the attendee
     * value.
     */
    @NotNull
    public static final String QUESTION_RAISED = "QUESTION_RAISED";

    @NotNull
    public static final String QUESTION_RAISED_ATTENDEE = "QUESTION_RAISED_ATTENDEE";

    @NotNull
    public static final String VIEWERS = "viewers";

    @NotNull
    public static final String QUESTION_ANSWERED_MODERATOR = "QUESTION_ANSWERED_MODERATOR";

    @NotNull
    public static final String QUESTION_ANSWERED_ATTENDEE = "QUESTION_ANSWERED_ATTENDEE";

    @NotNull
    public static final String QUESTION_ID = "questionId";

    /**
     * The BOR values keep the letters upper case inside each string, for example "CREATE_BOR" and
     * "BOR_JOIN_REQUEST_SUCCESS". STATE_BOR, declared much further down, follows the same pattern.
     */
    @NotNull
    public static final String BOR = "BOR";

    @NotNull
    public static final String CREATE_BOR = "CREATE_BOR";

    @NotNull
    public static final String CLOSE_BOR = "CLOSE_BOR";

    @NotNull
    public static final String JOIN_SUCCESS_BOR = "JOIN_SUCCESS_BOR";

    @NotNull
    public static final String LEAVE_SUCCESS_BOR = "LEAVE_SUCCESS_BOR";

    @NotNull
    public static final String ADD_TO_BOR = "ADD_TO_BOR";

    @NotNull
    public static final String SYNC_BOR = "SYNC_BOR";

    @NotNull
    public static final String BOR_JOIN_REQUEST_SUCCESS = "BOR_JOIN_REQUEST_SUCCESS";

    @NotNull
    public static final String BOR_JOIN_ACCEPT_SUCCESS = "BOR_JOIN_ACCEPT_SUCCESS";

    @NotNull
    public static final String BOR_JOIN_REJECT_SUCCESS = "BOR_JOIN_REJECT_SUCCESS";

    @NotNull
    public static final String WEBINAR_EMOJI = "WEBINAR_EMOJI";

    @NotNull
    public static final String RAISE_HAND = "RAISE_HAND";

    @NotNull
    public static final String MEETING_USER_LIVE_STATE = "MEETING_USER_LIVE_STATE";

    @NotNull
    public static final String LOWER_HAND = "LOWER_HAND";

    @NotNull
    public static final String HANDOUT = "HANDOUT";

    @NotNull
    public static final String HANDOUT_ADDED = "HANDOUT_ADDED";

    @NotNull
    public static final String HANDOUT_DELETED = "HANDOUT_DELETED";

    @NotNull
    public static final String HANDOUT_REVOKED = "HANDOUT_REVOKED";

    @NotNull
    public static final String HANDOUT_SHARED = "HANDOUT_SHARED";

    @NotNull
    public static final String HANDOUT_UPDATED = "HANDOUT_UPDATED";

    @NotNull
    public static final String LOWER_HAND_ALL = "LOWER_HAND_ALL";

    /**
     * Lower snake case, unlike the camel case of most lowercase keys here. "raise_hand_id",
     * "raise_hand", "show_attendees" and "participant_state" share this style.
     */
    @NotNull
    public static final String LOWER_HAND_ID = "lower_hand_id";

    @NotNull
    public static final String RAISE_HAND_ID = "raise_hand_id";

    @NotNull
    public static final String WEBINAR_USER_LIVE_STATE = "WEBINAR_USER_LIVE_STATE";

    /**
     * Lowercase "zvp", whereas HLS_TO_ZVP and ZVP_TO_HLS spell the same letters in upper case
     * inside their values.
     */
    @NotNull
    public static final String ZVP = "zvp";

    @NotNull
    public static final String VIEWER_ID = "viewerId";

    @NotNull
    public static final String HLS_VIEWER = "HLS_VIEWER";

    @NotNull
    public static final String HLS_TO_ZVP = "HLS_TO_ZVP";

    @NotNull
    public static final String ZVP_TO_HLS = "ZVP_TO_HLS";

    /**
     * All lowercase with no word breaks, like "rtcpuserid", "clientotp" and "wssurl".
     */
    @NotNull
    public static final String LS_TOKEN = "lstoken";

    @NotNull
    public static final String VIEWER_IN = "VIEWER_IN";

    @NotNull
    public static final String VIEWER_OUT = "VIEWER_OUT";

    @NotNull
    public static final String VIEWER_LIST = "VIEWER_LIST";

    @NotNull
    public static final String OLD_VIEWER_ID = "oldViewerId";

    /**
     * "confKey" and ZVP_CONF_KEY's "zvpConfKey" are different strings; a lookup under one never
     * finds the other.
     */
    @NotNull
    public static final String CONF_KEY = "confKey";

    @NotNull
    public static final String WHITE_BOARD_STARTED = "WHITE_BOARD_STARTED";

    @NotNull
    public static final String WHITE_BOARD_STOPPED = "WHITE_BOARD_STOPPED";

    @NotNull
    public static final String WHITE_BOARD_ID = "whiteBoardId";

    @NotNull
    public static final String WHITE_BOARD = "WHITE_BOARD";

    public static final int $stable = 0;

    @NotNull
    public static final String RTCP_USER_ID = "rtcpuserid";

    /**
     * Same letters as RTCP_USER_ID but camel case. "rtcpUserId".equals("rtcpuserid") is false, so
     * the two are not interchangeable.
     */
    @NotNull
    public static final String RTCP_USER_ID_CAMEL = "rtcpUserId";

    /**
     * Camel case "webinarEmoji", distinct from the upper snake case value of WEBINAR_EMOJI.
     */
    @NotNull
    public static final String WEBINAR_EMOJI_KEY = "webinarEmoji";

    @NotNull
    public static final String ZVP_CONF_KEY = "zvpConfKey";

    @NotNull
    public static final String ZVP_USER_ID = "zvpUserId";

    @NotNull
    public static final String RTCP_DATA = "rtcpData";

    @NotNull
    public static final String PRESENTER = "presenter";

    @NotNull
    public static final String BO_ROOM_PARTICIPANTS = "boRoomParticipants";

    @NotNull
    public static final String CLIENT_OTP = "clientotp";

    @NotNull
    public static final String WSS_URL = "wssurl";

    @NotNull
    public static final String BOR_USER_STATE = "borUserState";

    @NotNull
    public static final String USER_OBJ = "userObj";

    @NotNull
    public static final String JOIN_TIME = "joinTime";

    @NotNull
    public static final String BO_ROOM_NO = "boRoomNo";

    @NotNull
    public static final String BO_ROOM_NAME = "boRoomName";

    @NotNull
    public static final String IS_BO_ROOM_STARTED = "isBoRoomStarted";

    /**
     * The value is spelled exactly "showAttendeestoAll", with a lowercase "to", and has to be
     * matched as written.
     */
    @NotNull
    public static final String SHOW_ATTENDEES_TO_ALL = "showAttendeestoAll";

    @NotNull
    public static final String USER_ID = "userId";

    @NotNull
    public static final String PARTICIPANTS = "participants";

    /**
     * Unrelated by text to SHOW_ATTENDEES_TO_ALL and SHOW_ATTENDEES_FOR_WEBINAR_PARTICIPANT,
     * despite the shared name prefix.
     */
    @NotNull
    public static final String SHOW_ATTENDEES = "show_attendees";

    @NotNull
    public static final String CLIENT_PARAMS = "clientParams";

    /**
     * Lower snake "raise_hand", whereas RAISE_HAND holds "RAISE_HAND"; equality between them is
     * false.
     */
    @NotNull
    public static final String RAISE_HAND_KEY = "raise_hand";

    /**
     * "sessionTitle" here versus "SESSION_TITLE" in SESSION_TITLE, two separate strings.
     */
    @NotNull
    public static final String SESSION_TITLE_KEY = "sessionTitle";

    /**
     * "anonymousQA" here versus "ANONYMOUS_QA" in ANONYMOUS_QA.
     */
    @NotNull
    public static final String ANONYMOUS_QA_KEY = "anonymousQA";

    /**
     * "disableQA" differs from both "isDisableQA" and "DISABLE_Q_A". The last has an underscore
     * between Q and A.
     */
    @NotNull
    public static final String DISABLE_QA_KEY = "disableQA";

    @NotNull
    public static final String POLL = "POLL";

    @NotNull
    public static final String POLL_LAUNCH = "POLL_LAUNCH";

    @NotNull
    public static final String POLL_REFRESH = "POLL_REFRESH";

    @NotNull
    public static final String POLL_RESULT_PUBLISH = "POLL_RESULT_PUBLISH";

    @NotNull
    public static final String POLL_RESULT_HIDE = "POLL_RESULT_HIDE";

    @NotNull
    public static final String ANSWER_TYPE = "answerType";

    /**
     * Plural "answers" and "polls" sit next to singular "pollId" and "answerType", so singular and
     * plural must be kept apart.
     */
    @NotNull
    public static final String ANSWERS = "answers";

    @NotNull
    public static final String POLL_ID = "pollId";

    @NotNull
    public static final String POLLS = "polls";

    @NotNull
    public static final String PUBLIC = "public";

    @NotNull
    public static final String SETTING = "SETTING";

    @NotNull
    public static final String SETTING_CHANGE = "SETTING_CHANGE";

    /**
     * Lower camel case keys, while the SETTING and SETTING_CHANGE values above them are upper
     * case.
     */
    @NotNull
    public static final String SETTING_NAME = "settingName";

    @NotNull
    public static final String SETTING_VALUE = "settingValue";

    @NotNull
    public static final String SESSION_DETAIL = "SESSION_DETAIL";

    @NotNull
    public static final String SESSION_TITLE = "SESSION_TITLE";

    @NotNull
    public static final String IS_DISABLE_QA = "isDisableQA";

    @NotNull
    public static final String HOST_RTCP_USER_ID = "hostRtcpUserId";

    @NotNull
    public static final String OLD_RTCP_USER_ID = "oldRtcpUserId";

    @NotNull
    public static final String SESSION_PROPERTIES = "sessionProperties";

    @NotNull
    public static final String PARTICIPANT = "participant";

    @NotNull
    public static final String CLI_ID = "cliId";

    @NotNull
    public static final String SHOW_QUESTIONS_TO_ALL = "SHOW_QUESTIONS_TO_ALL";

    @NotNull
    public static final String IS_ORG_VIDEO = "isOrgVideo";

    @NotNull
    public static final String DISABLE_Q_A = "DISABLE_Q_A";

    @NotNull
    public static final String ANONYMOUS_QA = "ANONYMOUS_QA";

    @NotNull
    public static final String SHOW_ATTENDEES_FOR_WEBINAR_PARTICIPANT = "SHOW_ATTENDEES_FOR_WEBINAR_PARTICIPANT";

    @NotNull
    public static final String TRIGGERED_TIME = "triggeredTime";

    @NotNull
    public static final String STATE_BOR = "STATE_BOR";

    @NotNull
    public static final String ROLE = "role";

    @NotNull
    public static final String SYS_ID = "sysId";

    /**
     * Camel case twin of CLIENT_OTP's all-lowercase "clientotp".
     */
    @NotNull
    public static final String CLIENT_OTP_CAMEL = "clientOtp";

    /**
     * Plural "userRtcpUserIds" and "hostRtcpUserIds" differ from singular "hostRtcpUserId" only by
     * the final s.
     */
    @NotNull
    public static final String USER_RTCP_USER_IDS = "userRtcpUserIds";

    @NotNull
    public static final String HOST_RTCP_USER_IDS = "hostRtcpUserIds";

    @NotNull
    public static final String DEVICE_TYPE = "deviceType";

    @NotNull
    public static final String PARTICIPANT_STATE = "participant_state";

    public MeetingKeys() {
    }

    /**
     * The int argument is ignored; this constructor builds INSTANCE and behaves like the
     * no-argument one.
     */
    public MeetingKeys(int i) {
    }
}
