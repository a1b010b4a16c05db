package app.updates

import android.os.Parcel
import android.os.Parcelable

/**
 * One available update as the server describes it, handed to the update prompts as the
 * "updateData" argument. alertType may be raised to "3" after too many "remind me later" clicks.
 */
class UpdateData(
    @JvmField val updateId: String,
    @JvmField var alertType: String,
    @JvmField val updateMode: Int,
    @JvmField val latestVersion: String,
    @JvmField val reminderDays: String,
    @JvmField val remindLaterLimit: Int,
    @JvmField val customStoreUrl: String,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val updateText: String,
    @JvmField val ignoreText: String,
    @JvmField val remindLaterText: String
) : Parcelable {

    // The prompts read the id, mode and type under these names.
    val id: String get() = updateId
    val mode: Int get() = updateMode
    val type: String get() = alertType

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(updateId)
        dest.writeString(alertType)
        dest.writeInt(updateMode)
        dest.writeString(latestVersion)
        dest.writeString(reminderDays)
        dest.writeInt(remindLaterLimit)
        dest.writeString(customStoreUrl)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(updateText)
        dest.writeString(ignoreText)
        dest.writeString(remindLaterText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateData> {
            override fun createFromParcel(source: Parcel): UpdateData = UpdateData(
                source.readString() ?: "", source.readString() ?: "", source.readInt(),
                source.readString() ?: "", source.readString() ?: "", source.readInt(),
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: ""
            )

            override fun newArray(size: Int): Array<UpdateData?> = arrayOfNulls(size)
        }
    }
}
