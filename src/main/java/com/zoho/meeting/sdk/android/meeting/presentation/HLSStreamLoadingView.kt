/*
 * Fills the area with a centered, primary-colored spinner while the stream starts and forwards any
 * tap on it as a toolbar toggle. The default onAction does nothing, so a caller that omits it gets
 * a spinner that ignores taps.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Loading spinner shown while the HLS stream is initialising. */
@Composable
fun HLSStreamLoadingView(onAction: (PresentationAction) -> Unit = {}) {
    // A null indication hides the ripple, so a tap on the loading screen leaves no visual trace.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onAction(PresentationAction.ToggleToolbar) },
                ),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
