/*
 * Draws a small square checkbox as an icon toggle button: a rounded box filled with checkColor or
 * uncheckColor, with a check icon drawn only while checked. The caller holds the state: the toggle
 * only reports the flipped value through onCheckedChange, so the box changes only once the caller
 * passes the new checked value back.
 */
package com.zoho.rtcp_player.recording.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconToggleButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.utils.conditional

/**
 * checkSize sizes both the button and the check icon, so with the default 18.dp the icon fills the
 * whole box.
 */
@Composable
fun CustomCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkSize: Dp = 18.dp,
    checkColor: Color = Color.Blue,
    uncheckColor: Color = Color.LightGray,
    iconColor: Color = Color.White,
) {
    IconToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.size(checkSize),
    ) {
        // The fill and the outline share the same 2.dp corner radius so their edges line up; the
        // outline colour is fixed to light grey and does not follow uncheckColor.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = if (checked) checkColor else uncheckColor,
                    shape = RoundedCornerShape(2.dp)
                )
                // Only the unchecked box gets an outline
                .conditional(
                    !checked,
                    Modifier.border(width = 2.dp, color = Color.LightGray, shape = RoundedCornerShape(2.dp))
                ),
            contentAlignment = Alignment.Center
        ) {
            if (checked){
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Checkmark",
                    modifier = Modifier.size(checkSize),
                    tint = iconColor
                )
            }
        }
    }
}
