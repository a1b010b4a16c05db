/*
 * Sets audioSourceType to MOBILE and clears audioSource, but only after enableMobileAudio
 * succeeds; on failure both stay unchanged.
 */
package app.meeting4

import app.meeting3.CallType

suspend fun MeetingController.mobileAudioSourceReset() {
    val userMedia = enableMobileAudio()
    if (userMedia.isSuccess) {
        userMedia.valueOrNull
        state.audioSourceType.value = CallType.MOBILE
        state.audioSource.value = null
    }
}
