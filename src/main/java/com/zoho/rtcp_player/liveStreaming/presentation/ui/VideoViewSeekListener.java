/*
 * Function1 that forwards each position it receives, cast to Long, to the held view model's
 * updateProgramDateTime and then returns Unit.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import com.zoho.rtcp_player.liveStreaming.presentation.viewmodel.LiveStreamingVideoViewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoViewSeekListener implements Function1 {
    public final LiveStreamingVideoViewViewModel videoViewModel;

    public VideoViewSeekListener(LiveStreamingVideoViewViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    @Override
    public final Object invoke(Object position) {
        // A non-Long argument throws ClassCastException here, while null passes the cast.
        videoViewModel.updateProgramDateTime((Long) position);
        return Unit.INSTANCE;
    }
}
