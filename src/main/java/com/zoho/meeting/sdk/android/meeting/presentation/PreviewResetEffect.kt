package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.runtime.MutableState

/**
 * Resets the preview join status when the flag is set, then clears the flag.
 */
internal class PreviewResetEffect(
    private val previewViewModel: PreviewViewModel,
    private val flag: MutableState<Boolean>,
) {
    fun invoke() {
        // The reset runs once per set flag; clearing it afterwards stops repeated invocations from
        // resetting again.
        if (flag.value == true) {
            previewViewModel.onAction(PreviewAction.ResetJoinStatus)
            flag.value = false
        }
    }
}
