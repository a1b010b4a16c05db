/*
 * Defines composable lambdas that fill the slots of the player screen's controls: two menu rows
 * that pair a 20 dp icon with a label, an elevated button label, two tooltip bubbles and two 22 dp
 * icon-only controls. All of them take their colors and text styles from the shared composable.res
 * values, and their text and drawables from resources, so changing one of those values restyles
 * every slot. The row lambdas rely on the caller to provide a RowScope, and the tooltip lambdas on
 * the caller to provide a TooltipScope. None of them holds state, so the order in which they are
 * called does not matter.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.res.accentColor
import com.zoho.rtcp_player.composable.res.bodyLargeEmphasis
import com.zoho.rtcp_player.composable.res.bodyMedium
import com.zoho.rtcp_player.composable.res.iconTintColor
import com.zoho.rtcp_player.composable.res.primaryTextColor
import com.zoho.rtcp_player.composable.res.secondaryTextColor
import com.zoho.rtcp_player.composable.res.tooltipBackgroundColor

// Icon, spacer and label; the caller supplies the row they are placed in.
internal val iconLabelContent: @Composable (RowScope) -> Unit = @Composable
{

    // The icon has no contentDescription because the Text beside it already says what the row is.
    // It is tinted with accentColor, while iconLabelItemContent uses iconTintColor.
    Icon(
        painter = painterResource(R.drawable.ic_secondary_option),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = accentColor
    )
    // iconLabelItemContent uses the same 20 dp icon and 12 dp gap, so the labels in both rows
    // start at the same offset.
    Spacer(modifier = Modifier.width(12.dp))
    Text(
        text = stringResource(R.string.secondary_option_label),
        color = secondaryTextColor,
        style = bodyMedium
    )

}
/**
 * Same layout as iconLabelContent, but with the primary drawable and string, iconTintColor and
 * primaryTextColor.
 */
internal val iconLabelItemContent: @Composable (RowScope) -> Unit = @Composable
{

    Icon(
        painter =  painterResource(R.drawable.ic_primary_option),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = iconTintColor
    )
    Spacer(modifier = Modifier.width(12.dp))
    Text(
        text = stringResource(R.string.primary_option_label),
        color = primaryTextColor,
        style = bodyMedium
    )
}
/**
 * The label is the button's only content, shown in accentColor with the emphasized large body
 * style.
 */
internal val elevatedButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.elevated_button_label),
        color = accentColor,
        style = bodyLargeEmphasis
    )
}

// Rounded tooltip bubble with a padded label.
@OptIn(ExperimentalMaterial3Api::class)
internal val tooltipTextContent: @Composable TooltipScope.() -> Unit = @Composable {
    // wrapContentSize lets the bubble take the size of its text. The 8 dp rounded background is
    // drawn behind the padding, so the 10 dp by 4 dp padding sets the margin inside the bubble.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(color = tooltipBackgroundColor, shape = RoundedCornerShape(8.dp))
    ) {
        Text(
            modifier = Modifier.padding(
                vertical = 4.dp,
                horizontal = 10.dp
            ),
            text = stringResource(R.string.primary_control_tooltip),
            color = primaryTextColor,
            style = bodyMedium
        )
    }
}

/**
 * Same bubble as tooltipTextContent, showing the secondary tooltip string. Being private, it can
 * only be used in this file.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val tooltipBoxContent: @Composable TooltipScope.() -> Unit = @Composable {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(color = tooltipBackgroundColor, shape = RoundedCornerShape(8.dp))
    ) {
        Text(
            modifier = Modifier.padding(
                vertical = 4.dp,
                horizontal = 10.dp,
            ),
            text = stringResource(
                R.string.secondary_control_tooltip,
            ),
            color = primaryTextColor,
            style = bodyMedium,
        )
    }
}

/**
 * This icon has no visible label, so its contentDescription is the only text available to
 * accessibility services.
 */
private val iconTextContent:@Composable () -> Unit = @Composable {
    Icon(
        painter =  painterResource(R.drawable.ic_primary_control),
        contentDescription = stringResource(R.string.primary_control_description),
        modifier = Modifier.size(22.dp),
        tint = iconTintColor
    )
}

/**
 * Same as iconTextContent, but for the secondary control's drawable and description.
 */
private val iconTextButtonContent:@Composable () -> Unit = @Composable {
    Icon(
        painter =  painterResource(R.drawable.ic_secondary_control),
        contentDescription = stringResource(R.string.secondary_control_description),
        modifier = Modifier.size(22.dp),
        tint = iconTintColor
    )
}
