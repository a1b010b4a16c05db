/*
 * Receiver-style variant of WelsaRexItemLambda, typed as LazyItemScope.(Int) -> Unit so callers
 * invoke it with the scope as receiver. Inside, invoke still receives the scope as p1 and the
 * index as p2. It renders members[p2] through renderSideBarItem with the same captured flags,
 * handler and unpin callback. Only the sizing arguments and the padding direction in the modifier
 * differ.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.d0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.autojoin.Visibility
import meeting.MeetingMember
import welsarex.ScreenSize

/**
 * Each instance holds one fixed snapshot of members and settings; reflecting a change requires
 * constructing a new instance.
 */
internal class WelsaRexItemLambdaAlt(
    private val members: List<MeetingMember>,
    private val screenSize: ScreenSize,
    private val isExpanded: Boolean,
    private val emojiHandler: d0_2,
    private val visibility: Visibility,
    private val isVideoEnabled: Boolean,
    private val isAudioEnabled: Boolean,
    private val onUnpinRequested: (MeetingMember) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    /**
     * The annotation must stay on the override so it matches the composable function type being
     * implemented.
     */
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // Throws IndexOutOfBoundsException when p2 is not below members.size.
        val item = members[p2]
        // Axes swapped from WelsaRexItemLambda: B gets one third of screen width, e.g. width
        // 1200 gives 400, and i gets 160.dp. Horizontal padding of 3.dp spaces adjacent items.
        renderSideBarItem(
            modifier = with(p1) { Modifier.animateItem() }.B(screenSize.width / 3f).i(160.dp)
                .padding(horizontal = 3.dp),
            isExpanded = isExpanded,
            emojiHandler = emojiHandler,
            item = item,
            visibility = visibility,
            isVideoEnabled = isVideoEnabled,
            isAudioEnabled = isAudioEnabled,
            onUnpinRequested = onUnpinRequested
        )
    }
}
