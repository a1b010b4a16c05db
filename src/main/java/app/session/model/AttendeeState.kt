/*
 * Mutable audio, video and raised-hand flags, each null until assigned.
 */
package app.session.model

data class AttendeeState(
    var isAudioMuted: Boolean? = null,
    var isVideoMuted: Boolean? = null,
    var isRaiseHand: Boolean? = null
)
