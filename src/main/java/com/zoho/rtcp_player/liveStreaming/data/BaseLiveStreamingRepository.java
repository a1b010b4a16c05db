/*
 * Defines the data-layer contract the live-streaming player relies on. Plain getters return the
 * current session or stream data wrapped in RTCPPlayerResult, observe* methods expose state as
 * kotlinx Flow streams, and setters push player-side state such as mute, playback position and
 * session status. Methods that take a trailing Continuation and return Object are Kotlin suspend
 * functions seen from Java. They return either the result or the coroutine-suspended marker, so
 * Java callers must supply a continuation.
 */
package com.zoho.rtcp_player.liveStreaming.data;

import com.zoho.rtcp_player.liveStreaming.data.clientMetrics.StreamingClientMetrics;
import com.zoho.rtcp_player.liveStreaming.data.remote.responses.GetClientTokenResponse;
import com.zoho.rtcp_player.liveStreaming.domain.entities.LiveStreamingSessionStatus;
import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions;
import com.zoho.rtcp_player.liveStreaming.domain.entities.StreamData;
import com.zoho.rtcp_player.liveStreaming.domain.model.SessionInfo;
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingCredentials;
import com.zoho.rtcp_player.liveStreaming.domain.model.StreamingSession;
import com.zoho.rtcp_player.utils.RTCPPlayerResult;

import kotlin.Unit;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.flow.Flow;
public interface BaseLiveStreamingRepository {

    /**
     * Non-suspending: this answers from state the implementation already holds, unlike the
     * suspending fetch* methods.
     */
    @NotNull RTCPPlayerResult<StreamingSession> currentSession();

    @NotNull RTCPPlayerResult<StreamData> currentStreamData();

    @NotNull Flow<Boolean> observeStreamingEnabled();

    @NotNull Flow<Reactions> observeReactions();

    void setReactionsEnabled(boolean enabled);

    Object fetchClientToken(@NotNull Continuation<? super RTCPPlayerResult<GetClientTokenResponse>> $completion);

    Object fetchStreamingSession(@NotNull Continuation<? super RTCPPlayerResult<StreamingSession>> $completion);

    Object createSession(@NotNull StreamingCredentials creds, @NotNull Continuation<? super RTCPPlayerResult<SessionInfo>> $completion);

    Object disconnect(@NotNull Continuation<? super Unit> $completion);

    @NotNull Flow<Boolean> observeConnectionState();

    void setMuted(boolean muted);

    Object sendReaction(@NotNull Reactions reactions, @NotNull Continuation<? super Unit> $completion);

    /**
     * The annotation allows null, so implementations must accept a missing position.
     */
    void setPlaybackPosition(@Nullable Long playbackPosition);

    void updateSessionStatus(@NotNull LiveStreamingSessionStatus sessionStatus);

    /**
     * Takes the HLS URL the headers are meant for and yields a name-to-value header map wrapped in
     * RTCPPlayerResult.
     */
    Object fetchHeaders(@NotNull String forHlsUrl, @NotNull Continuation<? super RTCPPlayerResult<Map<String, String>>> $completion);

    void release();

    @NotNull Flow<Boolean> observeStreamLive();

    void recordClientMetric(@NotNull StreamingClientMetrics.ClientMetricsEvent event);

    void setSessionTimeout(long timeOut);

    void resetSession();

    /**
     * Hands Long positions to collector. Because this is a suspend method it must run in a
     * coroutine, and since collector returns Unit it can only act on each value.
     */
    Object collectPlaybackPosition(@NotNull Function1<? super Long, Unit> collector, @NotNull Continuation<? super Unit> $completion);

    void reportFailure(boolean isHls, @NotNull Exception exception);
}
