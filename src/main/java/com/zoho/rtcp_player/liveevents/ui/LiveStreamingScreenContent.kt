/*
 * Holds the arguments of one LiveStreamingScreen call so Compose can run it again as a restart
 * lambda with the same values and a fresh composer.
 */
package com.zoho.rtcp_player.liveevents.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.bumptech.glide.e_2

/**
 * Restart lambda that calls [LiveStreamingScreen] again with the captured arguments.
 */
internal class LiveStreamingScreenContent(
    private val firstText: String?,
    private val eventId: Long,
    private val secondText: String?,
    private val thirdText: String?,
    private val state: MutableState<Boolean>,
    private val content: (Composer, Int) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Ignores the incoming changed value; instead ORs 1 into the captured flags and passes the
        // result through e_2.n0.
        LiveStreamingScreen(
            firstText,
            eventId,
            secondText,
            thirdText,
            state,
            content,
            composer,
            e_2.n0(changedFlags or 1)
        )
    }
}
