/*
 * Function0 that holds a LiveStreamingViewModel and, on each invoke, calls its endStreaming and
 * returns Unit. What that call does is decided by the view model.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import com.zoho.rtcp_player.liveStreaming.presentation.viewmodel.LiveStreamingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelResumeAction implements Function0 {
    public final LiveStreamingViewModel viewModel;

    public ViewModelResumeAction(LiveStreamingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.endStreaming();
        return Unit.INSTANCE;
    }
}
