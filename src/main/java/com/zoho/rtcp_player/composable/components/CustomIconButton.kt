/*
 * Wraps any content in a centred box clipped to fully rounded ends, which responds to tap and long
 * press with a white ripple. Both gestures go straight to the caller's callbacks, and neither
 * fires when enabled is false.
 */
package com.zoho.rtcp_player.composable.components

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // remember keeps one interaction source across recompositions, so press state for the ripple
    // survives a recompose.
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping before combinedClickable keeps the bounded ripple inside the rounded shape, which
    // is circular for a square box and a pill for a wider one.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = Color.White),
                enabled = enabled,
                onLongClick = onLongClick,
                onClick = onClick,
            ),

        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
