/*
 * Declares the callbacks a meeting session reports to its host: connection lifecycle, ICE state,
 * media toggles, stats, errors and member changes. Besides the void event hooks, an implementer
 * must also supply things the session pulls from it: the signaling channel built by
 * createSignaling, the video resolution, a flow of meeting parameter results and the current
 * attendee list. Several events carry a SelfMemberType, so each one can be attributed to a member
 * type.
 */
package app.participants;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import meeting.model.WsError;

import members.DialInListFragment;
import app.session.model.MeetingAttendee;
import members.SelfMemberType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.webrtc.PeerConnection;

import app.talk.AudioDeviceManager;
import app.talk.MediaConnStats;
import app.talk.TalkRoomManager;
import app.talk.VideoQuality;

import session.signaling.ConferenceSignaling;

import app.network3.Result2;
import app.meeting.request.MeetingParamsState;
import meeting.session.presenter.VideoResolution;

public interface MeetingCallback {
    void onMessage(@NotNull String message);

    /**
     * Receives the listener that signaling events are meant to reach and must return a non-null
     * signaling instance built around it.
     */
    @NotNull
    ConferenceSignaling createSignaling(@NotNull ConferenceSignaling.SignalingListener signalingListener);

    @NotNull
    VideoResolution getVideoResolution();

    @NotNull
    Flow<Result2<MeetingParamsState>> getMeetingParams();

    void onIceGatheringStateChanged(@NotNull PeerConnection.IceGatheringState iceGatheringState, @NotNull SelfMemberType selfMemberType);

    /**
     * remoteEnabled is nullable, so implementers must handle calls that carry no remote value.
     */
    void onMediaStateChanged(boolean enabled, @Nullable Boolean remoteEnabled);

    @NotNull
    List<MeetingAttendee> getAttendees();

    void onAudioDeviceChanged(@NotNull AudioDeviceManager.AudioDevice audioDevice);

    void onVideoEnabledChanged(boolean enabled);

    void onAudioEnabledChanged(boolean enabled);

    void onReconnected();

    /**
     * Delivers both the raw connection stats and their QoS summary for the given id; local is
     * passed through as a plain flag.
     */
    void onConnectionStats(@NotNull String id, @NotNull MediaConnStats mediaConnStats, @NotNull MediaConnStats.QosStats qosStats, boolean local);

    void onStatusChanged(@NotNull String status);

    void onConnected();

    void onError(@NotNull Throwable throwable);

    void onScreenShareChanged(boolean enabled);

    void onWsError(@NotNull WsError wsError);

    void onReconnecting();

    /**
     * Reports a numeric error code with its message, tagged with the member type it applies to.
     */
    void onMemberError(int code, @NotNull String message, @NotNull SelfMemberType selfMemberType);

    void onInfo(@NotNull String info);

    void onIxvaLorUpdate(@NotNull SelfMemberType selfMemberType, @NotNull DialInListFragment ixvaLorListFragment, @NotNull String message);

    void onIceConnectionStateChanged(@NotNull PeerConnection.IceConnectionState iceConnectionState, @NotNull SelfMemberType selfMemberType);

    /**
     * Carries both a numeric level and a VideoQuality value; nothing in this interface ties one to
     * the other.
     */
    void onVideoQualityChanged(int level, @NotNull VideoQuality videoQuality, boolean local);

    void onMemberTypeChanged(@NotNull SelfMemberType selfMemberType);

    void onTalkSessionChanged(@NotNull SelfMemberType selfMemberType, @NotNull TalkRoomManager.TalkSession talkSession);

    void onDisconnected();
}
