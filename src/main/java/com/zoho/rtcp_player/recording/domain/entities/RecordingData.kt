package com.zoho.rtcp_player.recording.domain.entities

import android.os.Parcel
import android.os.Parcelable
import marker.DiagonalPointCalculator

/**
 * A data class representing recording information.
 * This class encapsulates all the details of a recording,
 * providing a set of properties to configure and manage playback.
 *
 * @property title The title of the recording.
 * @property subTitle Optional subtitle information for the recording.
 * @property callKey The identifier for the call associated with the recording.
 * @property vodKey The identifier for the video on demand (vodKey).
 * @property pbToken The token used for playback.
 * @property origin The origin of the recording.
 * @property wssUrl The WebSocket URL related to the recording.
 * @property enablePIP Whether Picture-in-Picture mode is enabled for the recording.
 * @property mediaType The type of media for the recording. Defaults to `MediaType.VIDEO`.
 * @property resetOnEnd Whether playback resets when the recording reaches its end. Defaults to `true`.
 * @property startPlayBackPosition The initial playback position. Defaults to `0`.
 * @property isNewRecordingPlayerEnabled Whether the new recording player UI is enabled. Defaults to `false`.
 * @property showThumbNailWhileSeeking Whether a thumbnail is shown while seeking. Defaults to `false`.
 */
@DiagonalPointCalculator
data class RecordingData(
    val title: String,
    val subTitle: SubTitleData? = null,
    val callKey: String,
    val vodKey: String,
    val pbToken: String,
    val origin: String,
    val wssUrl: String,
    val enablePIP: Boolean,
    val mediaType: MediaType = MediaType.VIDEO,
    val resetOnEnd: Boolean = true,
    val startPlayBackPosition: Long = 0L,
    val isNewRecordingPlayerEnabled: Boolean = false,
    val showThumbNailWhileSeeking:Boolean = false
) : Parcelable {

    /**
     * A data class representing supplementary subtitle information for a recording.
     * This includes the subtitle text and an optional drawable resource id for display purposes.
     *
     * @property text The text content of the subtitle.
     * @property precedingDrawableResId Optional drawable resource id displayed alongside the subtitle.
     */
    @DiagonalPointCalculator
    data class SubTitleData(val text: String, val precedingDrawableResId: Int? = null) :
        Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            if (precedingDrawableResId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(precedingDrawableResId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubTitleData> =
                object : Parcelable.Creator<SubTitleData> {
                    override fun createFromParcel(source: Parcel): SubTitleData {
                        val text = source.readString()!!
                        // The id is read only when the flag is nonzero, keeping the parcel
                        // position aligned for the fields that follow.
                        val precedingDrawableResId =
                            if (source.readInt() == 0) null else source.readInt()
                        return SubTitleData(
                            text = text,
                            precedingDrawableResId = precedingDrawableResId
                        )
                    }

                    override fun newArray(size: Int): Array<SubTitleData?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format. createFromParcel reads in exactly this sequence, so
     * adding, removing or reordering one write without the matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A 0/1 presence flag comes first so the reader knows whether subtitle data follows or the
        // next value is callKey.
        if (subTitle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline with no class name, so the reader calls the matching CREATOR directly
            // instead of readParcelable.
            subTitle.writeToParcel(dest, flags)
        }
        dest.writeString(callKey)
        dest.writeString(vodKey)
        dest.writeString(pbToken)
        dest.writeString(origin)
        dest.writeString(wssUrl)
        // Booleans travel as 1/0 ints. The reader treats any nonzero value as true.
        dest.writeInt(if (enablePIP) 1 else 0)
        // Stored by constant name, so renaming a MediaType constant makes valueOf throw
        // IllegalArgumentException on a parcel written with the old name.
        dest.writeString(mediaType.name)
        dest.writeInt(if (resetOnEnd) 1 else 0)
        dest.writeLong(startPlayBackPosition)
        dest.writeInt(if (isNewRecordingPlayerEnabled) 1 else 0)
        dest.writeInt(if (showThumbNailWhileSeeking) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordingData> =
            object : Parcelable.Creator<RecordingData> {
                // Kotlin evaluates named arguments top to bottom as written, so their order here
                // is the read order and must mirror writeToParcel.
                override fun createFromParcel(source: Parcel): RecordingData {
                    return RecordingData(
                        title = source.readString()!!,
                        subTitle = if (source.readInt() == 0) null else SubTitleData.CREATOR.createFromParcel(source),
                        callKey = source.readString()!!,
                        vodKey = source.readString()!!,
                        pbToken = source.readString()!!,
                        origin = source.readString()!!,
                        wssUrl = source.readString()!!,
                        enablePIP = source.readInt() != 0,
                        mediaType = MediaType.valueOf(source.readString()!!),
                        resetOnEnd = source.readInt() != 0,
                        startPlayBackPosition = source.readLong(),
                        isNewRecordingPlayerEnabled = source.readInt() != 0,
                        showThumbNailWhileSeeking = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<RecordingData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
