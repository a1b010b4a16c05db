/*
 * Holds a Compose image bitmap together with its path string, visible only inside this module.
 */
package com.zoho.rtcp_player.recording.domain.entities

import androidx.compose.ui.graphics.ImageBitmap

internal data class ScreenShotDetails(val path: String, val image: ImageBitmap)
