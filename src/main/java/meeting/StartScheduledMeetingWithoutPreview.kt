/*
 * Carries the choices made before starting a scheduled meeting without a preview: title, audio and
 * video on or off, audio source, user name and camera facing. @Parcelize generates the Parcelable
 * code from the six constructor properties, so the object can be written to and read back from a
 * Parcel.
 */
package meeting

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StartScheduledMeetingWithoutPreview(
    val meetingTitle: String,
    val isAudioEnabled: Boolean,
    val isVideoEnabled: Boolean,
    val audioSource: String,
    val userName: String,
    val isFrontCamera: Boolean = true,
) : Parcelable {
    /**
     * Compares all six properties, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartScheduledMeetingWithoutPreview) return false
        
        if (meetingTitle != other.meetingTitle) return false
        if (isAudioEnabled != other.isAudioEnabled) return false
        if (isVideoEnabled != other.isVideoEnabled) return false
        if (audioSource != other.audioSource) return false
        if (userName != other.userName) return false
        if (isFrontCamera != other.isFrontCamera) return false
        
        return true
    }

    /**
     * Uses the same 31-based fold as equals over the same six properties. All six are non-null, so
     * no null fallback is needed.
     */
    override fun hashCode(): Int {
        var result = meetingTitle.hashCode()
        result = 31 * result + isAudioEnabled.hashCode()
        result = 31 * result + isVideoEnabled.hashCode()
        result = 31 * result + audioSource.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + isFrontCamera.hashCode()
        return result
    }

    override fun toString(): String {
        return "StartScheduledMeetingWithoutPreview(meetingTitle=$meetingTitle, isAudioEnabled=$isAudioEnabled, isVideoEnabled=$isVideoEnabled, audioSource=$audioSource, userName=$userName, isFrontCamera=$isFrontCamera)"
    }
}
