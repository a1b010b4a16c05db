/*
 * Copies every isConnectedFlow value into the view model through setFlag.
 */
package com.zoho.meeting.sdk.android.session

suspend fun collectFlagFlow(presenter: SessionPresenterAndroid, viewModel: SessionViewModel) {
    presenter.isConnectedFlow.collect {
        viewModel.setFlag(it)
    }
}
