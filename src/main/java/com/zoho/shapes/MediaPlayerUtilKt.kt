/*
 * Reports an ExoPlayer as playing, also counting buffering while playWhenReady is set.
 */
@file:JvmName("MediaPlayerUtilKt")

package com.zoho.shapes

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

fun ExoPlayer.isMediaPlaying(): Boolean {
    return if (playbackState == Player.STATE_BUFFERING) {
        isPlaying || playWhenReady
    } else {
        isPlaying
    }
}
