/*
 * Renders the panel shown while the local user shares their screen, driven entirely by the
 * ConnectionState2 value passed in. A ring around a screen-share icon spins until the state is
 * SharingScreen, then shows as a full, still circle. A stop button below sends
 * PresentationAction.StopSelfScreenShare through the caller's onAction, and it is enabled and
 * drawn in the error color only while sharing. No state is held here, so every visual change comes
 * from the caller recomposing with a new ssState.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ScreenShare
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.R
import meeting.ConnectionState2
import meeting.ui.theme.ExtendedTheme

/**
 * Cross-fades: the incoming content fades in at the same time as the outgoing content fades out,
 * using default timing.
 */
internal fun AnimatedContentTransitionScope<ConnectionState2>.buildContentTransform(): ContentTransform {
    return fadeIn() togetherWith fadeOut()
}

/**
 * Wraps the stop request so the button's onClick sends one fixed action to the caller.
 */
private fun emitCloseAction(
    onAction: (PresentationAction) -> Unit
) {
    onAction(
        PresentationAction.StopSelfScreenShare
    )
}

@Composable
fun SelfScreenShareLayout(
    modifier: Modifier = Modifier,
    ssState: ConnectionState2,
    onAction: (PresentationAction) -> Unit
) {
    // Padding comes before background, so the 3dp gap lies outside the rounded surface.
    // wrapContentHeight after fillMaxSize lets the column keep its content's height and centers it
    // vertically in the filled area.
    Column(
        modifier = modifier
            .padding(
                3.dp
            )
            .background(
                color = ExtendedTheme.colors.surface,
                shape = RoundedCornerShape(10.dp),
            )
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .clipToBounds()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // A fixed 100dp square keeps the ring and the centered 40dp icon the same size in every
        // state.
        Box(
            modifier = Modifier
                .size(100.dp)
        )
        {
            // With progress = 1f the indicator draws a complete, static ring as the sign that
            // sharing is active.
            if (ssState == ConnectionState2.SharingScreen) {
                CircularProgressIndicator(
                    progress = 1f,
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp
                )
            }
            else {
                // Without a progress value the indicator spins, and this covers every state other
                // than SharingScreen.
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp
                )
            }

            Image(
                imageVector = Icons.AutoMirrored.Filled.ScreenShare,
                contentDescription = "description",
                modifier = Modifier.align(Alignment.Center).size(40.dp).clip(CircleShape),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )

        }

        // Animates between screen share states

        AnimatedContent(
            targetState = ssState,
            transitionSpec = {
              buildContentTransform()
            }
        ){

        }

        // When not sharing, the button is disabled and both its border and label are transparent.
        // It is invisible but still keeps its 32dp height plus 4dp vertical padding, so the column
        // does not shift when the state changes.
        TextButton(
            onClick = {emitCloseAction(onAction = onAction)},
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(20.dp))
                .border(1.dp, if (ssState == ConnectionState2.SharingScreen) MaterialTheme.colorScheme.error else Color.Transparent, RoundedCornerShape(20.dp))
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .height(32.dp),
            enabled = ssState == ConnectionState2.SharingScreen,
            contentPadding = PaddingValues(0.dp)
        ) {
            // The label color follows the same rule as the border, so the text and outline appear
            // and vanish together.
            Text(text = stringResource(R.string.stop_screen_share),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                color = if (ssState == ConnectionState2.SharingScreen) MaterialTheme.colorScheme.error else Color.Transparent,

            )
        }
    }
}
