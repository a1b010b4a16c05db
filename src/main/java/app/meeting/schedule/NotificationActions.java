/*
 * Holds string action identifiers, each equal to its constant name, for notification choices such
 * as exit, mute and unmute, stay muted, stopping screen share, starting a timer, accept, reject,
 * leaving and continuing. It also holds session expiry choices, screen share allow or reject, and
 * option and media source names. The class holds no state; INSTANCE is one shared object and
 * VERSION is zero.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class NotificationActions {
    // Action types
    @NotNull
    public static final String NOTIFICATION_ACTION_EXIT = "NOTIFICATION_ACTION_EXIT";
    @NotNull
    public static final String NOTIFICATION_ACTION_MUTE = "NOTIFICATION_ACTION_MUTE";
    @NotNull
    public static final String NOTIFICATION_ACTION_UNMUTE = "NOTIFICATION_ACTION_UNMUTE";
    /**
     * STAY_MUTED has its own value, separate from MUTE and UNMUTE, so three mute-related choices
     * can be told apart by string equality.
     */
    @NotNull
    public static final String NOTIFICATION_ACTION_STAY_MUTED = "NOTIFICATION_ACTION_STAY_MUTED";
    @NotNull
    public static final String NOTIFICATION_ACTION_SS_STOP = "NOTIFICATION_ACTION_SS_STOP";
    @NotNull
    public static final String NOTIFICATION_ACTION_START_TIMER = "NOTIFICATION_ACTION_START_TIMER";
    @NotNull
    public static final String NOTIFICATION_ACTION_ACCEPT = "NOTIFICATION_ACTION_ACCEPT";
    @NotNull
    public static final String NOTIFICATION_ACTION_REJECT = "NOTIFICATION_ACTION_REJECT";
    @NotNull
    public static final String NOTIFICATION_ACTION_LEAVE_MEETING = "NOTIFICATION_ACTION_LEAVE_MEETING";
    @NotNull
    public static final String NOTIFICATION_ACTION_CONTINUE = "NOTIFICATION_ACTION_CONTINUE";
    
    // Session related actions
    @NotNull
    public static final String SESSION_EXPIRE_EXTENDED = "SESSION_EXPIRE_EXTENDED";
    /**
     * This is paired with SESSION_EXPIRE_EXTENDED; the two strings differ, so a handler can tell
     * an extend from a cancel by comparing values.
     */
    @NotNull
    public static final String SESSION_EXPIRE_CANCEL = "SESSION_EXPIRE_CANCEL";
    
    @NotNull
    public static final String NOTIFICATION_ACTION_SS_ALLOW = "NOTIFICATION_ACTION_SS_ALLOW";
    /**
     * This screen share reject is a different string from NOTIFICATION_ACTION_REJECT, so the two
     * reject actions never match each other.
     */
    @NotNull
    public static final String NOTIFICATION_ACTION_SS_REJECT = "NOTIFICATION_ACTION_SS_REJECT";
    
    @NotNull
    public static final String MORE_OPTIONS = "MORE_OPTIONS";
    @NotNull
    public static final String ACTIVE_SPEAKER_OPTIONS = "ACTIVE_SPEAKER_OPTIONS";
    @NotNull
    public static final String FLOATING_BUTTONS = "FLOATING_BUTTONS";
    /**
     * ACTION_MEDIA_PROJECTION, ACTION_PHONE_CALL and ACTION_MICROPHONE carry no NOTIFICATION_
     * prefix, unlike the actions above, and their values keep that form.
     */
    @NotNull
    public static final String ACTION_MEDIA_PROJECTION = "ACTION_MEDIA_PROJECTION";
    @NotNull
    public static final String ACTION_PHONE_CALL = "ACTION_PHONE_CALL";
    @NotNull
    public static final String ACTION_MICROPHONE = "ACTION_MICROPHONE";
    public static final int VERSION = 0;
    @NotNull
    public static final NotificationActions INSTANCE = new NotificationActions(0);

    public NotificationActions() {}

    public NotificationActions(int i) {}
}
