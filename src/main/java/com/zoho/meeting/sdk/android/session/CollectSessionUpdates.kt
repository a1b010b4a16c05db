/*
 * Stores each connectionState2 value as the user video track before refreshing session state, so
 * the refresh runs after the value is stored.
 */
package com.zoho.meeting.sdk.android.session

suspend fun collectSessionUpdates(presenter: SessionPresenterAndroid, viewModel: SessionViewModel) {
    presenter.connectionState2.collect {
        viewModel.setUserVideoTrack(it)
        SessionServiceUtil.refreshSessionState(viewModel)
    }
}
