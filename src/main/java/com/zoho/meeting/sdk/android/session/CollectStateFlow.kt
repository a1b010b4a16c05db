/*
 * Maps each audioStatusFlow value through CommonUtil.getConnectionState and stores the result as
 * the connection state. It then refreshes the layout through SessionServiceUtil.
 */
package com.zoho.meeting.sdk.android.session

import app.audio2.CommonUtil
import kotlinx.coroutines.flow.collectLatest

suspend fun collectStateFlow(presenter: SessionPresenterAndroid, viewModel: SessionViewModel) {
    presenter.audioStatusFlow.collectLatest {
        viewModel.setConnectionState(CommonUtil.getConnectionState(it, presenter))
        SessionServiceUtil.refreshLayout(viewModel)
    }
}
