package com.zoho.rtcp_player.composable.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Draws a filled circle whose diameter equals radius; for radius 24.dp the canvas is 24dp square
 * and the drawn radius is 12dp.
 */
@Composable
fun Circle(radius: Dp, color: Color, modifier: Modifier = Modifier) {
    Canvas(
        modifier = modifier.size(radius),
        onDraw = {
            // The canvas is `radius` wide, so the circle fills it with half of that.
            drawCircle(
                color = color,
                radius = radius.toPx() / 2
            )
        }
    )
}
