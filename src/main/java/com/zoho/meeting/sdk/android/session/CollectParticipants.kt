/*
 * Replaces the contents of ixvaLorNumbers in place with each participants list, keeping the same
 * list object.
 */
package com.zoho.meeting.sdk.android.session

import kotlinx.coroutines.flow.collectLatest

suspend fun collectParticipants(presenter: SessionPresenterAndroid, viewModel: SessionViewModel) {
    presenter.participantsFlow.collectLatest {
        viewModel.ixvaLorNumbers.clear()
        viewModel.ixvaLorNumbers.addAll(it)
    }
}
