/*
 * Builds three tooltip bodies as composable lambdas with a TooltipScope receiver; each public val
 * calls a private wrapper, which calls a content function. Each content function draws one string
 * resource in tooltipTextColor with the bodyMedium style inside a box filled with
 * tooltipBackground and rounded to 8dp. The receiver limits where the lambdas can be invoked, but
 * the bodies themselves do not use it.
 */
package com.zoho.rtcp_player.recording.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.res.bodyMedium
import com.zoho.rtcp_player.composable.res.tooltipBackground
import com.zoho.rtcp_player.composable.res.tooltipTextColor

val tooltipTextComposableOne: @Composable TooltipScope.() -> Unit = {
    tooltipTextOne()
}

val tooltipTextComposableTwo: @Composable TooltipScope.() -> Unit = {
    tooltipTextTwo()
}
val tooltipTextComposableThree: @Composable TooltipScope.() -> Unit = {
    tooltipTextThree()
}

@Composable
private fun TooltipScope.tooltipTextOne() {
    tooltipTextOneContent()
}

@Composable
private fun TooltipScope.tooltipTextTwo() {
    tooltipTextTwoContent()
}

@Composable
private fun TooltipScope.tooltipTextThree() {
    tooltipTextThreeContent()

}

@Composable
private fun TooltipScope.tooltipTextThreeContent() {
    // Because wrapContentSize comes before background, the rounded fill covers only the size the
    // text needs, not any larger size the tooltip offers.
    Box(
        modifier = Modifier.wrapContentSize()
            .background(
                color = tooltipBackground,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Unlike the other two, this uses the Material rather than the Material3 Text, so any
        // defaults it falls back on come from the Material theme; color and style are still passed
        // explicitly.
        androidx.compose.material.Text(
            text = stringResource(R.string.tooltip_text_three),
            modifier = Modifier.padding(10.dp, 4.dp),
            color = tooltipTextColor,
            style = bodyMedium
        )
    }

}

@Composable
private fun TooltipScope.tooltipTextOneContent() {
    Box(
        modifier = Modifier.wrapContentSize()
            .background(
                color = tooltipBackground,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.tooltip_text_one),
            modifier = Modifier.padding(10.dp, 4.dp),
            color = tooltipTextColor,
            style = bodyMedium
        )
    }
}

@Composable
private fun TooltipScope.tooltipTextTwoContent() {
    Box(
        modifier = Modifier.wrapContentSize()
            .background(
                color = tooltipBackground,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.tooltip_text_two),
            modifier = Modifier.padding(10.dp, 4.dp),
            color = tooltipTextColor,
            style = bodyMedium
        )
    }

}
