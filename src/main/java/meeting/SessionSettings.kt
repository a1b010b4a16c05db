/*
 * Bundles eight session feature flags into one immutable value in which every field has a default,
 * so SessionSettings() alone gives a complete set and callers override only the flags they need by
 * name or with copy. @Stable marks it for Compose as a type whose equality reflects its state.
 */
package meeting

import androidx.compose.runtime.Stable

/**
 * Settings for joining a session.
 * */
@Stable
data class SessionSettings(
    val isOrgVideo: Boolean = true,
    val isRecordingPauseStop: Boolean = true,
    val isZVPLiveTranscriptionEnabled: Boolean = false,
    val isQADisabled: Boolean = true,
    val showAttendeeList: Boolean = true,
    val phoneAudioOnly: Boolean = false,
    val isRecordingPauseResumeAllowed: Boolean = false,
    val isRecordingStopAllowed: Boolean = true
) {

    /**
     * Renders all eight flags by name in declaration order; with all defaults it prints
     * SessionSettings(isOrgVideo=true, isRecordingPauseStop=true,
     * isZVPLiveTranscriptionEnabled=false, ...).
     */
    override fun toString(): String {
        val isOrgVideo1 = isOrgVideo
        val isRecordingPauseStop1 = isRecordingPauseStop
        val isZVPLiveTranscriptionEnabled1 = isZVPLiveTranscriptionEnabled
        val isQADisabled1 = isQADisabled
        val showAttendeeList1 = showAttendeeList
        val phoneAudioOnly1 = phoneAudioOnly
        val isRecordingPauseResumeAllowed1 = isRecordingPauseResumeAllowed
        val isRecordingStopAllowed1 = isRecordingStopAllowed
        return "SessionSettings(isOrgVideo=$isOrgVideo1, isRecordingPauseStop=$isRecordingPauseStop1, isZVPLiveTranscriptionEnabled=$isZVPLiveTranscriptionEnabled1, isQADisabled=$isQADisabled1, showAttendeeList=$showAttendeeList1, phoneAudioOnly=$phoneAudioOnly1, isRecordingPauseResumeAllowed=$isRecordingPauseResumeAllowed1, isRecordingStopAllowed=$isRecordingStopAllowed1)"
    }
}
