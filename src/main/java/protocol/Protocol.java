package protocol;

import pi0.l_2;

/**
 * Strings are matched exactly and case-sensitively. All but POLL_RESULT and POLL_DETAILS are
 * compile-time constants inlined into callers, so a changed value only takes effect once callers
 * are recompiled.
 */
public final class Protocol {
    @l_2
    public static final String LOGIN = "login";
    @l_2
    public static final String SS_BITRATE = "ss_bitrate";
    @l_2
    public static final String SERVER = "server";
    @l_2
    public static final String BO_ROOM_LIST = "boRoomList";
    /**
     * The constant is named PASSWORD but its value is the short key passwd.
     */
    @l_2
    public static final String PASSWORD = "passwd";
    @l_2
    public static final String CONSERVE_SS_BW = "conserve_ss_bw";
    @l_2
    public static final String IVR = "ivr";
    @l_2
    public static final String BOR_CLOSE = "BOR_CLOSE";
    @l_2
    public static final String MEDIA_ID = "media_id";
    @l_2
    public static final String WS_RECONNECT = "ws_reconnect";
    @l_2
    public static final String FILE = "file";
    @l_2
    public static final String DELETE = "delete";
    /**
     * All lowercase with no separator, unlike the underscored keys nearby.
     */
    @l_2
    public static final String DISPLAY_NAME = "displayname";
    @l_2
    public static final String CURRENT_BITRATE = "current_bitrate";
    @l_2
    public static final String HOST_UNMUTE_PHONE = "host_unmute_phone";
    @l_2
    public static final String CREATE = "Create";
    @l_2
    public static final String ZCON_VERSION = "zcon_version";
    @l_2
    public static final String MEDIA_TYPE = "media_type";
    @l_2
    public static final String PHONE = "PHONE";
    /**
     * Numbers held as strings, like TEN, TWENTY, FORTY, ONE and TWO; compare them with equals, not
     * as ints.
     */
    @l_2
    public static final String HUNDRED = "100";
    /**
     * Holds zcon_event, not plain event.
     */
    @l_2
    public static final String EVENT = "zcon_event";
    @l_2
    public static final String BIT_RATE_CHANGE = "bit_rate_change";
    @l_2
    public static final String HONOR = "honor";
    @l_2
    public static final String STREAM_MEMBER_ID = "streamMemberId";
    @l_2
    public static final String SUBSCRIBER_DETAILS = "subscriberdetails";
    @l_2
    public static final String SRC = "SRC";
    @l_2
    public static final String NAME = "name";
    @l_2
    public static final String WHITE_BOARD_ID = "whiteBoardId";
    @l_2
    public static final String SS = "ss";
    @l_2
    public static final String CLIENT = "CLIENT";
    @l_2
    public static final String ALLOW_PARTICIPANTS_TO_A_UNMUTE = "ALLOW_PARTICIPANTS_TO_A_UNMUTE";
    @l_2
    public static final String CLIENT_PARAMS = "clientParams";
    @l_2
    public static final String AV = "av";
    @l_2
    public static final String RAISE_HAND = "raise_hand";
    @l_2
    public static final String SETTINGS = "settings";
    @l_2
    public static final String CUSTOM_MSG = "custom_msg";
    @l_2
    public static final String MAX_COUNT = "max_count";
    @l_2
    public static final String FROM = "from";
    @l_2
    public static final String PARTICIPANT = "participant";
    @l_2
    public static final String CONNECTED = "connected";
    @l_2
    public static final String LOGIN_PARAMS = "loginParams";
    /**
     * Differs from SRC only by case; the two are distinct strings.
     */
    @l_2
    public static final String SRC_LOWER = "src";
    @l_2
    public static final String A_CALL_ID = "a_callId";
    @l_2
    public static final String STOPPED = "stopped";
    @l_2
    public static final String USER_VARIABLES = "userVariables";
    @l_2
    public static final String TO = "to";
    @l_2
    public static final String V_CALL_ID = "v_callId";
    /**
     * Differs from START only by case; the two are distinct strings.
     */
    @l_2
    public static final String START_LOWER = "start";
    @l_2
    public static final String INFO = "info";
    @l_2
    public static final String FEATURE_ID = "feature_id";
    @l_2
    public static final String AUDIO = "audio";
    /**
     * Differs from PAUSE only by case; the two are distinct strings.
     */
    @l_2
    public static final String PAUSE_LOWER = "pause";
    /**
     * Differs from MUTE only by case; the two are distinct strings.
     */
    @l_2
    public static final String MUTE_LOWER = "mute";
    /**
     * Camel-case twin of FEATURE_ID, which holds the underscored feature_id; they are separate
     * keys.
     */
    @l_2
    public static final String FEATURE_ID_CAMEL = "featureId";
    @l_2
    public static final String VIDEO = "video";
    /**
     * Differs from RESUME only by case; the two are distinct strings.
     */
    @l_2
    public static final String RESUME_LOWER = "resume";
    /**
     * Holds vmute, which differs from V_MUTE in both case and underscore.
     */
    @l_2
    public static final String VMUTE = "vmute";
    @l_2
    public static final String REQUESTER_NAME = "requesterName";
    @l_2
    public static final String MUTE = "MUTE";
    @l_2
    public static final String END = "end";
    @l_2
    public static final String ROLE = "role";
    @l_2
    public static final String MEETING_ID = "meeting_id";
    @l_2
    public static final String UNMUTE = "UNMUTE";
    @l_2
    public static final String PAGINATION = "pagination";
    @l_2
    public static final String ACTION = "action";
    /**
     * Camel-case twin of KNOCK_ID, which holds the underscored knock_id.
     */
    @l_2
    public static final String KNOCK_ID_CAMEL = "knockId";
    @l_2
    public static final String POLL_START = "POLL_START";
    @l_2
    public static final String POSITION_UPDATE = "position_update";
    @l_2
    public static final String DEFAULT = "default";
    @l_2
    public static final String KNOCK_ID = "knock_id";
    @l_2
    public static final String POLL_REFRESH = "POLL_REFRESH";
    @l_2
    public static final String ANS = "ANS";
    @l_2
    public static final String ANY = "any";
    @l_2
    public static final String PARTICIPANT_INFO = "participant_info";
    /**
     * The value contains a space, as LOGGED_IN's does.
     */
    @l_2
    public static final String POLL_CREATED = "poll created";
    @l_2
    public static final String QES = "QES";
    @l_2
    public static final String NONE = "none";
    @l_2
    public static final String ATTENDEE_CAN_A_UNMUTE = "ATTENDEE_CAN_A_UNMUTE";
    @l_2
    public static final String POLL_RESULT_EVERYONE_SHOW = "POLL_RESULT_EVERYONE_SHOW";
    @l_2
    public static final String QUESTION = "question";
    @l_2
    public static final String ADD = "add";
    @l_2
    public static final String ATTENDEE_CAN_SS = "ATTENDEE_CAN_SS";
    @l_2
    public static final String POLL_RESULT_EVERYONE_HIDE = "POLL_RESULT_EVERYONE_HIDE";
    @l_2
    public static final String QUESTION_ID = "questionId";
    @l_2
    public static final String TYPE = "type";
    @l_2
    public static final String TERMINATE = "TERMINATE";
    @l_2
    public static final String PUBLIC = "public";
    @l_2
    public static final String RAISED_BY_ID = "raisedById";
    @l_2
    public static final String MOBILE_APP = "MOBILE_APP";
    @l_2
    public static final String REQ_UNMUTE = "REQ_UNMUTE";
    @l_2
    public static final String PROPERTY = "property";
    @l_2
    public static final String ANSWER = "answer";
    @l_2
    public static final String APPEND = "append";
    @l_2
    public static final String NEW_VIDEO_SUBSCRIBE = "new_video_subscribe";
    @l_2
    public static final String SWITCH_TO_VIDEO_CONFERENCING = "SWITCH_TO_VIDEO_CONFERENCING";
    @l_2
    public static final String ANSWER_TYPE = "answerType";
    @l_2
    public static final String RECIPIENT = "recipient";
    @l_2
    public static final String ZCON_VIDEO_STATE = "zcon_video_state";
    @l_2
    public static final String ENABLE = "ENABLE";
    @l_2
    public static final String WBNR_CHAT = "WBNR_CHAT";
    @l_2
    public static final String MESSAGE = "message";
    @l_2
    public static final String ZCON_VIDEO_SDP = "zcon_video_sdp";
    @l_2
    public static final String EXTEND = "extend";
    @l_2
    public static final String ANON_QA = "ANON_QA";
    @l_2
    public static final String PEER_CONNECTION = "PeerConnection";
    @l_2
    public static final String INC = "inc";
    @l_2
    public static final String ZCON_SUBSCRIBE_VIDEO = "zcon_subscribe_video";
    @l_2
    public static final String DISCONNECT = "disconnect";
    @l_2
    public static final String SHOW_QUESTIONS_TO_ALL = "SHOW_QUESTIONS_TO_ALL";
    @l_2
    public static final String WEB_SOCKET = "WebSocket";
    @l_2
    public static final String A_MUTE = "A_MUTE";
    @l_2
    public static final String PUBLISHERS = "publishers";
    @l_2
    public static final String TEN = "10";
    @l_2
    public static final String REACTIONS = "reactions";
    @l_2
    public static final String WEB_SOCKET_OUT = "WebSocket-Out";
    @l_2
    public static final String A_UNMUTE = "A_UNMUTE";
    @l_2
    public static final String CODE = "code";
    @l_2
    public static final String TWENTY = "20";
    @l_2
    public static final String STREAM_ID = "stream_id";
    @l_2
    public static final String WEB_SOCKET_IN = "WebSocket-In";
    @l_2
    public static final String V_MUTE = "V_MUTE";
    @l_2
    public static final String STATE = "state";
    @l_2
    public static final String FORTY = "40";
    /**
     * Assigned in the static block, not inline, so it is not a compile-time constant and callers
     * read it at runtime; POLL_DETAILS works the same way.
     */
    @l_2
    public static final String POLL_RESULT;
    @l_2
    public static final String ID = "id";
    @l_2
    public static final String V_UNMUTE = "V_UNMUTE";
    @l_2
    public static final String VIDEO_COUNT = "videoCount";
    @l_2
    public static final String REQUEST = "request";
    @l_2
    public static final String POLL_DETAILS;
    @l_2
    public static final String METHOD = "method";
    @l_2
    public static final String LOWER_HAND = "LOWER_HAND";
    @l_2
    public static final String LOCK = "LOCK";
    @l_2
    public static final String RESPONSE = "response";
    @l_2
    public static final String PROTOCOL = "protocol";
    @l_2
    public static final String SS_TERMINATE = "SS_TERMINATE";
    @l_2
    public static final String UNLOCK = "UNLOCK";
    @l_2
    public static final String ONE = "1";
    @l_2
    public static final String JSONRPC = "jsonrpc";
    @l_2
    public static final String MY_PREFERENCES = "mypreferences";
    @l_2
    public static final String RECORD_METHOD = "record_method";
    @l_2
    public static final String TWO = "2";
    @l_2
    public static final String VERTO = "verto";
    @l_2
    public static final String DEVICE_TYPE = "device_type";
    @l_2
    public static final String START = "START";
    @l_2
    public static final String SHOW_HOUSE_FULL = "SHOW_HOUSE_FULL";
    @l_2
    public static final String ZCON = "zcon";
    @l_2
    public static final String DEVICE_INFO = "device_info";
    @l_2
    public static final String STOP = "STOP";
    @l_2
    public static final String DATA = "data";
    @l_2
    public static final String PARAMS = "params";
    @l_2
    public static final String DEVICE_MODEL = "device_model";
    @l_2
    public static final String PAUSE = "PAUSE";
    @l_2
    public static final String ELEMENTS = "elements";
    @l_2
    public static final String RESULT = "result";
    @l_2
    public static final String OS_VERSION = "os_version";
    @l_2
    public static final String RESUME = "RESUME";
    @l_2
    public static final String WORDS = "words";
    @l_2
    public static final String REASON = "reason";
    /**
     * Mixed case with a capital V, while APP_VERSION_CODE is all lowercase.
     */
    @l_2
    public static final String APP_VERSION = "app_Version";
    @l_2
    public static final String RECORDING_RECONNECT = "recording_reconnect";
    @l_2
    public static final String PARTIAL = "partial";
    @l_2
    public static final String ERROR = "error";
    @l_2
    public static final String APP_VERSION_CODE = "app_version_code";
    @l_2
    public static final String MEDIA_RECORD = "MEDIA_RECORD";
    @l_2
    public static final String REV_TRANSCRIPT = "rev_transcript";
    @l_2
    public static final String SDP = "sdp";
    @l_2
    public static final String SWITCH_PRESENTER = "SWITCH_PRESENTER";
    @l_2
    public static final String CHANNEL_TYPE = "channel_type";
    @l_2
    public static final String TRANSCRIPT_TYPE = "transcript_type";
    @l_2
    public static final String MEETING_KEY = "MeetingKey";
    @l_2
    public static final String KICK_OUT = "KICK_OUT";
    @l_2
    public static final String UUID = "uuid";
    @l_2
    public static final String WEB_GRID = "webGrid";
    /**
     * CONFERENCE_CODE holds a separate, longer key; the two are not interchangeable.
     */
    @l_2
    public static final String CONF_CODE = "conf_code";
    @l_2
    public static final String WS_MEDIA_SPLIT = "ws_media_split";
    /**
     * Hyphenated and mixed case, unlike the underscored keys around it.
     */
    @l_2
    public static final String MEETING_RECORD_START = "Zoho-meeting-record-start";
    /**
     * Ends in a capital ID, as CALL_ID does; A_CALL_ID and V_CALL_ID end in a lowercase d.
     */
    @l_2
    public static final String SYNC_ID = "syncID";
    @l_2
    public static final String CONFERENCE_CODE = "conference_code";
    @l_2
    public static final String LOGGED_IN = "logged in";
    @l_2
    public static final String STATUS = "status";
    @l_2
    public static final String WIDTH = "width";
    @l_2
    public static final String CONF_ID = "conf_id";
    @l_2
    public static final String CID = "cid";
    @l_2
    public static final String SUCCESS = "success";
    @l_2
    public static final String HEIGHT = "height";
    @l_2
    public static final String EMAIL = "email";
    /**
     * The only int constant in this class; the number-like constants elsewhere are strings.
     */
    public static final int CLOSE_CODE = 1001;
    @l_2
    public static final String UPDATE_NAME = "updatename";
    @l_2
    public static final String IS_BOR_SUPPORTED = "isBORSupported";
    @l_2
    public static final String TOKEN = "token";
    @l_2
    public static final String SESSION_CLOSED = "SESSION_CLOSED";
    @l_2
    public static final String CHANGE_DISPLAY_NAME = "CHANGE_DISPLAY_NAME";
    /**
     * Capitalised twin of ACTION; the two are distinct strings.
     */
    @l_2
    public static final String ACTION_CAPS = "Action";
    /**
     * No underscore; CLIENT_ID holds the underscored form.
     */
    @l_2
    public static final String CLIENTID = "clientid";
    @l_2
    public static final String ATTENDEES = "attendees";
    /**
     * Starts with a capital O, unlike the other lowercase name keys.
     */
    @l_2
    public static final String OVERRIDE_NAME = "Overridename";
    @l_2
    public static final String ADD_USER_TO_BOR = "AddUserToBOR";
    @l_2
    public static final String CLIENT_ID = "client_id";
    @l_2
    public static final String VALUE = "value";
    @l_2
    public static final String CHAT = "CHAT";
    @l_2
    public static final String BO_ROOM_PARTICIPANTS = "boRoomParticipants";
    @l_2
    public static final String CALL_ID = "callID";
    @l_2
    public static final String AUDIO_BITRATE = "audio_bitrate";
    @l_2
    public static final String REQUEST_UNMUTE = "REQUEST_UNMUTE";
    @l_2
    public static final String BO_ROOM_NO = "boRoomNo";
    /**
     * The value is the short form sessid.
     */
    @l_2
    public static final String SESSION_ID = "sessid";
    @l_2
    public static final String VIDEO_BITRATE = "video_bitrate";
    @l_2
    public static final String PRESENTER = "presenter";
    @l_2
    public static final String BO_R_NAME = "boRName";
    @l_2
    public static final String AUTO_EXPIRY = "auto_expiry";
    @l_2
    public static final String VIDEO_STATE = "video_state";
    @l_2
    public static final String COHOST = "cohost";
    @l_2
    public static final String BO_ROOM_NAME = "boRoomName";

    static {
        POLL_RESULT = "pollResult";
        POLL_DETAILS = "pollDetails";
    }

    /**
     * Only the two static-block constants have getters; the inline ones are read as fields
     * directly.
     */
    @l_2
    public static final String getPollDetails() {
        return POLL_DETAILS;
    }

    @l_2
    public static final String getPollResult() {
        return POLL_RESULT;
    }
}
