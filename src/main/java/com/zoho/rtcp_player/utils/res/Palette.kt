package com.zoho.rtcp_player.utils.res

import androidx.compose.ui.graphics.Color

// The streaming screens' black (the viewer count's eye icon tint).
val Black = Color(0xFF000000)
