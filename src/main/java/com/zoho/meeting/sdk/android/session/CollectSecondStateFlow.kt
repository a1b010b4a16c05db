/*
 * Converts each connectionState5 value into the view model's status message through
 * CommonUtil.getConnectionState, which also takes the presenter.
 */
package com.zoho.meeting.sdk.android.session

import app.audio2.CommonUtil
import kotlinx.coroutines.flow.collectLatest

suspend fun collectSecondStateFlow(
    presenter: SessionPresenterAndroid,
    viewModel: SessionViewModel
) {
    presenter.connectionState5.collectLatest {
        viewModel.setStatusMessage(CommonUtil.getConnectionState(it, presenter))
    }
}
