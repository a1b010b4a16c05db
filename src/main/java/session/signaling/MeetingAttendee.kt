/*
 * Describes one meeting participant's identity, role and media state; Java serialization skips the
 * transient profile bitmap.
 */
package session.signaling

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MeetingAttendee(
    var name: String,
    var clientId: String,
    var role: String,
    var preference: AttendeePreferences?,
    var isSelf: Boolean = false,
    var type: String = "WEB",
    var joinedTime: Long,
    var audio: Boolean = false,
    var video: Boolean = false,
    var handRaise: Boolean = false,
    var isConnected: Boolean = false,
    var zuid: String = "-1",
    @Transient var userProfile: Bitmap? = null,
    var isSharingScreen: Boolean = false,
    var isSystemMute: Boolean = false,
    var isRequestToUnmuteSupported: Boolean = false
) : Serializable, Parcelable {

    /**
     * Attendees are equal when their clientId matches, whatever their other fields differ, so sets
     * and maps keep one entry per client.
     */
    override fun equals(other: Any?): Boolean {
        return other is MeetingAttendee && other.clientId == clientId
    }

    /**
     * Hashes only clientId, matching equals.
     */
    override fun hashCode(): Int {
        return clientId.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes nothing to the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
