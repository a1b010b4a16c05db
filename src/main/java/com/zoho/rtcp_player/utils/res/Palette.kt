package com.zoho.rtcp_player.utils.res

import androidx.compose.ui.graphics.Color

// The streaming screens' black (the viewer count's eye icon tint).
val Black = Color(0xFF000000)

// The palette's primary (utils.res ColorKt's first colour), the streaming player's progress spinner.
val PrimaryColor = Color(0xFF90CCFF)

// The streaming screen's menu surface: light, as the menu items draw in the dark surface colour.
val MenuBackgroundColor = Color(0xFFFFFFFF)
