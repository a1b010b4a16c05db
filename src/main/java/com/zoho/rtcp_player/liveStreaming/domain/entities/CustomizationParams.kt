package com.zoho.rtcp_player.liveStreaming.domain.entities

import android.view.TextureView
import media.player.ui.MediaPlayerState

/**
 * textureView may be null.
 */
data class CustomizationParams(
    val playerState: MediaPlayerState,
    val forceReinit: Boolean,
    val textureView: TextureView?,
    val disposeOnViewDestroy: Boolean,
)
