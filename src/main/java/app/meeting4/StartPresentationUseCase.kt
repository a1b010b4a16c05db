package app.meeting4

/**
 * Marks the local camera track as a presentation (the state's presentation flag, which startVideo clears so that a
 * new camera track is not one).
 */
class StartPresentationUseCase(private val controller: MeetingController) {

    /** True when the presentation started now, false when it was already on. */
    fun execute(): Boolean = controller.state.presentation.compareAndSet(false, true)
}
