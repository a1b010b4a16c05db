/*
 * Holds a poll's settings (five strings and an Int count) and lets them travel through an Android
 * Parcel. CREATOR rebuilds an instance by reading the fields in exactly the order writeToParcel
 * writes them. equals, hashCode and toString are written out by hand over all six fields.
 */
package com.zoho.meeting.data

import android.os.Parcel
import android.os.Parcelable


data class PollSetting(
    val pollId: String,
    var minLabel: String,
    var totalStars: Int,
    var id: String,
    var poll: String,
    var maxLabel: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollSetting> = object : Parcelable.Creator<PollSetting> {
            // Reads pollId, minLabel, totalStars, id, poll, maxLabel in writeToParcel's order.
            // Each !! throws if a string slot reads back null, and reordering either side shifts
            // every later field.
            override fun createFromParcel(parcel: Parcel): PollSetting {
                return PollSetting(
                    parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PollSetting?> {
                return arrayOfNulls<PollSetting>(size)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is PollSetting) {
            if (pollId != other.pollId) return false
            if (minLabel != other.minLabel) return false
            if (totalStars != other.totalStars) return false
            if (id != other.id) return false
            if (poll != other.poll) return false
            if (maxLabel != other.maxLabel) return false
            return true
        }
        return false
    }

    /**
     * Folds the fields in constructor order with multiplier 31, adding totalStars as a raw Int.
     * Because the fields are var, changing one after the object is stored as a hash set member or
     * map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = pollId.hashCode()
        result = 31 * result + minLabel.hashCode()
        result = 31 * result + totalStars
        result = 31 * result + id.hashCode()
        result = 31 * result + poll.hashCode()
        result = 31 * result + maxLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "PollSetting(pollId=$pollId, minLabel=$minLabel, totalStars=$totalStars, id=$id, poll=$poll, maxLabel=$maxLabel)"
    }

    /**
     * This write order must stay in step with the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)  {
        dest.writeString(pollId)
        dest.writeString(minLabel)
        dest.writeInt(totalStars)
        dest.writeString(id)
        dest.writeString(poll)
        dest.writeString(maxLabel)
    }
}
