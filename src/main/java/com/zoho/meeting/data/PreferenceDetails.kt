/*
 * Holds a set of preference flags for a meeting as a plain value object: six Booleans keyed by a
 * nullable meetingKey. Equality, hashing and the text form are written by hand over all seven
 * fields, and there is no parcel or JSON mapping here.
 */
package com.zoho.meeting.data

data class PreferenceDetails(
    var meetingKey: String?,
    var conserveBandwidth: Boolean,
    var attendeesound: Boolean,
    var presenterSound: Boolean,
    var chatSound: Boolean,
    var allow_unmute: Boolean,
    var allow_screenshare: Boolean
){
    /**
     * Equal only to another PreferenceDetails whose seven fields all match; two null meetingKeys
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is PreferenceDetails) {
            if (meetingKey != other.meetingKey) return false
            if (conserveBandwidth != other.conserveBandwidth) return false
            if (attendeesound != other.attendeesound) return false
            if (presenterSound != other.presenterSound) return false
            if (chatSound != other.chatSound) return false
            if (allow_unmute != other.allow_unmute) return false
            if (allow_screenshare != other.allow_screenshare) return false
            return true
        }
        return false
    }

    /**
     * A null meetingKey seeds 0. Each Boolean then adds its JVM hash, 1231 for true or 1237 for
     * false, after multiplying by 31. For example, a null key followed by conserveBandwidth true
     * gives 31*0+1231 = 1231.
     */
    override fun hashCode(): Int {
        var result = meetingKey?.hashCode() ?: 0
        result = 31 * result + conserveBandwidth.hashCode()
        result = 31 * result + attendeesound.hashCode()
        result = 31 * result + presenterSound.hashCode()
        result = 31 * result + chatSound.hashCode()
        result = 31 * result + allow_unmute.hashCode()
        result = 31 * result + allow_screenshare.hashCode()
        return result
    }

    /**
     * A null meetingKey prints as the text null.
     */
    override fun toString(): String {
        return "PreferenceDetails(" +
                "meetingKey=$meetingKey, " +
                "conserveBandwidth=$conserveBandwidth, " +
                "attendeesound=$attendeesound, " +
                "presenterSound=$presenterSound, " +
                "chatSound=$chatSound, " +
                "allow_unmute=$allow_unmute, " +
                "allow_screenshare=$allow_screenshare)"
    }
}
