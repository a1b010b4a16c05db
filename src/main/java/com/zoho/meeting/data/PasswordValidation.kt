/*
 * Makes password-protection state (captcha, flags, encrypted password and status) passable between
 * Android components as a Parcelable. Parcels store values by position, without keys, so
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.zoho.meeting.data

import android.os.Parcel
import android.os.Parcelable

data class PasswordValidation(
    var captcha: Captcha?,
    var isPwdProtectEnabled: Boolean,
    var isPwdValidated: Boolean?,
    var encryptPwd: String?,
    var status: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written with a leading presence flag (0 = null, 1 = present)
        captcha?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isPwdProtectEnabled) 1 else 0)
        // A null isPwdValidated takes one int (0), while true, for example, takes two ints: 1 and
        // then 1.
        isPwdValidated?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(encryptPwd)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordValidation> {
        override fun createFromParcel(parcel: Parcel): PasswordValidation {
            // Arguments are evaluated left to right, so each read takes the value that
            // writeToParcel put at that position.
            return PasswordValidation(
                if (parcel.readInt() == 0) null else Captcha.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PasswordValidation?> {
            return arrayOfNulls(size)
        }
    }
}
