package base

/** One-off screen events a view model posts to its screen. */
sealed class UiEvent {
    /** Show a message: the string resource and the text it formats. */
    data class ShowMessage(val messageRes: Int, val message: String) : UiEvent()

    /** Clears the events posted before, so a screen coming back does not show them again. */
    object Reset : UiEvent()
}
