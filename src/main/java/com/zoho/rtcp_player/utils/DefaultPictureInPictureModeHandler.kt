/*
 * Tracks whether the activity is in picture-in-picture mode in one snapshot state.
 * onPictureInPictureModeChanged writes that state, and ProvidePipInfo and observePipState read it.
 * Both readers pick up each later change, so a composable recomposes and an observer sees the new
 * value.
 */
package com.zoho.rtcp_player.utils

import android.content.res.Configuration

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

internal class DefaultPictureInPictureModeHandler : PictureInPictureModeHandler {
    private val _isInPictureInPicture:MutableState<Boolean> = mutableStateOf(false)

    @Composable
    override fun AppCompatActivity.ProvidePipInfo(
        content: @Composable () -> Unit,
    ) {
        // Reading the state inside the composable makes the provider recompose, and re-provide the
        // flag, whenever the mode changes.
        val isInPipMode = _isInPictureInPicture.value
        CompositionLocalProvider(LocalPictureInPictureState provides isInPipMode) {
            content()
        }
    }

    /**
     * Each call builds a new derived state; it always reflects the latest value written by
     * onPictureInPictureModeChanged.
     */
    override fun AppCompatActivity.observePipState(): State<Boolean> =
        derivedStateOf { _isInPictureInPicture.value }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // Only the mode flag is stored.
        _isInPictureInPicture.value = isInPictureInPictureMode
    }
}
