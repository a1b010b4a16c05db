/*
 * Raises the whiteboard view-only consent prompt only when the member shares a whiteboard and
 * consent is not yet accepted; a null member clears it.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.flow.update
import meeting.MeetingMember
import meeting.ViewType

private suspend fun MeetingInSessionViewModel.shareMaterialMemberCollector(member: MeetingMember?) {
    menuStateMutable.update {
        it.copy(showWhiteBoardViewOnlyConsent = member?.viewType == ViewType.WHITEBOARD && MeetingHandlerImpl.instance.isWhiteBoardConsentAccepted().not())
    }
}
