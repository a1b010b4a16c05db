/*
 * Shows a dropdown at the top end of the enclosing box. It is opened and closed through a boolean
 * state that the caller owns. The outside-tap dismissal and every item write false to that state
 * before doing anything else, so the menu is already closed when the activity acts. The chat item
 * depends on the stream data, while the leave item is always present and finishes the activity.
 */
package com.zoho.rtcp_player.streaming.ui

import android.app.Activity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zoho.rtcp_player.streaming.domain.StreamData

/** Overflow menu with the optional chat entry and the entry that leaves the stream. */
private class ChatMenuHost(
    private val boxScope: BoxScope,
    private val menuVisible: MutableState<Boolean>,
    private val data: StreamData,
    private val activity: Activity,
) {
    @Composable
    operator fun invoke() {
        // Runs inside the captured box scope so the menu modifier can call
        // align(Alignment.TopEnd).
        with(boxScope) {
            DropdownMenu(
                expanded = menuVisible.value, onDismissRequest = {
                    menuVisible.value = false
                },
                modifier = Modifier.requiredWidth(160.dp).padding(top = 4.dp, bottom = 4.dp)
                    .align(Alignment.TopEnd),
            ) {
                // Checked on every call; when false, only the leave item is shown.
                if (data.showChatOption) {
                    DropdownMenuItem(
                        onClick = {
                            menuVisible.value = false
                            StreamingActivity.openStreamingChat(activity)
                        },
                        contentPadding = PaddingValues(16.dp, 14.dp, 16.dp, 14.dp),
                    ) { ChatItemContent() }
                }
                DropdownMenuItem(
                    onClick = {
                        menuVisible.value = false
                        activity.finish()
                    },
                    contentPadding = PaddingValues(16.dp, 14.dp, 16.dp, 14.dp),
                ) { LeaveStreamItemContent() }
            }
        }
    }
}
