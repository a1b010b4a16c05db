/*
 * Carries what is needed to play one recording (title, optional subtitle, URL, request headers,
 * playback flags and start position) and makes it Parcelable by hand, so it can be put in an
 * Intent or Bundle. writeToParcel and each CREATOR must read and write the same fields in the same
 * order, because a Parcel holds no field names. The nested SubTitleData is written inline after a
 * presence flag.
 */
package com.zoho.rtcp_player.recording.domain.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class WSSRecordingData(
    val title: String,
    val subTitle: SubTitleData? = null,
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val enablePIP: Boolean,
    val mediaType: MediaType = MediaType.VIDEO,
    val resetOnEnd: Boolean = true,
    val startPlayBackPosition: Long = 0L,
    val isNewRecordingPlayerEnabled: Boolean = false,
) : Parcelable {

    @StabilityInferred(parameters = 0)
    data class SubTitleData(val text: String, val precedingDrawableResId: Int? = null) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            // A null id is written as a single 0; a present id is written as 1 followed by the id,
            // so the reader consumes the second int only when the flag is nonzero.
            if (precedingDrawableResId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(precedingDrawableResId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubTitleData> = object : Parcelable.Creator<SubTitleData> {
                override fun createFromParcel(source: Parcel): SubTitleData = SubTitleData(
                    text = source.readString()!!,
                    precedingDrawableResId = if (source.readInt() == 0) null else source.readInt()
                )

                override fun newArray(size: Int): Array<SubTitleData?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    // Field order is the wire format; createFromParcel reads in the same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (subTitle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The subtitle is written inline with no class name, so the reader must call
            // SubTitleData.CREATOR directly.
            subTitle.writeToParcel(dest, flags)
        }
        dest.writeString(url)
        // The count prefix tells the reader how many pairs follow, e.g. two headers are written as
        // 2 and then four strings.
        dest.writeInt(headers.size)
        for ((key, value) in headers) {
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeInt(if (enablePIP) 1 else 0)
        // Stored by name and read back with valueOf, which throws if the name matches no MediaType
        // constant.
        dest.writeString(mediaType.name)
        dest.writeInt(if (resetOnEnd) 1 else 0)
        dest.writeLong(startPlayBackPosition)
        dest.writeInt(if (isNewRecordingPlayerEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WSSRecordingData> = object : Parcelable.Creator<WSSRecordingData> {
            override fun createFromParcel(source: Parcel): WSSRecordingData = WSSRecordingData(
                title = source.readString()!!,
                subTitle = if (source.readInt() == 0) null else SubTitleData.CREATOR.createFromParcel(source),
                url = source.readString()!!,
                headers = (0 until source.readInt()).associate { source.readString()!! to source.readString()!! },
                enablePIP = source.readInt() != 0,
                mediaType = MediaType.valueOf(source.readString()!!),
                resetOnEnd = source.readInt() != 0,
                startPlayBackPosition = source.readLong(),
                isNewRecordingPlayerEnabled = source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<WSSRecordingData?> = arrayOfNulls(size)
        }
    }
}
