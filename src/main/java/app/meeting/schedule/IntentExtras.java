/*
 * Gathers string keys that name passed-along values such as poll events, screen and security
 * switches, restricted features, session and meeting details, user and organisation identity,
 * media state and request ids. Each key's value is the same text as its constant name, so a value
 * written with the constant can be read back with a literal of that name. The class holds no
 * state; INSTANCE is one shared object.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class IntentExtras {
    @NotNull
    public static final String POLL_ID = "POLL_ID";
    @NotNull
    public static final String POLL_EVENT = "POLL_EVENT";
    @NotNull
    public static final String POLL_EVENT_COUNT = "POLL_EVENT_COUNT";
    /**
     * DISABLE_KEYBOARD_CACHE, DISABLE_SCREENSHOT and CHECK_DEVICE_VULNERABILITY are three separate
     * keys, so each switch can be set without affecting the other two.
     */
    @NotNull
    public static final String DISABLE_KEYBOARD_CACHE = "DISABLE_KEYBOARD_CACHE";
    @NotNull
    public static final String DISABLE_SCREENSHOT = "DISABLE_SCREENSHOT";
    @NotNull
    public static final String CHECK_DEVICE_VULNERABILITY = "CHECK_DEVICE_VULNERABILITY";
    /**
     * RESTRICTED_FEATURE_PHONE_AUDIO and RESTRICTED_FEATURE_REPORT_ABUSE share a prefix but are
     * separate keys, one for each restricted feature.
     */
    @NotNull
    public static final String RESTRICTED_FEATURE_PHONE_AUDIO = "RESTRICTED_FEATURE_PHONE_AUDIO";
    @NotNull
    public static final String RESTRICTED_FEATURE_REPORT_ABUSE = "RESTRICTED_FEATURE_REPORT_ABUSE";

    /**
     * FORCE_BASE_URL, SESSION_BASE_URL and BASE_URL are three different strings, so a value stored
     * under one is not found by a lookup under another.
     */
    @NotNull
    public static final String FORCE_BASE_URL = "FORCE_BASE_URL";
    @NotNull
    public static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    @NotNull
    public static final String MEETING_PREFERENCE = "MEETING_PREFERENCE";
    @NotNull
    public static final String USER_ROLE = "USER_ROLE";
    @NotNull
    public static final String ATTENDEE_ID = "ATTENDEE_ID";
    /**
     * SESSION_TOKEN and SESSION_URL are separate keys from SESSION_BASE_URL below, so the token
     * and the two URLs are each read under their own key.
     */
    @NotNull
    public static final String SESSION_TOKEN = "SESSION_TOKEN";
    @NotNull
    public static final String SHOW_FEEDBACK = "SHOW_FEEDBACK";
    @NotNull
    public static final String SESSION_URL = "SESSION_URL";

    @NotNull
    public static final String CLIENT_ID = "CLIENT_ID";
    @NotNull
    public static final String COMPONENT = "COMPONENT";
    @NotNull
    public static final String SELECTED = "SELECTED";
    @NotNull
    public static final String SESSION_BASE_URL = "SESSION_BASE_URL";
    @NotNull
    public static final String ADDITIONAL_PARAMS = "ADDITIONAL_PARAMS";
    /**
     * ADD_SERVICE_TYPE and REMOVE_SERVICE_TYPE are a pair of distinct keys, so an add request and
     * a remove request can be told apart by key alone.
     */
    @NotNull
    public static final String ADD_SERVICE_TYPE = "ADD_SERVICE_TYPE";
    @NotNull
    public static final String REMOVE_SERVICE_TYPE = "REMOVE_SERVICE_TYPE";
    @NotNull
    public static final String INSTANCE_ID = "INSTANCE_ID";
    @NotNull
    public static final String INITIAL_SCREEN = "INITIAL_SCREEN";
    @NotNull
    public static final String IS_AUDIO_MEETING = "IS_AUDIO_MEETING";
    @NotNull
    public static final String SHOW_VIDEO_RESOLUTION_PREFERENCE = "SHOW_VIDEO_RESOLUTION_PREFERENCE";
    /**
     * The notification action code travels under its own key, apart from STOP_SERVICE and
     * PIP_CONTROL, which each have their own key as well.
     */
    @NotNull
    public static final String NOTIFICATION_ACTION_CODE = "NOTIFICATION_ACTION_CODE";
    @NotNull
    public static final String IS_ZVP = "IS_ZVP";
    @NotNull
    public static final String STOP_SERVICE = "STOP_SERVICE";
    @NotNull
    public static final String APP_NAME = "APP_NAME";
    @NotNull
    public static final String PIP_CONTROL = "PIP_CONTROL";
    @NotNull
    public static final String ORG_NAME = "ORG_NAME";
    @NotNull
    public static final String USER_NAME = "USER_NAME";
    @NotNull
    public static final String RTCP_USERID = "RTCP_USERID";
    @NotNull
    public static final String MAIL_ID = "MAIL_ID";
    /**
     * CONF_KEY and MEETING_KEY are separate strings despite their similar names, so a reader must
     * use the same constant that the writer used.
     */
    @NotNull
    public static final String CONF_KEY = "CONF_KEY";
    @NotNull
    public static final String PRESENTER_NAME = "PRESENTER_NAME";
    @NotNull
    public static final String POST_REDIRECTION_URL = "POST_REDIRECTION_URL";
    @NotNull
    public static final String MEETING_LINK = "MEETING_LINK";
    @NotNull
    public static final String ALLOW_ADDITIONAL_COMMENT = "ALLOW_ADDITIONAL_COMMENT";
    @NotNull
    public static final String MEETING_TYPE = "MEETING_TYPE";
    @NotNull
    public static final String SHOW_REPORT_ABUSE_IN_FEEDBACK = "SHOW_REPORT_ABUSE_IN_FEEDBACK";
    @NotNull
    public static final String MEETING_KEY = "MEETING_KEY";
    @NotNull
    public static final String SHOW_FEEDBACK_SHARE_CONTENT = "SHOW_FEEDBACK_SHARE_CONTENT";
    @NotNull
    public static final String MEETING_TITLE = "MEETING_TITLE";
    @NotNull
    public static final String ORG_ID = "ORG_ID";
    @NotNull
    public static final String PASSWORD = "PASSWORD";
    @NotNull
    public static final String OS_VERSION = "OS_VERSION";
    @NotNull
    public static final String BASE_URL = "BASE_URL";

    /**
     * VERSION is an int and not a key, even though it sits among the string keys; it stays fixed
     * at zero.
     */
    public static final int VERSION = 0;
    @NotNull
    public static final String IS_ENCRYPTED = "IS_ENCRYPTED";
    @NotNull
    public static final String IS_LINK = "IS_LINK";
    @NotNull
    public static final String KNOCK_TOKEN = "KNOCK_TOKEN";
    /**
     * AUDIO_ENABLED, VIDEO_ENABLED and AUDIO_OUTPUT_ENABLED each hold their own media state, so
     * microphone input and audio output are keyed apart.
     */
    @NotNull
    public static final String AUDIO_ENABLED = "AUDIO_ENABLED";
    @NotNull
    public static final String VIDEO_ENABLED = "VIDEO_ENABLED";
    @NotNull
    public static final String JOIN_LINK = "JOIN_LINK";
    @NotNull
    public static final String AUDIO_OUTPUT_ENABLED = "AUDIO_OUTPUT_ENABLED";
    @NotNull
    public static final String ZUID = "ZUID";
    @NotNull
    public static final String STARTED_TIME = "STARTED_TIME";
    @NotNull
    public static final String FEATURE_AVAILABILITY = "FEATURE_AVAILABILITY";

    /**
     * MESSAGE_ID, REQUESTER_ID and FEATURE_ID are ids kept apart from ATTENDEE_ID and POLL_ID, so
     * each kind of id has its own key.
     */
    @NotNull
    public static final String MESSAGE_ID = "MESSAGE_ID";
    @NotNull
    public static final String REQUESTER_ID = "REQUESTER_ID";
    @NotNull
    public static final String FEATURE_ID = "FEATURE_ID";
    @NotNull
    public static final IntentExtras INSTANCE = new IntentExtras(0);

    public IntentExtras() {}

    /**
     * The int argument is ignored; INSTANCE is created through this constructor.
     */
    public IntentExtras(int i) {}
}
