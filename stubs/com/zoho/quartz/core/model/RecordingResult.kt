package com.zoho.quartz.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Plain stand-in for the screen-recording SDK's result: screen capture cannot run here. It stands
 * for one finished recording, handed between screens as the "recordingResult" Parcelable extra,
 * and carries nothing.
 */
class RecordingResult() : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<RecordingResult> {
        override fun createFromParcel(source: Parcel): RecordingResult = RecordingResult()

        override fun newArray(size: Int): Array<RecordingResult?> = arrayOfNulls(size)
    }
}
