/*
 * Supplies the small player-control graphics as ready-made composable lambdas: each public val
 * calls a private wrapper, which calls a content function that does the drawing. The forward and
 * backward lambdas carry an AnimatedVisibilityScope receiver, so they can only be invoked where
 * such a scope exists, such as inside AnimatedVisibility content. Labels are white, and icons use
 * the shared iconTint, except the playback-speed icon.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.res.iconTintColor as iconTint

val firstIconComposable: @Composable () -> Unit = {
    firstIcon()
}

val secondIconComposable: @Composable () -> Unit = {
    secondIcon()
}

/**
 * Draws nothing, so it can fill a slot that needs a composable when no icon should appear.
 */
val emptyComposable: @Composable () -> Unit = {
    emptyContent()
}

val forwardIconComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
    forwardIcon()
}

val backwardIconComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
    backwardIcon()
}

val playbackSpeedIconComposable: @Composable () -> Unit = {
    playbackSpeedIcon()
}

@Composable
private fun AnimatedVisibilityScope.forwardIcon() {
    forwardIconContent()
}

@Composable
private fun firstIcon() {
    firstIconContent()
}

@Composable
private fun secondIcon() {
    secondIconContent()
}

@Composable
private fun playbackSpeedIcon() {
    playbackSpeedIconContent()
}

@Composable
private fun AnimatedVisibilityScope.backwardIcon() {
    backwardIconContent()
}

/**
 * Stacks the "+10" label above the forward icon with a 1dp gap, top-aligned and horizontally
 * centred; the backward version mirrors this with "-10".
 */
@Composable
private fun AnimatedVisibilityScope.forwardIconContent() {

    val textSizeBig = 12.sp
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

        Text(text = "+10", color = Color.White, fontSize = textSizeBig)

        Spacer(modifier = Modifier.height(1.dp))

        Icon(
            painter = painterResource(id = R.drawable.ic_forward),
            contentDescription = "forward icon",
            tint = iconTint
        )
    }

}

@Composable
private fun AnimatedVisibilityScope.backwardIconContent() {
    val textSizeBig = 12.sp
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

        Text(text = "-10", color = Color.White, fontSize = textSizeBig)

        Spacer(modifier = Modifier.height(1.dp))

        Icon(
            painter = painterResource(id = R.drawable.ic_backward),
            contentDescription = "backward icon",
            tint = iconTint
        )
    }
}

@Composable
private fun emptyContent() {

}

/**
 * The null content description makes accessibility services skip this icon, unlike the forward,
 * backward and speed icons, which carry descriptions.
 */
@Composable
private fun firstIconContent() {

    Icon(painterResource(R.drawable.ic_primary_control), null, tint = iconTint)

}

/**
 * Same as the first control icon but with a different drawable, and likewise decorative with no
 * description.
 */
@Composable
private fun secondIconContent() {

    Icon(painterResource(R.drawable.ic_secondary_control), null, tint = iconTint)

}


@Composable
private fun playbackSpeedIconContent() {
    val painter = painterResource(R.drawable.ic_playback_speed)
    val contentDescription = "playback speed icon"
    // Fixes the icon at 24dp regardless of the drawable's intrinsic size.
    val modifier = Modifier.size(24.dp)
    // The tint is plain white rather than the shared iconTint the other controls use, so
    // changing iconTint leaves this icon unchanged.
    val tint = Color.White
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}
