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

import ge0.t2_2;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import pi0.l_2;
import pi0.m_2;

import zf0.i_2;

/**
 * Repository contract for a live stream session. Suspending members take a Continuation and return
 * Object, so they are called from Kotlin coroutines and hand back their result through the
 * continuation.
 */
public interface BaseLiveStreamingRepository {

    @l_2 RTCPPlayerResult<StreamingSession> currentSession();

    @l_2 RTCPPlayerResult<StreamData> currentStreamData();

    @l_2 i_2<Boolean> observeStreamingEnabled();

    @l_2 i_2<Reactions> observeReactions();

    void setReactionsEnabled(boolean enabled);

    /**
     * Result comes back wrapped in RTCPPlayerResult rather than thrown, so callers must check it
     * for failure.
     */
    @m_2 Object fetchClientToken(@l_2 Continuation<? super RTCPPlayerResult<GetClientTokenResponse>> $completion);

    @m_2 Object fetchStreamingSession(@l_2 Continuation<? super RTCPPlayerResult<StreamingSession>> $completion);

    @m_2 Object createSession(@l_2 StreamingCredentials creds, @l_2 Continuation<? super RTCPPlayerResult<SessionInfo>> $completion);

    @m_2 Object disconnect(@l_2 Continuation<? super t2_2> $completion);

    @l_2 i_2<Boolean> observeConnectionState();

    void setMuted(boolean muted);

    @m_2 Object sendReaction(@l_2 Reactions reactions, @l_2 Continuation<? super t2_2> $completion);

    /**
     * Nullable, so a null position may be passed in.
     */
    void setPlaybackPosition(@m_2 Long playbackPosition);

    void updateSessionStatus(@l_2 LiveStreamingSessionStatus sessionStatus);

    /**
     * Returns the header map to attach to requests for the given HLS URL.
     */
    @m_2 Object fetchHeaders(@l_2 String forHlsUrl, @l_2 Continuation<? super RTCPPlayerResult<Map<String, String>>> $completion);

    void release();

    @l_2 i_2<Boolean> observeStreamLive();

    void recordClientMetric(@l_2 StreamingClientMetrics.ClientMetricsEvent event);

    void setSessionTimeout(long timeOut);

    void resetSession();

    /**
     * Suspends and passes each playback position to the collector while the collection runs.
     */
    @m_2 Object collectPlaybackPosition(@l_2 Function1<? super Long, t2_2> collector, @l_2 Continuation<? super t2_2> $completion);

    /**
     * The isHls flag tells whether the failure came from the HLS path.
     */
    void reportFailure(boolean isHls, @l_2 Exception exception);
}
