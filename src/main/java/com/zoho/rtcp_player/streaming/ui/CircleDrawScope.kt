/*
 * Draw callback that fills a circle of the stored colour at the scope's centre.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

internal class CircleDrawScope(

    private val diameter: Dp,

    private val color: Color

) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {

        // The radius is half the diameter in pixels, so 24.dp at density 2 gives 48px and a 24px
        // radius.
        scope.drawCircle(
            color = color,
            radius = with(scope) { diameter.toPx() } / 2
        )

    }

}
