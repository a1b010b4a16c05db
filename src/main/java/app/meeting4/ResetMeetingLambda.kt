package app.meeting4

/**
 * Resets by calling updateRecording(false) on the controller, and nothing else.
 */
internal suspend fun resetMeetingLambda(controller: MeetingController) {
    controller.updateRecording(false)
}
