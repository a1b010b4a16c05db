package app.meeting.base;

import android.content.Context;

import app.meeting.schedule.AnalyticsEvent;
import app.session.model.KnockingParticipant;
import app.session.model.MeetingAttendee;
import app.session.model.ScreenShareTerminateRequest;
import app.session.model.SignalingConstants;

import java.util.ArrayList;

import org.json.JSONObject;

import pi0.l_2;
import pi0.m_2;

import poll.PollCategory;

/**
 * lowerHand, addZennonixEvents and toggleAudioState each have a static helper that fills in omitted
 * trailing arguments before forwarding.
 */
public interface CallController {
    /**
     * Fills the default for lowerHand. Mask bit 2 marks force as omitted, so it becomes false, and
     * other bits are ignored. For example, mask 2 gives lowerHand(attendee, false). A non-null obj
     * always throws.
     */
    static void lowerHand$default(CallController callController, MeetingAttendee meetingAttendee, boolean force, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lowerHand");
        }
        if ((mask & 2) != 0) {
            force = false;
        }
        callController.lowerHand(meetingAttendee, force);
    }

    /**
     * This follows the same rule as lowerHand$default. Mask bit 2 replaces the JSON payload with
     * null before forwarding.
     */
    static void addZennonixEvents$default(CallController callController, AnalyticsEvent zennonixEvent, JSONObject jSONObject, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addZennonixEvents");
        }
        if ((mask & 2) != 0) {
            jSONObject = null;
        }
        callController.addZennonixEvents(zennonixEvent, jSONObject);
    }

    /**
     * Mask bit 2 sets force to false. A non-null last argument throws
     * UnsupportedOperationException.
     */
    static void toggleAudioState$default(CallController callController, MeetingAttendee meetingAttendee, boolean force, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toggleAudioState");
        }
        if ((mask & 2) != 0) {
            force = false;
        }
        callController.toggleAudioState(meetingAttendee, force);
    }

    void onParticipantSelected(@l_2 MeetingAttendee meetingAttendee);

    void clearChat();

    void dismissBottomSheet();

    void startCall(@l_2 Context context, boolean audioEnabled, boolean videoEnabled, @l_2 String meetingId);

    void startCallFromIntent(@l_2 Context context, boolean autoStart);

    void onChatMessage(@l_2 String message);

    void endCall();

    void muteAll();

    void onCallEnded();

    /**
     * jSONObject may be null. The default helper passes null when the argument is omitted.
     */
    void addZennonixEvents(@l_2 AnalyticsEvent analyticsEvent, @m_2 JSONObject jSONObject);

    void lowerHand(@l_2 MeetingAttendee meetingAttendee, boolean force);

    long parseTimestamp(@l_2 String value);

    void toggleAudioState(@l_2 MeetingAttendee meetingAttendee, boolean force);

    void handleMessage(@l_2 ScreenShareTerminateRequest screenShareTerminateRequest);

    void initCall(@l_2 Context context);

    void resetCallState();

    void onCallError(@l_2 KnockingParticipant knockingParticipant);

    void onCallEvent(@l_2 KnockingParticipant knockingParticipant);

    void onParticipantJoined(@l_2 String participantId);

    void onParticipantLeft(@l_2 String participantId);

    void updateParticipantName(@l_2 String participantId, @l_2 String name);

    void onParticipantRemoved(@l_2 String participantId);

    void showMoreOptions();

    void stopScreenShare();

    void onRoomJoined(@l_2 String roomId);

    void setRecording(boolean recording);

    void onRequestUpdate(@l_2 SignalingConstants.LockAction lockAction);

    void onStatusChanged(@l_2 String status);

    void unmuteAll();

    void sendMessage(@l_2 String message, @l_2 PollCategory pollCategory, @l_2 ArrayList<String> options, boolean anonymous);

    void sendReaction(@l_2 String reaction);

    /**
     * Static forwarders to the $default helpers, with the same mask and obj rules.
     */
    final class DefaultImpls {
        public static void addZennonixEvents(CallController callController, AnalyticsEvent zennonixEvent, JSONObject jSONObject, int mask, Object obj) {
            CallController.addZennonixEvents$default(callController, zennonixEvent, jSONObject, mask, obj);
        }

        public static void lowerHand(CallController callController, MeetingAttendee meetingAttendee, boolean force, int mask, Object obj) {
            CallController.lowerHand$default(callController, meetingAttendee, force, mask, obj);
        }

        public static void toggleAudioState(CallController callController, MeetingAttendee meetingAttendee, boolean force, int mask, Object obj) {
            CallController.toggleAudioState$default(callController, meetingAttendee, force, mask, obj);
        }
    }
}
