package com.zoho.rtcp_player.data.repository;

import com.zoho.rtcp_player.utils.RTCPPlayerResult;

import kotlin.coroutines.Continuation;

/**
 * Callers get results through continuations (the suspend functions) or as RTCPPlayerResult values.
 */
public interface BaseRTCPLiveStreamingPlayerRepository {
    Object getStreamData(Continuation completion);

    void updateIsStreamingActive(boolean isStreamingActive, Continuation completion);

    RTCPPlayerResult getStreamingActiveState();

    RTCPPlayerResult getStartTimeSidStatelessAuth();
}
