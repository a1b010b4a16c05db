/*
 * Composable lambda object that calls Circle with its stored diameter, colour, modifier and flags.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class CircleComposable(

    private val diameter: Dp,

    private val color: Color,

    private val modifier: Modifier,

    private val changedFlags: Int,

    private val defaultFlags: Int

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The lowest bit of changedFlags is forced on before forwarding, while defaultFlags is
        // passed as given.
        Circle(
            diameter = diameter,
            color = color,
            changedFlags = changedFlags or 1,
            modifier = modifier,
            defaultFlags = defaultFlags
        )

    }

}
