/*
 * Assigns each layoutMode2 value directly to the view model's layoutType.
 */
package com.zoho.meeting.sdk.android.session

suspend fun collectStringFlow(presenter: SessionPresenterAndroid, viewModel: SessionViewModel) {
    presenter.layoutMode2.collect {
        viewModel.layoutType = it
    }
}
