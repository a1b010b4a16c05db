/*
 * Shows a full-screen placeholder with an image and a caption for a presentation that has not
 * started. Tapping anywhere on it sends a toolbar toggle through the onAction callback, so the
 * caller can show or hide its controls.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.meeting.sdk.android.R

@Composable
fun BroadCastNotStartedView(onAction: (PresentationAction) -> Unit) {
    // Remembered so the same interaction source survives recompositions; together with the null
    // indication below, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The column fills the screen and centres its children; because padding comes after clickable,
    // the 16dp side margins also toggle the toolbar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) {
                onAction(PresentationAction.ToggleToolbar)
            }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is inset 32dp on each side and held at 280dp tall, and Fit scales it to lie
        // wholly inside without cropping; its description reuses the caption string.
        Image(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
                .height(280.dp),
            painter = painterResource(R.drawable.ic_smiley),
            contentDescription = stringResource(R.string.presentation),
            contentScale = ContentScale.Fit
        )
        // The caption uses 20sp text on 26sp lines, with font padding off and centred, untrimmed
        // line height, so its spacing comes only from the line height.
        Text(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .padding(top = 16.dp),
            text = stringResource(R.string.presentation),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 20.sp,
                lineHeight = 26.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
    }
}
