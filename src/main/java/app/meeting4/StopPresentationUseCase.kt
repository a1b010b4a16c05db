package app.meeting4

/** Ends the local presentation (StartPresentationUseCase's flag). */
class StopPresentationUseCase(private val controller: MeetingController) {

    /** True when a presentation was on and has ended, false when none was. */
    fun execute(): Boolean = controller.state.presentation.compareAndSet(true, false)
}
