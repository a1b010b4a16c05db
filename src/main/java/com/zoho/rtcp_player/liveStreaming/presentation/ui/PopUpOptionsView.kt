/*
 * Lays out one full-width, clickable pop-up menu row; the caller's content is laid out inside it
 * in a row, centred vertically.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One row of a player's pop-up menu: its content, the whole row taking the click. */
@Composable
fun PopUpOptionsView(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // clickable comes before padding, so the padding is part of the touch area and the ripple
    // covers the whole row.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}
