package com.zoho.rtcp_player.recording.domain.entities

import androidx.compose.ui.graphics.f3_2

/**
 * Keeps a screenshot's path and image together; internal to this module.
 */
internal data class ScreenShotDetails(val path: String, val image: f3_2)
