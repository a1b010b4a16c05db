/*
 * Binds one RecordingPlayerViewModel into a one-argument Kotlin function that updates its
 * audio-only setting.
 */
package com.zoho.rtcp_player.recording.ui;

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a Boolean to viewModel::setAudioOnly
public final class RecordingPlayerViewModelBooleanAdapter implements Function1 {
    public final RecordingPlayerViewModel viewModel;

    public RecordingPlayerViewModelBooleanAdapter(RecordingPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any argument that is not a Boolean throws ClassCastException here, and the view model
        // must be non-null.
        viewModel.setAudioOnly((Boolean) p0);
        return Unit.INSTANCE;
    }
}
