/*
 * Holds three composable lambdas for a meeting screen's slots: an empty placeholder, a back arrow
 * and a snackbar renderer. Each lambda forwards to a function in this object and is created once,
 * so its reference stays stable.
 */
package app.meeting.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

object MeetingBaseScreenSingletons {

    val meetingBaseScreenEmptyLambda: @Composable () -> Unit = {
        MeetingBaseScreenEmpty()
    }

    /**
     * Emits nothing, for a slot that needs a value but should draw no content.
     */
    @Composable
    private fun MeetingBaseScreenEmpty() {

    }

    val meetingBaseScreenBackLambda: @Composable () -> Unit = {
        MeetingBaseScreenBack()
    }

    @Composable
    @JvmStatic
    fun MeetingBaseScreenBack() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val meetingBaseScreenBodyLambda: @Composable (
        it: SnackbarData
    ) -> Unit = {
        MeetingBaseScreenBody(it)
    }

    @Composable
    @JvmStatic
    fun MeetingBaseScreenBody(it: SnackbarData) {
        // Only the action colour is set, to the theme's primary colour, and the rest keep the
        // Snackbar defaults.
        Snackbar(
            snackbarData = it,
            actionColor = MaterialTheme.colorScheme.primary
        )
    }


}
