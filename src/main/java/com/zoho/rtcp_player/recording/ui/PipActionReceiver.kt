package com.zoho.rtcp_player.recording.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import media.player.ui.MediaPlayerState
import player.PlaybackState

/**
 * Handles picture-in-picture control broadcasts; only intents whose action is ACTION_RP_PIP are
 * acted on.
 */
class PipActionReceiver(private val mediaPlayerState: MediaPlayerState) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != "ACTION_RP_PIP") return

        // A missing extra reads as 0, which matches no branch, so the intent is ignored.
        when (intent.getIntExtra("ACTION_RP_PIP_EXTRA", 0)) {

            // Toggles playback: pause when the state is Playing, otherwise play.
            120323 -> {
                if (mediaPlayerState.playbackState.value == PlaybackState.Playing) mediaPlayerState.pause() else mediaPlayerState.play()
            }


            // seekBy takes a millisecond offset; 10000 and -10000 move ten seconds either way.
            120324 -> mediaPlayerState.seekBy(10000L)

            120325 -> mediaPlayerState.seekBy(-10000L)


            120326 -> {mediaPlayerState.restartPlayback()
            }

        }
    }

}
