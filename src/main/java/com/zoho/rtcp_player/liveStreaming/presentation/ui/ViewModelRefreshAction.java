/*
 * Function0 bound to one LiveStreamingViewModel. Every invoke calls that view model's endStreaming
 * and then returns Unit, so repeated invokes repeat the call.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import com.zoho.rtcp_player.liveStreaming.presentation.viewmodel.LiveStreamingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelRefreshAction implements Function0 {
    public final LiveStreamingViewModel viewModel;

    public ViewModelRefreshAction(LiveStreamingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.endStreaming();
        return Unit.INSTANCE;
    }
}
