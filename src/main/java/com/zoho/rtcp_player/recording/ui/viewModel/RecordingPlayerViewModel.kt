/*
 * Holds the recording player screen's UI state as Compose snapshot state, so composables that read
 * a value recompose when it changes. Each value sits in a private mutable holder and is exposed as
 * read-only State, except the fullscreen flag. Every value is changed through its own setter or
 * update method. Almost every setter is a plain write with no link to other fields. The one
 * exception is setPlaying, which reads audioOnly, so the order in which those two are set decides
 * the result.
 */
package com.zoho.rtcp_player.recording.ui.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.zoho.rtcp_player.recording.domain.entities.ButtonState
import com.zoho.rtcp_player.recording.domain.entities.PlayBackSpeed
import com.zoho.rtcp_player.recording.domain.entities.ScreenShotDetails

/**
 * Being a ViewModel, this state is kept across configuration changes of its owner rather than
 * rebuilt with the screen.
 */
internal class RecordingPlayerViewModel : ViewModel() {

    val intervalMs = 500

    /**
     * Nothing here keeps playbackSpeed and speedRate in step; each changes only through its own
     * setter.
     */
    private val _playbackSpeed = mutableStateOf(PlayBackSpeed.NORMAL)
    val playbackSpeed: State<PlayBackSpeed> = _playbackSpeed

    private val _speedMenuVisible = mutableStateOf(false)
    val speedMenuVisible: State<Boolean> = _speedMenuVisible

    /**
     * Starts true, so the screen is treated as playing before any setPlaying call.
     */
    private val _playing = mutableStateOf(true)
    val playing: State<Boolean> = _playing

    /**
     * Its starting value is independent of playbackSpeed's NORMAL default.
     */
    private val _speedRate = mutableFloatStateOf(0.25f)
    val speedRate: State<Float> = _speedRate

    private val _controlsVisible = mutableStateOf(false)
    val controlsVisible: State<Boolean> = _controlsVisible

    private val _seekable = mutableStateOf(false)
    val seekable: State<Boolean> = _seekable

    private val _loading = mutableStateOf(false)
    val loading: State<Boolean> = _loading

    /**
     * Null means no screenshot; it starts null and setScreenShot(null) clears it again.
     */
    private val _screenShot = mutableStateOf<ScreenShotDetails?>(null)
    val screenShot: State<ScreenShotDetails?> = _screenShot

    private val _showDialog = mutableStateOf(false)
    val showDialog: State<Boolean> = _showDialog

    private val _muted = mutableStateOf(false)
    val muted: State<Boolean> = _muted

    // Exposed as a mutable state so callers can change it directly.
    val _fullscreen: MutableState<Boolean> = mutableStateOf(true)

    private val _captionsOn = mutableStateOf(false)
    val captionsOn: State<Boolean> = _captionsOn

    private val _buffering = mutableStateOf(false)
    val buffering: State<Boolean> = _buffering

    private val _scrubbing = mutableStateOf(false)
    val scrubbing: State<Boolean> = _scrubbing

    /**
     * Starts Hidden until setButtonState is called.
     */
    private val _buttonState = mutableStateOf(ButtonState.Hidden)
    val buttonState: State<ButtonState> = _buttonState

    /**
     * Uses the generic mutableStateOf, so each Float write is boxed, unlike the float-specific
     * holders used for speedRate and brightness.
     */
    private val _progress = mutableStateOf(0f)
    val progress: State<Float> = _progress

    private val _pip = mutableStateOf(false)
    val pip: State<Boolean> = _pip

    private val _audioOnly = mutableStateOf(false)
    val audioOnly: State<Boolean> = _audioOnly

    fun setProgress(value: Float) {
        _progress.value = value
    }

    /**
     * Changing audio-only mode does not itself touch playing; it only affects later setPlaying
     * calls.
     */
    fun setAudioOnly(value: Boolean) {
        _audioOnly.value = value
    }

    /**
     * In audio-only mode the requested value is ignored and playing is forced true. For example,
     * with audioOnly true, setPlaying(false) leaves playing true. Once audioOnly is false again,
     * the next call stores its argument as given.
     */
    fun setPlaying(value: Boolean) {
        if (audioOnly.value)
            _playing.value = true
        else _playing.value = value
    }

    fun setButtonState(value: ButtonState) {
        _buttonState.value = value
    }
    fun setBuffering(value: Boolean) {
        _buffering.value = value
    }

    fun setScrubbing(value: Boolean) {
        _scrubbing.value = value
    }
    fun setLoading(value: Boolean) {
        _loading.value = value

    }

    /**
     * Accepts null to clear the stored screenshot.
     */
    fun setScreenShot(details: ScreenShotDetails?) {
        _screenShot.value = details
    }

    fun setSpeedRate(value: Float) {
        _speedRate.floatValue = value
    }

    fun setControlsVisible(value: Boolean) {
        _controlsVisible.value = value
    }

    fun setSeekable(value: Boolean) {
        _seekable.value = value
    }

    fun setMuted(value: Boolean) {
        _muted.value = value
    }

    fun setPip(value: Boolean) {
        _pip.value = value
    }

    fun setPlaybackSpeed(speed: PlayBackSpeed) {
        _playbackSpeed.value = speed
    }

    fun setSpeedMenuVisible(value: Boolean) {
        _speedMenuVisible.value = value
    }
    fun setShowDialog(value: Boolean) {
        _showDialog.value = value
    }

    fun setCaptionsOn(value: Boolean) {
        _captionsOn.value = value
    }

    // State of the player overlay controls, set by the recording screen's callbacks.
    private val _brightness = mutableFloatStateOf(0f)
    val brightness: State<Float> = _brightness

    private val _currentPlayBackTime = mutableFloatStateOf(0f)
    val currentPlayBackTime: State<Float> = _currentPlayBackTime

    private val _playerOverLay = mutableStateOf(false)
    val playerOverLay: State<Boolean> = _playerOverLay

    private val _optionLocked = mutableStateOf(false)
    val optionLocked: State<Boolean> = _optionLocked

    private val _sliderTimeLabelVisibility = mutableStateOf(false)
    val sliderTimeLabelVisibility: State<Boolean> = _sliderTimeLabelVisibility

    private val _brightnessSliderDragging = mutableStateOf(false)
    val brightnessSliderDragging: State<Boolean> = _brightnessSliderDragging

    private val _volumeSliderDragging = mutableStateOf(false)
    val volumeSliderDragging: State<Boolean> = _volumeSliderDragging

    /**
     * The reverse and front lock-animation flags are independent; setting one never clears the
     * other, so callers must reset each themselves.
     */
    private val _startReverseLockAnimation = mutableStateOf(false)
    val startReverseLockAnimation: State<Boolean> = _startReverseLockAnimation

    private val _startFrontLockAnimation = mutableStateOf(false)
    val startFrontLockAnimation: State<Boolean> = _startFrontLockAnimation

    private val _popUpSheetState = mutableStateOf(false)
    val popUpSheetState: State<Boolean> = _popUpSheetState

    private val _showPlayBackSpeed = mutableStateOf(false)
    val showPlayBackSpeed: State<Boolean> = _showPlayBackSpeed

    /**
     * Stored as given, with no range check or clamping.
     */
    fun updateBrightness(value: Float) {
        _brightness.floatValue = value
    }

    fun updateCurrentPlayBackTime(value: Float) {
        _currentPlayBackTime.floatValue = value
    }

    fun updatePlayerOverLay(value: Boolean) {
        _playerOverLay.value = value
    }

    fun updateOptionLocked(value: Boolean) {
        _optionLocked.value = value
    }

    fun setSliderTimeLabelVisibility(value: Boolean) {
        _sliderTimeLabelVisibility.value = value
    }

    fun updateBrightnessSliderDraggingState(value: Boolean) {
        _brightnessSliderDragging.value = value
    }

    fun updateVolumeSliderDraggingState(value: Boolean) {
        _volumeSliderDragging.value = value
    }

    fun updateStartReverseLockAnimation(value: Boolean) {
        _startReverseLockAnimation.value = value
    }

    fun updateStartFrontLockAnimation(value: Boolean) {
        _startFrontLockAnimation.value = value
    }

    fun updatePopUpSheetStateState(value: Boolean) {
        _popUpSheetState.value = value
    }

    fun updateShowPlayBackSpeed(value: Boolean) {
        _showPlayBackSpeed.value = value
    }
}
