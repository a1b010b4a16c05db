/*
 * Shows a popup menu that fades in and out over a full-screen overlay, and any tap that reaches
 * the overlay calls onDismiss. The menu's position is a pixel offset read from a State. That
 * offset is converted to dp with the current density, and offsetX and offsetY are then added in
 * dp. The caller's content is drawn inside a fixed-width box with a rounded background.
 */
package com.zoho.rtcp_player.composable.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.composable.res.menuBackgroundColor

@Composable
fun MenuPopUp(
    visible: Boolean,
    offset: State<IntOffset>,
    offsetX: Int = 0,
    offsetY: Int = 0,
    menuWidth: Dp = 360.dp,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // Density is read here, outside the animated block, and is used below to turn the pixel offset
    // into dp.
    val density = LocalDensity.current

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {

        // The interaction source is remembered so it stays the same across recompositions, and
        // indication = null means the overlay shows no ripple.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        // Full-size overlay: tapping outside the menu dismisses it
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onDismiss() }
                )
        ) {
            // offset.value is read during composition, so a change to that State recomposes this
            // and moves the menu. For example, at density 2 an offset.x of 200 px gives 100 dp,
            // and an offsetX of 8 makes the final x 108 dp.
            Box(
                modifier = Modifier.offset(
                    x = with(density) {
                        offset.value.x.toDp()
                    } + offsetX.dp,
                    y = with(density) {
                        offset.value.y.toDp()
                    } + offsetY.dp
                )
            ) {
                // requiredWidth keeps the menu at menuWidth even when the parent's constraints are
                // narrower.
                Box(
                    modifier = Modifier
                        .requiredWidth(menuWidth)
                        .background(menuBackgroundColor(), RoundedCornerShape(8.dp))
                        .padding(vertical = 4.dp)
                ) {
                    content()
                }
            }
        }
    }
}
