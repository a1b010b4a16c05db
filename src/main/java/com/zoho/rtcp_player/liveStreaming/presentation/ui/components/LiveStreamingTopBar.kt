package com.zoho.rtcp_player.liveStreaming.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.components.CustomIconButton
import com.zoho.rtcp_player.composable.res.TopBarContentColor
import com.zoho.rtcp_player.composable.res.ViewerCountColor
import com.zoho.rtcp_player.composable.res.ViewerCountTextStyle

import d6.p0_2

import androidx.compose.runtime.State
import g4.o_2

import s6.a0_2

import w5.e_2
import w5.j_2

import y5.r_2
import y5.z_2

/**
 * The back button's icon also shows stream status. Its content description switches between the
 * live and the ended strings, following streamingEnded.
 */
@o_2
fun TopBar(
    title: String,
    viewersCount: State<Int?>,
    streamingEnded: State<Boolean>,
    modifier: Modifier,
    endIconModifier: Modifier,
    onEndClick: () -> Unit,
    onNavigationBackClick: () -> Unit
) {
    // Elevation is zero, so the bar draws no shadow over the stream beneath it.
    TopAppBar(
        modifier = modifier, backgroundColor = Color.n, elevation = 0.dp, content = {
            val coMsg = if (streamingEnded.value) j_2.d(R.string.top_bar_ended_icon_description)
            else j_2.d(R.string.top_bar_live_icon_description)

            CustomIconButton(
                modifier = SizeKt.w(Modifier, 48.dp),
                onClick = { onNavigationBackClick() },
                content = {
                    val statusIcon = if (!streamingEnded.value)
                        R.drawable.top_bar_live_icon
                    else
                        R.drawable.top_bar_ended_icon

                    Icon(
                        painter = e_2.c(statusIcon),
                        contentDescription = coMsg,
                        modifier = SizeKt.w(Modifier, 24.dp), tint = TopBarContentColor
                    )
                }
            )

            Spacer(modifier = SizeKt.B(Modifier, 4.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.f
            ) {
                Text(
                    text = title,
                    modifier = r_2.e(Modifier, false) { z_2.u0(it) },
                    color = TopBarContentColor,
                    fontSize = a0_2.m(16),
                    fontWeight = p0_2.q
                )

                // The viewer count row and the close button are both shown only while streaming
                // has not ended; once it ends, the bar keeps just the status icon and the title.
                if (!streamingEnded.value) {
                    Spacer(modifier = SizeKt.i(Modifier, 4.dp))

                    // A null viewer count is shown as 0, so the row never renders an empty or
                    // "null" label. For example, null is spoken as the description built with 0.
                    val text = viewersCount.value ?: 0
                    // The spoken description is built from the same number that is displayed, so
                    // what is read aloud always matches the visible count.
                    val textSpeechText = j_2.e(R.string.viewers_count_description, text)
                    Row(
                        modifier = r_2.e(IntrinsicKt.a(Modifier, IntrinsicSize.Max), true) {
                            z_2.r1(it, textSpeechText)
                        },
                        verticalAlignment = Alignment.l
                    ) {
                        Icon(
                            painter = e_2.c(R.drawable.ic_viewers),
                            contentDescription = null,
                            modifier = SizeKt.w(Modifier, 16.dp),
                            tint = ViewerCountColor.copy(alpha = 0.88f),
                        )
                        Spacer(modifier = SizeKt.B(Modifier, 4.dp))

                        Text(
                            text = text.toString(),
                            color = ViewerCountColor,
                            style = ViewerCountTextStyle,
                        )
                    }
                }
            }
            if (!streamingEnded.value) {
                // The close button takes endIconModifier from the caller rather than the shared
                // modifier, so it can be sized or placed on its own.
                CustomIconButton(
                    content = {
                        Icon(
                            painter = e_2.c(R.drawable.ic_close),
                            contentDescription = null,
                            tint = TopBarContentColor,
                            modifier = SizeKt.w(Modifier, 24.dp)
                        )
                    },
                    onClick = { onEndClick() },
                    modifier = endIconModifier,
                )

            }
        })
}
