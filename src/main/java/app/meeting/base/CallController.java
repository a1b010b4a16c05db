/*
 * Declares the operations a meeting controller must provide: starting, joining and ending a call,
 * handling participant and room events, chat, polls, reactions, recording and screen sharing. The
 * interface holds no state and imposes no call order; implementations own all of that. Three
 * methods have an optional trailing argument. For each, a static helper takes a bit mask of
 * omitted arguments and a marker that must be null. It substitutes the default for an omitted
 * argument, then calls the instance method. DefaultImpls exposes the same helpers under the plain
 * method names.
 */
package app.meeting.base;

import android.content.Context;

import app.meeting.schedule.AnalyticsEvent;
import app.session.model.KnockingParticipant;
import app.session.model.MeetingAttendee;
import app.session.model.ScreenShareTerminateRequest;
import app.session.model.SignalingConstants;

import java.util.ArrayList;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import poll.PollCategory;

/**
 * lowerHand, addZennonixEvents and toggleAudioState each have a static helper that fills in omitted
 * trailing arguments before forwarding.
 */
public interface CallController {
    /**
     * Fills the default for lowerHand. Mask bit 2 marks force as omitted, so it becomes false, and
     * other bits are ignored. For example, mask 2 gives lowerHand(attendee, false). A non-null marker
     * always throws.
     */
    static void lowerHand$default(CallController callController, MeetingAttendee meetingAttendee, boolean force, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lowerHand");
        }
        // Only bit 2 is tested, so mask 3 also yields false, while mask 1 or 4 leaves the caller's
        // value in place.
        if ((mask & 2) != 0) {
            force = false;
        }
        // Substitution happens before this call, so the implementation never sees the mask or the
        // marker.
        callController.lowerHand(meetingAttendee, force);
    }

    /**
     * Same shape as lowerHand$default, but the optional argument is eventData. Mask 2 replaces it
     * with null, and mask 0 forwards the caller's object unchanged.
     */
    static void addZennonixEvents$default(CallController callController, AnalyticsEvent zennonixEvent, JSONObject eventData, int mask, Object marker) {
        // The marker check runs before the mask is read, so a non-null marker throws even when
        // mask is 0.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addZennonixEvents");
        }
        if ((mask & 2) != 0) {
            eventData = null;
        }
        callController.addZennonixEvents(zennonixEvent, eventData);
    }

    /**
     * Mirrors lowerHand$default for toggleAudioState: mask 2 or 6 forces force to false, while
     * mask 0 or 4 keeps the caller's value.
     */
    static void toggleAudioState$default(CallController callController, MeetingAttendee meetingAttendee, boolean force, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toggleAudioState");
        }
        if ((mask & 2) != 0) {
            force = false;
        }
        callController.toggleAudioState(meetingAttendee, force);
    }

    void onParticipantSelected(@NotNull MeetingAttendee meetingAttendee);

    void clearChat();

    void dismissBottomSheet();

    void startCall(@NotNull Context context, boolean audioEnabled, boolean videoEnabled, @NotNull String meetingId);

    void startCallFromIntent(@NotNull Context context, boolean autoStart);

    void onChatMessage(@NotNull String message);

    void endCall();

    void muteAll();

    void onCallEnded();

    /**
     * eventData may be null. The default helper passes null when the argument is omitted.
     */
    void addZennonixEvents(@NotNull AnalyticsEvent analyticsEvent, @Nullable JSONObject eventData);

    void lowerHand(@NotNull MeetingAttendee meetingAttendee, boolean force);

    long parseTimestamp(@NotNull String value);

    void toggleAudioState(@NotNull MeetingAttendee meetingAttendee, boolean force);

    void handleMessage(@NotNull ScreenShareTerminateRequest screenShareTerminateRequest);

    void initCall(@NotNull Context context);

    void resetCallState();

    void onCallError(@NotNull KnockingParticipant knockingParticipant);

    void onCallEvent(@NotNull KnockingParticipant knockingParticipant);

    void onParticipantJoined(@NotNull String participantId);

    void onParticipantLeft(@NotNull String participantId);

    void updateParticipantName(@NotNull String participantId, @NotNull String name);

    void onParticipantRemoved(@NotNull String participantId);

    void showMoreOptions();

    void stopScreenShare();

    void onRoomJoined(@NotNull String roomId);

    void setRecording(boolean recording);

    void onRequestUpdate(@NotNull SignalingConstants.LockAction lockAction);

    void onStatusChanged(@NotNull String status);

    void unmuteAll();

    void sendMessage(@NotNull String message, @NotNull PollCategory pollCategory, @NotNull ArrayList<String> options, boolean anonymous);

    void sendReaction(@NotNull String reaction);

    /**
     * Static forwarders to the $default helpers, with the same mask and marker rules.
     */
    final class DefaultImpls {
        public static void addZennonixEvents(CallController callController, AnalyticsEvent zennonixEvent, JSONObject eventData, int mask, Object marker) {
            CallController.addZennonixEvents$default(callController, zennonixEvent, eventData, mask, marker);
        }

        public static void lowerHand(CallController callController, MeetingAttendee meetingAttendee, boolean force, int mask, Object marker) {
            CallController.lowerHand$default(callController, meetingAttendee, force, mask, marker);
        }

        public static void toggleAudioState(CallController callController, MeetingAttendee meetingAttendee, boolean force, int mask, Object marker) {
            CallController.toggleAudioState$default(callController, meetingAttendee, force, mask, marker);
        }
    }
}
