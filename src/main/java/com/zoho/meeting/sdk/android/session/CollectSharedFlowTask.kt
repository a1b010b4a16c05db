/*
 * Passes each active-speaker id the presenter emits to a collector holding the view model and
 * context.
 */
package com.zoho.meeting.sdk.android.session

import android.content.Context

internal suspend fun collectSharedFlowTask(presenter: SessionPresenterAndroid, viewModel: SessionViewModel, context: Context) {
    presenter.activeSpeakerId.collect(IdChangeCollector(viewModel, context));
}
