/*
 * A closed set of meeting events, so a when over them can be exhaustive: join requests and polls
 * carry data, while the other three are data-free singletons.
 */
package com.zoho.meeting.sdk.android.core.service

import app.meeting.schedule.PollEvent
import app.session.model.KnockingParticipant

sealed class MeetingEvent {
    data class JoinRequests(val knockList: List<KnockingParticipant>) : MeetingEvent()
    /**
     * isAdmin is false unless the creator passes it.
     */
    data class Poll(
        val pollId: String?,
        val pollEvent:PollEvent,
        val pollEventCount:Int,
        val isAdmin:Boolean=false
    ): MeetingEvent()
    data object RequestToUnMute : MeetingEvent()
    data object ScreenShare : MeetingEvent()
    data object RecordingConsent : MeetingEvent()
}
