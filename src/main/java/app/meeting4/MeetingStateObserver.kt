package app.meeting4

/**
 * Started with the controller (its init, on the Default dispatcher): hands each one-shot event the controller raises
 * (the state's events channel) on to the events flow the client exposes (MeetingsClientImpl.getMeetingEvents). It
 * reads only the state, which the controller sets before starting it, and runs as long as the controller's scope.
 */
internal suspend fun MeetingStateObserver(controller: MeetingController) {
    for (event in controller.state.events) {
        controller.state.meetingEvents.emit(event)
    }
}
