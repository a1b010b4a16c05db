/*
 * Holds the state and one-off events for a webinar join screen. Mic and speaker flags live in a
 * Compose MutableState of ChatUiState. Every click handler launches a coroutine in viewModelScope
 * that emits a string command on eventFlow, and the screen's collector acts on it. Participant
 * selection is the one handler that calls ParticipantManager directly instead of emitting.
 */
package app.meeting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meeting.model.ChatUiState
import app.util3.MeetingConstants
import app.util3.ParticipantManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

public class WebinarJoinViewModel : ViewModel() {

    /**
     * Starts true, so the first camera switch emits ENABLE_REAR_CAMERA.
     */
    private var isFrontCamera: Boolean = true

    public var state: MutableState<ChatUiState> = mutableStateOf(ChatUiState())

    /**
     * With no replay, an event emitted while nothing collects eventFlow is lost.
     */
    private val _events: MutableSharedFlow<String> = MutableSharedFlow()
    public val eventFlow: SharedFlow<String> = _events

    public fun setMicEnabled(enabled: Boolean) {
        val current = state
        // Copying replaces the whole ChatUiState, so Compose observers see a new value; only
        // isMicEnabled changes.
        current.value = current.value.copy(isMicEnabled = enabled)
    }

    public fun setSpeakerEnabled(enabled: Boolean) {
        val current = state
        current.value = current.value.copy(isSpeakerEnabled = enabled)
    }

    public fun selectParticipant(userId: Long) {
        ParticipantManager.getInstance().selectParticipant(userId, true)
    }

    public fun onOverflowMenuClicked() {
        viewModelScope.launch {
            _events.emit("ON_OVERFLOW_MENU_CLICKED")
        }
    }

    public fun onInfoClicked() {
        viewModelScope.launch {
            _events.emit("SHOW_INFO_DIALOG")
        }
    }

    public fun onParticipantListClicked() {
        viewModelScope.launch {
            _events.emit("SHOW_PARTICIPANT_DIALOG")
        }
    }

    public fun onCameraSwitchClicked() {
        // The flag flips at once, before the emit runs: true gives false and rear, then the next
        // tap gives true and front.
        if (isFrontCamera) {
            isFrontCamera = false
            viewModelScope.launch {
                _events.emit("ENABLE_REAR_CAMERA")
            }
        } else {
            isFrontCamera = true
            viewModelScope.launch {
                _events.emit("ENABLE_FRONT_CAMERA")
            }
        }
    }

    public fun onSpeakerToggleClicked() {
        viewModelScope.launch {
            // This event comes from a shared constant rather than a literal, so collectors must
            // compare against that constant.
            _events.emit(MeetingConstants.MenuActions.MenuActionNames.SPEAKER_CLICKED)
        }
    }

    public fun onMicToggleClicked() {
        viewModelScope.launch {
            _events.emit("MIC_CLICKED")
        }
    }

    public fun onCameraClicked() {
        viewModelScope.launch {
            _events.emit("CAMERA_CLICKED")
        }
    }

    public fun onHandClicked() {
        viewModelScope.launch {
            _events.emit("HAND_CLICKED")
        }
    }

    public fun onExitClicked() {
        viewModelScope.launch {
            _events.emit("SHOW_EXIT_DIALOG")
        }
    }

    public fun onBigContainerClicked() {
        viewModelScope.launch {
            _events.emit("TOGGLE_BUTTONS")
        }
    }
}
