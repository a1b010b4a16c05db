/*
 * Tells the mute controller which client ids to subscribe to for the visible page, appending the
 * view model's current client id when present. Nothing runs once the passed scope is no longer
 * active. If the local client is absent from the final list, its own track's sink is detached.
 */
package com.zoho.meeting.sdk.android.session

import app.audio2.MuteController
import app.talk.UserVideoTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PageWiseSubscriptionCoroutine(
    private val clientIds: List<String>,
    private val viewModel: SessionViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (scope.isActive) {
            val clientId = viewModel.currentClientId()
            // With visible ids [a, b], current id c gives [a, b, c]; current id b stays [a, b]
            // after distinct.
            val listOfClientIds = clientIds.let { currentlyVisibleClientIds ->
                clientId?.let { peerClientId -> currentlyVisibleClientIds.plus(peerClientId) } ?: currentlyVisibleClientIds
            }.distinct()
            MuteController.pageWiseSubscription(listOfClientIds)

            // The local client is not on the visible page: detach the sink of its own video track
            if (!listOfClientIds.contains(viewModel.sessionPresenter.localClientId())) {
                // The renderer is cast to UserVideoTrack, so another renderer type throws here.
                viewModel.participants.firstOrNull { it.details.isSelf }
                    ?.let { it.renderer?.let { renderer -> (renderer as UserVideoTrack).track.removeSink(null) } }
            }
        }
    }
}
