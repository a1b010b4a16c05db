/*
 * Holds one meeting participant's identity, role, media, hand-raise, connection and screen-share
 * state as a mutable data class that can be serialized or passed as a Parcelable. Equality and
 * hashing use only clientId.
 */
package com.zoho.vertortc

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * userProfile is transient, so Java serialization skips the bitmap and a deserialized copy has
 * userProfile null.
 */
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
    @Transient var userProfile : Bitmap? = null,
    var isSharingScreen: Boolean = false,
    var isSystemMute: Boolean = false,
    var isRequestToUnmuteSupported: Boolean = false
    ) : Serializable, Parcelable {

    override fun toString(): String {
        return "MeetingAttendee(name=$name, clientId=$clientId, role=$role, preference=$preference, isSelf=$isSelf, type=$type, joinedTime=$joinedTime, audio=$audio, video=$video, handRaise=$handRaise, isConnected=$isConnected, zuid=$zuid, userProfile=$userProfile, isSharingScreen=$isSharingScreen, isSystemMute=$isSystemMute, isRequestToUnmuteSupported=$isRequestToUnmuteSupported)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    // Attendees are identified solely by their client id.
    override fun equals(other: Any?): Boolean {
        if(other is MeetingAttendee) {
            return other.clientId == this.clientId
        }
        return false
    }

    /**
     * Hashing only clientId keeps hashCode consistent with equals, so two records with the same
     * clientId but different names count as one entry in a HashSet.
     */
    override fun hashCode(): Int {
        return this.clientId.hashCode()
    }
}
