package com.zoho.rtcp_player.recording.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import media.player.ui.o_2
import media.player.ui.s_2

/**
 * Handles picture-in-picture control broadcasts; only intents whose action is ACTION_RP_PIP are
 * acted on.
 */
class PipActionReceiver(private val mediaPlayerState: o_2) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != "ACTION_RP_PIP") return

        // A missing extra reads as 0, which matches no branch, so the intent is ignored.
        when (intent.getIntExtra("ACTION_RP_PIP_EXTRA", 0)) {

            // Toggles playback: U when the state is Playing, otherwise V.
            120323 -> {
                if (mediaPlayerState.q.value == s_2.Playing) mediaPlayerState.U() else mediaPlayerState.V()
            }


            // Z takes a millisecond offset; 10000 and -10000 move ten seconds either way.
            120324 -> mediaPlayerState.Z(10000L)

            120325 -> mediaPlayerState.Z(-10000L)


            120326 -> {restartPlayback(mediaPlayerState)
            }

        }
    }

}
