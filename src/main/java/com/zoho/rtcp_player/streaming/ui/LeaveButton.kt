/*
 * Composable for a fixed-size, pill-shaped Leave button: a row with an exit icon followed by a
 * label. It only draws, so any tap handling has to come from the modifier the caller passes in.
 */
package com.zoho.rtcp_player.streaming.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier comes first in the chain. Clip runs before background so the fill is cut
 * to the circle shape. Padding comes after the border, so it insets the content but not the
 * outline. The 32dp horizontal padding leaves 66 of the 130dp width for the icon, gap and text.
 */
@Composable
internal fun LeaveButton(modifier: Modifier = Modifier) {

    // Rounded pill with a translucent fill and a thin outline
    Row(
        modifier = modifier
            .size(width = 130.dp, height = 48.dp)
            .clip(CircleShape)
            .background(Color(0x1C90CCFF))
            .border(1.dp, Color(0xFF41474D), CircleShape)
            .padding(horizontal = 32.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,

    ) {

        // The 20dp box minus 2.5dp padding on each side leaves a 15dp glyph, and the auto-mirrored
        // icon flips in right-to-left layouts.
        Image(
            imageVector = Icons.AutoMirrored.Filled.ExitToApp,
            contentDescription = "Leave Icon",
            modifier = Modifier
                .size(20.dp)
                .padding(2.5.dp)
        )

        // The colour comes from LeaveTextColor, and the 8dp start padding sets the label apart
        // from the icon.
        Text(
            text = "Leave",
            modifier = Modifier.padding(start = 8.dp),
            color = LeaveTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp
        )

    }

}
