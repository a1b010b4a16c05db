/*
 * Runs the join use case for a participant token and passes each result to a
 * ParticipantTokenCollector, which stores it and reconnects.
 */
package com.zoho.meeting.sdk.android.session

import app.meeting.request.MeetingJoinUseCase
import api.ParticipantTokenRequest

class ReconnectTokenCoroutine(
    private val useCase: MeetingJoinUseCase,
    private val request: ParticipantTokenRequest,
    private val presenter: SessionPresenterAndroid
) {

    suspend operator fun invoke() {
        useCase(request).collect(ParticipantTokenCollector(presenter))
    }
}
