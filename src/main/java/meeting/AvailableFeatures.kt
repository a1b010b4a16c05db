/*
 * Carries the meeting's feature flags and limits between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel form a pair that must handle exactly the same
 * sequence of twelve values. Booleans travel as 0 or 1 ints, and the nullable duration limit sits
 * behind an int flag. Adding or reordering a field means changing both sides together, or every
 * later value is read from the wrong slot.
 */
package meeting

import android.os.Parcel
import android.os.Parcelable

data class AvailableFeatures(
    var recording: Boolean = false,
    var polls: Boolean = false,
    var chat: Boolean = true,
    var lockMeeting: Boolean = false,
    var phoneAudio: Boolean = false,
    var chooseDuration: Boolean = false,
    var coHostLimit: Int = 0,
    var durationLimit: Long? = null,
    var isAdmin: Boolean = false,
    var isEmojiEnabled: Boolean = false,
    var multiChatAllowed: Boolean = false,
    var webinarHandout: Boolean = false,
) : Parcelable {

    /**
     * Written field by field in declaration order; durationLimit carries a presence flag first, so
     * null comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each boolean is written as 1 for true and 0 for false, and the reader treats any nonzero
        // int as true.
        dest.writeInt(if (recording) 1 else 0)
        dest.writeInt(if (polls) 1 else 0)
        dest.writeInt(if (chat) 1 else 0)
        dest.writeInt(if (lockMeeting) 1 else 0)
        dest.writeInt(if (phoneAudio) 1 else 0)
        dest.writeInt(if (chooseDuration) 1 else 0)
        dest.writeInt(coHostLimit)
        // The var property is copied to a local so the null check can smart-cast it to Long for
        // writeLong.
        val limit = durationLimit
        if (limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(limit)
        }
        dest.writeInt(if (isAdmin) 1 else 0)
        dest.writeInt(if (isEmojiEnabled) 1 else 0)
        dest.writeInt(if (multiChatAllowed) 1 else 0)
        dest.writeInt(if (webinarHandout) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableFeatures> = object : Parcelable.Creator<AvailableFeatures> {
            // Reads in the same order as writeToParcel. For example, a flag of 1 followed by the
            // long 3600 restores durationLimit = 3600, while a flag of 0 reads no long and yields
            // null.
            override fun createFromParcel(source: Parcel): AvailableFeatures = AvailableFeatures(
                recording = source.readInt() != 0,
                polls = source.readInt() != 0,
                chat = source.readInt() != 0,
                lockMeeting = source.readInt() != 0,
                phoneAudio = source.readInt() != 0,
                chooseDuration = source.readInt() != 0,
                coHostLimit = source.readInt(),
                durationLimit = if (source.readInt() == 0) null else source.readLong(),
                isAdmin = source.readInt() != 0,
                isEmojiEnabled = source.readInt() != 0,
                multiChatAllowed = source.readInt() != 0,
                webinarHandout = source.readInt() != 0
            )

            // Returns an array of the requested size filled with nulls, as the typed-array
            // contract requires.
            override fun newArray(size: Int): Array<AvailableFeatures?> = arrayOfNulls(size)
        }
    }
}
