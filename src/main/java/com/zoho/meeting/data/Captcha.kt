package com.zoho.meeting.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The captcha state of a meeting-details or password-validation response: whether a captcha must be
 * shown, the digest naming the captcha image, the server's verify flag and its error message.
 * Built by Gson from the response's "captcha" object or from a bare "digest".
 */
data class Captcha(
    var showCaptcha: Boolean,
    var digest: String?,
    var isCaptchaVerify: Boolean?,
    var errorMessage: String?
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showCaptcha) 1 else 0)
        parcel.writeString(digest)
        // A nullable Boolean takes a presence flag, then 1 or 0 for the value.
        isCaptchaVerify?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Captcha> {
        override fun createFromParcel(parcel: Parcel): Captcha {
            return Captcha(
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Captcha?> {
            return arrayOfNulls(size)
        }
    }
}
