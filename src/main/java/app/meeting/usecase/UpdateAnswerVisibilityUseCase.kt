/*
 * updateAnswerVisibility suspends on MeetingController.updatePermissions with the participant sid
 * and a map from each MediaKind to a visibility flag, returning its MeetingResult unchanged.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.MediaKind
import meeting.result.MeetingResult

class UpdateAnswerVisibilityUseCase(private val meetingRepository: MeetingController) {
    suspend fun updateAnswerVisibility(
        participantSid: String,
        mediaTypeToVisibility: Map<MediaKind, Boolean>
    ): MeetingResult<Unit> = meetingRepository.updatePermissions(participantSid, mediaTypeToVisibility)
}
