/*
 * Holds one ready-made composable that shows AutoJoinView with fixed sample text, no-op click
 * handlers and the loader on, with both times set relative to the clock.
 */
package app.autojoin

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object AutoJoinViewSingletons {

    // Sample AutoJoinView for a session that starts in eight minutes
    val content      = @Composable {
        // 8 * 60 * 1000 is 480,000 ms after now; the clock is read again each time the lambda
        // runs, since nothing remembers it.
        val meetingStartTime = System.currentTimeMillis() + 8 * 60 * 1000
        // 6000 ms is six seconds ahead, well before the start.
        val presentationTime = System.currentTimeMillis() + 6000
        val contentColor = MaterialTheme.colorScheme.error
        val containerColor = MaterialTheme.colorScheme.errorContainer

        AutoJoinView(
            meetingName = "Product Strategy",
            organizerName = "Jordan Blake",
            description = "The Organiser has not started the webinar yet. You will be automatically redirected to the session when it starts.",
            tryYourselfText = "Try Now",
            cancelText = "Cancel",
            meetingStartTime = meetingStartTime,
            presentationTime = presentationTime,
            onTryYourselfClick = {},
            onCancelClick = {},
            organizerImageUrl = "https://profile.example/file?ID=10000001&t=user&fs=thumb",
            showLoader = true,
            containerColor = containerColor,
            contentColor = contentColor
        )
    }
}
