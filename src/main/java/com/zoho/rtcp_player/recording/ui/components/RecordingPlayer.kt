/*
 * Plays a recording either as video through MediaPlayer or as audio behind an icon or animation,
 * and keeps a button state held by the caller in step with the player. On every composition it
 * sets up the shared MediaPlayerState. It then derives Buffering, Play, Pause, Ended or Error from
 * the player's playback and loading values and writes the result through updateButtonState, which
 * the caller reflects back in buttonState. Request headers come from wssRecordingData when it is
 * present, and otherwise from timelineRecordingData. For audio, the URI is set in an effect, and
 * the player is stopped and released when the composable leaves composition.
 */
package com.zoho.rtcp_player.recording.ui.components

import android.app.Activity
import android.net.Uri

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioAttributes

import com.zoho.rtcp_player.composable.Animations.AudioAnimation
import com.zoho.rtcp_player.composable.res.iconTintColor
import com.zoho.rtcp_player.recording.domain.entities.ButtonState
import com.zoho.rtcp_player.recording.domain.entities.MediaType
import com.zoho.rtcp_player.recording.domain.entities.RecordingData
import com.zoho.rtcp_player.recording.domain.entities.WSSRecordingData
import com.zoho.rtcp_player.recording.ui.restartPlayback

import kotlinx.coroutines.delay

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack

import player.PlaybackState
import media.player.ui.MediaPlayer
import media.player.ui.MediaPlayerState


@Composable
internal fun RecordingPlayer(
    modifier: Modifier,
    joinUrl: Uri,
    mediaType: MediaType,
    playerState: MediaPlayerState,
    wssRecordingData: WSSRecordingData?,
    timelineRecordingData: RecordingData?,
    activity: State<Activity>,
    isFirstFrameRendered: State<Boolean>,
    buttonState: State<ButtonState>,
    loopVideo: State<Boolean>,
    updateButtonState: (ButtonState) -> Unit
) {
    // This runs on every recomposition, so a video shows Buffering until its first frame renders,
    // whatever the player reports.
    if (mediaType == MediaType.VIDEO && !isFirstFrameRendered.value) {
        updateButtonState(ButtonState.Buffering)
    }

    // Close the screen when the error state persists for 30 seconds
    LaunchedEffect(buttonState.value) {
        // The effect restarts whenever buttonState changes, so leaving Error cancels the wait; the
        // second check reads the state again just before finishing the activity.
        if (buttonState.value == ButtonState.Error) {
            delay(30000)
            if (buttonState.value == ButtonState.Error) activity.value.finish()
        }
    }

    playerState.setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build())
    // A load error stops the player and sets Error, which starts the close timer above and blocks
    // further updates in the effect below.
    playerState.setOnLoadError { _, _, _ ->
        playerState.stop()
        updateButtonState(ButtonState.Error)
    }
    playerState.player.setCacheEnabled(false)

    LaunchedEffect(
        playerState.playbackState.value, mediaType, isFirstFrameRendered.value, playerState.isLoadingState.value
    ) {
        // Once Error is set it is not replaced by later playback changes.
        if (buttonState.value == ButtonState.Error) return@LaunchedEffect
        // For video, updates wait for the first frame; until then the check at the top keeps
        // Buffering.
        if (mediaType == MediaType.AUDIO || isFirstFrameRendered.value) {
            // Loading takes priority over every playback state, so a Playing player that is
            // loading still shows Buffering.
            if (playerState.isLoadingState.value) {
                updateButtonState(ButtonState.Buffering)
            } else when (playerState.playbackState.value) {
                PlaybackState.Idle -> updateButtonState(ButtonState.Play)
                PlaybackState.Ready -> updateButtonState(ButtonState.Play)
                PlaybackState.Stopped -> updateButtonState(
                    if (mediaType == MediaType.AUDIO && playerState.isLoadingState.value) ButtonState.Buffering else ButtonState.Play
                )

                PlaybackState.Paused -> updateButtonState(ButtonState.Play)
                PlaybackState.Playing -> updateButtonState(ButtonState.Pause)
                // With loopVideo on, Ended maps to Play and playback restarts; otherwise the
                // button shows Ended.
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
        // If wssRecordingData is null, timelineRecordingData must be non-null, or the !! throws a
        // NullPointerException.
        val headers = wssRecordingData?.headers ?: mapOf(
            Pair("Origin", timelineRecordingData!!.origin),
            Pair("x-pbtoken", timelineRecordingData.pbToken),
            Pair("x-vodkey", timelineRecordingData.vodKey),
            Pair("x-confkey", timelineRecordingData.callKey)
        )

        MediaPlayer(
            playerState,
            joinUrl,
            modifier,
            2,
            headers
        )
    } else {
        // Keyed on joinUrl, so the URI and headers are set only when the URL changes, not on every
        // recomposition.
        LaunchedEffect(joinUrl) {
            val headers = wssRecordingData?.headers ?: mapOf(
                Pair("Origin", timelineRecordingData!!.origin),
                Pair("x-pbtoken", timelineRecordingData.pbToken),
                Pair("x-vodkey", timelineRecordingData.vodKey),
                Pair("x-confkey", timelineRecordingData.callKey)
            )
            playerState.setMediaUri(joinUrl, 2, headers)
        }

        // The Unit key means disposal happens once, when the composable leaves composition; the
        // stop flag prefers wssRecordingData's resetOnEnd, then timelineRecordingData's, and
        // defaults to false.
        DisposableEffect(Unit) {
            onDispose {
                playerState.player.stop(
                    wssRecordingData?.resetOnEnd ?: timelineRecordingData?.resetOnEnd ?: false
                )
                playerState.release()
            }
        }

        Box(modifier = modifier) {
            // The animation shows only while the state is Playing; every other state shows the
            // static audio icon.
            if (playerState.playbackState.value == PlaybackState.Playing) {
                AudioAnimation(modifier = Modifier.align(Alignment.Center), 92.dp)
            } else {
                Icon(
                    modifier = Modifier.size(110.dp).align(Alignment.Center),
                    imageVector = Icons.Filled.Audiotrack,
                    contentDescription = "Audio",
                    tint = iconTintColor()
                )
            }
        }
    }
}
