/*
 * Connects the player's load, error and timeline callbacks to Compose state and to player actions.
 * Three sources write viewerCount: the x-viewer-count header on each completed load, session data
 * in a playlist update, and a custom playlist tag; whichever writes last wins. Playlist updates
 * also set elapsedSeconds relative to startSeconds, can finish the activity, and pass a socket URL
 * to the player. Errors with certain causes restart playback, and all others are left alone.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming

import android.app.Activity
import com.google.android.exoplayer2.source.hls.i_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import gp.a0_2
import gp.w_2
import hls.parseSessionData
import hq.k0_2
import java.io.IOException
import java.net.UnknownHostException
import np.k_2
import media.player.ui.MediaPlayerState
import app.res5.r2_2
import app.res5.r3_2
import zn.o1_2

internal fun setupStreamHandlers(player: MediaPlayerState, viewerCount: MutableState<Int>, elapsedSeconds: MutableState<Long>, startSeconds: Long, activity: State<Activity>){

    player.onLoadStarted = { chain, response, request ->
        logResponse(chain, response, request)
    }

    player.onLoadError = { response, request, e ->
        handleRequestFailure(response, request, e)
    }


    player.onLoadCompleted = { chain, response, request ->
        updateViewerCountFromHeader(viewerCount,chain, response, request)
    }

    player.onPlayerError = { e ->
        handleStreamError(player, e)
    }


    player.onTimelineChanged = { timeline, i, playbackEvent ->
        onPlaylistUpdate(elapsedSeconds, startSeconds, activity, viewerCount, player, timeline, i, playbackEvent)
    }
}

private fun onPlaylistUpdate(
    elapsedSeconds: MutableState<Long>,
    startSeconds: Long,
    activity: State<Activity>,
    viewerCount: MutableState<Int>,
    player: MediaPlayerState,
    timeline: r3_2,
    reason: Int,
    event: Any?){

    // Events of any other type, or null, leave every state unchanged.
    if (event is i_2) {

        val manifest = event.b
        val mediaTime = manifest.h
        val tags = event.b.b
        // Integer division truncates, so 125999 gives 125, and with startSeconds 20 elapsedSeconds
        // becomes 105.
        val totalElapsed = event.b.h / 1000
        elapsedSeconds.value = totalElapsed - startSeconds

        // the playlist has ended, so the screen is closed
        if (event.b.o) {
            // finish() does not end this callback, so the viewer count and socket steps below
            // still run for this last update.
            activity.value.finish()
        }

        // A missing key or a non-numeric value leaves viewerCount as it was.
        val sessionData = parseSessionData(event)
        (sessionData["com.zoho.hls.viewercount"] as String?)?.let { value ->
            value.toIntOrNull()?.let {
                viewerCount.value = it
            }
        }

        // This runs after the session data, so when both are present the tag's number wins: 12
        // then 15 leaves 15.
        val viewerTag = tags.firstOrNull { it.contains("EXT-X-CUSTOM-VIEWER-COUNT", ignoreCase = false) }
        if (viewerTag != null) {
            // Everything after the first colon is parsed, so "EXT-X-CUSTOM-VIEWER-COUNT:42" yields
            // 42.
            val rawCount = viewerTag.substringAfter(":")
            rawCount.toIntOrNull()?.let {
                viewerCount.value = it
            }
        }


        // a tag that still holds the unfilled placeholder is skipped
        val tagUrl = tags.firstOrNull { it.contains("X-WSS-POP-URL", ignoreCase = false) && !it.contains("\$wss_pop_url\$", ignoreCase = false) }
        if (tagUrl != null) {
            // Only the text after the first '=' is kept, so any later '=' in the URL stays intact.
            val wssUrl = tagUrl.substringAfter("=")

           player.connectSocket(wssUrl)
        }
    }
}

private fun handleRequestFailure(response: w_2, request: a0_2, e: IOException) {

    val cause = e.cause
    if (cause is UnknownHostException) {
        val host = cause.message
    }
}

private fun logResponse(chain: o1_2.b_2, response: w_2, request: a0_2) {

    val headers = response.d
}

private fun updateViewerCountFromHeader(viewerCount: MutableState<Int>,chain: o1_2.b_2, response: w_2, request: a0_2) {
    if (response.d.containsKey("x-viewer-count")) {
        // Only the first header value is read; a non-numeric value is skipped.
        val count = response.d["x-viewer-count"]?.get(0)?.toIntOrNull()
        if (count != null) {
            viewerCount.value = count
        }
    }
}

private fun handleStreamError(player: MediaPlayerState, e: Exception) {

    val cause = e.cause ?: return
    // Only the wrapped cause is checked: either of two exception types, or an r2_2 whose a is
    // 1002.
    val noStream = (cause is k_2.d_2 || cause is k0_2.f_2) || (cause is r2_2 && cause.a == 1002)
    if (noStream) {
        // Reset comes before startPlayback, and this pair is the only recovery these handlers
        // perform.
        player.resetPlayer()
        player.startPlayback()
    }
}
