/*
 * Draws the top bar for a live stream viewer, with a transparent background. On the left is a
 * status icon button that also handles back navigation. Next come the title and the live viewer
 * count, and on the right is a close button. The values of both State holders are read inside the
 * bar's content, so a new viewer count or a change to the ended flag updates the bar. When
 * streamingEnded turns true, the bar drops the count row and the close button, and the status icon
 * and its description switch to their ended variants.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight

import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.components.CustomIconButton
import com.zoho.rtcp_player.composable.res.TopBarContentColor
import com.zoho.rtcp_player.composable.res.ViewerCountColor
import com.zoho.rtcp_player.composable.res.ViewerCountTextStyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * The modifier parameter styles the whole bar, and endIconModifier applies only to the close
 * button; onNavigationBackClick fires from the leading status icon rather than a separate back
 * arrow.
 */
@Composable
fun TopBar(
    title: String,
    viewersCount: State<Int?>,
    streamingEnded: State<Boolean>,
    modifier: Modifier,
    endIconModifier: Modifier,
    onEndClick: () -> Unit,
    onNavigationBackClick: () -> Unit
) {
    // The transparent background and zero elevation let whatever lies behind the bar show through,
    // with no shadow under it.
    TopAppBar(
        modifier = modifier, backgroundColor = Color.Transparent, elevation = 0.dp, content = {
            val coMsg = if (streamingEnded.value) stringResource(R.string.top_bar_ended_icon_description)
            else stringResource(R.string.top_bar_live_icon_description)

            CustomIconButton(
                modifier = Modifier.size(48.dp),
                onClick = { onNavigationBackClick() },
                content = {
                    val statusIcon = if (!streamingEnded.value)
                        R.drawable.top_bar_live_icon
                    else
                        R.drawable.top_bar_ended_icon

                    Icon(
                        painter = painterResource(statusIcon),
                        contentDescription = coMsg,
                        modifier = Modifier.size(24.dp), tint = TopBarContentColor
                    )
                }
            )

            Spacer(modifier = Modifier.width(4.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // The title is marked as a heading without merging its children, so screen readers
                // treat it as its own navigable heading.
                Text(
                    text = title,
                    modifier = Modifier.semantics(mergeDescendants = false) { heading() },
                    color = TopBarContentColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                // The count row appears only while the stream is live.
                if (!streamingEnded.value) {
                    Spacer(modifier = Modifier.height(4.dp))

                    // A null count is shown and announced as 0.
                    val text = viewersCount.value ?: 0
                    val textSpeechText = stringResource(R.string.viewers_count_description, text)
                    // Merging descendants with one description makes a screen reader speak a
                    // single phrase built from the count, for example the formatted string for 12,
                    // instead of the icon and digits separately.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Max).semantics(mergeDescendants = true) {
                            contentDescription = textSpeechText
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This icon has no description of its own because the row's merged
                        // description already covers it; its 0.88 alpha tint draws it slightly
                        // fainter than the number.
                        Icon(
                            painter = painterResource(R.drawable.ic_viewers),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = ViewerCountColor.copy(alpha = 0.88f),
                        )
                        Spacer(modifier = Modifier.width(4.dp))

                        Text(
                            text = text.toString(),
                            color = ViewerCountColor,
                            style = ViewerCountTextStyle,
                        )
                    }
                }
            }
            if (!streamingEnded.value) {
                // The close button is shown only while live; it calls onEndClick and takes its
                // size from endIconModifier, unlike the leading button's fixed 48 dp.
                CustomIconButton(
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            tint = TopBarContentColor,
                            modifier = Modifier.size(24.dp)
                        )
                    },
                    onClick = { onEndClick() },
                    modifier = endIconModifier,
                )

            }
        })
}
