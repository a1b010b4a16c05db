/*
 * Snackbar requests are either a poll snackbar with text, duration and an optional action
 * callback, or none.
 */
package com.zoho.meeting.sdk.android.session

import androidx.compose.material3.SnackbarDuration

sealed class SnackBarEvent {
    data class ShowPollSnackBar(
        val message: String,
        val duration: SnackbarDuration,
        val showAction: Boolean = true,
        val onClickAction: () -> Unit = {}
    ) : SnackBarEvent()

    object NoSnackBar : SnackBarEvent()
}
