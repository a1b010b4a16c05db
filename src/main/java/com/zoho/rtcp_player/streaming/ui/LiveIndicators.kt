package com.zoho.rtcp_player.streaming.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

// The "Live" badge's red, as StreamingScreenKt's live row draws it.
internal val LiveColor = Color(0xFFF14848)

// The leave pill's label: the palette's primary, whose 11% tint fills the pill.
internal val LeaveTextColor = Color(0xFF90CCFF)

/** A filled dot of the given diameter (the live badge's dot and the separator). */
@Composable
internal fun ColorIndicator(diameter: Dp, color: Color) {
    Canvas(modifier = Modifier.size(diameter), onDraw = CircleDrawScope(diameter, color))
}

/** The viewer count's eye, the icon StreamingScreenKt's live row shows. */
internal fun eyeIcon(): ImageVector = Icons.Default.Visibility
