package com.zoho.shapes;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerControlView;

/**
 * The audio shape's player controls (play/pause and seek bar) over the shape's ExoPlayer, as the
 * shape view adds, sizes and binds it. The controls stay shown: they are the audio shape's face.
 * The media callback hears each change of the player's playing state.
 */
public class AudioPlayerView extends PlayerControlView {

    private MediaCallback mediaCallback;

    private final Player.Listener playingListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (mediaCallback != null) {
                mediaCallback.isPlayingCallback(isPlaying);
            }
        }
    };

    public AudioPlayerView(Context context) {
        super(context);
        setShowTimeoutMs(0);
    }

    public void setExoPlayer(ExoPlayer player) {
        if (getPlayer() != null) {
            getPlayer().removeListener(playingListener);
        }
        setPlayer(player);
        if (player != null) {
            player.addListener(playingListener);
        }
    }

    public void setListener(MediaCallback mediaCallback) {
        this.mediaCallback = mediaCallback;
    }

    /** Lays the controls out again at the size the shape view has just set. */
    public void reSize() {
        requestLayout();
    }

    /** Drops the player and the media callback. */
    public void removeAllCallbacks() {
        setExoPlayer(null);
        mediaCallback = null;
    }
}
