/*
 * Wraps a streaming repository so callers can change the streaming-active flag through its
 * updateIsStreamingActive suspend function.
 */
package com.zoho.rtcp_player.liveevents.domain.usecases;

import com.zoho.rtcp_player.data.repository.BaseRTCPLiveStreamingPlayerRepository;
import com.zoho.rtcp_player.liveevents.StreamingRepository;

public final class UpdateIsStreamingActiveUseCase {

    public final BaseRTCPLiveStreamingPlayerRepository repository;

    /**
     * Stores the StreamingRepository under the base interface type.
     */
    public UpdateIsStreamingActiveUseCase(StreamingRepository repository) {
        this.repository = repository;
    }

}
