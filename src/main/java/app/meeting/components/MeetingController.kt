/*
 * Draws a single-row, 64dp top bar for a session screen. Slots are placed left to right:
 * navigation button, a title that takes the spare width, an optional trailing button, caller
 * content, an optional action button, then optional subtitle and primary-text buttons. One
 * buttonEnabled flag both disables the trailing and action buttons and dims their icons, through
 * the two tint helpers below. defaultTopBarColors supplies the colors from the current
 * MaterialTheme.
 */
package app.meeting.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Session-specific top app bar with configurable navigation, title, subtitle, and actions.
 *
 * @param buttonEnabled when true, the trailing and action icon buttons are disabled and their icons dimmed.
 * @param content optional extra content placed between the trailing icon and the action icon.
 */
@Composable
fun SessionBaseTopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    titleFontSize: TextUnit = 22.sp,
    colors: TopBarColors = defaultTopBarColors(),
    navigationIcon: ImageVector? = null,
    actionIcon: ImageVector? = null,
    subtitle: String? = null,
    buttonEnabled: Boolean = false,
    buttonVisible: Boolean = true,
    primaryButtonText: String? = null,
    trailingIcon: ImageVector? = null,
    onNavigationClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    onTrailingClick: () -> Unit = {},
    content: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.containerColor)
            .height(64.dp)
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The navigation button is always laid out, so its 48dp slot is kept even when
        // navigationIcon is null and nothing is drawn inside it.
        IconButton(
            onClick = onNavigationClick,
            modifier = Modifier.size(48.dp),
        ) {
            iconContent(navigationIcon, colors)
        }
        // weight(1f) gives the title all width left after the fixed-size children, which pushes
        // every later child to the end of the row. Long titles are cut to one line with an
        // ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = colors.titleColor,
            fontSize = titleFontSize,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The 10dp transparent divider acts only as a gap between the trailing button and whatever
        // follows. It exists only when a trailing icon is given.
        if (trailingIcon != null) {
            IconButton(
                onClick = onTrailingClick,
                modifier = Modifier.size(40.dp),
                enabled = !buttonEnabled,
            ) {
                disabledIconContent(trailingIcon, buttonEnabled, colors)
            }
            VerticalDivider(
                modifier = Modifier.width(10.dp),
                color = Color.Transparent,
            )
        }
        content?.invoke()
        if (actionIcon != null) {
            IconButton(
                onClick = onActionClick,
                modifier = Modifier.size(40.dp),
                enabled = !buttonEnabled,
            ) {
                actionIconContent(actionIcon, buttonEnabled, colors)
            }
        }
        // The subtitle button and the primary text both share onActionClick and the buttonVisible
        // flag with the action icon, so all three fire the same callback.
        if (subtitle != null) {
            RoundedTextButton(
                subtitle,
                buttonVisible,
                Modifier.padding(horizontal = 15.dp),
                onClick = onActionClick,
            )
        }
        if (primaryButtonText != null) {
            RoundedPlainText(primaryButtonText, buttonVisible, onActionClick)
        }
    }
}

@Composable
fun iconContent(icon: ImageVector?, colors: TopBarColors) {
    // A null icon draws nothing and leaves the surrounding IconButton empty.
    icon?.let {
        Icon(
            imageVector = it,
            contentDescription = "Icon",
            tint = colors.iconColor,
        )
    }
}

@Composable
fun disabledIconContent(icon: ImageVector, enabled: Boolean, colors: TopBarColors) {
    // The caller passes buttonEnabled as enabled, so true means the button is disabled. In that
    // case the tint keeps the icon's RGB at half alpha, for example an opaque onSurfaceVariant
    // becomes 0.5 alpha.
    Icon(
        imageVector = icon,
        contentDescription = "Icon",
        tint = if (enabled) {
            colors.iconColor.copy(alpha = 0.5f)
        } else {
            colors.iconColor
        },
    )
}

@Composable
fun actionIconContent(icon: ImageVector, enabled: Boolean, colors: TopBarColors) {
    // The tint rule is the same as in disabledIconContent: true means the action button is
    // disabled and its icon is drawn at 0.5 alpha.
    Icon(
        imageVector = icon,
        contentDescription = "Icon",
        tint = if (enabled) {
            colors.iconColor.copy(alpha = 0.5f)
        } else {
            colors.iconColor
        },
    )
}

/**
 * Default colors for Top Bar that can be overridden.
 *
 * @param translucent draws the default container color at 70% opacity.
 */
@Composable
fun defaultTopBarColors(
    translucent: Boolean = false,
    containerColor: Color = MaterialTheme.colorScheme.surface.copy(alpha = if (translucent) 0.7f else 1.0f),
    titleColor: Color = MaterialTheme.colorScheme.onSurface,
    iconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
): TopBarColors = TopBarColors(
    containerColor,
    titleColor,
    iconColor,
)
