/*
 * Holds the string keys and values this program uses, plus one int, as public static constants;
 * the class has no instance fields or methods. Every String except POLL_RESULT and POLL_DETAILS is
 * set from a literal, so the compiler copies its value into each class that reads it, and a
 * changed value reaches those classes only when they are recompiled. The two exceptions get their
 * values in the static initializer, are read at run time, and also have getters. Many constants
 * spell the same word with different case or separators, and String equality is case-sensitive, so
 * they are not interchangeable.
 */
package protocol;

import org.jetbrains.annotations.NotNull;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance holds
 * nothing, since every member is static.
 */
public final class Protocol {
    @NotNull
    public static final String LOGIN = "login";
    @NotNull
    public static final String SS_BITRATE = "ss_bitrate";
    @NotNull
    public static final String SERVER = "server";
    @NotNull
    public static final String BO_ROOM_LIST = "boRoomList";
    /**
     * The value is "passwd", not the lower-cased name, so search by value when tracing where it
     * appears.
     */
    @NotNull
    public static final String PASSWORD = "passwd";
    @NotNull
    public static final String CONSERVE_SS_BW = "conserve_ss_bw";
    @NotNull
    public static final String IVR = "ivr";
    @NotNull
    public static final String BOR_CLOSE = "BOR_CLOSE";
    @NotNull
    public static final String MEDIA_ID = "media_id";
    /**
     * Shares the "ws_" value prefix with WS_MEDIA_SPLIT.
     */
    @NotNull
    public static final String WS_RECONNECT = "ws_reconnect";
    @NotNull
    public static final String FILE = "file";
    @NotNull
    public static final String DELETE = "delete";
    /**
     * "displayname" is one lower-case word with no separator, as is UPDATE_NAME's "updatename";
     * CHANGE_DISPLAY_NAME is upper case with underscores.
     */
    @NotNull
    public static final String DISPLAY_NAME = "displayname";
    @NotNull
    public static final String CURRENT_BITRATE = "current_bitrate";
    @NotNull
    public static final String HOST_UNMUTE_PHONE = "host_unmute_phone";
    /**
     * Only the first letter is upper case: "Create".equals("create") is false.
     */
    @NotNull
    public static final String CREATE = "Create";
    @NotNull
    public static final String ZCON_VERSION = "zcon_version";
    @NotNull
    public static final String MEDIA_TYPE = "media_type";
    @NotNull
    public static final String PHONE = "PHONE";
    /**
     * This is digit text, not a number: "100".equals(100) is false, since the int is boxed to
     * Integer; parse or convert before comparing.
     */
    @NotNull
    public static final String HUNDRED = "100";
    /**
     * The name is generic but the value is "zcon_event", sharing its prefix with ZCON_VERSION and
     * the other ZCON_ constants.
     */
    @NotNull
    public static final String EVENT = "zcon_event";
    @NotNull
    public static final String BIT_RATE_CHANGE = "bit_rate_change";
    @NotNull
    public static final String HONOR = "honor";
    @NotNull
    public static final String STREAM_MEMBER_ID = "streamMemberId";
    @NotNull
    public static final String SUBSCRIBER_DETAILS = "subscriberdetails";
    /**
     * Upper case, while SRC_LOWER holds "src"; equals tells them apart and only equalsIgnoreCase
     * matches them.
     */
    @NotNull
    public static final String SRC = "SRC";
    @NotNull
    public static final String NAME = "name";
    @NotNull
    public static final String WHITE_BOARD_ID = "whiteBoardId";
    /**
     * Also the start of SS_BITRATE's "ss_bitrate", so a startsWith(SS) test matches both.
     */
    @NotNull
    public static final String SS = "ss";
    @NotNull
    public static final String CLIENT = "CLIENT";
    @NotNull
    public static final String ALLOW_PARTICIPANTS_TO_A_UNMUTE = "ALLOW_PARTICIPANTS_TO_A_UNMUTE";
    @NotNull
    public static final String CLIENT_PARAMS = "clientParams";
    @NotNull
    public static final String AV = "av";
    @NotNull
    public static final String RAISE_HAND = "raise_hand";
    @NotNull
    public static final String SETTINGS = "settings";
    @NotNull
    public static final String CUSTOM_MSG = "custom_msg";
    @NotNull
    public static final String MAX_COUNT = "max_count";
    @NotNull
    public static final String FROM = "from";
    @NotNull
    public static final String PARTICIPANT = "participant";
    @NotNull
    public static final String CONNECTED = "connected";
    @NotNull
    public static final String LOGIN_PARAMS = "loginParams";
    @NotNull
    public static final String SRC_LOWER = "src";
    /**
     * Differs from V_CALL_ID only in its first letter; joining "a_" with CALL_ID gives "a_callID",
     * which does not equal this "a_callId".
     */
    @NotNull
    public static final String A_CALL_ID = "a_callId";
    @NotNull
    public static final String STOPPED = "stopped";
    @NotNull
    public static final String USER_VARIABLES = "userVariables";
    @NotNull
    public static final String TO = "to";
    @NotNull
    public static final String V_CALL_ID = "v_callId";
    /**
     * Lower-case twin of START, which holds "START"; the two are distinct strings.
     */
    @NotNull
    public static final String START_LOWER = "start";
    @NotNull
    public static final String INFO = "info";
    @NotNull
    public static final String FEATURE_ID = "feature_id";
    @NotNull
    public static final String AUDIO = "audio";
    /**
     * Pairs with PAUSE, just as MUTE_LOWER pairs with MUTE and RESUME_LOWER with RESUME; each pair
     * differs only in case.
     */
    @NotNull
    public static final String PAUSE_LOWER = "pause";
    @NotNull
    public static final String MUTE_LOWER = "mute";
    /**
     * Camel-case form of FEATURE_ID's "feature_id"; a lookup under one key does not find a value
     * stored under the other.
     */
    @NotNull
    public static final String FEATURE_ID_CAMEL = "featureId";
    @NotNull
    public static final String VIDEO = "video";
    @NotNull
    public static final String RESUME_LOWER = "resume";
    /**
     * Holds "vmute", unlike V_MUTE's "V_MUTE", which differs in case and has an underscore.
     */
    @NotNull
    public static final String VMUTE = "vmute";
    @NotNull
    public static final String REQUESTER_NAME = "requesterName";
    @NotNull
    public static final String MUTE = "MUTE";
    @NotNull
    public static final String END = "end";
    @NotNull
    public static final String ROLE = "role";
    @NotNull
    public static final String MEETING_ID = "meeting_id";
    @NotNull
    public static final String UNMUTE = "UNMUTE";
    @NotNull
    public static final String PAGINATION = "pagination";
    @NotNull
    public static final String ACTION = "action";
    /**
     * Camel-case twin of KNOCK_ID, which holds "knock_id".
     */
    @NotNull
    public static final String KNOCK_ID_CAMEL = "knockId";
    @NotNull
    public static final String POLL_START = "POLL_START";
    @NotNull
    public static final String POSITION_UPDATE = "position_update";
    @NotNull
    public static final String DEFAULT = "default";
    @NotNull
    public static final String KNOCK_ID = "knock_id";
    @NotNull
    public static final String POLL_REFRESH = "POLL_REFRESH";
    /**
     * ANS and QES are three-letter upper-case values, distinct from ANSWER's "answer" and
     * QUESTION's "question".
     */
    @NotNull
    public static final String ANS = "ANS";
    @NotNull
    public static final String ANY = "any";
    @NotNull
    public static final String PARTICIPANT_INFO = "participant_info";
    /**
     * Lower case with a space, unlike the upper-case, underscore-joined POLL_ constants, so it
     * must be matched exactly as written.
     */
    @NotNull
    public static final String POLL_CREATED = "poll created";
    @NotNull
    public static final String QES = "QES";
    /**
     * TimeUtils also has a NONE, which is an int; statically importing both and then writing NONE
     * is an ambiguity compile error.
     */
    @NotNull
    public static final String NONE = "none";
    @NotNull
    public static final String ATTENDEE_CAN_A_UNMUTE = "ATTENDEE_CAN_A_UNMUTE";
    @NotNull
    public static final String POLL_RESULT_EVERYONE_SHOW = "POLL_RESULT_EVERYONE_SHOW";
    @NotNull
    public static final String QUESTION = "question";
    @NotNull
    public static final String ADD = "add";
    @NotNull
    public static final String ATTENDEE_CAN_SS = "ATTENDEE_CAN_SS";
    @NotNull
    public static final String POLL_RESULT_EVERYONE_HIDE = "POLL_RESULT_EVERYONE_HIDE";
    @NotNull
    public static final String QUESTION_ID = "questionId";
    @NotNull
    public static final String TYPE = "type";
    @NotNull
    public static final String TERMINATE = "TERMINATE";
    @NotNull
    public static final String PUBLIC = "public";
    @NotNull
    public static final String RAISED_BY_ID = "raisedById";
    @NotNull
    public static final String MOBILE_APP = "MOBILE_APP";
    @NotNull
    public static final String REQ_UNMUTE = "REQ_UNMUTE";
    @NotNull
    public static final String PROPERTY = "property";
    @NotNull
    public static final String ANSWER = "answer";
    @NotNull
    public static final String APPEND = "append";
    @NotNull
    public static final String NEW_VIDEO_SUBSCRIBE = "new_video_subscribe";
    @NotNull
    public static final String SWITCH_TO_VIDEO_CONFERENCING = "SWITCH_TO_VIDEO_CONFERENCING";
    /**
     * Camel case "answerType", while ANSWER is plain "answer".
     */
    @NotNull
    public static final String ANSWER_TYPE = "answerType";
    @NotNull
    public static final String RECIPIENT = "recipient";
    @NotNull
    public static final String ZCON_VIDEO_STATE = "zcon_video_state";
    @NotNull
    public static final String ENABLE = "ENABLE";
    @NotNull
    public static final String WBNR_CHAT = "WBNR_CHAT";
    @NotNull
    public static final String MESSAGE = "message";
    @NotNull
    public static final String ZCON_VIDEO_SDP = "zcon_video_sdp";
    @NotNull
    public static final String EXTEND = "extend";
    @NotNull
    public static final String ANON_QA = "ANON_QA";
    /**
     * Capitalised like WEB_SOCKET's "WebSocket", not in the lower-case underscore style of most
     * keys here.
     */
    @NotNull
    public static final String PEER_CONNECTION = "PeerConnection";
    @NotNull
    public static final String INC = "inc";
    @NotNull
    public static final String ZCON_SUBSCRIBE_VIDEO = "zcon_subscribe_video";
    @NotNull
    public static final String DISCONNECT = "disconnect";
    @NotNull
    public static final String SHOW_QUESTIONS_TO_ALL = "SHOW_QUESTIONS_TO_ALL";
    @NotNull
    public static final String WEB_SOCKET = "WebSocket";
    @NotNull
    public static final String A_MUTE = "A_MUTE";
    @NotNull
    public static final String PUBLISHERS = "publishers";
    /**
     * Like HUNDRED, TEN, TWENTY, FORTY, ONE and TWO are digit text; compareTo orders by
     * characters, so "100".compareTo("20") is negative even though 100 is larger.
     */
    @NotNull
    public static final String TEN = "10";
    @NotNull
    public static final String REACTIONS = "reactions";
    /**
     * Equals WEB_SOCKET + "-Out"; WEB_SOCKET_IN likewise equals WEB_SOCKET + "-In".
     */
    @NotNull
    public static final String WEB_SOCKET_OUT = "WebSocket-Out";
    @NotNull
    public static final String A_UNMUTE = "A_UNMUTE";
    @NotNull
    public static final String CODE = "code";
    @NotNull
    public static final String TWENTY = "20";
    @NotNull
    public static final String STREAM_ID = "stream_id";
    @NotNull
    public static final String WEB_SOCKET_IN = "WebSocket-In";
    @NotNull
    public static final String V_MUTE = "V_MUTE";
    @NotNull
    public static final String STATE = "state";
    @NotNull
    public static final String FORTY = "40";
    /**
     * Blank final assigned once in the static block, so it is not a constant expression: it cannot
     * serve as a switch case label or an annotation value.
     */
    @NotNull
    public static final String POLL_RESULT;
    @NotNull
    public static final String ID = "id";
    @NotNull
    public static final String V_UNMUTE = "V_UNMUTE";
    @NotNull
    public static final String VIDEO_COUNT = "videoCount";
    @NotNull
    public static final String REQUEST = "request";
    /**
     * Blank final set in the static block like POLL_RESULT, with the same limits.
     */
    @NotNull
    public static final String POLL_DETAILS;
    @NotNull
    public static final String METHOD = "method";
    @NotNull
    public static final String LOWER_HAND = "LOWER_HAND";
    @NotNull
    public static final String LOCK = "LOCK";
    @NotNull
    public static final String RESPONSE = "response";
    @NotNull
    public static final String PROTOCOL = "protocol";
    @NotNull
    public static final String SS_TERMINATE = "SS_TERMINATE";
    @NotNull
    public static final String UNLOCK = "UNLOCK";
    @NotNull
    public static final String ONE = "1";
    @NotNull
    public static final String JSONRPC = "jsonrpc";
    @NotNull
    public static final String MY_PREFERENCES = "mypreferences";
    @NotNull
    public static final String RECORD_METHOD = "record_method";
    @NotNull
    public static final String TWO = "2";
    @NotNull
    public static final String VERTO = "verto";
    @NotNull
    public static final String DEVICE_TYPE = "device_type";
    @NotNull
    public static final String START = "START";
    @NotNull
    public static final String SHOW_HOUSE_FULL = "SHOW_HOUSE_FULL";
    @NotNull
    public static final String ZCON = "zcon";
    @NotNull
    public static final String DEVICE_INFO = "device_info";
    @NotNull
    public static final String STOP = "STOP";
    @NotNull
    public static final String DATA = "data";
    @NotNull
    public static final String PARAMS = "params";
    @NotNull
    public static final String DEVICE_MODEL = "device_model";
    @NotNull
    public static final String PAUSE = "PAUSE";
    @NotNull
    public static final String ELEMENTS = "elements";
    @NotNull
    public static final String RESULT = "result";
    @NotNull
    public static final String OS_VERSION = "os_version";
    @NotNull
    public static final String RESUME = "RESUME";
    @NotNull
    public static final String WORDS = "words";
    @NotNull
    public static final String REASON = "reason";
    /**
     * Mixed case "app_Version", while APP_VERSION_CODE is all lower case, so "app_version" does
     * not match it.
     */
    @NotNull
    public static final String APP_VERSION = "app_Version";
    @NotNull
    public static final String RECORDING_RECONNECT = "recording_reconnect";
    @NotNull
    public static final String PARTIAL = "partial";
    @NotNull
    public static final String ERROR = "error";
    @NotNull
    public static final String APP_VERSION_CODE = "app_version_code";
    @NotNull
    public static final String MEDIA_RECORD = "MEDIA_RECORD";
    @NotNull
    public static final String REV_TRANSCRIPT = "rev_transcript";
    @NotNull
    public static final String SDP = "sdp";
    @NotNull
    public static final String SWITCH_PRESENTER = "SWITCH_PRESENTER";
    @NotNull
    public static final String CHANNEL_TYPE = "channel_type";
    @NotNull
    public static final String TRANSCRIPT_TYPE = "transcript_type";
    /**
     * Starts with a capital, as do OVERRIDE_NAME and ACTION_CAPS, so it differs from the
     * lower-case form most keys here use.
     */
    @NotNull
    public static final String MEETING_KEY = "MeetingKey";
    @NotNull
    public static final String KICK_OUT = "KICK_OUT";
    @NotNull
    public static final String UUID = "uuid";
    @NotNull
    public static final String WEB_GRID = "webGrid";
    /**
     * CONF_CODE and CONFERENCE_CODE hold different text, "conf_code" and "conference_code"; using
     * one in place of the other yields a different key.
     */
    @NotNull
    public static final String CONF_CODE = "conf_code";
    @NotNull
    public static final String WS_MEDIA_SPLIT = "ws_media_split";
    @NotNull
    public static final String MEETING_RECORD_START = "Zoho-meeting-record-start";
    /**
     * Ends in an upper-case "ID", as CALL_ID does; "syncId" would not match.
     */
    @NotNull
    public static final String SYNC_ID = "syncID";
    @NotNull
    public static final String CONFERENCE_CODE = "conference_code";
    /**
     * Contains a space, like POLL_CREATED.
     */
    @NotNull
    public static final String LOGGED_IN = "logged in";
    @NotNull
    public static final String STATUS = "status";
    @NotNull
    public static final String WIDTH = "width";
    @NotNull
    public static final String CONF_ID = "conf_id";
    @NotNull
    public static final String CID = "cid";
    @NotNull
    public static final String SUCCESS = "success";
    @NotNull
    public static final String HEIGHT = "height";
    @NotNull
    public static final String EMAIL = "email";
    /**
     * The only int constant; as a literal it is copied into callers at compile time and can serve
     * as a switch case label.
     */
    public static final int CLOSE_CODE = 1001;
    @NotNull
    public static final String UPDATE_NAME = "updatename";
    /**
     * Keeps "BOR" upper case inside a camel-case value.
     */
    @NotNull
    public static final String IS_BOR_SUPPORTED = "isBORSupported";
    @NotNull
    public static final String TOKEN = "token";
    @NotNull
    public static final String SESSION_CLOSED = "SESSION_CLOSED";
    @NotNull
    public static final String CHANGE_DISPLAY_NAME = "CHANGE_DISPLAY_NAME";
    /**
     * Capitalised "Action"; ACTION holds "action", and equals tells them apart.
     */
    @NotNull
    public static final String ACTION_CAPS = "Action";
    /**
     * "clientid" has no underscore, CLIENT_ID's "client_id" has one, and CLIENT holds "CLIENT";
     * all three are distinct.
     */
    @NotNull
    public static final String CLIENTID = "clientid";
    @NotNull
    public static final String ATTENDEES = "attendees";
    @NotNull
    public static final String OVERRIDE_NAME = "Overridename";
    @NotNull
    public static final String ADD_USER_TO_BOR = "AddUserToBOR";
    @NotNull
    public static final String CLIENT_ID = "client_id";
    @NotNull
    public static final String VALUE = "value";
    @NotNull
    public static final String CHAT = "CHAT";
    /**
     * BO_ROOM_LIST, BO_ROOM_PARTICIPANTS, BO_ROOM_NO and BO_ROOM_NAME all begin with "boRoom", so
     * a startsWith test on that text matches each of them.
     */
    @NotNull
    public static final String BO_ROOM_PARTICIPANTS = "boRoomParticipants";
    /**
     * Holds "callID"; see A_CALL_ID for why adding a prefix to it does not rebuild the a_ and v_
     * keys.
     */
    @NotNull
    public static final String CALL_ID = "callID";
    @NotNull
    public static final String AUDIO_BITRATE = "audio_bitrate";
    @NotNull
    public static final String REQUEST_UNMUTE = "REQUEST_UNMUTE";
    @NotNull
    public static final String BO_ROOM_NO = "boRoomNo";
    /**
     * The value is "sessid", shorter than the name suggests.
     */
    @NotNull
    public static final String SESSION_ID = "sessid";
    @NotNull
    public static final String VIDEO_BITRATE = "video_bitrate";
    @NotNull
    public static final String PRESENTER = "presenter";
    /**
     * Holds "boRName", which differs from BO_ROOM_NAME's "boRoomName"; they are separate keys.
     */
    @NotNull
    public static final String BO_R_NAME = "boRName";
    @NotNull
    public static final String AUTO_EXPIRY = "auto_expiry";
    @NotNull
    public static final String VIDEO_STATE = "video_state";
    @NotNull
    public static final String COHOST = "cohost";
    @NotNull
    public static final String BO_ROOM_NAME = "boRoomName";

    static {
        // Runs once at class initialization and gives each of the two blank finals its only value;
        // dropping either assignment is a compile error.
        POLL_RESULT = "pollResult";
        POLL_DETAILS = "pollDetails";
    }

    /**
     * Returns the same String reference on every call, the one set in the static block.
     */
    @NotNull
    public static final String getPollDetails() {
        return POLL_DETAILS;
    }

    /**
     * Reads POLL_RESULT at run time; unlike a literal constant, a change to its value reaches
     * callers of this getter without recompiling them.
     */
    @NotNull
    public static final String getPollResult() {
        return POLL_RESULT;
    }
}
