package com.zoho.rtcp_player.recording.ui.components

import android.app.Activity
import android.net.Uri

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e3_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ao.e_2

import com.zoho.rtcp_player.composable.Animations.AudioAnimation
import com.zoho.rtcp_player.composable.res.iconTintColor
import com.zoho.rtcp_player.recording.domain.entities.ButtonState
import com.zoho.rtcp_player.recording.domain.entities.MediaType
import com.zoho.rtcp_player.recording.domain.entities.RecordingData
import com.zoho.rtcp_player.recording.domain.entities.WSSRecordingData
import com.zoho.rtcp_player.recording.ui.restartPlayback

import kotlinx.coroutines.delay

import o3.a_2

import player.PlaybackState
import player.PlayerState
import player.VideoPlayer

import x3.nu_2

@Composable
internal fun RecordingPlayer(
    modifier: Modifier,
    joinUrl: Uri,
    mediaType: MediaType,
    playerState: PlayerState,
    wssRecordingData: WSSRecordingData?,
    timelineRecordingData: RecordingData?,
    activity: State<Activity>,
    isFirstFrameRendered: State<Boolean>,
    buttonState: State<ButtonState>,
    loopVideo: State<Boolean>,
    updateButtonState: (ButtonState) -> Unit
) {
    // While a video has no first frame yet, the button is forced to Buffering on every
    // recomposition, regardless of player state.
    if (mediaType == MediaType.VIDEO && !isFirstFrameRendered.value) {
        updateButtonState(ButtonState.Buffering)
    }

    // Close the screen when the error state persists for 30 seconds
    LaunchedEffect(buttonState.value) {
        // The check is repeated after the delay because the key may have changed; a new key
        // cancels this effect anyway.
        if (buttonState.value == ButtonState.Error) {
            delay(30000)
            if (buttonState.value == ButtonState.Error) activity.value.finish()
        }
    }

    playerState.setAudioAttributes(e_2.b_2().apply { c = 1; a = 2 }.a())
    // On any player error, playback stops and the button moves to Error, which starts the close
    // timer above.
    playerState.setErrorListener { _, _, _ ->
        playerState.stop()
        updateButtonState(ButtonState.Error)
    }
    playerState.config.enabled = false

    LaunchedEffect(
        playerState.playbackState.value, mediaType, isFirstFrameRendered.value, playerState.isBuffering.value
    ) {
        // An Error state is sticky here: playback changes never move the button out of it, so the
        // 30-second close timer above keeps running.
        if (buttonState.value == ButtonState.Error) return@LaunchedEffect
        // For video the player state is ignored until the first frame is rendered; audio has no
        // frame, so it follows the player immediately.
        if (mediaType == MediaType.AUDIO || isFirstFrameRendered.value) {
            if (playerState.isBuffering.value) {
                updateButtonState(ButtonState.Buffering)
            } else when (playerState.playbackState.value) {
                PlaybackState.Idle -> updateButtonState(ButtonState.Play)
                PlaybackState.Ready -> updateButtonState(ButtonState.Play)
                PlaybackState.Stopped -> updateButtonState(
                    if (mediaType == MediaType.AUDIO && playerState.isBuffering.value) ButtonState.Buffering else ButtonState.Play
                )

                PlaybackState.Paused -> updateButtonState(ButtonState.Play)
                PlaybackState.Playing -> updateButtonState(ButtonState.Pause)
                // With looping on, Ended shows Play and playback restarts instead of showing the
                // Ended state.
                PlaybackState.Ended -> {
                    updateButtonState(if (loopVideo.value) ButtonState.Play else ButtonState.Ended)
                    if (loopVideo.value) {
                        playerState.restartPlayback()
                    }
                }
            }
        }
    }

    if (mediaType == MediaType.VIDEO) {
        // Headers from the socket data win; otherwise the timeline data must be non-null, or this
        // throws.
        val headers = wssRecordingData?.headers ?: mapOf(
            Pair("Origin", timelineRecordingData!!.origin),
            Pair("x-pbtoken", timelineRecordingData.pbToken),
            Pair("x-vodkey", timelineRecordingData.vodKey),
            Pair("x-confkey", timelineRecordingData.callKey)
        )

        VideoPlayer(
            playerState,
            joinUrl,
            modifier,
            2,
            headers
        )
    } else {
        // Audio is prepared only when the URL changes, not on every recomposition.
        LaunchedEffect(joinUrl) {
            val headers = wssRecordingData?.headers ?: mapOf(
                Pair("Origin", timelineRecordingData!!.origin),
                Pair("x-pbtoken", timelineRecordingData.pbToken),
                Pair("x-vodkey", timelineRecordingData.vodKey),
                Pair("x-confkey", timelineRecordingData.callKey)
            )
            playerState.prepare(joinUrl, 2, headers)
        }

        // Keyed on Unit, so release runs once when this leaves composition; resetOnEnd falls back
        // from socket to timeline data, then false.
        DisposableEffect(Unit) {
            onDispose {
                playerState.release(
                    wssRecordingData?.resetOnEnd ?: timelineRecordingData?.resetOnEnd ?: false
                )
            }
        }

        Box(modifier = modifier) {
            if (playerState.playbackState.value == PlaybackState.Playing) {
                AudioAnimation(modifier = Modifier.align(Alignment.Center), 92.dp)
            } else {
                Icon(
                    modifier = e3_2.w(Modifier, 110.dp).align(Alignment.Center),
                    imageVector = nu_2.a(a_2.d_2),
                    contentDescription = "Audio",
                    tint = iconTintColor()
                )
            }
        }
    }
}
