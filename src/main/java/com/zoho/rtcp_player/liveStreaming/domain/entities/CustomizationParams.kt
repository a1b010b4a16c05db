package com.zoho.rtcp_player.liveStreaming.domain.entities

import android.view.TextureView
import media.player.ui.MediaPlayerState

/**
 * playerState must already be Ready; textureView may be null.
 */
data class CustomizationParams(
    val playerState: MediaPlayerState.Ready,
    val forceReinit: Boolean,
    val textureView: TextureView?,
    val disposeOnViewDestroy: Boolean,
)
