// Stand-in for the player library's media-session extension (com.google.android.exoplayer:extension-mediasession
// 2.19.1, not on this build's class path): only the members the recording player calls. It links a MediaSessionCompat
// to a Player: the session's play and pause controls drive the player, and its playback state follows the player
// with the enabled actions.
package com.google.android.exoplayer2.ext.mediasession

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player

class MediaSessionConnector(private val mediaSession: MediaSessionCompat) {
    private var player: Player? = null
    private var enabledActions: Long = PlaybackStateCompat.ACTION_PLAY_PAUSE or
        PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) = publish()
    }

    fun setEnabledPlaybackActions(actions: Long) {
        enabledActions = actions
        publish()
    }

    fun setPlayer(player: Player?) {
        this.player?.removeListener(listener)
        this.player = player
        player?.addListener(listener)
        mediaSession.setCallback(
            if (player == null) null else object : MediaSessionCompat.Callback() {
                override fun onPlay() = player.play()
                override fun onPause() = player.pause()
            },
        )
        publish()
    }

    private fun publish() {
        val p = player ?: return
        val state = when (p.playbackState) {
            Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            Player.STATE_READY -> if (p.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder().setActions(enabledActions)
                .setState(state, p.currentPosition, p.playbackParameters.speed).build(),
        )
    }
}
