/*
 * Holds one participant's audio role, mute flag, connection status and audio source, which default
 * to active, unmuted, connecting and MOBILE.
 */
package app.meeting.notification

import app.meeting3.CallType
import meeting.AudioUserState
import meeting.model.ConnectionStatus

data class UserState(
    val memberType: AudioUserState = AudioUserState.ACTIVE,
    val isAudioMuted: Boolean = false,
    val networkState: ConnectionStatus = ConnectionStatus.CONNECTING,
    val audioSourceType: CallType = CallType.MOBILE
)
