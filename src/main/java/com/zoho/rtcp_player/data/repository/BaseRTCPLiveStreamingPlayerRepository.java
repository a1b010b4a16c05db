package com.zoho.rtcp_player.data.repository;

import com.zoho.rtcp_player.utils.RTCPPlayerResult;

import callbacks.Completion;

/**
 * Callers get results through Completion callbacks or as RTCPPlayerResult values.
 */
public interface BaseRTCPLiveStreamingPlayerRepository {
    Object getStreamData(Completion completion);

    void updateIsStreamingActive(boolean isStreamingActive, Completion completion);

    RTCPPlayerResult getStreamingActiveState();

    RTCPPlayerResult getStartTimeSidStatelessAuth();
}
