/*
 * Wraps a streaming repository to give access to stream data; callers reach getStreamData through
 * the public repository field.
 */
package com.zoho.rtcp_player.liveevents.domain.usecases;

import com.zoho.rtcp_player.data.repository.BaseRTCPLiveStreamingPlayerRepository;
import com.zoho.rtcp_player.liveevents.StreamingRepository;

public final class GetStreamDataUseCase {

    public final BaseRTCPLiveStreamingPlayerRepository repository;

    /**
     * Accepts a StreamingRepository but stores it as the base interface, so StreamingRepository
     * must implement it.
     */
    public GetStreamDataUseCase(StreamingRepository repository) {
        this.repository = repository;
    }

}
