/*
 * Mutable holder pairing an attendee's audio and video state with an earlier status string, all
 * null by default.
 */
package session.signaling

data class AttendeeState(var audioState: AudioState? = null,
                         var videoState: VideoState? = null,
                         var oldStatus : String? = null)
