/*
 * Declares the signaling channel a conference session drives: connecting and logging in, call
 * setup and teardown, joining and leaving conferences, per-participant media and moderation, and
 * chat and info messages. Four static helpers fill in default arguments for sendByeMessage, login,
 * vertoInvite and sendRenameMessage from a bit mask, then call the instance method.
 * CallSignalingDelegates forwards to those helpers one for one. Connection state is read and
 * written through getConnectionState and setConnectionState, and the interface itself holds no
 * fields.
 */
package app.messaging;

import app.meta3.b1_2;

import java.util.List;

import app.session.model.ConferenceEvents;
import app.session.model.ConnectionState;
import app.session.model.InfoType;
import app.session.model.SessionInfo;
import app.session.model.StreamType;

import pi0.l_2;
import pi0.m_2;

public interface SignalingConnection {
    // The mask bits select which arguments fall back to their defaults
    static void sendByeMessage$default(SignalingConnection signalingConnection, StreamType type, String callId, int mask, Object marker) {
        // Any non-null marker ends in UnsupportedOperationException, and only a null marker
        // reaches the real call; the other three helpers apply the same check.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendByeMessage");
        }
        // Bit 1 stands for the first parameter: mask 1 sends StreamType.AUDIO whatever type was
        // passed, while mask 0 keeps it. callId always passes through unchanged.
        signalingConnection.sendByeMessage((mask & 1) != 0 ? StreamType.AUDIO : type, callId);
    }

    static void login$default(SignalingConnection signalingConnection, SessionInfo primary, SessionInfo secondary, boolean reconnecting, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
        }
        // Bit 1 clears primary and bit 2 clears secondary, and reconnecting never takes a default.
        // With arguments (p, s, true), mask 3 calls login(null, null, true) and mask 2 calls
        // login(p, null, true).
        signalingConnection.login((mask & 1) != 0 ? null : primary, (mask & 2) != 0 ? null : secondary, reconnecting);
    }

    static int vertoInvite$default(SignalingConnection signalingConnection, StreamType type, SessionInfo session, String destination, String callerName, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: vertoInvite");
        }
        // Only bit 8, which stands for the fourth parameter callerName, is checked. So mask 8
        // becomes vertoInvite(type, session, destination, null), bits 1, 2 and 4 have no effect,
        // and the int from the instance call is returned unchanged.
        return signalingConnection.vertoInvite(type, session, destination, (mask & 8) != 0 ? null : callerName);
    }

    static void sendRenameMessage$default(SignalingConnection signalingConnection, boolean isSelf, String participantId, String name, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendRenameMessage");
        }
        // Bit 1 forces isSelf to false, so mask 1 with isSelf true still sends false.
        // participantId and name always pass through unchanged.
        signalingConnection.sendRenameMessage((mask & 1) != 0 ? false : isSelf, participantId, name);
    }

    void setParticipantAudio(@l_2 String participantId, boolean enabled);

    void sendPing();

    @l_2
    ConnectionState getConnectionState();

    void sendDtmf(@l_2 String digits);

    void sendChatMessage(@l_2 String text);

    void hangup();

    void kickParticipant(@l_2 String participantId);

    boolean isConnected();

    void disconnect();

    void sendByeMessage(@l_2 StreamType type, @l_2 String callId);

    void setSessionId(@l_2 String sessionId);

    boolean isLoggedIn();

    void setMediaEnabled(boolean audio, boolean video);

    void sendParticipantsAction(@l_2 String conferenceId, @l_2 ConferenceEvents.Action action, @l_2 List<String> participantIds);

    int vertoInvite(@l_2 StreamType type, @l_2 SessionInfo session, @l_2 String destination, @m_2 String callerName);

    void reconnect();

    void subscribe();

    void setHandRaised(boolean raised);

    void setVideoResolution(@l_2 b1_2<Integer, Integer> resolution);

    void unsubscribe();

    void setMode(@l_2 ConferenceEvents.Mode mode, boolean enabled);

    void sendModifyMessage(@l_2 String callId, @l_2 String action, @l_2 String destination, @l_2 String source, @l_2 String value);

    void setPresenter(@m_2 String participantId);

    void muteParticipants(@l_2 List<String> participantIds);

    void sendInfoMessage(@l_2 String callId, @l_2 String key, @l_2 String value, boolean broadcast);

    void sendCommand(@l_2 String callId, @l_2 ConferenceEvents.Command command);

    void login(@m_2 SessionInfo primary, @m_2 SessionInfo secondary, boolean reconnecting);

    void setParticipantVideo(@l_2 String participantId, boolean enabled);

    void transferCall(@l_2 String destination);

    void answerCall(@l_2 String callId);

    void setAudioMuted(boolean muted);

    void sendInfo(@l_2 InfoType type, @l_2 String payload);

    void sendConferenceMessage(@l_2 String callId, @l_2 String conferenceId, @l_2 String sender, @l_2 String recipient, @l_2 String text, boolean isPrivate);

    void applySetting(@l_2 String participantId, @l_2 ConferenceEvents.Setting setting);

    void setDisplayName(@l_2 String name);

    void setVideoMuted(boolean muted);

    void leaveConference(@l_2 String conferenceId);

    void setSpeakerEnabled(boolean enabled);

    void sendPrivateMessage(@l_2 String participantId, @l_2 String text);

    void setParticipantPinned(@l_2 String participantId, boolean pinned);

    void setConnectionState(@l_2 ConnectionState state);

    void setStreamQuality(@l_2 StreamType type, int quality);

    void joinConference(@l_2 String conferenceId);

    void setScreenShareEnabled(boolean enabled);

    void renameParticipant(@l_2 String participantId, @l_2 String name);

    void sendRenameMessage(boolean isSelf, @l_2 String participantId, @l_2 String name);

    void setParticipantVolume(@l_2 String participantId, int volume);

    void startScreenShare();

    void stopScreenShare();

    void sendReaction(@l_2 String reaction);

    void logout();

    void unmuteParticipants(@l_2 List<String> participantIds);

    /**
     * Static interface methods are not inherited by implementing classes, so this class offers
     * them under its own name. Each of its four methods calls the interface helper of the same
     * name with identical arguments, and vertoInvite$default also returns that helper's int.
     */
    final class CallSignalingDelegates {
        public static void login$default(SignalingConnection signalingConnection, SessionInfo primary, SessionInfo secondary, boolean reconnecting, int mask, Object marker) {
            SignalingConnection.login$default(signalingConnection, primary, secondary, reconnecting, mask, marker);
        }

        public static void sendByeMessage$default(SignalingConnection signalingConnection, StreamType type, String callId, int mask, Object marker) {
            SignalingConnection.sendByeMessage$default(signalingConnection, type, callId, mask, marker);
        }

        public static void sendRenameMessage$default(SignalingConnection signalingConnection, boolean isSelf, String participantId, String name, int mask, Object marker) {
            SignalingConnection.sendRenameMessage$default(signalingConnection, isSelf, participantId, name, mask, marker);
        }

        public static int vertoInvite$default(SignalingConnection signalingConnection, StreamType type, SessionInfo session, String destination, String callerName, int mask, Object marker) {
            return SignalingConnection.vertoInvite$default(signalingConnection, type, session, destination, callerName, mask, marker);
        }
    }
}
