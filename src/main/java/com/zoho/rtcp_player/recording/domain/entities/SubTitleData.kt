package com.zoho.rtcp_player.recording.domain.entities

import android.os.Parcel
import android.os.Parcelable
import marker.DiagonalPointCalculator

/**
 * A data class representing supplementary subtitle information for a recording.
 * This includes the subtitle text and an optional drawable resource id for display purposes.
 *
 * @property text The text content of the subtitle.
 * @property precedingDrawableResId Optional drawable resource id displayed alongside the subtitle.
 */
@DiagonalPointCalculator
data class SubTitleData(val text: String,
                   val precedingDrawableResId: Int? = null): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads text, then a 0/1 flag, then the id only when the flag is 1. Changing
     * this order breaks reading.
     */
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
                    // Throws NullPointerException if a null string was written here. writeToParcel
                    // never writes one because text is non-null.
                    val text = source.readString()!!
                    // A flag of 0 means no id follows. Any other value means the next int is the
                    // id.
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
