/*
 * Forwards each app state from the presenter to the view model.
 */
package com.zoho.meeting.sdk.android.session

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectStateFlowTask(presenter: SessionPresenterAndroid, viewModel: SessionViewModel) {
    // collectLatest cancels a still-running handler once a newer state arrives.
    presenter.appStateFlow.collectLatest { value ->
        viewModel.onAppStateChanged(value)
    }
}
