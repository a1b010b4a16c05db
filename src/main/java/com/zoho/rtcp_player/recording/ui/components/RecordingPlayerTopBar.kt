/*
 * Draws the player's top bar: a full-width row with a back button, a title and optional subtitle
 * column, and a more-options button, styled from the icons in playerProperties.customIcons. Taps
 * go straight to the onBackClick and onMoreOptionClick callbacks. After each layout, the
 * more-options button's root position is passed to onMoreOptionPositioned, so a caller can place
 * content relative to it. The orientation state decides whether the row is padded away from the
 * display cutout.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.composable.components.CustomIconButton
import com.zoho.rtcp_player.composable.res.captionLarge
import com.zoho.rtcp_player.composable.res.subtitleLarge
import com.zoho.rtcp_player.utils.isModeOne
import com.zoho.rtcp_player.utils.conditional

@Composable
fun TopBar(
    title: String,
    subtitle: String? = null,
    playerProperties: RTCPPlayer.PlayerProperties,
    orientation: State<Int>,
    useLargeBackIcon: Boolean,
    onBackClick: () -> Unit,
    onMoreOptionClick: () -> Unit,
    onMoreOptionPositioned: (IntOffset) -> Unit = {}
) {
    // Both labels are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics lambdas below.
    val backDescription = stringResource(R.string.back)
    val moreOptionsDescription = stringResource(R.string.more_options)

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                // Outside mode one the row is kept clear of the display cutout
                .conditional(
                    !orientation.value.isModeOne(),
                    Modifier.padding(WindowInsets.displayCutout.asPaddingValues())
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 48dp size gives a full touch target around the smaller icon, and the semantics
            // block supplies the spoken label and the Button role for accessibility services.
            CustomIconButton(
                modifier = Modifier
                    .size(48.dp)
                    .semantics {
                        contentDescription = backDescription
                        role = Role.Button
                    },
                onClick = { onBackClick() }
            ) {
                val icon = if (useLargeBackIcon) {
                    playerProperties.customIcons.navigationBack
                } else {
                    playerProperties.customIcons.navigationBack
                }
                // The icon is drawn at 36dp when useLargeBackIcon is set and at 24dp otherwise, so
                // it always fits inside the 48dp button.
                IconView(
                    icon,
                    null,
                    Modifier.size(if (useLargeBackIcon) 36.dp else 24.dp),
                    Color.Unspecified
                )
            }

            // weight(1f) lets this column take all width left after the two 48dp buttons, so a
            // long title is ellipsized instead of pushing the more-options button off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // heading() marks the title as a heading, so screen-reader users can jump to it.
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subtitleLarge
                )
                // The subtitle is skipped for both null and "", leaving only the title; spacedBy
                // then adds no 8dp gap, because it applies only between children that are present.
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = captionLarge
                    )
                }
            }

            CustomIconButton(
                modifier = Modifier
                    .size(48.dp)
                    .onGloballyPositioned {
                        // Root coordinates are truncated toward zero, so a position of (312.7,
                        // 40.2) is reported as IntOffset(312, 40); the default empty lambda
                        // ignores it.
                        onMoreOptionPositioned(
                            IntOffset(it.positionInRoot().x.toInt(), it.positionInRoot().y.toInt())
                        )
                    }
                    .semantics {
                        contentDescription = moreOptionsDescription
                        role = Role.Button
                    },
                onClick = onMoreOptionClick
            ) {
                // The more-options icon is always 24dp, whatever useLargeBackIcon is.
                IconView(
                    playerProperties.customIcons.moreOptionIcon,
                    null,
                    Modifier.size(24.dp),
                    Color.Unspecified
                )
            }
        }
    }
}
