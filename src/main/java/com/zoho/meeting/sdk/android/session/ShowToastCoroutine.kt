/*
 * Emits a snackbar message to the view model: a String becomes a plain message, an Int a resource
 * message, and anything else, null included, emits nothing.
 */
package com.zoho.meeting.sdk.android.session

class ShowToastCoroutine(
    private val message: Any?,
    private val viewModel: SessionViewModel,
    private val duration: Int
) {
    suspend operator fun invoke() {
        when (message) {
            is String -> viewModel._snackbarFlowState.emit(UiMessage.ShowMessage(message, duration))
            is Int -> viewModel._snackbarFlowState.emit(UiMessage.ShowMessageFromResource(message, duration))
        }
    }
}
