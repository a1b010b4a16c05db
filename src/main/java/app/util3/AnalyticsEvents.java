/*
 * Gathers public String constants, under section comments for group names, main, user details,
 * start meeting, join meeting and join webinar screens, call and network events, screen share,
 * remote video and ICE events, error events and permission results, plus the int DEFAULT_LEVEL.
 * Each string's value is spelled exactly like its constant name, so a recorded value leads
 * straight back to its constant by text search. Because every field is a compile-time constant,
 * referencing classes embed the values, and changing one means rebuilding them.
 */
package app.util3;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class AnalyticsEvents {
    /**
     * Int constant 0; nothing in this class reads it.
     */
    public static final int DEFAULT_LEVEL = 0;
    /**
     * Created once during class initialization; the constructors stay public, so other instances
     * can exist, but with no instance fields every instance behaves the same.
     */
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    // Group names for the different group of log events.
    public static final String GROUP_CATCHED_ERRORS = "GROUP_CATCHED_ERRORS";
    /**
     * The group values are plain strings rather than an enum, so comparisons on them are exact and
     * case-sensitive.
     */
    public static final String GROUP_INTERNAL_EVENTS = "GROUP_INTERNAL_EVENTS";
    public static final String GROUP_ERROR_EVENTS = "GROUP_ERROR_EVENTS";
    /**
     * Unlike the other three, this group has no GROUP_ prefix in either name or value, so matching
     * groups by that prefix would not find it.
     */
    public static final String EXTERNAL_EVENTS = "EXTERNAL_EVENTS";

    // Main activity events
    public static final String MAIN_ACTIVITY_LIST_ITEM_START_MEETING_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_START_MEETING_CLICKED";
    public static final String MAIN_ACTIVITY_MENU_CLICKED = "MAIN_ACTIVITY_MENU_CLICKED";
    public static final String MAIN_ACTIVITY_PRIVACY_CLICKED = "MAIN_ACTIVITY_PRIVACY_CLICKED";
    public static final String MAIN_ACTIVITY_TERMS_CLICKED = "MAIN_ACTIVITY_TERMS_CLICKED";
    /**
     * Log-out is a chain of three values: the click itself, then ACCEPTED or CANCELED for the
     * confirmation dialog.
     */
    public static final String MAIN_ACTIVITY_LOG_OUT_CLICKED = "MAIN_ACTIVITY_LOG_OUT_CLICKED";
    public static final String MAIN_ACTIVITY_LOG_OUT_DIALOG_ACCEPTED = "MAIN_ACTIVITY_LOG_OUT_DIALOG_ACCEPTED";
    public static final String MAIN_ACTIVITY_LOG_OUT_DIALOG_CANCELED = "MAIN_ACTIVITY_LOG_OUT_DIALOG_CANCELED";

    // User details page events
    public static final String USER_DETAILS_PAGE_JOIN_MEETING_CLICKED = "USER_DETAILS_PAGE_JOIN_MEETING_CLICKED";

    // Start meeting screen events
    public static final String START_ACTIVITY_INVITE_PEOPLE_CLICKED = "START_ACTIVITY_INVITE_PEOPLE_CLICKED";
    public static final String START_ACTIVITY_PARTICIPANTS_LIST_CLICKED = "START_ACTIVITY_PARTICIPANTS_LIST_CLICKED";
    /**
     * Recording start and stop each repeat the click, dialog-accepted, dialog-canceled triple,
     * giving six separate values.
     */
    public static final String START_ACTIVITY_RECORD_START_CLICKED = "START_ACTIVITY_RECORD_START_CLICKED";
    public static final String START_ACTIVITY_RECORD_START_DIALOG_ACCEPTED = "START_ACTIVITY_RECORD_START_DIALOG_ACCEPTED";
    public static final String START_ACTIVITY_RECORD_START_DIALOG_CANCELED = "START_ACTIVITY_RECORD_START_DIALOG_CANCELED";
    public static final String START_ACTIVITY_RECORD_STOP_CLICKED = "START_ACTIVITY_RECORD_STOP_CLICKED";
    public static final String START_ACTIVITY_RECORD_STOP_DIALOG_ACCEPTED = "START_ACTIVITY_RECORD_STOP_DIALOG_ACCEPTED";
    public static final String START_ACTIVITY_RECORD_STOP_DIALOG_CANCELED = "START_ACTIVITY_RECORD_STOP_DIALOG_CANCELED";
    /**
     * Screen sharing follows the same start and stop triple as recording, again six values.
     */
    public static final String START_ACTIVITY_SCREEN_SHARE_START_CLICKED = "START_ACTIVITY_SCREEN_SHARE_START_CLICKED";
    public static final String START_ACTIVITY_SCREEN_SHARE_START_DIALOG_ACCEPTED = "START_ACTIVITY_SCREEN_SHARE_START_DIALOG_ACCEPTED";
    public static final String START_ACTIVITY_SCREEN_SHARE_START_DIALOG_CANCELED = "START_ACTIVITY_SCREEN_SHARE_START_DIALOG_CANCELED";
    public static final String START_ACTIVITY_SCREEN_SHARE_STOP_CLICKED = "START_ACTIVITY_SCREEN_SHARE_STOP_CLICKED";
    public static final String START_ACTIVITY_SCREEN_SHARE_STOP_DIALOG_ACCEPTED = "START_ACTIVITY_SCREEN_SHARE_STOP_DIALOG_ACCEPTED";
    public static final String START_ACTIVITY_SCREEN_SHARE_STOP_DIALOG_CANCELED = "START_ACTIVITY_SCREEN_SHARE_STOP_DIALOG_CANCELED";
    /**
     * Video, mic and speaker each have an ON and an OFF value differing only in suffix, so the new
     * state is carried in the name itself.
     */
    public static final String START_ACTIVITY_VIDEO_CLICKED_ON = "START_ACTIVITY_VIDEO_CLICKED_ON";
    public static final String START_ACTIVITY_VIDEO_CLICKED_OFF = "START_ACTIVITY_VIDEO_CLICKED_OFF";
    public static final String START_ACTIVITY_MIC_CLICKED_ON = "START_ACTIVITY_MIC_CLICKED_ON";
    public static final String START_ACTIVITY_MIC_CLICKED_OFF = "START_ACTIVITY_MIC_CLICKED_OFF";
    public static final String START_ACTIVITY_SPEAKER_CLICKED_ON = "START_ACTIVITY_SPEAKER_CLICKED_ON";
    public static final String START_ACTIVITY_SPEAKER_CLICKED_OFF = "START_ACTIVITY_SPEAKER_CLICKED_OFF";
    public static final String START_ACTIVITY_SWITCH_CAMERA_CLICKED_FRONT = "START_ACTIVITY_SWITCH_CAMERA_CLICKED_FRONT";
    public static final String START_ACTIVITY_DIAL_IN_CLICKED = "START_ACTIVITY_DIAL_IN_CLICKED";
    /**
     * HIDE_BUTTONS and SHOW_BUTTONS are two separate values rather than one value plus a state.
     */
    public static final String START_ACTIVITY_HIDE_BUTTONS_CLICKED = "START_ACTIVITY_HIDE_BUTTONS_CLICKED";
    public static final String START_ACTIVITY_SHOW_BUTTONS_CLICKED = "START_ACTIVITY_SHOW_BUTTONS_CLICKED";
    /**
     * Exit is represented here by its two dialog outcomes, ACCEPTED and CANCELED.
     */
    public static final String START_ACTIVITY_EXIT_MEETING_DIALOG_ACCEPTED = "START_ACTIVITY_EXIT_MEETING_DIALOG_ACCEPTED";
    public static final String START_ACTIVITY_EXIT_MEETING_DIALOG_CANCELED = "START_ACTIVITY_EXIT_MEETING_DIALOG_CANCELED";

    // Join meeting screen events
    public static final String JOIN_MEETING_PARTICIPANT_LIST_CLICKED = "JOIN_MEETING_PARTICIPANT_LIST_CLICKED";
    /**
     * This block uses the start-screen naming for dial-in, video, mic and speaker with the
     * JOIN_MEETING_ prefix, so the screen is known from the value alone.
     */
    public static final String JOIN_MEETING_DIAL_IN_CLICKED = "JOIN_MEETING_DIAL_IN_CLICKED";
    public static final String JOIN_MEETING_VIDEO_CLICKED_ON = "JOIN_MEETING_VIDEO_CLICKED_ON";
    public static final String JOIN_MEETING_VIDEO_CLICKED_OFF = "JOIN_MEETING_VIDEO_CLICKED_OFF";
    public static final String JOIN_MEETING_MIC_CLICKED_ON = "JOIN_MEETING_MIC_CLICKED_ON";
    public static final String JOIN_MEETING_MIC_CLICKED_OFF = "JOIN_MEETING_MIC_CLICKED_OFF";
    public static final String JOIN_MEETING_SPEAKER_CLICKED_ON = "JOIN_MEETING_SPEAKER_CLICKED_ON";
    public static final String JOIN_MEETING_SPEAKER_CLICKED_OFF = "JOIN_MEETING_SPEAKER_CLICKED_OFF";
    /**
     * Camera switching here has one value per direction, FRONT and REAR.
     */
    public static final String JOIN_MEETING_SWITCH_CAMERA_CLICKED_FRONT = "JOIN_MEETING_SWITCH_CAMERA_CLICKED_FRONT";
    public static final String JOIN_MEETING_SWITCH_CAMERA_CLICKED_REAR = "JOIN_MEETING_SWITCH_CAMERA_CLICKED_REAR";
    public static final String JOIN_MEETING_HIDE_BUTTONS_CLICKED = "JOIN_MEETING_HIDE_BUTTONS_CLICKED";
    public static final String JOIN_MEETING_SHOW_BUTTONS_CLICKED = "JOIN_MEETING_SHOW_BUTTONS_CLICKED";
    /**
     * Hand raise and lower form a pair of separate values, like the ON/OFF pairs.
     */
    public static final String JOIN_MEETING_HAND_RAISE_CLICKED = "JOIN_MEETING_HAND_RAISE_CLICKED";
    public static final String JOIN_MEETING_HAND_LOWER_CLICKED = "JOIN_MEETING_HAND_LOWER_CLICKED";
    public static final String JOIN_MEETING_EXIT_MEETING_DIALOG_ACCEPTED = "JOIN_MEETING_EXIT_MEETING_DIALOG_ACCEPTED";
    public static final String JOIN_MEETING_EXIT_MEETING_DIALOG_CANCELED = "JOIN_MEETING_EXIT_MEETING_DIALOG_CANCELED";

    // Join webinar screen events
    public static final String JOIN_WEBINAR_INFO_CLICKED = "JOIN_WEBINAR_INFO_CLICKED";
    public static final String JOIN_WEBINAR_SPEAKER_CLICKED_ON = "JOIN_WEBINAR_SPEAKER_CLICKED_ON";
    public static final String JOIN_WEBINAR_SPEAKER_CLICKED_OFF = "JOIN_WEBINAR_SPEAKER_CLICKED_OFF";
    /**
     * Webinar exit has a click value followed by the ACCEPTED or CANCELED dialog outcome.
     */
    public static final String JOIN_WEBINAR_EXIT_CLICKED = "JOIN_WEBINAR_EXIT_CLICKED";
    public static final String JOIN_WEBINAR_EXIT_WEBINAR_DIALOG_ACCEPTED = "JOIN_WEBINAR_EXIT_WEBINAR_DIALOG_ACCEPTED";
    public static final String JOIN_WEBINAR_EXIT_WEBINAR_DIALOG_CANCELED = "JOIN_WEBINAR_EXIT_WEBINAR_DIALOG_CANCELED";

    // Call and network events
    public static final String CALL_INCOMING_START_MEETING = "CALL_INCOMING_START_MEETING";
    /**
     * Each of the three contexts (START_MEETING, JOIN_MEETING, JOIN_WEBINAR) gets the same seven
     * forms: CALL_INCOMING, its RECEIVED, MISSED_OR_REJECTED and COMPLETED variants,
     * CALL_OUTGOING, NETWORK_LOST and NETWORK_RECONNECTED.
     */
    public static final String CALL_INCOMING_RECEIVED_START_MEETING = "CALL_INCOMING_RECEIVED_START_MEETING";
    /**
     * MISSED_OR_REJECTED is a single value covering both outcomes, so the value alone does not
     * tell them apart.
     */
    public static final String CALL_INCOMING_MISSED_OR_REJECTED_START_MEETING = "CALL_INCOMING_MISSED_OR_REJECTED_START_MEETING";
    public static final String CALL_INCOMING_COMPLETED_START_MEETING = "CALL_INCOMING_COMPLETED_START_MEETING";

    public static final String CALL_OUTGOING_START_MEETING = "CALL_OUTGOING_START_MEETING";

    public static final String NETWORK_LOST_START_MEETING = "NETWORK_LOST_START_MEETING";
    public static final String NETWORK_RECONNECTED_START_MEETING = "NETWORK_RECONNECTED_START_MEETING";

    /**
     * Here the context comes at the end of the name, unlike the screen blocks where it is the
     * prefix.
     */
    public static final String CALL_INCOMING_JOIN_MEETING = "CALL_INCOMING_JOIN_MEETING";
    public static final String CALL_INCOMING_RECEIVED_JOIN_MEETING = "CALL_INCOMING_RECEIVED_JOIN_MEETING";
    public static final String CALL_INCOMING_MISSED_OR_REJECTED_JOIN_MEETING = "CALL_INCOMING_MISSED_OR_REJECTED_JOIN_MEETING";
    public static final String CALL_INCOMING_COMPLETED_JOIN_MEETING = "CALL_INCOMING_COMPLETED_JOIN_MEETING";

    public static final String CALL_OUTGOING_JOIN_MEETING = "CALL_OUTGOING_JOIN_MEETING";

    public static final String NETWORK_LOST_JOIN_MEETING = "NETWORK_LOST_JOIN_MEETING";
    public static final String NETWORK_RECONNECTED_JOIN_MEETING = "NETWORK_RECONNECTED_JOIN_MEETING";

    /**
     * Adding another context means adding all seven values with its suffix to keep the sets
     * parallel.
     */
    public static final String CALL_INCOMING_JOIN_WEBINAR = "CALL_INCOMING_JOIN_WEBINAR";
    public static final String CALL_INCOMING_RECEIVED_JOIN_WEBINAR = "CALL_INCOMING_RECEIVED_JOIN_WEBINAR";
    public static final String CALL_INCOMING_MISSED_OR_REJECTED_JOIN_WEBINAR = "CALL_INCOMING_MISSED_OR_REJECTED_JOIN_WEBINAR";
    public static final String CALL_INCOMING_COMPLETED_JOIN_WEBINAR = "CALL_INCOMING_COMPLETED_JOIN_WEBINAR";

    public static final String CALL_OUTGOING_JOIN_WEBINAR = "CALL_OUTGOING_JOIN_WEBINAR";

    public static final String NETWORK_LOST_JOIN_WEBINAR = "NETWORK_LOST_JOIN_WEBINAR";
    public static final String NETWORK_RECONNECTED_JOIN_WEBINAR = "NETWORK_RECONNECTED_JOIN_WEBINAR";


    // Screen share, remote video and ICE connection events
    public static final String SCREEN_SHARE_RECEIVED_JOIN_MEETING = "SCREEN_SHARE_RECEIVED_JOIN_MEETING";
    /**
     * The join-meeting set has an extra _RECONNECT variant of remote video, separate from the
     * plain value.
     */
    public static final String REMOTE_VIDEO_RECEIVED_JOIN_MEETING = "REMOTE_VIDEO_RECEIVED_JOIN_MEETING";
    public static final String REMOTE_VIDEO_RECEIVED_JOIN_MEETING_RECONNECT = "REMOTE_VIDEO_RECEIVED_JOIN_MEETING_RECONNECT";
    /**
     * Five ICE values follow per context: CHECKING, COMPLETED, CONNECTED, DISCONNECTED and FAILED.
     */
    public static final String ICE_CONNECTION_CHECKING_JOIN_MEETING = "ICE_CONNECTION_CHECKING_JOIN_MEETING";
    public static final String ICE_CONNECTION_COMPLETED_JOIN_MEETING = "ICE_CONNECTION_COMPLETED_JOIN_MEETING";
    public static final String ICE_CONNECTION_CONNECTED_JOIN_MEETING = "ICE_CONNECTION_CONNECTED_JOIN_MEETING";
    public static final String ICE_CONNECTION_DISCONNECTED_JOIN_MEETING = "ICE_CONNECTION_DISCONNECTED_JOIN_MEETING";
    public static final String ICE_CONNECTION_FAILED_JOIN_MEETING = "ICE_CONNECTION_FAILED_JOIN_MEETING";

    /**
     * The webinar set repeats screen share, remote video and the five ICE values with the
     * JOIN_WEBINAR suffix, without a _RECONNECT variant.
     */
    public static final String SCREEN_SHARE_RECEIVED_JOIN_WEBINAR = "SCREEN_SHARE_RECEIVED_JOIN_WEBINAR";
    public static final String REMOTE_VIDEO_RECEIVED_JOIN_WEBINAR = "REMOTE_VIDEO_RECEIVED_JOIN_WEBINAR";
    public static final String ICE_CONNECTION_CHECKING_JOIN_WEBINAR = "ICE_CONNECTION_CHECKING_JOIN_WEBINAR";
    public static final String ICE_CONNECTION_COMPLETED_JOIN_WEBINAR = "ICE_CONNECTION_COMPLETED_JOIN_WEBINAR";
    public static final String ICE_CONNECTION_CONNECTED_JOIN_WEBINAR = "ICE_CONNECTION_CONNECTED_JOIN_WEBINAR";
    public static final String ICE_CONNECTION_DISCONNECTED_JOIN_WEBINAR = "ICE_CONNECTION_DISCONNECTED_JOIN_WEBINAR";
    public static final String ICE_CONNECTION_FAILED_JOIN_WEBINAR = "ICE_CONNECTION_FAILED_JOIN_WEBINAR";

    // Error events
    public static final String ERROR_ON_API_SUBMIT_POLL = "ERROR_ON_API_SUBMIT_POLL";
    public static final String ERROR_ON_API_UPDATE_POLL = "ERROR_ON_API_UPDATE_POLL";
    /**
     * STARTRECORDING is one word in both name and value; matching the text needs that exact
     * spelling.
     */
    public static final String ERROR_STARTRECORDING_START = "ERROR_STARTRECORDING_START";

    // Permission events
    public static final String PERMISSION_AUDIO_GRANTED = "PERMISSION_AUDIO_GRANTED";
    /**
     * Permission results come as GRANTED and DENIED for audio and camera, four values in all.
     */
    public static final String PERMISSION_CAMERA_GRANTED = "PERMISSION_CAMERA_GRANTED";

    public static final String PERMISSION_AUDIO_DENIED = "PERMISSION_AUDIO_DENIED";
    public static final String PERMISSION_CAMERA_DENIED = "PERMISSION_CAMERA_DENIED";

    /**
     * Both constructors are empty, so creating an instance does nothing beyond allocation.
     */
    public AnalyticsEvents() {
    }

    // Variant constructor; the argument is not used.
    public AnalyticsEvents(int i) {
    }
}
